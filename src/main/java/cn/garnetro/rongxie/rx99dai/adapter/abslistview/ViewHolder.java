package cn.garnetro.rongxie.rx99dai.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项的View缓存, 保存在convertView的tag中. The view cache and setters are the RecyclerView
 * holder's.
 */
public class ViewHolder extends cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder {

    private ViewHolder(View convertView) {
        super(convertView);
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return itemView;
    }
}
