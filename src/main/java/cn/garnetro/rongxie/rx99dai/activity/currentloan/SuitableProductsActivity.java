/*
 * Service choice screen that offers manual service or product recommendations. initData sets the
 * title and stores six profile strings from the intent extras. Each option has a button and a row
 * that lead to the same screen. The recommendation screen receives all six strings again under the
 * same keys.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

public class SuitableProductsActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_rengong_fuwu)
    AppCompatButton btnRengongFuwu;
    @Bind(R.id.btn_tuijian_chanpin)
    AppCompatButton btnTuijianChanpin;
    @Bind(R.id.ll_rengong)
    LinearLayout llRengong;
    @Bind(R.id.ll_tuijian)
    LinearLayout llTuijian;
    /**
     * These fields keep the incoming extras only so they can be forwarded to
     * RecommendProductsActivity.
     */
    private String creditCard;
    private String alipay;
    private String onlineShopping;
    private String occupation;
    private String realName;
    private String creditReport;


    @Override
    protected int getLayoutId() {
        return R.layout.act_suitable_pro;
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        tvTitlebarTitle.setText("服务");

        Intent intent = getIntent();
        // An extra that is absent leaves its field null; onClick turns it into "" before
        // forwarding it.
        creditCard = intent.getStringExtra("xky");
        alipay = intent.getStringExtra("zfb");
        onlineShopping = intent.getStringExtra("wanggou");
        occupation = intent.getStringExtra("zhiye");
        realName = intent.getStringExtra("shiming");
        creditReport = intent.getStringExtra("zxbg");
    }


    /**
     * Left empty because all clicks on this screen reach onClick through the view binder.
     */
    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    /**
     * The button and row of an option share a case, so tapping either one has the same effect.
     */
    @OnClick({R.id.iv_back, R.id.btn_rengong_fuwu, R.id.btn_tuijian_chanpin, R.id.ll_rengong, R.id.ll_tuijian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.btn_rengong_fuwu:
            case R.id.ll_rengong:
                // The manual service screen is opened without any of the stored extras.
                new IntentUtils.Builder(context)
                        .setTargetActivity(ArtificialActivity.class)
                        .build()
                        .start(true);
                break;


            case R.id.btn_tuijian_chanpin:
            case R.id.ll_tuijian:
                new IntentUtils.Builder(context)
                        .setTargetActivity(RecommendProductsActivity.class)
                        .putString("xky", creditCard == null ? "" : creditCard)
                        .putString("zfb", alipay == null ? "" : alipay)
                        .putString("wanggou", onlineShopping == null ? "" : onlineShopping)
                        .putString("zhiye", occupation == null ? "" : occupation)
                        .putString("shiming", realName == null ? "" : realName)
                        .putString("zxbg", creditReport == null ? "" : creditReport)
                        .build()
                        .start(true);
                break;
        }
    }
}
