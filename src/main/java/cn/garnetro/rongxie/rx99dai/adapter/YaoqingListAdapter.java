package cn.garnetro.rongxie.rx99dai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The users the current user invited: avatar, name, sex, join time and reward, one row per index
 * of the five parallel lists.
 */
public class YaoqingListAdapter extends BaseAdapter {
    private final List<String> userNames;
    private final List<String> sexes;
    private final List<String> addTimes;
    private final List<String> moneys;
    private final List<String> photos;

    public YaoqingListAdapter(List<String> userNames, List<String> sexes, List<String> addTimes, List<String> moneys, List<String> photos) {
        this.userNames = userNames;
        this.sexes = sexes;
        this.addTimes = addTimes;
        this.moneys = moneys;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return userNames.size();
    }

    @Override
    public Object getItem(int position) {
        return userNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yaoqing, parent, false);
        Glide.with(parent.getContext()).load(photos.get(position)).centerCrop().into((ImageView) view.findViewById(R.id.iv_touxiang));
        ((TextView) view.findViewById(R.id.tv_name)).setText(userNames.get(position));
        ((TextView) view.findViewById(R.id.tv_sex)).setText(sexes.get(position));
        ((TextView) view.findViewById(R.id.tv_time)).setText(addTimes.get(position));
        ((TextView) view.findViewById(R.id.tv_money)).setText(moneys.get(position));
        return view;
    }
}
