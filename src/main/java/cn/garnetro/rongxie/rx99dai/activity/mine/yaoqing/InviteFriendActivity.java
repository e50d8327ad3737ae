/*
 * Shows the invite-friends screen: it sets a title and a two-step instruction text, then handles
 * three taps, which share a registration link, open MyInviteActivity, or close the screen. The
 * share board, with WeChat and WeChat Moments as targets, is built on the first share tap and
 * reused after that. BaseActivity's hooks split the work: getLayoutId supplies the layout,
 * initViews binds the views, initData fills the texts and releaseResources unbinds. initData uses
 * fields that initViews binds, so it needs to run after it.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class InviteFriendActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.rl_fenxiang)
    RelativeLayout rlFenxiang;
    @Bind(R.id.rl_wode_yaoqing)
    RelativeLayout rlWodeYaoqing;
    @Bind(R.id.tv_huodong)
    TextView tvHuodong;

    /**
     * Stays null until the first share tap and then keeps the built share board for the life of
     * the activity.
     */
    private UmShareUtils shareUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.act_invite_friend;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        tvTitlebarTitle.setText("邀请好友");
        tvHuodong.setText("\n" +
                "1、点击“分享链接给好友”，关注微信，实名注册，即可快速贷款；\n" +
                "2、可在“我的邀请”中查看邀请列表，也可关注微信公众号“示例金融服务”，在“我的-邀请好友”中实时查看。");

    }

    @Override
    protected void initListeners() {

    }

    /**
     * The three ids match the listeners set up by the view binder; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_fenxiang, R.id.rl_wode_yaoqing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fenxiang:
                share();
                break;
            case R.id.rl_wode_yaoqing:
                startActivityWithAnim(this, MyInviteActivity.class);
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
        }
    }

    /**
     * 点击分享链接
     */
    private void share() {
        // The link is built only on the first tap, so the user id read here is baked into the
        // board that every later tap reuses.
        if (shareUtils == null) {
            final SHARE_MEDIA[] displaylist2 = new SHARE_MEDIA[]
                    {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

            String url_wx="https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=";
            String url=System.getProperty("rx99dai.inviteSite", "http://wxserver.example/")+"dkUser/dkUserRegister.aspx?uid="+RxApplication.getInstance().getProperty("user.userId");
            String url_wx2="&response_type=code&scope=snsapi_base&state=123&connect_redirect=1";
            // The registration link sits between the authorize prefix and the trailing parameters,
            // so it becomes the redirect_uri value as written, without encoding.
            String url_wx3=url_wx+url+url_wx2;


            shareUtils = new UmShareUtils.Builder(this)
                    .setDisplayList2(displaylist2)
                    .setTitle("急用钱？身份证即可贷款")
                    .setText("一站式在线贷款平台，无抵押无担保，身份证即可申请，最快3分钟放款。")
                    .setImageRes(R.mipmap.icon_launcher)
                    .setTargetUrl(url_wx3)
                    .build();
            shareUtils.openShareBoard();
        } else {
            shareUtils.openShareBoard();
        }
    }

    @Override
    protected void releaseResources() {
        // Undoes the binding made in initViews.
        ButterKnife.unbind(this);
    }
}
