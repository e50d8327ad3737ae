/*
 * Shows loan products matched to questionnaire answers passed in the starting Intent. initData
 * turns each answer into a server code, sets up the LRecyclerView and triggers a refresh; the
 * refresh listener sets refreshing and calls loadRecommendProducts, which posts those codes with
 * the user token, city and app name. Each response replaces the products list and both adapters,
 * adds a header and rewires item clicks, and onCompleted ends the refresh animation only when
 * refreshing is set. Tapping a row opens CurrentLoanDetailsActivity with the product at that
 * position.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.CurrentLoanAdapter;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendProductsActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.iv_huidingbu)
    ImageView mIvHuidingbu;
    @Bind(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    private View headerView;
    /**
     * Reassigned rather than refilled by each response; item clicks and the refreshComplete counts
     * read whichever list it points at then.
     */
    List<ShouyeDataV2Entity.HotproBean> products = new ArrayList<>();
    private CurrentLoanAdapter currentLoanAdapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Set by the refresh listener and cleared by onCompleted or onError, so only a refresh-started
     * request ends the refresh animation.
     */
    boolean refreshing = false;
    /**
     * Computed once in initData and sent unchanged with every request.
     */
    private String occupation, city, creditCardFlag, alipayFlag, purchaseFlag, realNameFlag, creditReportFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.act_rmd_pro;
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields; any view field read before this call is still null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("适合您的产品");
        Intent intent = getIntent();
        String xky = intent.getStringExtra("xky");
        String zfb = intent.getStringExtra("zfb");
        String wanggou = intent.getStringExtra("wanggou");
        String zhiye = intent.getStringExtra("zhiye");
        String shiming = intent.getStringExtra("shiming");
        String zxbg = intent.getStringExtra("zxbg");
        // The city comes from stored preferences, not from the Intent.
        city = SpUtils.getString("city");
        // Any other value, including a missing extra (null), leaves occupation as "".
        if (TextUtils.equals(zhiye, "上班族")) {
            occupation = "sbz";
        } else if (TextUtils.equals(zhiye, "大学生")) {
            occupation = "xs";
        } else if (TextUtils.equals(zhiye, "企业主")) {
            occupation = "qyz";
        } else if (TextUtils.equals(zhiye, "网店主")) {
            occupation = "wdz";
        } else {
            occupation = "";
        }
        // Answers map to the server's codes: "0" for yes, "1" for no, "" when unanswered
        if (TextUtils.equals(xky, "有")) {
            creditCardFlag = "0";
        } else if (TextUtils.equals(xky, "无")) {
            creditCardFlag = "1";
        } else {
            creditCardFlag = "";
        }
        if (TextUtils.equals(zfb, "有")) {
            alipayFlag = "0";
        } else if (TextUtils.equals(zfb, "无")) {
            alipayFlag = "1";
        } else {
            alipayFlag = "";
        }
        if (TextUtils.equals(wanggou, "有")) {
            purchaseFlag = "0";
        } else if (TextUtils.equals(wanggou, "无")) {
            purchaseFlag = "1";
        } else {
            purchaseFlag = "";
        }
        if (TextUtils.equals(shiming, "是")) {
            realNameFlag = "0";
        } else if (TextUtils.equals(shiming, "否")) {
            realNameFlag = "1";
        } else {
            realNameFlag = "";
        }
        if (TextUtils.equals(zxbg, "有")) {
            creditReportFlag = "0";
        } else if (TextUtils.equals(zxbg, "无")) {
            creditReportFlag = "1";
        } else {
            creditReportFlag = "";
        }
        // This first adapter wraps the still-empty list; showProducts swaps in new adapters once
        // data arrives.
        currentLoanAdapter = new CurrentLoanAdapter(products);
        wrapperAdapter = new LRecyclerViewAdapter(currentLoanAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CatchBugLinearLayoutManager layoutManager = new CatchBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        mRecyclerView.setFooterViewHint(getString(R.string.footer_loading), getString(R.string.footer_nomore), getString(R.string.footer_network_error));
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);
        mRecyclerView.setOnRefreshListener(() -> {
            refreshing = true;
            loadRecommendProducts();
        });
        // Load-more marks the list as finished at once, because results arrive as a single page.
        mRecyclerView.setOnLoadMoreListener(() -> mRecyclerView.setNoMore(true));
        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {

            @Override
            public void onScrolled(int i, int i1) {
                mIvHuidingbu.setVisibility(View.GONE);
            }

            @Override
            public void onScrollStateChanged(int i) {

            }

            @Override
            public void onScrollUp() {
                try {
                    if (mIvHuidingbu == null) {
                        mIvHuidingbu = (ImageView) findView(R.id.iv_huidingbu);
                    }
                    // Example: when the first fully visible row is 11 the back-to-top icon shows,
                    // at 10 it hides.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 10) {
                        mIvHuidingbu.setVisibility(View.GONE);
                    } else {
                        mIvHuidingbu.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException ignored) {
                }

            }

            @Override
            public void onScrollDown() {
                // Scrolling down always hides the icon.
                if (mIvHuidingbu != null)
                    mIvHuidingbu.setVisibility(View.GONE);
            }
        });
        // Starts the first load through the refresh listener above, which sets refreshing before
        // requesting.
        mRecyclerView.refresh();
    }


    /**
     * Builds the request map from the fields set in initData and subscribes on the io scheduler,
     * delivering results on the main thread.
     */
    final void loadRecommendProducts() {
        String token = RxApplication.getInstance().getProperty("user.token_user");
        String app_name=RxApplication.getInstance().getAppName();
        // toMap takes alternating keys and values; both sort keys go out as "".
        Map<String, String> map = RetrofitUtils.getInstance().toMap("type", "getxuanchanpin", "token", token, "cityName", city, "renqun", occupation, "xinyongka", creditCardFlag, "zhifubao", alipayFlag, "buymaijia", purchaseFlag, "mobile", realNameFlag,
                "zhengxinbaogao", creditReportFlag, "apptype", "android", "paixu", "", "paixuLilv", "","appname",app_name);
        RetrofitUtils.getInstance().postHotproHome(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseEntity<ShouyeDataV2Entity.HotproBean>>() {

                    @Override
                    public void onCompleted() {
                        // A request not started by a refresh leaves the recycler state alone.
                        if (refreshing) {
                            if (mRecyclerView != null) {
                                refreshing = false;
                                mRecyclerView.refreshComplete(products.size());
                                wrapperAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared even when the view is gone, so a later refresh starts from a
                        // clean flag.
                        refreshing = false;
                        // The view can already be unbound when the request fails.
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete(products.size());
                            Toast.makeText(RecommendProductsActivity.this, R.string.footer_network_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<ShouyeDataV2Entity.HotproBean> entity) {
                        onEntityLoaded(entity);
                    }

                    public void onEntityLoaded(BaseEntity<ShouyeDataV2Entity.HotproBean> baseEntity) {
                        // The old list is emptied and the field then points at the response rows,
                        // the list that item clicks index into.
                        products.clear();
                        products = baseEntity.getRows();
                        showProducts(products);
                        // Must run after showProducts, which replaced currentLoanAdapter; a
                        // listener set earlier would sit on the discarded adapter.
                        setItemClickListener();
                    }
                });

    }

    private void showProducts(List<ShouyeDataV2Entity.HotproBean> products) {
        // A new wrapper per response means the header below is added once to each wrapper instead
        // of piling up on one.
        currentLoanAdapter = new CurrentLoanAdapter(products);
        wrapperAdapter = new LRecyclerViewAdapter(currentLoanAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        initHeaderView();
    }


    private void initHeaderView() {
        // Inflated against the content view with attachToRoot false so it gets layout params,
        // while addHeaderView does the actual attaching.
        headerView = LayoutInflater.from(this).inflate(R.layout.rcm_pro_header, (ViewGroup) findViewById(android.R.id.content), false);
        wrapperAdapter.addHeaderView(headerView);
    }


    private void setItemClickListener() {
        // The clicked position indexes products, the list from the latest response.
        currentLoanAdapter.setOnItemClickListener(position -> new IntentUtils.Builder(context)
                .setTargetActivity(CurrentLoanDetailsActivity.class)
                .putSerializable("recyclerview.Bean", products.get(position))
                .build()
                .start(true));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // After this the view fields are null, which the null checks in the request callbacks
        // guard against.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_huidingbu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_huidingbu:
                // The icon is hidden right away because onScrollUp shows it again only once the
                // first fully visible row passes 10.
                mRecyclerView.scrollToPosition(0);
                mIvHuidingbu.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                // finishWithAnim comes from BaseActivity and closes this screen.
                finishWithAnim();
                break;
        }
    }
}
