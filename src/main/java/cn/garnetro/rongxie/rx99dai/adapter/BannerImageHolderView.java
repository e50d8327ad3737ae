/*
 * Supplies pages for the convenient-banner widget: each holder makes one stretched ImageView and
 * later fills it from an image URL string.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;

public class BannerImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }


    /**
     * This loads into the view made by createView, so that call must come first on this holder;
     * banner_bg shows until the image arrives.
     */
    @Override
    public void updateUI(final Context context, final int position, String data) {
        Glide.with(context).load(data).placeholder(R.drawable.banner_bg).into(imageView);
    }
}
