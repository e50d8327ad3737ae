/*
 * Shows ShouyeDataV2Entity.HotproBean loan products in a RecyclerView, picking one of two row
 * layouts by the type given at construction. Binding fills each row with the logo, product and
 * lender names, target group, applicant count, term text, average and maximum amounts, average
 * time, description, and a rate with its period label. clearItems, addItems and getItems all work
 * on the list passed to the constructor. onBindViewHolder loads images with the Context saved in
 * onCreateViewHolder, and a tap on a row reports its position to the registered listener.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ShouyeDataV2Entity;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class CurrentLoanAdapter extends RecyclerView.Adapter {

    private List<ShouyeDataV2Entity.HotproBean> items;
    private Context context;
    /**
     * A value of 1 selects item_current_loan2; any other value, including the default 0 from the
     * one-argument constructor, selects item_current_loan.
     */
    private int type;

    public CurrentLoanAdapter(List<ShouyeDataV2Entity.HotproBean> items) {
        this.items = items;
    }

    public CurrentLoanAdapter(List<ShouyeDataV2Entity.HotproBean> items, int i) {
        this.items = items;
        this.type = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view;
        if (type == 1) {
            view = View.inflate(context, R.layout.item_current_loan2, null);
        } else {
            view = View.inflate(context, R.layout.item_current_loan, null);
        }
        // One holder class serves both layouts, so each layout must contain every id looked up in
        // MyViewHolder.
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ShouyeDataV2Entity.HotproBean bean = items.get(position);

        String avatar = bean.getPhoto();
        String title = bean.getTitle();
        String jgName = bean.getJgName();
        String crowd = bean.getJobtypes();
        int shenqingCount = bean.getShenqingcount();
        bean.getXchenggonglv();
        double maxCash = bean.getMaxed();
        double avgCash = bean.getPjed();
        String avgTime = bean.getPjshijian();
        double rate = bean.getLilv();
        String avgFrequency = bean.getPjqx();
        String avgFrequency2 = bean.getPjqxEmployer1();
        String description = bean.getComment();
        int rateType = bean.getLilvtype();

        // The URL is built the same way: the rx99dai.imagesSite system property or its default,
        // followed by the stored photo path. centerCrop fills the icon area.
        Glide.with(context).load(System.getProperty("rx99dai.imagesSite", "https://images.example/") + avatar).centerCrop().placeholder(R.drawable.logoshuiyin120).into(viewHolder.avatar);
        viewHolder.titleView.setText(title + "—" + jgName);
        viewHolder.crowdView.setText("适用人群 : " + crowd);
        viewHolder.countView.setText("申请人数 : " + shenqingCount + "人");
        // The two term strings are joined with no separator.
        viewHolder.successPercentView.setText(avgFrequency + avgFrequency2);
        // The amounts are doubles, so the text keeps Java's decimal form; for example, 5.0 becomes
        // 5.0万.
        viewHolder.avgCashView.setText(avgCash + "万");
        viewHolder.avgTimeView.setText(avgTime);
        viewHolder.descriptionView.setText(description);
        String lastRate = null;
        // Daily rates use four decimals, dropping up to two trailing zeros
        if (rateType == 2) {
            // The pattern has no integer digit, so 0.05 formats as .0500, which gets a leading 0
            // below; 1.2 formats as 1.2000.
            DecimalFormat df = new DecimalFormat(".0000");
            String lilv = df.format(rate);
            if (lilv.startsWith(".")) {
                lilv = "0" + lilv;
            }
            lastRate = lilv;
            // Worked example: 0.0500 becomes 0.050 and then 0.05, while 1.2000 stops at 1.20.
            if (lilv.charAt(lilv.length() - 1) == '0') {
                lastRate = lilv.substring(0, lilv.length() - 1);
                // This tests the untrimmed string, so it drops a second zero only when the last
                // digit was also zero.
                if (lilv.charAt(lilv.length() - 2) == '0') {
                    lastRate = lilv.substring(0, lilv.length() - 2);
                }
            }
        }
        // For the other rate types lastRate stays null and the raw double is shown; for example,
        // 0.8 gives 0.8%.
        viewHolder.consultRateView.setText(lastRate == null ? rate + "%" : (lastRate + "%"));
        viewHolder.maxEduView.setText(maxCash + "万");
        // Any rateType outside 0 to 2 leaves the label text as it is.
        if (rateType == 0) {
            viewHolder.rateLabelView.setText("月利率");
        } else if (rateType == 1) {
            viewHolder.rateLabelView.setText("年利率");
        } else if (rateType == 2) {
            viewHolder.rateLabelView.setText("日利率");
        }

        viewHolder.itemLayout.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    OnItemClickListener listener;

    /**
     * Clears the constructor's list itself and refreshes all rows.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list without notifying, unlike clearItems, so the caller has to
     * trigger the refresh.
     */
    public void addItems(List<ShouyeDataV2Entity.HotproBean> list) {
        items.addAll(list);
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    public List<ShouyeDataV2Entity.HotproBean> getItems() {
        return items;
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
        private ImageView badge;
        private TextView crowdView;
        private TextView countView;
        private TextView successPercentView;
        private TextView avgCashView;
        private TextView avgTimeView;
        private TextView consultRateView;
        private TextView maxEduView;
        private TextView rateLabelView;
        private AppCompatTextView descriptionView ;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            avatar = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            badge = itemView.findViewById(R.id.iv_tuijian);
            crowdView = itemView.findViewById(R.id.tv_crowd);
            countView = itemView.findViewById(R.id.tv_count);
            successPercentView = itemView.findViewById(R.id.tv_success_percent);
            avgCashView = itemView.findViewById(R.id.tv_avg_cash);
            avgTimeView = itemView.findViewById(R.id.tv_avg_time);
            consultRateView = itemView.findViewById(R.id.tv_consult_rate);
            maxEduView = itemView.findViewById(R.id.tv_zuigao_edu);
            rateLabelView = itemView.findViewById(R.id.tv_lilv);
            descriptionView = itemView.findViewById(R.id.tv_miaoshu);
        }
    }
}
