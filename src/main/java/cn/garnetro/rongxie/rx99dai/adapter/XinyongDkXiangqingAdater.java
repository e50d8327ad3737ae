package cn.garnetro.rongxie.rx99dai.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

import java.util.List;

/**
 * Details of a credit loan record: one row per name/value pair. The titles list runs beside them,
 * a group's title on its first row and "" on the others, which show none.
 */
public class XinyongDkXiangqingAdater extends BaseAdapter {
    private final List<String> titles;
    private final List<String> names;
    private final List<String> values;

    public XinyongDkXiangqingAdater(List<String> titles, List<String> names, List<String> values) {
        this.titles = titles;
        this.names = names;
        this.values = values;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xinyong_xiangqing, parent, false);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        boolean showTitle = !TextUtils.isEmpty(titles.get(position));
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        titleView.setText(titles.get(position));
        ((TextView) view.findViewById(R.id.tv_name)).setText(names.get(position));
        ((TextView) view.findViewById(R.id.tv_value)).setText(values.get(position));
        return view;
    }
}
