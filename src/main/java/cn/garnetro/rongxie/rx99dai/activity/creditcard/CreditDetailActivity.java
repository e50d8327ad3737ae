/*
 * Detail screen for one credit card. initData reads a serialized card bean from the intent and
 * fills the header, icon, count and four HTML sections from it, keeping title, offer text, image
 * path, link and id in fields. Those fields feed the two actions. Applying opens
 * CreditCardApplyActivity with the title and link, and sharing builds a share board once and
 * reopens it on later taps.
 */
package cn.garnetro.rongxie.rx99dai.activity.creditcard;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CreditDetailActivity extends BaseActivity {

    @Bind(R.id.tv_jiben_xinxi)
    TextView mTvJibenXinxi;
    @Bind(R.id.tv_feiyong_shuoming)
    TextView mTvFeiyongShuoming;
    @Bind(R.id.tv_shenqing_tiaojian)
    TextView mTvShenqingTiaojian;
    @Bind(R.id.ll_crowd)
    LinearLayout mLlCrowd;
    @Bind(R.id.tv_zhuyao_youshi)
    TextView mTvZhuyaoYoushi;
    @Bind(R.id.btn_shenqing)
    AppCompatButton mBtnShenqing;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.ll_share)
    LinearLayout mLlShare;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_kazhong)
    TextView mTvKazhong;
    @Bind(R.id.tv_count)
    TextView mTvCount;

    private CreCardEntity.CreditCardBean creditCardBean;


    private String imageUrl;
    private String title;
    private String preferential;
    private String oldLink;
    private UmShareUtils shareUtils;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creditcard_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {

        mTvTitlebarTitle.setText("申请信用卡");

        // The card arrives as a Serializable extra under this key; the cast fails if another type
        // is stored there.
        creditCardBean = (CreCardEntity.CreditCardBean) getIntent().getExtras().getSerializable("recyclerview.Bean");

        assert creditCardBean != null;
        imageUrl = creditCardBean.getImageurl();
        title = creditCardBean.getTitle();
        String kazhong = creditCardBean.getKazhong();
        String shenqingcount = creditCardBean.getShenqingcount();
        preferential = creditCardBean.getYouhui();
        String jichuxinxi = creditCardBean.getJichuxinxi();
        String feiyongshuoming = creditCardBean.getFeiyongshuoming();
        String shenqingtiaojian = creditCardBean.getShenqingtiaojian();
        oldLink = creditCardBean.getOldlink();
        id = creditCardBean.getId();

        Glide
                .with(this)
                .load(System.getProperty("rx99dai.imagesSite", "https://images.example/") + imageUrl)
                .fitCenter()
                .placeholder(R.drawable.card)
                .into(mIvIcon);
        mTvTitle.setText(title);
        mTvKazhong.setText(kazhong);
        // The count gets a people suffix, so "120" shows as "120人".
        mTvCount.setText(shenqingcount + "人");
        // These bean fields hold HTML markup, so they are rendered as styled text rather than
        // shown raw.
        mTvZhuyaoYoushi.setText(Html.fromHtml(preferential));
        mTvJibenXinxi.setText(Html.fromHtml(jichuxinxi));
        mTvFeiyongShuoming.setText(Html.fromHtml(feiyongshuoming));
        mTvShenqingTiaojian.setText(Html.fromHtml(shenqingtiaojian));


    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_shenqing, R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.btn_shenqing:
                new IntentUtils
                        .Builder(context)
                        .setTargetActivity(CreditCardApplyActivity.class)
                        .putString("creditcard.TITLE", title)
                        .putString("creditcard.URL", oldLink)
                        .build()
                        .start(true);
                break;
            case R.id.ll_share:
                share();
                break;
        }
    }

    private void share() {
        // The share board is configured once with four targets and then reused. Later taps only
        // reopen it, so the content reflects the fields at the first share.
        if (shareUtils == null) {
            SHARE_MEDIA[] SHARE_MEDIAS = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

            shareUtils = new UmShareUtils.Builder(context)
                    .setDisplayList2(SHARE_MEDIAS)
                    .setTitle("申请" + title)
                    .setText(Html.fromHtml(preferential).toString())
                    .setImageUrl(System.getProperty("rx99dai.imagesSite", "https://images.example/") + imageUrl)
                    .setTargetUrl("http://mobile.example/xinyongkaDeteail_" + id + ".shtml")
                    .build();
            shareUtils.openShareBoard();
        } else {
            shareUtils.openShareBoard();
        }
    }
}
