/*
 * Shares text, a title, a link and an image through the Umeng social SDK, either from a board of
 * platforms or straight to one platform. The Builder gathers the content and a platform choice,
 * and build() copies them into the private constructor. openShareBoard or shareToPlatform then
 * feeds them to a new ShareAction. Both paths report through the same listener, which toasts the
 * outcome and, on success, logs a social event to Umeng analytics. The context must be an
 * Activity, since both share methods cast it.
 */
package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * =======================================
 * 描述：友盟分享Builder封装
 * =========================================
 */
public class UmShareUtils {
    private CustomPlatformClickListener platformClickListener;
    private Context context;
    private String text, targetUrl, title;
    private SHARE_MEDIA platform;
    private UMImage image;
    private SHARE_MEDIA[] displayList;

    /**
     * One listener is shared by both share paths, and every toast uses the context captured at
     * build time.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(context, "分享成功");
            // On success, four platform records are sent with the same user id read from the app
            // properties, whichever platform actually reported.
            String username = RxApplication.getInstance().getProperty("user.userId");
            UMPlatformData qqPlatform = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, username);
            UMPlatformData sinaPlatform = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, username);
            UMPlatformData qzonePlatform = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, username);
            UMPlatformData zonePlatform = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, username);
            MobclickAgent.onSocialEvent(context, qqPlatform, sinaPlatform, qzonePlatform, zonePlatform);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast(context, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast(context, "分享取消");

        }
    };

    private UmShareUtils(Builder builder) {
        this.context = builder.context;
        this.text = builder.text;
        this.targetUrl = builder.targetUrl;
        this.title = builder.title;
        this.image = builder.image;
        this.displayList = builder.displayList;
        this.platform = builder.platform;
    }

    /**
     * 打开分享面板
     */
    public void openShareBoard() {
        // Checked here as well as in setDisplayList2, because a Builder that never called that
        // setter leaves the list null.
        if (displayList == null) {
            throw new NullPointerException("mDisplaylist is null...");
        }
        new ShareAction((Activity) context).setDisplayList(displayList)
                .withText(text)
                .withTitle(title)
                .withTargetUrl(targetUrl)
                .withMedia(image)
                .setListenerList(shareListener)
                .open();
    }

    /**
     * 直接分享到指定平台
     */
    public void shareToPlatform() {
        // Unlike openShareBoard, there is no null check here: platform is null unless setPlatform2
        // was called.
        new ShareAction((Activity) context).setPlatform(platform)
                .setCallback(shareListener)
                .withTitle(title)
                .withText(text)
                .withTargetUrl(targetUrl)
                .withMedia(image)
                .share();
    }

    /**
     * 设置分享平台监听
     */
    public void setPlatformClickListener(CustomPlatformClickListener myPlatformClickListener) {
        this.platformClickListener = myPlatformClickListener;
    }

    public interface CustomPlatformClickListener {
        void onPlatformClick(SnsPlatform sns, SHARE_MEDIA platform);
    }

    public static class Builder {
        private Context context;
        private String text, targetUrl, title;
        private UMImage image;
        private SHARE_MEDIA platform;
        private SHARE_MEDIA[] displayList;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置分享Title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置分享内容
         */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * 设置分享内容点击进入链接
         */
        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        /**
         * 设置分享的Img的网络链接
         */
        public Builder setImageUrl(String imgUrl) {
            // A null or empty URL leaves any image set earlier in place, and the later of
            // setImageUrl and setImageRes wins.
            if (!TextUtils.isEmpty(imgUrl)) {
                this.image = new UMImage(context, imgUrl);
            }
            return this;
        }

        /**
         * 设置分享的Img的Res资源
         */
        public Builder setImageRes(@IdRes int res) {
            // 0 is never a valid resource id, so it is skipped the same way.
            if (res != 0) {
                this.image = new UMImage(context, res);
            }
            return this;
        }

        /**
         * 设置分享面板中显示的平台
         */
        public Builder setDisplayList2(SHARE_MEDIA[] displayList) {
            // Rejects null at once, so a missing list fails where it is set rather than when the
            // board opens.
            if (displayList == null) {
                throw new NullPointerException("mDisplaylist is null...");
            } else {
                this.displayList = displayList;
            }
            return this;
        }

        /**
         * 设置直接分享的目标平台
         */
        public Builder setPlatform2(SHARE_MEDIA platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Copies the Builder's current fields, so later setter calls on the Builder do not affect
         * this instance.
         */
        public UmShareUtils build() {
            UmShareUtils shareUtils = new UmShareUtils(this);
            return shareUtils;
        }
    }
}
