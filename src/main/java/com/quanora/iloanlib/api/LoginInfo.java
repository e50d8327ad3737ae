package com.quanora.iloanlib.api;

/**
 * 宿主App传入的登录用户信息，全局唯一；SDK的登录用户由它生成（见LoginManager）
 */
public class LoginInfo {

    private static LoginInfo instance;

    private String loginId;
    private String loginCustName;
    private String loginMobile;
    private String loginChannelId;
    private String loginLng;
    private String loginLat;
    private String loginCity;
    private String loginAddress;
    private String preCreditMsg;
    private String secondMapping;

    private LoginInfo() {
    }

    public static synchronized LoginInfo getInstance() {
        if (instance == null) {
            instance = new LoginInfo();
        }
        return instance;
    }

    public void clean() {
        loginId = null;
        loginCustName = null;
        loginMobile = null;
        loginChannelId = null;
        loginLng = null;
        loginLat = null;
        loginCity = null;
        loginAddress = null;
        preCreditMsg = null;
        secondMapping = null;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginCustName() {
        return loginCustName;
    }

    public void setLoginCustName(String loginCustName) {
        this.loginCustName = loginCustName;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public String getLoginChannelId() {
        return loginChannelId;
    }

    public void setLoginChannelId(String loginChannelId) {
        this.loginChannelId = loginChannelId;
    }

    public String getLoginLng() {
        return loginLng;
    }

    public void setLoginLng(String loginLng) {
        this.loginLng = loginLng;
    }

    public String getLoginLat() {
        return loginLat;
    }

    public void setLoginLat(String loginLat) {
        this.loginLat = loginLat;
    }

    public String getLoginCity() {
        return loginCity;
    }

    public void setLoginCity(String loginCity) {
        this.loginCity = loginCity;
    }

    public String getLoginAddress() {
        return loginAddress;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    /**
     * 预授信信息（JSON），宿主未提供时为null
     */
    public String getPreCreditMsg() {
        return preCreditMsg;
    }

    public void setPreCreditMsg(String preCreditMsg) {
        this.preCreditMsg = preCreditMsg;
    }

    public String getSecondMapping() {
        return secondMapping;
    }

    public void setSecondMapping(String secondMapping) {
        this.secondMapping = secondMapping;
    }
}
