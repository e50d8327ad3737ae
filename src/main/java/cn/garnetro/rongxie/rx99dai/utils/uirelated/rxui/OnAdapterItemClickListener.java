package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

/**
 * 列表条目点击的回调
 */
public interface OnAdapterItemClickListener {
    void onItemClick(int position);
}
