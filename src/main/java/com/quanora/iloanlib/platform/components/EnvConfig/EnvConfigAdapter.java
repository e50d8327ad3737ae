/*
 * Backs the config ListView with its own copy of a row list. It inflates one name and value view
 * per row and reuses recycled views through a holder kept in the view's tag. Each bind sets both
 * texts black and then calls the row's onInitItemView hook.
 */
package com.quanora.iloanlib.platform.components.EnvConfig;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.iloanlib.R;

import java.util.ArrayList;
import java.util.List;

public class EnvConfigAdapter extends BaseAdapter {
    private Activity activity;
    private List<ConfigDetailedItem> data;

    private class ResourceHolder{
        TextView name;
        TextView value;
    }

    public EnvConfigAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Without setData the list reports zero rows, so the ListView never asks getView for one.
        return null == data ? 0 : data.size();
    }

    @Override
    public ConfigDetailedItem getItem(int position) {
        return null == data ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the activity's click handler looks rows up by position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResourceHolder holder;
        // A recycled view is reused only if its tag holds a ResourceHolder; anything else is
        // replaced by a freshly inflated view.
        if (null == convertView || !(convertView.getTag() instanceof ResourceHolder)) {
            holder = new ResourceHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_env_config_item, null);
            holder.name = (TextView)convertView.findViewById(R.id.name_tv);
            holder.value = (TextView)convertView.findViewById(R.id.value_tv);
            convertView.setTag(holder);
        }else{
            holder = (ResourceHolder)convertView.getTag();
        }

        ConfigDetailedItem item = data.get(position);
        holder.name.setText(item.getName());
        holder.value.setText(item.getValue());
        //字体颜色修改成黑色
        holder.name.setTextColor(Color.BLACK);
        holder.value.setTextColor(Color.BLACK);
        // Runs after the default text and colour are set, so an item can override them.
        item.onInitItemView(holder.name, holder.value);

        return convertView;
    }

    public void setData(List<ConfigDetailedItem> data) {
        // Copies the list, so later adds or removes on the caller's list don't change the rows,
        // though the item objects stay shared.
        this.data = new ArrayList<ConfigDetailedItem>(data);
    }

    public void addData(List<ConfigDetailedItem> data) {
        // Does nothing until setData has been called, or when given null.
        if (null != this.data && null != data) {
            this.data.addAll(data);
        }
    }
}
