/*
 * Binds CreCardEntity.CreditCardBean items to item_credit_card rows in a RecyclerView. Each row
 * shows a card image, the title, the card type text and an applicant count with the 人 suffix. The
 * image's relative path is appended to a base URL. The Context saved while creating holders is
 * reused for image loading, and a tap on a row reports only its position to the registered
 * listener.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter {

    private List<CreCardEntity.CreditCardBean> items;
    private Context context;

    public CreditCardAdapter(List<CreCardEntity.CreditCardBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_credit_card, null);
        context = parent.getContext();
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        CreCardEntity.CreditCardBean bean = items.get(position);

        String avatar = bean.getImageurl();
        String title = bean.getTitle();
        String tag = bean.getKazhong();
        String count = bean.getShenqingcount();

        // The base URL comes from the rx99dai.imagesSite system property, or a default when it is
        // unset. The stored image path is appended as is, and fitCenter keeps the whole image
        // visible.
        Glide.with(context).load(System.getProperty("rx99dai.imagesSite", "https://images.example/") + avatar).fitCenter().placeholder(R.drawable.card).into(viewHolder.avatar);
        viewHolder.titleView.setText(title);
        viewHolder.tagView.setText(tag);
        // The count is already a String, so the suffix is just appended; a null count would print
        // as null人.
        viewHolder.countView.setText(count + "人");

        viewHolder.itemLayout.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    OnItemClickListener listener;

    /**
     * Clears the same list object passed to the constructor, so the caller's list is emptied too,
     * and then redraws every row.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private ImageView avatar;
        private TextView titleView;
        private TextView tagView;
        private TextView countView;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_rv_item);
            avatar = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            tagView = itemView.findViewById(R.id.tv_kazhong);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }
}
