// Stand-in for the share SDK's platform enum, with the label the share board shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), QQ("QQ"), QZONE("QQ空间");

    final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
