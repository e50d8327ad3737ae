package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

import org.apache.commons.lang3.StringUtils;

public class FuwuduanZXBaogaoActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatButton btnChongxinSq;
    private RelativeLayout rlSq;
    private AppCompatTextView tvBgSq;
    private AdvancedWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_fuwuduan_zxwebview;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        ((AppCompatTextView) findView(R.id.tv_title)).setText("获取征信报告");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.webView = (AdvancedWebView) findView(R.id.webView);
        this.rlSq = (RelativeLayout) findView(R.id.rl_sq);
        this.tvBgSq = (AppCompatTextView) findView(R.id.tv_bg_sq);
        this.btnChongxinSq = (AppCompatButton) findView(R.id.btn_chongxin_sq);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String jsUrl = intent.getStringExtra("zhengxin.jsversion_url");
        String jsFlag = intent.getStringExtra("zhengxin.jsversion_flag");
        String zhengxinContentStr = intent.getStringExtra("zhengxin_content_str");
        this.webView.loadUrl(System.getProperty("rx99dai.lenderSite", "https://app.lender.example/") + jsUrl);
        if (jsFlag.equals("1")) {
            this.rlSq.setVisibility(View.VISIBLE);
            try {
                this.tvBgSq.setText("您上次数据更新时间为" + StringUtils.substringBetween(zhengxinContentStr, "(", ")"));
                return;
            } catch (Exception e) {
                this.tvBgSq.setText(zhengxinContentStr);
                return;
            }
        }
        if (jsFlag.equals("0")) {
            this.rlSq.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        this.btnChongxinSq.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        this.webView.destroy();
        this.webView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithAnim();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chongxin_sq:
                new IntentUtils.Builder(this.context).setTargetActivity(ZhengxinLoginActivity.class).build().start(true);
                return;
            default:
                return;
        }
    }
}
