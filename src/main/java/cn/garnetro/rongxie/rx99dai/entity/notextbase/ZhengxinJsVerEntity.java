package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * 征信脚本的版本与开关
 */
public class ZhengxinJsVerEntity {
    private String status;
    private String version;
    private String flag;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public String getFlag() {
        return flag;
    }

    public String getUrl() {
        return url;
    }
}
