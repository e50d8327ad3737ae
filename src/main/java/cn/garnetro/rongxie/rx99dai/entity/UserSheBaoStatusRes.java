/*
 * Holds a set of String settings and a list of DataSourceBean entries, each reached only through a
 * getter and setter pair that stores and returns the value unchanged. Several fields come in named
 * variants, such as the five onload fields and error beside errorAndroid. No method here chooses
 * among them, so the reader of this object must pick the one it needs. Every field is a String or
 * a List, so all start as null.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import java.util.List;

public class UserSheBaoStatusRes {
    /**
     * The five onload fields are independent. Setting one never fills or clears another, so a
     * variant that is never set stays null rather than falling back to onloadAndroid.
     */
    private String onloadIOS;

    private String onloadAndroid;

    private String onloadAndroidHdpi;

    private String onloadAndroidXHdpi;

    private String onloadAndroidSDK21Below;

    private String js;

    private String flag;

    private String loginUrl;

    private String url;

    /**
     * time and timeout are Strings, so numeric use needs parsing: "30" gives 30, while null or
     * non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    private String time;

    private String city;

    /**
     * The field name starts upper-case, yet its accessors are getUserInfo and setUserInfo, the
     * same as for a lower-case name.
     */
    private String UserInfo;

    private String keyWords;

    private String error;

    private String errorAndroid;

    private String timeout;

    /**
     * result, flag and isAdaptationAndroid are free text rather than booleans. Comparisons are
     * best written as constant.equals(field), so a null field yields false instead of a
     * NullPointerException.
     */
    private String result;

    /**
     * Starts as null, not empty. getDataSource returns the stored list itself, so adding or
     * removing entries through it changes this object.
     */
    private List<DataSourceBean> dataSource;

    private String isAdaptationAndroid;

    public String getOnloadAndroidSDK21Below() {
        return this.onloadAndroidSDK21Below;
    }

    public void setOnloadAndroidSDK21Below(String onloadAndroidSDK21Below) {
        this.onloadAndroidSDK21Below = onloadAndroidSDK21Below;
    }

    public String getOnloadAndroidHdpi() {
        return this.onloadAndroidHdpi;
    }

    public void setOnloadAndroidHdpi(String onloadAndroidHdpi) {
        this.onloadAndroidHdpi = onloadAndroidHdpi;
    }

    public String getOnloadAndroidXHdpi() {
        return this.onloadAndroidXHdpi;
    }

    public void setOnloadAndroidXHdpi(String onloadAndroidXHdpi) {
        this.onloadAndroidXHdpi = onloadAndroidXHdpi;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTimeout() {
        return this.timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getError() {
        return this.error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorAndroid() {
        return this.errorAndroid;
    }

    public void setErrorAndroid(String errorAndroid) {
        this.errorAndroid = errorAndroid;
    }

    public String getKeyWords() {
        return this.keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getUserInfo() {
        return this.UserInfo;
    }

    public void setUserInfo(String UserInfo) {
        this.UserInfo = UserInfo;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLoginUrl() {
        return this.loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getOnloadIOS() {
        return this.onloadIOS;
    }

    public void setOnloadIOS(String onloadIOS) {
        this.onloadIOS = onloadIOS;
    }

    public String getOnloadAndroid() {
        return this.onloadAndroid;
    }

    public void setOnloadAndroid(String onloadAndroid) {
        this.onloadAndroid = onloadAndroid;
    }

    public String getJs() {
        return this.js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public List<DataSourceBean> getDataSource() {
        return this.dataSource;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public String getIsAdaptationAndroid() {
        return this.isAdaptationAndroid;
    }

    public void setIsAdaptationAndroid(String isAdaptationAndroid) {
        this.isAdaptationAndroid = isAdaptationAndroid;
    }

    /**
     * Each entry has its own url, urlAndroid, JS and timeout, with no link back to the outer
     * object. An entry's null timeout does not fall back to the outer timeout.
     */
    public static class DataSourceBean {
        private String inside;

        private String urlAndroid;

        private String url;

        private String type;

        /**
         * Spelled JS in capitals, while the outer class uses js, so the two classes' accessors
         * (getJS here, getJs outside) do not share a name.
         */
        private String JS;

        private String timeout;

        private String webNum;

        private String onloadJS;

        public String getInside() {
            return this.inside;
        }

        public void setInside(String inside) {
            this.inside = inside;
        }

        public String getUrlAndroid() {
            return this.urlAndroid;
        }

        public void setUrlAndroid(String urlAndroid) {
            this.urlAndroid = urlAndroid;
        }

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJS() {
            return this.JS;
        }

        public void setJS(String JS) {
            this.JS = JS;
        }

        public String getTimeout() {
            return this.timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String getWebNum() {
            return this.webNum;
        }

        public void setWebNum(String webNum) {
            this.webNum = webNum;
        }

        public String getOnloadJS() {
            return this.onloadJS;
        }

        /**
         * Like every setter in both classes, this stores the argument with no check, so passing
         * null clears the value.
         */
        public void setOnloadJS(String onloadJS) {
            this.onloadJS = onloadJS;
        }
    }
}
