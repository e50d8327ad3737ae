package cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder;

/**
 * Makes a new page holder for each banner page.
 */
public interface CBViewHolderCreator<T> {
    T createHolder();
}
