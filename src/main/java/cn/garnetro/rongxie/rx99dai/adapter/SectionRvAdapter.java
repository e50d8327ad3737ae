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
 * Post list of a forum section (and of the user's own posts) in item_act_section rows: title,
 * author, post time and reply count, without the sticky-post tags. Taps report the row's position
 * in the list.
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
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_section, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, final int position) {
        SimpleSectionEntity.RowsBean bean = items.get(position);
        holder.zhidingView.setVisibility(View.GONE);
        holder.zhidingFenquView.setVisibility(View.GONE);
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
        final View zhidingView;
        final View zhidingFenquView;
        final TextView titleView;
        final TextView nameView;
        final TextView timeView;
        final TextView countView;

        SectionViewHolder(View itemView) {
            super(itemView);
            zhidingView = itemView.findViewById(R.id.tv_zhiding);
            zhidingFenquView = itemView.findViewById(R.id.tv_zhiding_fenqu);
            titleView = (TextView) itemView.findViewById(R.id.tv_content);
            nameView = (TextView) itemView.findViewById(R.id.tv_fenqu);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
