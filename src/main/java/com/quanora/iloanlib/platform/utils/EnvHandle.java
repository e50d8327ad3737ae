package com.quanora.iloanlib.platform.utils;

/**
 * SDK服务端地址。默认为SDK服务器，可用Java系统属性rx99dai.sdkSite指向其他地址（如本机的替身服务）
 */
public class EnvHandle {

    private static final String SDK_SITE = stripSlash(System.getProperty("rx99dai.sdkSite", "https://iloan.quanora.example"));

    private static EnvHandle instance;

    private EnvHandle() {
    }

    public static synchronized EnvHandle getInstance() {
        if (instance == null) {
            instance = new EnvHandle();
        }
        return instance;
    }

    /**
     * 安全数据上传服务
     */
    public String getIpDcUrl() {
        return SDK_SITE;
    }

    /**
     * SDK业务服务
     */
    public String getIpHttpsUrl() {
        return SDK_SITE;
    }

    /**
     * 钱包以token换token的地址
     */
    public String getHttpsGetTokenByTokenUrl() {
        return SDK_SITE + "/pay/getTokenByToken.do";
    }

    /**
     * 钱包商户号与密钥由钱包服务方分配，此处为占位值
     */
    public String getPaOneMerchantId() {
        return "YOUR_PAONE_MERCHANT_ID";
    }

    public String getPaOneKey() {
        return "YOUR_PAONE_KEY";
    }

    private static String stripSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
