/*
 * Holds the base addresses for the network layer. The app and tool hosts come from system
 * properties at class initialization, falling back to built-in defaults, and the other addresses
 * are fixed.
 */
package cn.garnetro.rongxie.rx99dai.net;

/**
 * Any override of the two property-driven hosts must end in a slash, because Retrofit rejects a
 * base URL without one.
 */
public class HttpUrlApi {

    /**
     * 工具域名 api
     */
    public final static String toolServerUrl = System.getProperty("rx99dai.toolServerUrl", "https://toolapi.creditapp.example/");

    /**
     * app域名 api
     */
    public final static String appServerUrl = System.getProperty("rx99dai.appServerUrl", "https://appapi.creditapp.example/");

    /**
     * 图片资源域名
     */
    public final static String imageServerUrl = "https://img.creditapp.example/";

    /**
     * 芝麻信用验证站点
     */
    public final static String zmxyVerifyUrl = "http://zmxy.creditapp.example/yz.aspx?";

    /**
     * 微信文章编辑地址
     */
    public final static String wxArticleEditUrl = "http://wxserver.creditapp.example/editArt.aspx?";

    /**
     * m站入口
     */
    public final static String mainSiteUrl = "http://m.creditapp.example/";

    /**
     * 下载页
     */
    public final static String antiRepeatAppUrl = "http://norepeatapp.mirrorapp.example/apk/download.html";
}
