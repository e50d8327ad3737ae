/*
 * Holds a parsed JSON configuration with four parts: a login page description, a find-password
 * page description, a desc6 string and a list of data-source entries. LoginBean and FindpwdBean
 * each hold a URL, text fields, error strings and a Custom list whose items carry per-field script
 * and event strings. DataSourceBean items hold a URL, scripts and a timeout. Every leaf is a
 * String that callers must parse themselves. Keys containing dots reach their fields only through
 * @SerializedName, which takes effect only when Gson reads the JSON.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds no behaviour of its own beyond the four properties; any shared fields or toString come from
 * BaseBean.
 */
public class ShebaoJsRes extends BaseBean{

    /**
     * Null when the JSON has no login object; callers should check before reading nested fields.
     */
    private LoginBean login;
    /**
     * Uses its own nested types, so its Custom list holds CustomBeanX items rather than CustomBean
     * items.
     */
    private FindpwdBean findpwd;
    /**
     * Kept as raw text with no JSON key override, so the JSON key must be spelled exactly desc6.
     */
    private String desc6;
    /**
     * Order in this list follows the JSON array order, since Gson builds the list in sequence.
     */
    private List<DataSourceBean> dataSource;

    public LoginBean getLogin() {
        return login;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public FindpwdBean getFindpwd() {
        return findpwd;
    }

    public void setFindpwd(FindpwdBean findpwd) {
        this.findpwd = findpwd;
    }

    public String getDesc6() {
        return desc6;
    }

    public void setDesc6(String desc6) {
        this.desc6 = desc6;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    /**
     * Stores the given reference directly; passing null clears the list rather than emptying it.
     */
    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Describes the login page and the per-field items shown on it. Only some of its fields have
     * setters, so those without one can be filled only by reflection-based parsing.
     */
    public static class LoginBean {
        @Override
        public String toString() {
            // The Custom part prints each CustomBean through Object's default toString, because
            // CustomBean does not override it, so item contents do not appear. The four fields
            // that have only getters are also left out of this output.
            return "LoginBean{" +
                    "url='" + url + '\'' +
                    ", _$Desc11308='" + _$Desc11308 + '\'' +
                    ", _$Desc1290='" + _$Desc1290 + '\'' +
                    ", tips='" + tips + '\'' +
                    ", _$Desc13265='" + _$Desc13265 + '\'' +
                    ", keyWords='" + keyWords + '\'' +
                    ", _$Desc1493='" + _$Desc1493 + '\'' +
                    ", error='" + error + '\'' +
                    ", errorAndroid='" + errorAndroid + '\'' +
                    ", _$Desc1590='" + _$Desc1590 + '\'' +
                    ", timeout='" + timeout + '\'' +
                    ", _$Desc1621='" + _$Desc1621 + '\'' +
                    ", maintenance='" + maintenance + '\'' +
                    ", expression='" + expression + '\'' +
                    ", Custom=" + Custom +
                    '}';
        }

        /**
         * Read straight from the JSON key url; no check is made that it is a well-formed address.
         */
        private String url;
        /**
         * A dot is not legal in a Java identifier, so this annotation is the only thing tying the
         * desc1.1 key to the field. Renaming the field is harmless, but changing the annotation
         * value breaks the mapping.
         */
        @SerializedName("desc1.1")
        private String _$Desc11308;
        /**
         * Same mapping rule as above: the desc1.2 key reaches this field only through the
         * annotation.
         */
        @SerializedName("desc1.2")
        private String _$Desc1290;
        private String tips;
        @SerializedName("desc1.3")
        private String _$Desc13265;
        /**
         * Stored as one String; any splitting into separate words is up to the caller.
         */
        private String keyWords;
        @SerializedName("desc1.4")
        private String _$Desc1493;
        /**
         * Kept separate from errorAndroid below so the two can hold different text; this class
         * never falls back from one to the other.
         */
        private String error;
        private String errorAndroid;
        @SerializedName("desc1.5")
        private String _$Desc1590;
        /**
         * A String even though it may hold a number, so a caller must parse it and handle a value
         * that is not numeric.
         */
        private String timeout;
        @SerializedName("desc1.6")
        private String _$Desc1621;
        private String maintenance;
        private String expression;
        private List<CustomBean> Custom;
        /**
         * These four fields have getters but no setters and are left out of toString, so they can
         * only be filled by Gson's reflection and do not appear in log output.
         */
        private String yzmNeedLoading;  //是否网页先获取验证码
        private String webLoadsuc;  //webview加载成功的判断
        private String yzmLoadingTime;  //获取验证码的时候设置webview执行的时间
        private String needBackground;  //是否需要在后台加载


        /**
         * Returns null when the JSON has no such key; there is no default value.
         */
        public String getYzmNeedLoading() {
            return yzmNeedLoading;
        }
        /**
         * Held as text, so any use as a time length needs a parse that can fail.
         */
        public String getYzmLoadingTime() {
            return yzmLoadingTime;
        }

        public String getNeedBackground() {
            return needBackground;
        }

        public String getWebLoadsuc() {
            return webLoadsuc;
        }

        /**
         * Returns only the Android-specific error text; it does not fall back to error when this
         * one is null.
         */
        public String getErrorAndroid() {
            return errorAndroid;
        }

        public void setErrorAndroid(String errorAndroid) {
            this.errorAndroid = errorAndroid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The accessor names follow the field names, not the JSON keys, so code that reads desc1.1
         * must call this method.
         */
        public String get_$Desc11308() {
            return _$Desc11308;
        }

        public void set_$Desc11308(String _$Desc11308) {
            this._$Desc11308 = _$Desc11308;
        }

        public String get_$Desc1290() {
            return _$Desc1290;
        }

        public void set_$Desc1290(String _$Desc1290) {
            this._$Desc1290 = _$Desc1290;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String get_$Desc13265() {
            return _$Desc13265;
        }

        public void set_$Desc13265(String _$Desc13265) {
            this._$Desc13265 = _$Desc13265;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String get_$Desc1493() {
            return _$Desc1493;
        }

        public void set_$Desc1493(String _$Desc1493) {
            this._$Desc1493 = _$Desc1493;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String get_$Desc1590() {
            return _$Desc1590;
        }

        public void set_$Desc1590(String _$Desc1590) {
            this._$Desc1590 = _$Desc1590;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String get_$Desc1621() {
            return _$Desc1621;
        }

        public void set_$Desc1621(String _$Desc1621) {
            this._$Desc1621 = _$Desc1621;
        }

        public String getMaintenance() {
            return maintenance;
        }

        public void setMaintenance(String maintenance) {
            this.maintenance = maintenance;
        }

        public String getExpression() {
            return expression;
        }

        public void setExpression(String expression) {
            this.expression = expression;
        }

        /**
         * Returns the live list, so adding or removing items changes this bean's state directly.
         */
        public List<CustomBean> getCustom() {
            return Custom;
        }

        public void setCustom(List<CustomBean> Custom) {
            this.Custom = Custom;
        }

        /**
         * One entry per custom item on the login page. It holds script and event strings for
         * several platforms and screen densities side by side, and this class never chooses
         * between them. It has no toString override.
         */
        public static class CustomBean {

            /**
             * All of these values are raw JSON strings; nothing here checks that a script string
             * is valid.
             */
            private String name;
            private String tips;
            private String type;
            /**
             * An all-caps field name, so the JSON key must be ID exactly.
             */
            private String ID;
            /**
             * The generic onload is stored apart from the platform-specific variants below, and no
             * accessor falls back from one to another.
             */
            private String onload;
            private String onchange;
            private String onclick;
            private String serverField;
            private String expression;
            private String onloadIOS;
            private String onloadAndroid;
            /**
             * The two density variants and the SDK21Below variant are separate values. The caller
             * picks one using device information this class does not hold.
             */
            private String onloadAndroidXHdpi;
            private String onloadAndroidHdpi;
            private String onloadAndroidSDK21Below;
            /**
             * Paired with onclick in the same way onloadAndroid pairs with onload; each is
             * returned on its own.
             */
            private String onclickAndroid;
            /**
             * Kept as a String, so a yes/no reading depends on how the caller compares the text.
             */
            private String isAdaptationAndroid;

            public String getOnloadAndroidSDK21Below() {
                return onloadAndroidSDK21Below;
            }

            public void setOnloadAndroidSDK21Below(String onloadAndroidSDK21Below) {
                this.onloadAndroidSDK21Below = onloadAndroidSDK21Below;
            }

            public String getOnloadAndroidXHdpi() {
                return onloadAndroidXHdpi;
            }

            public void setOnloadAndroidXHdpi(String onloadAndroidXHdpi) {
                this.onloadAndroidXHdpi = onloadAndroidXHdpi;
            }

            public String getOnloadAndroidHdpi() {
                return onloadAndroidHdpi;
            }

            public void setOnloadAndroidHdpi(String onloadAndroidHdpi) {
                this.onloadAndroidHdpi = onloadAndroidHdpi;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getOnload() {
                return onload;
            }

            public void setOnload(String onload) {
                this.onload = onload;
            }

            public String getOnchange() {
                return onchange;
            }

            public void setOnchange(String onchange) {
                this.onchange = onchange;
            }

            public String getOnclick() {
                return onclick;
            }

            public void setOnclick(String onclick) {
                this.onclick = onclick;
            }

            public String getServerField() {
                return serverField;
            }

            public void setServerField(String serverField) {
                this.serverField = serverField;
            }

            public String getExpression() {
                return expression;
            }

            public void setExpression(String expression) {
                this.expression = expression;
            }

            public String getOnloadIOS() {
                return onloadIOS;
            }

            public void setOnloadIOS(String onloadIOS) {
                this.onloadIOS = onloadIOS;
            }

            public String getOnloadAndroid() {
                return onloadAndroid;
            }

            public void setOnloadAndroid(String onloadAndroid) {
                this.onloadAndroid = onloadAndroid;
            }

            public String getOnclickAndroid() {
                return onclickAndroid;
            }

            public void setOnclickAndroid(String onclickAndroid) {
                this.onclickAndroid = onclickAndroid;
            }

            public String getIsAdaptationAndroid() {
                return isAdaptationAndroid;
            }

            public void setIsAdaptationAndroid(String isAdaptationAndroid) {
                this.isAdaptationAndroid = isAdaptationAndroid;
            }
        }
    }

    /**
     * Describes the find-password page. It uses the same URL, tips, keyword and error layout as
     * LoginBean, but with its own dotted desc2.x keys, an ishtml flag and CustomBeanX items.
     */
    public static class FindpwdBean {

        private String url;
        /**
         * Like the desc1.x fields, the desc2.1 key maps here only through the annotation, since
         * the dot cannot appear in a field name.
         */
        @SerializedName("desc2.1")
        private String _$Desc2193;
        private String tips;
        @SerializedName("desc2.2")
        private String _$Desc22172;
        private String keyWords;
        @SerializedName("desc2.3")
        private String _$Desc23224;
        private String error;
        /**
         * Independent of error above; both may be set, either may be null.
         */
        private String errorAndroid;
        @SerializedName("desc2.4")
        private String _$Desc24201;
        /**
         * A String flag whose meaning the caller decides; CustomBeanX has its own ishtml, which
         * this value does not override.
         */
        private String ishtml;
        @SerializedName("desc2.5")
        private String _$Desc25100;
        /**
         * The key is Custom, the same as in LoginBean, but the element type differs. The same JSON
         * shape is therefore read into different classes depending on the parent object.
         */
        private List<CustomBeanX> Custom;

        public String getErrorAndroid() {
            return errorAndroid;
        }

        public void setErrorAndroid(String errorAndroid) {
            this.errorAndroid = errorAndroid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String get_$Desc2193() {
            return _$Desc2193;
        }

        public void set_$Desc2193(String _$Desc2193) {
            this._$Desc2193 = _$Desc2193;
        }

        public String get_$Desc22172() {
            return _$Desc22172;
        }

        public void set_$Desc22172(String _$Desc22172) {
            this._$Desc22172 = _$Desc22172;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String get_$Desc23224() {
            return _$Desc23224;
        }

        public void set_$Desc23224(String _$Desc23224) {
            this._$Desc23224 = _$Desc23224;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String get_$Desc24201() {
            return _$Desc24201;
        }

        public void set_$Desc24201(String _$Desc24201) {
            this._$Desc24201 = _$Desc24201;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String get_$Desc25100() {
            return _$Desc25100;
        }

        public void set_$Desc25100(String _$Desc25100) {
            this._$Desc25100 = _$Desc25100;
        }

        public String getIshtml() {
            return ishtml;
        }

        public void setIshtml(String ishtml) {
            this.ishtml = ishtml;
        }

        /**
         * Returns the stored list reference unchanged, and null if the JSON omitted the key.
         */
        public List<CustomBeanX> getCustom() {
            return Custom;
        }

        public void setCustom(List<CustomBeanX> Custom) {
            this.Custom = Custom;
        }

        /**
         * Unlike CustomBean, each item has its own url and ishtml. It lacks the density and
         * onclickAndroid variants and overrides toString.
         */
        public static class CustomBeanX {

            /**
             * A per-item URL, kept separate from FindpwdBean's own url; nothing merges or prefers
             * one over the other.
             */
            private String url;
            private String name;
            private String tips;
            private String type;
            private String ID;
            private String onload;
            private String onchange;
            private String onclick;
            private String serverField;
            private String expression;
            private String onloadIOS;
            private String onloadAndroid;
            private String ishtml;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIshtml() {
                return ishtml;
            }

            public void setIshtml(String ishtml) {
                this.ishtml = ishtml;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getOnload() {
                return onload;
            }

            public void setOnload(String onload) {
                this.onload = onload;
            }

            public String getOnchange() {
                return onchange;
            }

            public void setOnchange(String onchange) {
                this.onchange = onchange;
            }

            public String getOnclick() {
                return onclick;
            }

            public void setOnclick(String onclick) {
                this.onclick = onclick;
            }

            public String getServerField() {
                return serverField;
            }

            public void setServerField(String serverField) {
                this.serverField = serverField;
            }

            public String getExpression() {
                return expression;
            }

            public void setExpression(String expression) {
                this.expression = expression;
            }

            public String getOnloadIOS() {
                return onloadIOS;
            }

            public void setOnloadIOS(String onloadIOS) {
                this.onloadIOS = onloadIOS;
            }

            public String getOnloadAndroid() {
                return onloadAndroid;
            }

            public void setOnloadAndroid(String onloadAndroid) {
                this.onloadAndroid = onloadAndroid;
            }

            @Override
            public String toString() {
                // Prints all thirteen fields. FindpwdBean's toString therefore shows full item
                // contents, while LoginBean's does not.
                return "CustomBeanX{" +
                        "url='" + url + '\'' +
                        ", name='" + name + '\'' +
                        ", tips='" + tips + '\'' +
                        ", type='" + type + '\'' +
                        ", ID='" + ID + '\'' +
                        ", onload='" + onload + '\'' +
                        ", onchange='" + onchange + '\'' +
                        ", onclick='" + onclick + '\'' +
                        ", serverField='" + serverField + '\'' +
                        ", expression='" + expression + '\'' +
                        ", onloadIOS='" + onloadIOS + '\'' +
                        ", onloadAndroid='" + onloadAndroid + '\'' +
                        ", ishtml='" + ishtml + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            // The Custom part expands each item through CustomBeanX.toString, so large script
            // strings can make this output long.
            return "FindpwdBean{" +
                    "url='" + url + '\'' +
                    ", _$Desc2193='" + _$Desc2193 + '\'' +
                    ", _$Desc22172='" + _$Desc22172 + '\'' +
                    ", tips='" + tips + '\'' +
                    ", _$Desc23224='" + _$Desc23224 + '\'' +
                    ", keyWords='" + keyWords + '\'' +
                    ", _$Desc24201='" + _$Desc24201 + '\'' +
                    ", error='" + error + '\'' +
                    ", errorAndroid='" + errorAndroid + '\'' +
                    ", _$Desc25100='" + _$Desc25100 + '\'' +
                    ", ishtml='" + ishtml + '\'' +
                    ", Custom=" + Custom +
                    '}';
        }
    }

    /**
     * One item of the top-level dataSource list: a URL with scripts, a timeout and counters, all
     * kept as raw strings.
     */
    public static class DataSourceBean {

        private String url;
        private String type;
        /**
         * An all-caps field name, so the JSON key must be JS exactly; it is stored apart from
         * onloadJS.
         */
        private String JS;
        /**
         * Text, not a number: a caller converting it must handle empty or non-numeric input.
         */
        private String timeout;
        /**
         * Also numeric only by convention; the bean does no parsing or range check.
         */
        private String webNum;
        private String onloadJS;
        /**
         * Added after the other fields in the class body, but Gson matches by name, so field order
         * does not affect parsing.
         */
        private String inside;

        public String getInside() {
            return inside;
        }

        public void setInside(String inside) {
            this.inside = inside;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJS() {
            return JS;
        }

        public void setJS(String JS) {
            this.JS = JS;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String getWebNum() {
            return webNum;
        }

        public void setWebNum(String webNum) {
            this.webNum = webNum;
        }

        public String getOnloadJS() {
            return onloadJS;
        }

        public void setOnloadJS(String onloadJS) {
            this.onloadJS = onloadJS;
        }

        @Override
        public String toString() {
            // Includes all seven fields, so this is the one place a full item can be logged
            // without calling each getter.
            return "DataSourceBean{" +
                    "url='" + url + '\'' +
                    ", type='" + type + '\'' +
                    ", JS='" + JS + '\'' +
                    ", timeout='" + timeout + '\'' +
                    ", webNum='" + webNum + '\'' +
                    ", onloadJS='" + onloadJS + '\'' +
                    ", inside='" + inside + '\'' +
                    '}';
        }
    }
}
