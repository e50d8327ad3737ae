package com.quanora.iloanlib.api;

/**
 * 宿主App设置的页面样式（标题栏颜色、按钮颜色、产品名），全局唯一
 */
public class PageUIInfo {

    private static PageUIInfo instance;

    private String titleBarColor;
    private String buttonColor;
    private String proName;

    private PageUIInfo() {
    }

    public static synchronized PageUIInfo getInstance() {
        if (instance == null) {
            instance = new PageUIInfo();
        }
        return instance;
    }

    public void clean() {
        titleBarColor = null;
        buttonColor = null;
        proName = null;
    }

    public String getTitleBarColor() {
        return titleBarColor;
    }

    public void setTitleBarColor(String titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }
}
