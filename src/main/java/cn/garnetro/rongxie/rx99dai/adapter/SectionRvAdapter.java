package cn.garnetro.rongxie.rx99dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.SimpleSectionEntity;

import java.util.List;

/**
 * Post list of a forum section (and of the user's own posts): title, author, post time and reply
 * count per row. Taps report the row's position in the list.
 */
public class SectionRvAdapter extends RecyclerView.Adapter<SectionRvAdapter.SectionViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<SimpleSectionEntity.RowsBean> items;
    private OnItemClickListener listener;

    public SectionRvAdapter(List<SimpleSectionEntity.RowsBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, final int position) {
        SimpleSectionEntity.RowsBean bean = items.get(position);
        holder.titleView.setText(bean.getTitle());
        holder.nameView.setText(bean.getNickname());
        holder.timeView.setText(bean.getPostdatetime());
        holder.countView.setText(String.valueOf(bean.getReplies()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView nameView;
        final TextView timeView;
        final TextView countView;

        SectionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
