package cn.garnetro.rongxie.rx99dai.widget.convenientbanner.listener;

/**
 * Told the position of the tapped banner page.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
