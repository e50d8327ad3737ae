package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import com.google.gson.annotations.SerializedName;

/**
 * 征信查询各页面的网址、提示和脚本(本地缓存的 xzjstips.txt), 键为页面编号
 */
public class ZhengxinTipsEntity {
    @SerializedName("107")
    private String _$107;
    @SerializedName("201")
    private String _$201;
    @SerializedName("202")
    private String _$202;
    @SerializedName("203")
    private String _$203;
    @SerializedName("204")
    private String _$204;
    @SerializedName("501")
    private String _$501;
    @SerializedName("502")
    private String _$502;
    @SerializedName("503")
    private String _$503;
    @SerializedName("601")
    private String _$601;
    @SerializedName("604")
    private String _$604;
    @SerializedName("605")
    private String _$605;
    @SerializedName("608")
    private String _$608;
    @SerializedName("609")
    private String _$609;
    @SerializedName("610")
    private String _$610;
    private String getTypeJS;
    private String backUserNameJS;
    private String verificationJS;
    private String verificationStyle1JS;
    private String quickUserJS;

    public String get_$107() {
        return _$107;
    }

    public String get_$201() {
        return _$201;
    }

    public String get_$202() {
        return _$202;
    }

    public String get_$203() {
        return _$203;
    }

    public String get_$204() {
        return _$204;
    }

    public String get_$501() {
        return _$501;
    }

    public String get_$502() {
        return _$502;
    }

    public String get_$503() {
        return _$503;
    }

    public String get_$601() {
        return _$601;
    }

    public String get_$604() {
        return _$604;
    }

    public String get_$605() {
        return _$605;
    }

    public String get_$608() {
        return _$608;
    }

    public String get_$609() {
        return _$609;
    }

    public String get_$610() {
        return _$610;
    }

    public String getGetTypeJS() {
        return getTypeJS;
    }

    public String getBackUserNameJS() {
        return backUserNameJS;
    }

    public String getVerificationJS() {
        return verificationJS;
    }

    public String getVerificationStyle1JS() {
        return verificationStyle1JS;
    }

    public String getQuickUserJS() {
        return quickUserJS;
    }
}
