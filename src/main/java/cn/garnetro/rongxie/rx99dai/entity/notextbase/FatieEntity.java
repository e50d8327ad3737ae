package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * 发帖接口的返回, content 为结果的 JSON
 */
public class FatieEntity {
    private String content;

    public String getContent() {
        return content;
    }
}
