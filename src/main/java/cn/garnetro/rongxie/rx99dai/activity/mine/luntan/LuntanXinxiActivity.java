/*
 * Shows the forum profile of the user identified by the stored token: name, avatar, post, reply
 * and favourite counts. It also opens the related list screens. initViews binds the views and
 * initData sets the title before starting loadForumProfile. That method posts a request off the
 * main thread, turns each row of the response into its own emission, and renders each one on the
 * main thread. While the request runs, the content layout is hidden and the progress wheel shown;
 * completion shows the content again, while an error only hides the wheel. releaseResources
 * unbinds the views, and onClick picks the next screen by view id.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.luntan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.ForumActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.LuntanZhuyeEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LuntanXinxiActivity extends BaseActivity {
    // ll_content looked up directly, used when the bound view is missing
    private LinearLayout llContentFallback;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @Bind(R.id.tv_fatieshu)
    TextView tvFatieshu;
    @Bind(R.id.rl_my_fatie)
    RelativeLayout rlMyFatie;
    @Bind(R.id.tv_huitieshu)
    TextView tvHuitieshu;
    @Bind(R.id.rl_my_huitie)
    RelativeLayout rlMyHuitie;
    @Bind(R.id.progress_wheel)
    ProgressWheel progressWheel;

    @Bind(R.id.tv_shoucang)
    TextView tvShoucang;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_huifushu)
    TextView tvHuifushu;
    @Bind(R.id.rl_my_huifu)
    RelativeLayout rlMyHuifu;

    @Override
    protected int getLayoutId() {
        return R.layout.act_luntan_xinxi;
    }

    @Override
    protected void initViews() {
        // Looked up before ButterKnife.bind, so the subscriber can still reach the layout if
        // llContent is null when it runs.
        llContentFallback = (LinearLayout) findViewById(R.id.ll_content);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("论坛");

        // The request needs tvTitlebarTitle and the other bound fields to be set already, which
        // initViews does.
        loadForumProfile();
    }

    private void loadForumProfile() {
        // The token is sent as read, so a missing property is passed straight into the request.
        String token = RxApplication.getInstance().getProperty("user.token_user");

        // The request carries a type of getwodezhuye plus the token; the network call runs on the
        // io scheduler and is tied to the activity's lifecycle.
        RetrofitUtils.getInstance().postLuntanZhuye(RetrofitUtils.getInstance().toMap("type", "getwodezhuye", "token", token))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .compose(bindToLifecycle())
                .flatMap(new Func1<LuntanZhuyeEntity, Observable<LuntanZhuyeEntity.RowsBean>>() {
                    @Override
                    public Observable<LuntanZhuyeEntity.RowsBean> call(LuntanZhuyeEntity zhuyeEntity) {
                        return flattenRows(zhuyeEntity);
                    }

                    private Observable<LuntanZhuyeEntity.RowsBean> flattenRows(LuntanZhuyeEntity zhuyeEntity) {
                        // Each row is emitted separately, so an empty rows list reaches
                        // onCompleted without any onNext, leaving the labels with their layout
                        // text.
                        return Observable.from(zhuyeEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LuntanZhuyeEntity.RowsBean>() {
                    private void showProfile(LuntanZhuyeEntity.RowsBean entity) {
                        String result = entity.getResult();
                        String msg = entity.getMsg();
                        // A result of fail shows msg as a toast, token shows it in an alert, and
                        // any other result, including null, is treated as success.
                        if(TextUtils.equals(result, "fail")){
                            ToastUtils.showToast(LuntanXinxiActivity.this, msg);
                        }else if(TextUtils.equals(result, "token")){
                            MdDialogUtils.showAlert(LuntanXinxiActivity.this, msg);
                        }else {
                            String fatie = entity.getFatie();
                            String huitie = entity.getHuitie();
                            String nickname = entity.getNickname();
                            String shouchangcount = entity.getShouchangcount();
                            String huifucount = entity.getHuifucount();

                            // The avatar comes from a locally stored bitmap, not from the
                            // response.
                            Bitmap bitmap = FileUtils.getAvatarBitmap(LuntanXinxiActivity.this);
                            ivTouxiang.setImageBitmap(bitmap);

                            String userName = RxApplication.getInstance().getProperty("user.name");
                            // A null or empty nickname shows only the stored user name; otherwise,
                            // for example, name abc and nickname " x " become abc(x) after
                            // trimming.
                            if (TextUtils.equals(nickname, "") || TextUtils.isEmpty(nickname)) {
                                tvName.setText(userName);
                            } else {
                                nickname = nickname.trim();
                                tvName.setText(userName + "(" + nickname + ")");
                            }
                            tvFatieshu.setText(fatie);
                            tvHuitieshu.setText(huitie);
                            // Unlike the post counts, an empty or null reply count is shown as 0.
                            tvHuifushu.setText(TextUtils.isEmpty(huifucount) ? "0" : huifucount);

                            // A count of 3 gives the label with (3) appended; empty or null gives
                            // (0).
                            if (TextUtils.equals(shouchangcount, "") || TextUtils.isEmpty(shouchangcount)) {
                                tvShoucang.setText("收藏(0)");
                            } else {
                                tvShoucang.setText("收藏(" + shouchangcount + ")");
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Guarded because the views may already be unbound when the stream
                        // finishes.
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        try {
                            if (llContent == null) {
                                // The assignment sticks, so later callbacks use the fallback
                                // without looking it up again.
                                llContent = llContentFallback;
                            }
                            llContent.setVisibility(View.VISIBLE);
                        } catch (NullPointerException e) {
                            // Reached only when neither the bound nor the directly looked-up
                            // layout exists.
                            ToastUtils.showToast(LuntanXinxiActivity.this, "页面加载失败,请重试!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The content layout stays hidden as onStart left it; only the wheel is
                        // hidden and a retry message shown.
                        Logger.e(e, "loadForumProfile");
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        ToastUtils.showToast(LuntanXinxiActivity.this, "页面加载失败,请重试!");
                    }

                    @Override
                    public void onNext(LuntanZhuyeEntity.RowsBean entity) {
                        // Runs once per row, so with several rows the last row's values are the
                        // ones left on screen.
                        showProfile(entity);
                    }

                    @Override
                    public void onStart() {
                        // Runs before the request is made, so the loading state is visible for the
                        // whole call.
                        super.onStart();
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.VISIBLE);
                        }
                        try {
                            if (llContent == null) {
                                llContent = llContentFallback;
                            }
                            llContent.setVisibility(View.GONE);
                        } catch (NullPointerException e) {
                            Logger.e("NullPointerException....llContent");
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Pairs with ButterKnife.bind in initViews and clears the bound fields.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_shoucang, R.id.rl_my_fatie, R.id.rl_my_huitie, R.id.rl_my_huifu, R.id.rl_luntan_shouye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shoucang:
                startActivityWithAnim(this, CollectionActivity.class);
                break;
            case R.id.rl_my_fatie:
                startActivityWithAnim(this, MyFatieActivity.class);
                break;
            case R.id.rl_my_huitie:
                {
                    Intent intent = new Intent(this, MyHuitieActivity.class);
                    // The huitie and huifu cases open the same screen and differ only in which
                    // extra key they set.
                    intent.putExtra("huitie", "huitie");
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                }
                break;
            case R.id.rl_my_huifu:
                {
                    Intent intent = new Intent(this, MyHuitieActivity.class);
                    intent.putExtra("huifu", "huifu");
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                }
                break;
            case R.id.rl_luntan_shouye:
                startActivityWithAnim(this, ForumActivity.class);
                break;
            case R.id.iv_back:
                // Leaves the screen with the exit animation instead of opening another one.
                finishWithAnim();
                break;
        }
    }
}
