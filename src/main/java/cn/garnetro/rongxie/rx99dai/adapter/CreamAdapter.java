/*
 * Feeds a RecyclerView with JinghuaEntity.RowsBean items, inflating one item_cream row per entry.
 * onCreateViewHolder saves the parent's Context, and onBindViewHolder then uses it for Glide.
 * Binding copies the photo, name, title, nickname and reply count into the row's views. A tap on a
 * row goes to the registered OnItemClickListener with the position and the item's tid.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.JinghuaEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class CreamAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, so changes the caller makes to it appear after a data
     * refresh.
     */
    private List<JinghuaEntity.RowsBean> items;
    private Context context;

    public CreamAdapter(List<JinghuaEntity.RowsBean> items) {
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for the Glide call in onBindViewHolder; only holders created here get bound, so
        // the field is set by then.
        context = parent.getContext();
        View view = View.inflate(context, R.layout.item_cream, null);
        return new CreamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreamViewHolder viewHolder = (CreamViewHolder) holder;
        JinghuaEntity.RowsBean rowsBean = items.get(position);
        final int tid = rowsBean.getTid();
        String title = rowsBean.getTitle();
        String avatar = rowsBean.getPhoto();
        String region = rowsBean.getNickname();
        int count = rowsBean.getReplies();
        String name = rowsBean.getName();

        Glide.with(context).load(avatar).placeholder(R.drawable.logoshuiyin120).into(viewHolder.avatar);
        viewHolder.nameView.setText(name);
        viewHolder.contentView.setText(title);
        viewHolder.regionView.setText(region);
        // Appending "" turns the int into a String; passing the bare int would pick the setText
        // overload that expects a string resource id.
        viewHolder.countView.setText(count + "");

        // The position and tid are captured when the row is bound and passed unchanged on click.
        viewHolder.itemLayout.setOnClickListener(v -> listener.onItemClick(position, tid));
    }

    OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, int tid);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    private class CreamViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private ImageView avatar;
        private TextView nameView;
        private TextView contentView;
        private TextView regionView;
        private TextView countView;

        public CreamViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            avatar = itemView.findViewById(R.id.iv_touxiang);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            regionView = itemView.findViewById(R.id.tv_fenqu);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }
}
