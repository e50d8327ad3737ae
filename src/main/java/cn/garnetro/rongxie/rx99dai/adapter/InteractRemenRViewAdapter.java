package cn.garnetro.rongxie.rx99dai.adapter;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.InteractEntity;

import java.util.List;

/**
 * The hot replies of a forum post, shown like the other replies.
 */
public class InteractRemenRViewAdapter extends InteractRViewAdapter {

    public InteractRemenRViewAdapter(List<InteractEntity.TablesBean.RowsBean> items) {
        super(items);
    }
}
