/*
 * Shows the locally stored push-notification records as a list and lets the user open or delete
 * each one. When started with a nonzero payload id extra, it first marks that record as read,
 * recomputes the launcher badge from the records still unread, and posts an event on the RxBus. It
 * then loads every record and binds them through a CommonAdapter. A row click routes by the
 * record's code to a detail screen, a web page or the login screen. The delete button removes the
 * row from both the database and the adapter's list. Read state is the string "0" (unread, red
 * dot) or "1" (read) in isclick.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.tongzhi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.DetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.MyApplyBangzhuActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoDetailActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgNotifyActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    RecyclerView recyclerView;
    AppCompatTextView emptyText;
    /**
     * Built on the first non-empty showList call and reused after that; it holds the same list
     * object that the delete handler removes rows from.
     */
    CommonAdapter<GPushPayloadBean> adapter;
    private ProgressWheel progressWheel;

    @Override
    protected int getLayoutId() {
        return R.layout.act_xiaoxi_tongzhi;
    }

    @Override
    protected void initViews() {
        backButton = findView(R.id.iv_back);
        titleText = findView(R.id.tv_titlebar_title);
        titleText.setText("消息通知");
        recyclerView = findView(R.id.recyclerView);
        emptyText = findView(R.id.tv_empty);
        progressWheel = findView(R.id.progress_wheel);

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so 0 means no specific notification was opened
        // and the read-marking step is skipped.
        int id =bundle.getInt("gpush_payload_id");
        if (id!=0) {
            // The pid column is matched against the id converted to a string, so id 7 queries "pid
            // = ?" with "7".
            GPushPayloadBean bean = DataSupport.where("pid = ?", id + "").findFirst(GPushPayloadBean.class);
            if (bean != null) {
                bean.setIsclick("1");
                bean.save();
                // The count runs after the save, so the record just opened no longer counts; with
                // 3 unread records before opening one, the badge becomes 2.
                int badge = DataSupport.where("isclick = ?", "0").find(GPushPayloadBean.class).size();
                ShortcutBadger.applyCount(MsgNotifyActivity.this, badge);
                // Posts code 23 with value 0, the same event the delete handler sends when an
                // unread row is removed.
                RxBus.getInstance().postCode(0, 23);
            }
        }
        // Emits the full record list as a single item, delivered on the main thread. onStart shows
        // the progress wheel, onNext builds the list, and onCompleted hides the wheel.
        Observable.just(DataSupport.findAll(GPushPayloadBean.class)).subscribeOn(
                Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onStart() {
                super.onStart();
                progressWheel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so the emitted item arrives as Object and is cast back to
                // the list type that just() wrapped.
                showList((List<GPushPayloadBean>) o);
            }
        });
    }

    private void showList(List<GPushPayloadBean> list) {
        // An empty list only swaps the recycler for the empty text; no adapter or layout manager
        // is set in that case.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (adapter == null) {
                adapter = new CommonAdapter<GPushPayloadBean>(MsgNotifyActivity.this, R.layout.item_xiaoxi_tongzhi, list) {
                    @Override
                    protected void convert(final ViewHolder holder, GPushPayloadBean bean, final int position) {
                        final int payloadId = bean.getPid();
                        final String code = bean.getCode();
                        String dTime = bean.getdTime();
                        String title = bean.getTitle();
                        String content = bean.getContent();
                        final String isclick = bean.getIsclick();
                        //productid 只在 code 为 1 时用到，url 只在 code 为 3 或 101 时用到
                        final String productid = bean.getProductid();
                        final String url = bean.getUrl();

                        AppCompatTextView tv_title = holder.getView(R.id.tv_title);
                        AppCompatTextView tv_content = holder.getView(R.id.tv_content);
                        AppCompatTextView tv_time = holder.getView(R.id.tv_time);
                        final AppCompatImageView iv_hongdian = holder.getView(R.id.iv_hongdian);
                        tv_title.setText(title);
                        tv_content.setText(content);
                        tv_time.setText(dTime);
                        // Unread rows get the darker title color and a visible red dot, and read
                        // rows get the lighter color with the dot hidden.
                        if (isclick.equals("0")) {
                            tv_title.setTextColor(resources.getColor(R.color.colorText34));
                            iv_hongdian.setVisibility(View.VISIBLE);
                        } else if (isclick.equals("1")) {
                            tv_title.setTextColor(resources.getColor(R.color.colorText6));
                            iv_hongdian.setVisibility(View.GONE);
                        }
                        // Each row's click handler uses the values captured above for this bind,
                        // including the code that picks the destination. A null code skips routing
                        // but still runs the read-styling below.
                        holder.setOnClickListener(R.id.rl_itemview, v -> {
                            if (code != null) {
                                // Login state is read at click time, not at bind time, so logging
                                // in while the list is open changes where codes 2, 4 and 5 lead.
                                final boolean isLogin = RxApplication.getInstance().isLoggedIn();
                                switch (code) {
                                    // Code 1 opens loan details with both the product id and the
                                    // payload id, and needs no login.
                                    case "1":
                                        Intent intent = new Intent(MsgNotifyActivity.this, CurrentLoanDetailsActivity.class);
                                        intent.putExtra("gpush_product_id", productid);
                                        intent.putExtra("gpush_payload_id", payloadId);
                                        MsgNotifyActivity.this.startActivity(intent);
                                        MsgNotifyActivity.this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                        break;
                                    case "2":
                                        // Codes 2, 4 and 5 need a logged-in user. Otherwise they
                                        // open the login screen without forwarding the payload id.
                                        if (isLogin) {
                                            Intent i = new Intent(MsgNotifyActivity.this, MyApplyBangzhuActivity.class);
                                            i.putExtra("gpush_payload_id", payloadId);
                                            MsgNotifyActivity.this.startActivity(i);
                                            MsgNotifyActivity.this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                        } else {
                                            MsgNotifyActivity.this.startActivityWithAnim(MsgNotifyActivity.this, LoginActivity.class);
                                        }
                                        break;
                                    // Codes 101 and 3 share one path that opens the detail page
                                    // with the record's url under the "homeviewpager.URL" key.
                                    case "101":
                                    case "3":
                                        Intent i = new Intent(MsgNotifyActivity.this, DetailsActivity.class);
                                        i.putExtra("homeviewpager.URL", url);
                                        MsgNotifyActivity.this.startActivity(i);
                                        MsgNotifyActivity.this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                        break;
                                    case "4":
                                        if (isLogin) {
                                            Intent i4 = new Intent(MsgNotifyActivity.this, SheBaoDetailActivity.class);
                                            i4.putExtra("gpush_payload_id", payloadId);
                                            // The code is also passed as a string extra alongside
                                            // the payload id, as code 5 does below.
                                            i4.putExtra("gpush.code_id", "4");
                                            MsgNotifyActivity.this.startActivity(i4);
                                            MsgNotifyActivity.this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                        } else {
                                            MsgNotifyActivity.this.startActivityWithAnim(MsgNotifyActivity.this, LoginActivity.class);
                                        }
                                        break;
                                    case "5":
                                        if (isLogin) {
                                            Intent i5 = new Intent(MsgNotifyActivity.this, GongJiJinDetailActivity.class);
                                            i5.putExtra("gpush_payload_id", payloadId);
                                            i5.putExtra("gpush.code_id", "5");
                                            MsgNotifyActivity.this.startActivity(i5);
                                            MsgNotifyActivity.this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                        } else {
                                            MsgNotifyActivity.this.startActivityWithAnim(MsgNotifyActivity.this, LoginActivity.class);
                                        }
                                        break;
                                }
                            }
                            // Only the row's views are restyled as read here. This handler does
                            // not write isclick to the database.
                            iv_hongdian.setVisibility(View.GONE);
                            tv_title.setTextColor(resources.getColor(R.color.colorText6));

                        });
                        holder.setOnClickListener(R.id.btn_del, v -> {
                            // Deletes by pid from storage first; the adapter's list is then
                            // updated separately.
                            DataSupport.deleteAll(GPushPayloadBean.class, "pid = ?", payloadId + "");
                            // position was captured when this row was bound. Range-changed rebinds
                            // every later row so each captures its new index. With 5 rows and
                            // position 1 deleted, rows 1 to 3 are rebound from index 1 with count
                            // 3.
                            list.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, list.size() - position);
                            // Only removing an unread row posts event 23, matching the event sent
                            // when a record is marked read in initData.
                            if (isclick.equals("0")) {
                                RxBus.getInstance().postCode(0, 23);
                            }
                            // Emptiness is checked by querying the database again rather than the
                            // in-memory list; when no records remain, the empty text replaces the
                            // recycler.
                            List<GPushPayloadBean> list1 = DataSupport.findAll(GPushPayloadBean.class);
                            if (list1 != null && list1.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                emptyText.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            } else {
                // Reached only when showList runs again after an adapter exists; it reuses that
                // adapter and redraws every row.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListeners() {
        // The back button closes the screen through the base class's animated finish.
        backButton.setOnClickListener(view -> finishWithAnim());
    }

    @Override
    protected void releaseResources() {

    }
}
