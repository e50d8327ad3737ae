package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * 网页通过 JS 传回的产品
 */
public class WebProductJsEntity {
    private String id;

    public String getId() {
        return id;
    }
}
