/*
 * A contact screen with three options: dialling a phone number, opening a QQ chat, or copying an
 * official-account name and offering to open WeChat. onClick dispatches on the clicked view's id,
 * and each option first checks that something on the device can handle it. The clipboard manager
 * obtained in initData and the dialog built on first use are kept on the activity and reused
 * across clicks.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.kefu;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.drakeet.materialdialog.MaterialDialog;

public class KefuActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.cardView_boda)
    CardView mCardViewBoda;
    @Bind(R.id.cardView_qq)
    CardView mCardViewQq;
    @Bind(R.id.cardView_weixin)
    CardView mCardViewWeixin;
    /**
     * Created on the first WeChat tap and then reused for the activity's lifetime.
     */
    MaterialDialog dialog;
    /**
     * Set in initData; the WeChat branch relies on it being set before any click.
     */
    private ClipboardManager clipboardManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_kefu;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("客服咨询方式");

        clipboardManager = (ClipboardManager) getSystemService(Context
                .CLIPBOARD_SERVICE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.cardView_boda, R.id.cardView_qq, R.id.cardView_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.cardView_boda:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // presses call and no call permission is needed. With no dialer app installed, the
                // tap does nothing.
                intent.setData(Uri.parse("tel:4000000000"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            case R.id.cardView_qq:
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("mqqwpa://im/chat?chat_type=wpa&uin=10000"));
                // resolveActivity returns null when no installed app handles the mqqwpa scheme,
                // and that case is reported as QQ not being installed.
                if (intent1.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent1);
                } else {
                    ToastUtils.showToast(this, "QQ未安装,请先安装QQ");
                }
                break;
            case R.id.cardView_weixin:
                // A new API object is made on each tap; it is used only to test for WeChat and to
                // open it from the dialog.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                if (iwxapi.isWXAppInstalled()) {
                    // copy the official account name so the user can paste it into WeChat search
                    clipboardManager.setText("示例公众号");
                    showFollowDialog(iwxapi);
                } else {
                    ToastUtils.showToast(this, "微信未安装,请先安装微信");
                }
                break;
        }
    }

    private void showFollowDialog(IWXAPI iwxapi) {
        // The lambdas capture the iwxapi of the first call, so later taps reuse that instance when
        // the positive button opens WeChat; the argument goes unused once dialog exists.
        if (null == dialog) {
            dialog = new MaterialDialog(this)
                    .setTitle("前往微信")
                    .setMessage("公众号复制成功,进入微信后可直接在搜索框长按粘贴公众号进行关注!\n")
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("立即关注", view -> {
                        // The dialog is dismissed before openWXApp so it is closed when the app
                        // switches away.
                        dialog.dismiss();
                        iwxapi.openWXApp();
                    })
                    .setNegativeButton("取消", view -> dialog.dismiss());
            dialog.show();
        } else {
            dialog.show();
        }
    }
}
