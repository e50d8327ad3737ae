/*
 * Shows a notice that no help-loan product fits the user, with buttons to go back or to move on to
 * another loan flow. initViews binds the views with ButterKnife and must run before initData,
 * which writes to the title and content text views. The content text depends on which intent extra
 * is present. The buttons either close the screen or close it and post an event on the RxBus.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;

/**
 * @Description: 无适合产品提示
 */
public class NoProductActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.btn_fanhui)
    AppCompatButton mBtnFanhui;
    @Bind(R.id.btn_cur_loan)
    AppCompatButton mBtnCurLoan;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_product;
    }

    @Override
    protected void initViews() {
        // Binding fills the @Bind fields. Until it runs they are null, and setText in initData
        // would fail.
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("提示");

        Intent intent = getIntent();
        String age = intent.getStringExtra("helploan.AGE");
        String zhiye = intent.getStringExtra("helploan.ZHIYE");
        String ts = intent.getStringExtra("helploan.TS");

        // The extras are checked in the order age, occupation, free text, and the first non-null
        // one wins. An intent carrying both AGE and TS shows the age message and ignores TS. If
        // none is present, the content view keeps the text the layout gave it.
        if (age != null) {
            //年龄
            mTvContent.setText("提示：抱歉，帮助贷暂时没有适合您的贷款产品。您可以通过实时贷申请在线贷款产品，在线审批，最快几分钟即可到账。");
        } else if (zhiye != null) {
            //职业
            mTvContent.setText("提示：抱歉，帮助贷暂时没有适合大学生的贷款产品。您可以通过实时贷申请在线贷款产品，在线审批，最快几分钟即可到账。");
        } else if (ts != null) {
            // TS carries the message itself and is shown verbatim.
            mTvContent.setText(ts);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Unbinding clears the bound fields, so nothing should touch the views after
        // releaseResources.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_fanhui, R.id.iv_back, R.id.btn_cur_loan})
    public void onClick(View view) {
        switch (view.getId()) {
            //直接返回
            case R.id.btn_fanhui:
            // The bottom return button and the title-bar back icon fall through to the same case,
            // and both close the screen with the base class's animated finish.
            case R.id.iv_back:
                finishWithAnim();
                break;

            case R.id.btn_cur_loan:
                // The screen finishes before the bus event is posted with the values 0 and 7, so
                // it is already closing when any subscriber reacts.
                finish();
                RxBus.getInstance().postCode(0, Integer.valueOf(7));
                break;
        }
    }
}
