/*
 * Shows a title bar and loads rows from one encrypted server request. initViews binds the views
 * and must run before initData, which writes the title and starts the request. The request body
 * pairs a type name with the stored user token and is encrypted by RetrofitUtils. Each returned
 * row's d payload is decrypted and parsed as JSON into a DefaultEntity. Its rows are then emitted
 * one at a time to a subscriber whose onNext hands each to showRow. The back button finishes the
 * screen with an animation.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@SuppressWarnings("unchecked")
public class ArtificialActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.act_artificial;
    }

    @Override
    protected void initViews() {
        // Fills ivBack and tvTitlebarTitle through ArtificialActivity$$ViewBinder; initData would
        // fail on a null title view if this had not run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("人工服务");
        loadHelpData();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Runs the ViewBinder's unbind, which nulls both view fields.
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {

        finishWithAnim();
    }


    private void loadHelpData() {

        RetrofitUtils.getInstance()
                .fetchEncryptedRows(buildRequestParams())
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, DefaultEntity>() {
                    @Override
                    public DefaultEntity call(AesEntity.RowsBean rowsBean) {
                        // The d field carries the encrypted payload; decrypt turns it back into
                        // the JSON text that Gson parses into DefaultEntity.
                        String d = rowsBean.getD();
                        String decrypt = RetrofitUtils.getInstance().decrypt(d);
                        DefaultEntity defaultEntity = GsonUtil.fromJson(decrypt, DefaultEntity.class);
                        return defaultEntity;
                    }
                })
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        // Observable.from emits each list element separately, so onNext runs once
                        // per row; an empty list completes without any onNext.
                        return Observable.from(defaultEntity.getRows());
                    }
                })
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean defaultBean) {
                        showRow(defaultBean);
                    }

                    private void showRow(DefaultEntity.DefaultBean DefaultBean) {

                    }

                });

    }

    private String buildRequestParams() {
        // The token is passed as a name/value pair next to the type pair; encrypt's string result
        // is the whole request handed to fetchEncryptedRows.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        return RetrofitUtils.getInstance().encrypt(
                "type", "GetRenGongHelp",
                "token", token);
    }
}
