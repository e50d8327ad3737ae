/*
 * Holds one row of the config list: an optional module id, a name, a value and an optional click
 * listener. EnvConfigAdapter shows the name and value and then calls onInitItemView, and the
 * activity's list click calls onClicked, which passes the item to its listener.
 */
package com.quanora.iloanlib.platform.components.EnvConfig;

import android.widget.TextView;

/**
 * 环境体检单元模型
 *
 */
public class ConfigDetailedItem {
    private String mid;//条目对应的模块ID，非模块条目为空串
    private String name;//当前条目详细描述，例如： 在线资源版本号：1.2    是否加载在线H5资源：关
    private String value;//条目描述的值 例如 当前H5版本号 1.2.3.4  GatherMacAddress： false
    private onItemClickedListener mOnItemClickedListener;

    public interface onItemClickedListener {
        public void onItemClicked(ConfigDetailedItem clickedItem);
    }

    /**
     * A plain text row such as a tip, with an empty id and value and no listener, so clicking it
     * does nothing.
     */
    public ConfigDetailedItem(String name){
        this("",name,"",null);
    }

    public ConfigDetailedItem(String name,String value, onItemClickedListener listener){
        this("",name,value,listener);
    }

    public ConfigDetailedItem(String id, String name, String value, onItemClickedListener listener) {
        this.mid = id;
        this.name = name;
        this.value = value;
        this.mOnItemClickedListener = listener;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * EnvConfigAdapter.getView calls this hook after it sets the name and value and colours both
     * black. It is empty here, so an override can restyle the row.
     */
    public void onInitItemView(TextView name, TextView value){

    }

    /**
     * 当条目被点击后
     */
    public void onClicked() {
        // Rows built without a listener, such as the tips, ignore clicks.
        if (null != mOnItemClickedListener){
            mOnItemClickedListener.onItemClicked(this);
        }
    }
}
