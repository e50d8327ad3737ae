/*
 * Shows one forum post passed in by the calling screen, with its replies, in a one-row list.
 * initData reads the post, a floor index and an optional reply time and text from the intent, adds
 * the post to the list and builds the adapter. Each bound row fills in the post header and body
 * and shows the extra reply box when both reply strings are present. It also parses the post's
 * reply JSON into a nested list. Views are bound in initViews before initData uses them, and
 * unbound in releaseResources.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.extbase.HuifuEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.InteractEntity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GengduoHuifuActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds only the single post taken from the intent, and serves as the data list of the outer
     * adapter.
     */
    private List<InteractEntity.TablesBean.RowsBean> interactRows = new ArrayList<>();

    private String replyTime;
    private String replyContent;
    /**
     * Zero-based floor index from the intent, -1 when the extra is absent. It is shown as the
     * index plus one.
     */
    private int floorIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.act_chakan_gengduo;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("更多回复");
        //获取传递过来的数据
        Intent intent = getIntent();
        // The caller must supply the post under the key "bean". Without extras, getExtras()
        // returns null and this line throws.
        InteractEntity.TablesBean.RowsBean tiezi = (InteractEntity.TablesBean.RowsBean) intent.getExtras().getSerializable("bean");
        floorIndex = intent.getIntExtra("louceng", -1);
        // Either reply string may be null. The reply box in the row is filled only when both are
        // set.
        replyTime = intent.getStringExtra("huifutime");
        replyContent = intent.getStringExtra("huifucontent");

        interactRows.add(tiezi);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(new CommonAdapter<InteractEntity.TablesBean.RowsBean>(this, R.layout.item_interact, interactRows) {
            @Override
            protected void convert(ViewHolder holder, InteractEntity.TablesBean.RowsBean item, int position) {
                // trim() and the later split need poster and postdatetime to be non-null.
                String nickname = item.getPoster().trim();
                String postdatetime = item.getPostdatetime();
                String postcontent = item.getMessage();
                String huifu = item.getHufu();
                Object photo = item.getPhoto();

                CircleImageView civ = (CircleImageView) holder.getView(R.id.iv_touxiang);
                if (photo != null) {
                    Glide.with(context).load(photo.toString()).centerCrop().into(civ);
                }

                // Otherwise the reply box keeps its layout default. The name shown here comes from
                // the nickname stored in preferences, not from the intent.
                if (replyContent != null && replyTime != null) {
                    holder.setVisible(R.id.rl_huifu, true);
                    holder.setText(R.id.tv_huifu_name, SpUtils.getString("luntan.NICHENG"));
                    holder.setText(R.id.tv_huifu_time, replyTime);
                    holder.setText(R.id.tv_huifu_content, replyContent);
                }

                holder.setText(R.id.tv_name, nickname);
                // The two ints are added before the string is appended, so floorIndex 2 gives "3楼"
                // and the default -1 gives "0楼".
                holder.setText(R.id.tv_louceng, floorIndex + 1 + "楼");
                // For a value shaped like yyyy-MM-dd HH:mm:ss, substring(5) drops the year and the
                // time keeps HH:mm, giving MM-dd HH:mm. Without a space, split[1] throws.
                String[] split = postdatetime.split(" ");
                String time = split[0];
                String detailedTime = split[1];
                holder.setText(R.id.tv_address, time.substring(5, time.length()) + " " + detailedTime.substring(0, 5));
                holder.setText(R.id.tv_content, postcontent);
                // Hides the like count, reply button, like icon and view-all link, so the row
                // offers no actions on this screen.
                holder.setVisible(R.id.tv_dianzanshu, false);
                holder.setVisible(R.id.tv_huifu, false);
                holder.setVisible(R.id.iv_dianzan, false);

                TextView chakanquanbu = (TextView) holder.getView(R.id.tv_chakan_quanbu);
                chakanquanbu.setVisibility(View.GONE);

                //解析huifu
                HuifuEntity entity = GsonUtil.fromJson(huifu, HuifuEntity.class);
                // If the reply JSON parses to null or has no rows, the divider and nested list
                // keep their layout default and binding ends here.
                if (entity == null || entity.getRows() == null) return;
                View viewLine = holder.getView(R.id.view_line);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView);
                viewLine.setVisibility(View.VISIBLE);
                rv.setVisibility(View.VISIBLE);

                List<HuifuEntity.RowsBean> rows = entity.getRows();
                // A new layout manager and adapter are created each time the row is bound.
                rv.setLayoutManager(new CatchBugLinearLayoutManager(context));
                rv.setAdapter(new CommonAdapter<HuifuEntity.RowsBean>(context, R.layout.item_luntan_huifu, rows) {
                    @Override
                    protected void convert(ViewHolder holder, HuifuEntity.RowsBean item, int position) {
                        // Parses the same way as the outer row: postnickname and hftime must be
                        // non-null, and hftime needs a space before its time part.
                        String huifuname = item.getPostnickname().trim();
                        String hftime = item.getHftime();
                        String hfcontent = item.getHfcontent();

                        holder.setText(R.id.tv_huifu_name, huifuname + ":");
                        String[] split = hftime.split(" ");
                        String time = split[0];
                        String detailedTime = split[1];
                        holder.setText(R.id.tv_huifu_time, time.substring(5, time.length()) + " " + detailedTime.substring(0, 5));
                        holder.setText(R.id.tv_huifu_content, hfcontent);
                    }
                });
            }
        });
        //去掉RecyclerView的滚动阴影部分
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Back closes the screen through the base activity's finishWithAnim.
        finishWithAnim();
    }
}
