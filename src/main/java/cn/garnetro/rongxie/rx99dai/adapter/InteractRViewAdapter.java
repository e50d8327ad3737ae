package cn.garnetro.rongxie.rx99dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.InteractEntity;

import com.bumptech.glide.Glide;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replies of a forum post (item_interact rows): avatar, name, floor, time, text, the user's own
 * reply to it, and like, reply and "see all replies" buttons that report to their listeners.
 * notifyItemChanged with any payload marks the row as liked.
 */
public class InteractRViewAdapter extends RecyclerView.Adapter<InteractRViewAdapter.InteractViewHolder> {

    public interface OnDianzanClickListener {
        void onDianzanClick(int position, int commentId);
    }

    public interface OnHuifuClickListener {
        void onHuifuClick(int position, int commentId, String nickName);
    }

    public interface OnChakanGengduoClickListener {
        void onChakanGengduoClick(int position);
    }

    private final List<InteractEntity.TablesBean.RowsBean> items;
    private final Set<InteractEntity.TablesBean.RowsBean> liked = new HashSet<>();
    private OnDianzanClickListener dianzanListener;
    private OnHuifuClickListener huifuListener;
    private OnChakanGengduoClickListener chakanGengduoListener;

    public InteractRViewAdapter(List<InteractEntity.TablesBean.RowsBean> items) {
        this.items = items;
    }

    public void setOnDianzanClickListener(OnDianzanClickListener listener) {
        dianzanListener = listener;
    }

    public void setOnHuifuClickListener(OnHuifuClickListener listener) {
        huifuListener = listener;
    }

    public void setOnChakanGengduoClickListener(OnChakanGengduoClickListener listener) {
        chakanGengduoListener = listener;
    }

    public void addItem(int position, InteractEntity.TablesBean.RowsBean item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    @Override
    public InteractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InteractViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interact, parent, false));
    }

    @Override
    public void onBindViewHolder(InteractViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            liked.add(items.get(position));
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(InteractViewHolder holder, final int position) {
        final InteractEntity.TablesBean.RowsBean bean = items.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getPhoto()).centerCrop().into(holder.avatarView);
        holder.nameView.setText(bean.getPoster());
        holder.floorView.setText(position + 1 + "楼");
        holder.timeView.setText(bean.getPostdatetime());
        holder.contentView.setText(bean.getMessage());
        holder.dianzanView.setSelected(liked.contains(bean));
        // The rows carry no like count, so none is shown.
        holder.dianzanCountView.setVisibility(View.GONE);
        holder.replyLayout.setVisibility(bean.isHuifu() ? View.VISIBLE : View.GONE);
        holder.replyNameView.setText(bean.getHfnicheng());
        holder.replyTimeView.setText(bean.getHftime());
        holder.replyContentView.setText(bean.getHfcontent());
        holder.chakanGengduoView.setVisibility(TextUtils.isEmpty(bean.getHufu()) ? View.GONE : View.VISIBLE);

        holder.dianzanView.setOnClickListener(v -> {
            if (dianzanListener != null) {
                dianzanListener.onDianzanClick(position, bean.getPid());
            }
        });
        holder.huifuView.setOnClickListener(v -> {
            if (huifuListener != null) {
                huifuListener.onHuifuClick(position, bean.getPid(), bean.getPoster());
            }
        });
        holder.chakanGengduoView.setOnClickListener(v -> {
            if (chakanGengduoListener != null) {
                chakanGengduoListener.onChakanGengduoClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class InteractViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView nameView;
        final TextView floorView;
        final TextView timeView;
        final TextView contentView;
        final ImageView dianzanView;
        final View dianzanCountView;
        final TextView huifuView;
        final View replyLayout;
        final TextView replyNameView;
        final TextView replyTimeView;
        final TextView replyContentView;
        final TextView chakanGengduoView;

        InteractViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_touxiang);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            floorView = (TextView) itemView.findViewById(R.id.tv_louceng);
            timeView = (TextView) itemView.findViewById(R.id.tv_address);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            dianzanView = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            dianzanCountView = itemView.findViewById(R.id.tv_dianzanshu);
            huifuView = (TextView) itemView.findViewById(R.id.tv_huifu);
            replyLayout = itemView.findViewById(R.id.rl_huifu);
            replyNameView = (TextView) itemView.findViewById(R.id.tv_huifu_name);
            replyTimeView = (TextView) itemView.findViewById(R.id.tv_huifu_time);
            replyContentView = (TextView) itemView.findViewById(R.id.tv_huifu_content);
            chakanGengduoView = (TextView) itemView.findViewById(R.id.tv_chakan_quanbu);
        }
    }
}
