package cn.garnetro.rongxie.rx99dai.dao;

import org.litepal.crud.DataSupport;

/**
 * 推送消息的有效载荷(JSON 由 Gson 解析), 存入数据库作消息中心的一行.
 * pid 是消息的 hashCode, isclick 为 "0" 表示未读, "1" 表示已读.
 */
public class GPushPayloadBean extends DataSupport {
    private int pid;
    private String code;
    private String title;
    private String content;
    private String dTime;
    private String productid;
    private String url;
    private String isclick;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getdTime() {
        return dTime;
    }

    public String getProductid() {
        return productid;
    }

    public String getUrl() {
        return url;
    }

    public String getIsclick() {
        return isclick;
    }

    public void setIsclick(String isclick) {
        this.isclick = isclick;
    }
}
