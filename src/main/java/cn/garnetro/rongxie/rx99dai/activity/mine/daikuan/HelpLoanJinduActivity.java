/*
 * Shows the approval progress of one loan application: summary values, the person handling it, and
 * a web page of progress steps. initData reads the intent extras and picks one of two paths by the
 * isJigou flag. Each path sends an encrypted request, decrypts the reply into an entity, emits its
 * rows one at a time on the main thread and writes each row into the views. Alongside that,
 * loadProgressPage loads a WebView URL built from the same id. Only the non-institution path keeps
 * its row in xdjlRow, which openDetail reads when the detail row is tapped.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.DiyaXiangqingActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.HelpLoanJinduEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.JigouJinduEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 贷款审批进度页
 */

public class HelpLoanJinduActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields. They are package-visible because the generated binder in
     * this package assigns them directly.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_shenqing_shijian)
    TextView mTvShenqingShijian;
    @Bind(R.id.tv_shenqing_chengshi)
    TextView mTvShenqingChengshi;
    @Bind(R.id.tv_shenqing_jine)
    TextView mTvShenqingJine;
    @Bind(R.id.tv_daikuan_qixian)
    TextView mTvDaikuanQixian;
    @Bind(R.id.rl_xiangxi_xinxi)
    RelativeLayout mRlXiangxiXinxi;
    @Bind(R.id.tv_shouliren)
    TextView mTvShouliren;
    @Bind(R.id.tv_dianhua)
    TextView mTvDianhua;
    @Bind(R.id.wv_jindu)
    WebView mWvJindu;
    /**
     * Declared as View because only View-level access is needed, so the binder stores it without a
     * cast.
     */
    @Bind(R.id.iv_xiangxi_xinxi)
    View mIvXiangxiXinxi;
    @Bind(R.id.rl_shenqing_cailiao)
    RelativeLayout mRlShenqingCailiao;
    @Bind(R.id.tv_jigou)
    TextView mTvJigou;
    @Bind(R.id.tv_jigou_chanping)
    TextView mTvJigouChanping;
    @Bind(R.id.ll_content)
    LinearLayout mLinearLayout;

    /**
     * The "dktype" extra. openDetail compares it with "94" to choose the detail screen.
     */
    private String dkType;

    /**
     * The row loadXdjlProgress showed, which DiyaXiangqingActivity shows in full for a secured application.
     */
    private HelpLoanJinduEntity.RowsBean xdjlRow;

    /**
     * The "mdid" extra. It is the id for the non-institution request and the id passed on to the
     * credit detail screen.
     */
    private String mdId;

    /**
     * 标识是否为机构
     */
    private boolean isJigou;
    /**
     * The "chanpin" extra, shown by the institution path in the phone view.
     */
    private String product;
    private String buyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_jindu;
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields. initData and initListeners dereference mTvTitlebarTitle,
        // mWvJindu and the two row layouts, so they depend on this having run.
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("贷款审批进度");
        // Missing string extras come back as null. A missing isJigou reads as false, which selects
        // the non-institution path.
        Intent intent = getIntent();
        mdId = intent.getStringExtra("mdid");
        dkType = intent.getStringExtra("dktype");
        // The "id" extra is used only on the institution path.
        String orgId = intent.getStringExtra("id");
        isJigou = intent.getBooleanExtra("isJigou", false);
        product = intent.getStringExtra("chanpin");
        buyId = intent.getStringExtra("buyid");
        if (isJigou) {
        }

        // The stored user token goes into both the row request and the page URL.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        // The row request and the web page load run independently, so either can finish first.
        if (isJigou) {
            loadJigouProgress(token, orgId);
            loadProgressPage(orgId);
        } else {
            loadXdjlProgress(token, mdId);
            loadProgressPage(mdId);
        }
    }

    /**
     * Sends type getcpsmdxx with the token and the given id as uid. The reply's rows are
     * decrypted, parsed as JigouJinduEntity, split into single rows and handled on the main
     * thread. bindToLifecycle ties the subscription to the activity's lifecycle.
     */
    private void loadJigouProgress(String token, String mdId) {
        Observable<AesEntity.RowsBean> jigouProgress = RetrofitUtils.getInstance().fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", "getcpsmdxx", "token", token, "uid", mdId));
        jigouProgress.compose(bindToLifecycle()).map(new Func1<AesEntity.RowsBean, JigouJinduEntity>() {
            @Override
            public JigouJinduEntity call(AesEntity.RowsBean rowsBean) {
                // Field d holds the encrypted payload, and decrypt turns it into JSON text for
                // Gson.
                String d = rowsBean.getD();
                String decode = RetrofitUtils.getInstance().decrypt(d);
                JigouJinduEntity jigouJinduEntity = GsonUtil.fromJson(decode, JigouJinduEntity.class);
                return jigouJinduEntity;
            }
            //将JigouJinduEntity 转换
        }).flatMap(new Func1<JigouJinduEntity, Observable<JigouJinduEntity.RowsBean>>() {
            @Override
            public Observable<JigouJinduEntity.RowsBean> call(JigouJinduEntity jigouJinduEntity) {
                return toRows(jigouJinduEntity);
            }

            public Observable<JigouJinduEntity.RowsBean> toRows(JigouJinduEntity jigouXinyongDKEntity) {
                List<JigouJinduEntity.RowsBean> rowsBeen = jigouXinyongDKEntity.getRows();
                // Observable.from emits the rows in list order, then completes. An empty list
                // completes without changing any view.
                return Observable.from(rowsBeen);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JigouJinduEntity.RowsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure in the request, decryption or parsing ends the stream with this one
                // toast, and no further rows arrive.
                Toast.makeText(HelpLoanJinduActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(JigouJinduEntity.RowsBean rowsBean) {
                // Every row writes the same views, so when several rows arrive the last one stays
                // on screen.
                showJigouRow(rowsBean);
            }

            public void showJigouRow(JigouJinduEntity.RowsBean jigouBean) {
                String result = jigouBean.getResult();
                String msg = jigouBean.getMsg();
                // A row whose result is "token" only shows its msg in an alert and leaves the
                // views unchanged.
                if (TextUtils.equals(result,"token")) {
                    MdDialogUtils.showAlert(HelpLoanJinduActivity.this, msg);
                } else {
                    String xAddTime = jigouBean.getXAddTime();
                    String city = jigouBean.getCity();
                    double dkje = jigouBean.getDkje();
                    int creditperiodType = jigouBean.getCreditperiodType();
                    String trueName = jigouBean.getBuyName();
                    // A field can be null once unbind has cleared it while a reply was still
                    // pending. findView looks the view up again so the setText calls below do not
                    // hit null.
                    if (mTvShenqingShijian == null) {
                        mTvShenqingShijian = (TextView) findView(R.id.tv_shenqing_shijian);
                    }
                    if (mTvShenqingChengshi == null) {
                        mTvShenqingChengshi = (TextView) findView(R.id.tv_shenqing_chengshi);
                    }
                    if (mTvShenqingJine == null) {
                        mTvShenqingJine = (TextView) findView(R.id.tv_shenqing_jine);
                    }
                    if (mTvDaikuanQixian == null) {
                        mTvDaikuanQixian = (TextView) findView(R.id.tv_daikuan_qixian);
                    }
                    if (mTvJigou == null) {
                        mTvJigou = (TextView) findView(R.id.tv_jigou);
                    }
                    if (mTvJigouChanping == null) {
                        mTvJigouChanping = (TextView) findView(R.id.tv_jigou_chanping);
                    }
                    if (mTvShouliren == null) {
                        mTvShouliren = (TextView) findView(R.id.tv_shouliren);
                    }
                    if (mTvDianhua == null) {
                        mTvDianhua = (TextView) findView(R.id.tv_dianhua);
                    }
                    // Concatenating with "" turns a null value into the text "null" rather than an
                    // empty view.
                    mTvShenqingShijian.setText("" + xAddTime);
                    mTvShenqingChengshi.setText("" + city);
                    // dkje is a double, so 5 is shown as "5.0万". A creditperiodType of 12 is shown
                    // as "12个月".
                    mTvShenqingJine.setText("" + dkje + "万");
                    mTvDaikuanQixian.setText("" + creditperiodType + "个月");
                    // These are fixed labels, not values from the row.
                    mTvJigou.setText("机构");
                    mTvJigouChanping.setText("产品");
                    mTvShouliren.setText("" + trueName);
                    // The phone view shows the chanpin extra, not a field of the row. A null value
                    // shows as empty text.
                    mTvDianhua.setText(product);
                }
            }
        });
    }


    /**
     * The same chain as loadJigouProgress, but with type getxdjlmdxx, and the JSON is parsed as
     * HelpLoanJinduEntity.
     */
    private void loadXdjlProgress(String token, String mdId) {
        Observable<AesEntity.RowsBean> xdjlProgress = RetrofitUtils.getInstance().fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", "getxdjlmdxx", "token", token, "uid", mdId));
        xdjlProgress.compose(bindToLifecycle()).map(new Func1<AesEntity.RowsBean, HelpLoanJinduEntity>() {
            @Override
            public HelpLoanJinduEntity call(AesEntity.RowsBean rowsBean) {
                String d = rowsBean.getD();
                String decode = RetrofitUtils.getInstance().decrypt(d);
                HelpLoanJinduEntity xdjlProgressEntity = GsonUtil.fromJson(decode, HelpLoanJinduEntity.class);
                return xdjlProgressEntity;
            }
        }).flatMap(new Func1<HelpLoanJinduEntity, Observable<HelpLoanJinduEntity.RowsBean>>() {
            @Override
            public Observable<HelpLoanJinduEntity.RowsBean> call(HelpLoanJinduEntity xinyongJinduEntity) {
                return toRows(xinyongJinduEntity);
            }

            public Observable<HelpLoanJinduEntity.RowsBean> toRows(HelpLoanJinduEntity jigouXinyongDKEntity) {
                List<HelpLoanJinduEntity.RowsBean> rowsBeen = jigouXinyongDKEntity.getRows();
                return Observable.from(rowsBeen);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HelpLoanJinduEntity.RowsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(HelpLoanJinduActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(HelpLoanJinduEntity.RowsBean rowsBean) {
                showXdjlRow(rowsBean);
            }

            public void showXdjlRow(HelpLoanJinduEntity.RowsBean xdjlBean) {
                String result = xdjlBean.getResult();
                String msg = xdjlBean.getMsg();
                if (TextUtils.equals(result,"token")) {
                    MdDialogUtils.showAlert(HelpLoanJinduActivity.this, msg);
                } else {
                    // The row is stored before the views are written, so openDetail uses the most
                    // recently shown row.
                    xdjlRow = xdjlBean;
                    String xAddTime = xdjlBean.getXAddTime();
                    String city = xdjlBean.getCity();
                    double dkje = xdjlBean.getDkje();
                    int creditperiodType = xdjlBean.getCreditperiodType();
                    // Name and phone are typed as Object, so their null checks below decide what
                    // is shown.
                    Object trueName = xdjlBean.getTrueName();
                    Object mobile1 = xdjlBean.getMobile1();

                    if (mTvShenqingShijian == null) {
                        mTvShenqingShijian = (TextView) findView(R.id.tv_shenqing_shijian);
                    }
                    if (mTvShenqingChengshi == null) {
                        mTvShenqingChengshi = (TextView) findView(R.id.tv_shenqing_chengshi);
                    }
                    if (mTvShenqingJine == null) {
                        mTvShenqingJine = (TextView) findView(R.id.tv_shenqing_jine);
                    }
                    if (mTvDaikuanQixian == null) {
                        mTvDaikuanQixian = (TextView) findView(R.id.tv_daikuan_qixian);
                    }
                    if (mTvShouliren == null) {
                        mTvShouliren = (TextView) findView(R.id.tv_shouliren);
                    }
                    if (mTvDianhua == null) {
                        mTvDianhua = (TextView) findView(R.id.tv_dianhua);
                    }
                    // Unlike the institution path, these values go in directly, so null shows as
                    // empty text instead of "null".
                    mTvShenqingShijian.setText(xAddTime);
                    mTvShenqingChengshi.setText(city);
                    mTvShenqingJine.setText("" + dkje + "万");
                    mTvDaikuanQixian.setText("" + creditperiodType + "个月");
                    // With no handler name, both views read "暂未受理". With a name but no phone, the
                    // phone view is left empty.
                    if (trueName == null) {
                        mTvShouliren.setText("暂未受理");
                        mTvDianhua.setText("暂未受理");

                    } else {
                        mTvShouliren.setText("" + trueName);
                        if (mobile1 == null) {
                            mTvDianhua.setText("");
                        } else {
                            mTvDianhua.setText(mobile1.toString());
                        }
                    }
                }

            }
        });
    }

    /**
     * The parameter shadows the buyId field and receives orgId or mdId from initData. The base
     * address comes from the system property rx99dai.loanApiSite, with a built-in default. isJigou
     * selects the type and datatype pair, "cps" or "cpa".
     */
    private void loadProgressPage(String buyId) {
        String token = RxApplication.getInstance().getProperty("user.token_user");
        String webUrl = "";
        if (isJigou) {
            webUrl = System.getProperty("rx99dai.loanApiSite", "https://api.loanapp.example/") + "ioscpa1.aspx?type=getcpsmingdanjindu&token=" + token + "&id=" + buyId+"&datatype=cps";
        } else {
            webUrl = System.getProperty("rx99dai.loanApiSite", "https://api.loanapp.example/") + "ioscpa1.aspx?type=getcpamingdanjindu&token=" + token + "&id=" + buyId+"&datatype=cpa";
        }
        mWvJindu.loadUrl(webUrl);
    }

    @Override
    protected void initListeners() {
        // throttleFirst lets the first tap through and drops taps in the next 500 ms. Taps at 0,
        // 200 and 600 ms open the detail at 0 and 600.
        RxView.clicks(mRlXiangxiXinxi).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openDetail();
            }
        });
        RxView.clicks(mRlShenqingCailiao).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
    }

    /**
     * 打开贷款详情
     */
    final void openDetail() {
        Intent intent;
        // dktype "94" is a credit application, any other a secured (抵押) one, as the callers read it. The
        // secured detail screen needs the loaded row, which only the non-institution path loads.
        if (!TextUtils.equals(dkType, "94") && xdjlRow != null) {
            intent = new Intent(this, DiyaXiangqingActivity.class);
            intent.putExtra("row", xdjlRow);
        } else {
            // Sends the "mdid" extra as "id", whichever path loaded this page.
            intent = new Intent(this, XinyongDKXiangqingActivity.class);
            intent.putExtra("id", mdId);
        }
        // overridePendingTransition must come right after startActivity to apply to this
        // transition.
        startActivity(intent);
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    @Override
    protected void releaseResources() {
        // Clears the bound fields. A reply still in flight then falls back on findView in the row
        // handlers.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick(final View view) {
        // Only iv_back is routed here. finishWithAnim closes the page with the base class's
        // animation.
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            default:
                break;
        }
    }
}
