/*
 * Shows the forum's section tables as vertical tabs, each tab hosting a fragment for that table's
 * rows. loadData requests the tables; parseSections turns each kept table into a tab name plus a
 * SectionRightEntity on a computation thread. Once the stream completes on the main thread,
 * setupTabs builds one TabSectionRightFragment per tab. tabNames and rightEntities are parallel
 * lists: entry i of one belongs to entry i of the other, and buildTabFragments relies on that.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.SectionEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.SectionRightEntity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;
import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.VerticalTabLayout;
import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.adapter.TabAdapter;
import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.widgetview.TabView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SectionFragment extends BaseFragment {
    @Bind(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @Bind(R.id.ll_bankuai)
    LinearLayout llBankuai;
    @Bind(R.id.tablayout)
    VerticalTabLayout mTabLayout;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Filled by parseSections on a computation thread and read by setupTabs on the main thread
     * only after onCompleted, so within one load the two steps do not overlap.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<SectionRightEntity> rightEntities = new ArrayList<>();
    /**
     * Scratch lists replaced for every table in parseSections; each new set goes to that table's
     * own SectionRightEntity, so later tables do not overwrite earlier entities.
     */
    private List<Integer> fids;
    private List<String> names;
    private List<String> photos;
    private List<Integer> counts;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_bankuai, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        // The request carries type=getluntanclass. bindToLifecycle ends the subscription at the
        // lifecycle event that matches when it was subscribed, so a response arriving after the
        // view is torn down does not reach the callbacks below.
        RetrofitUtils.getInstance().postLuntanSection(RetrofitUtils.getInstance().toMap("type", "getluntanclass"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())//这里切换到计算线程
                .compose(this.<SectionEntity>bindToLifecycle())//这里进行生命周期的绑定
                .doOnNext(new Action1<SectionEntity>() {//这里进行一些实体处理
                    @Override
                    public void call(SectionEntity sectionEntity) {
                        parseSections(sectionEntity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//这里切换到主线程用户更新界面
                .subscribe(new Subscriber<SectionEntity>() {
                    @Override
                    public void onCompleted() {
                        // The view fields become null after unbind, so each callback checks before
                        // touching the wheel.
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Tabs are built here rather than in onNext because parsing has already
                        // filled both lists by the time the stream completes.
                        setupTabs();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Errors from the request and from parseSections both land here, since
                        // parsing runs inside doOnNext; no tabs are built.
                        ToastUtils.showToast(context, "无法加载论坛页面,请检查网络!");
                    }

                    @Override
                    public void onNext(SectionEntity sectionEntity) {
                        // 数据已在doOnNext中处理
                    }

                    @Override
                    public void onStart() {
                        // onStart runs on the thread that calls subscribe, here the main thread
                        // from onViewCreated, before the request is sent; bringToFront keeps the
                        // wheel above the other views.
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.VISIBLE);
                            progressWheel.bringToFront();
                        }
                    }
                });
    }

    /**
     * Example: tables "A" and "信用卡" under one of the four listed channels yield tabNames ["A"] and
     * a single entity, because continue skips both adds for the second table.
     */
    private void parseSections(SectionEntity sectionEntity) {
        String trueChannelName = RxApplication.getInstance().getChannelName();
        for (SectionEntity.TablesBean tbean : sectionEntity.getTables()) {
            String tablename = tbean.getTablename();
            // For the listed channel names, a table named "信用卡" gets no tab.
            if (trueChannelName.equals("Baiduyingyong")
                    || trueChannelName.equals("BaiduSousuo")
                    || trueChannelName.equals("BD_BTSSZD")
                    || trueChannelName.equals("BDXXL_2")) {
                //这些渠道下过滤掉信用卡板块
                if (!tablename.equals("信用卡")) {
                    tabNames.add(tablename);
                } else {
                    // Skipping before the entity is built keeps tabNames and rightEntities the
                    // same length.
                    continue;
                }
            } else {
                tabNames.add(tablename);
            }
            fids = new ArrayList<>();
            names = new ArrayList<>();
            photos = new ArrayList<>();
            counts = new ArrayList<>();//底下的帖子数.
            for (SectionEntity.TablesBean.RowsBean rbean : tbean.getRows()) {
                int fid = rbean.getFid();
                String name = rbean.getName();
                Object photo = rbean.getPhoto();
                int posts = rbean.getPosts();
                fids.add(fid);
                names.add(name);
                // String concatenation turns a null photo into the text "null" rather than null.
                photos.add(photo + "");
                counts.add(posts);
            }

            SectionRightEntity secRightEntity = new SectionRightEntity();
            secRightEntity.setRightFids(fids);
            secRightEntity.setSectionRightNames(names);
            secRightEntity.setCounts(counts);
            secRightEntity.setPhotos(photos);
            rightEntities.add(secRightEntity);
            //有几个表,就有几组右侧内容.
        }
    }

    /**
     * With no parsed tables it returns and leaves the tab layout empty. A NullPointerException,
     * for instance from getActivity() while detached or from an unbound mTabLayout, is shown as
     * the same network toast.
     */
    private void setupTabs() {
        try {
            if (tabNames.size() == 0) {
                return;
            }
            List<Fragment> list = buildTabFragments();
            // Count and titles come from tabNames; icon and badge are null and background is 0 for
            // every position.
            mTabLayout.setupWithFragments(getActivity().getSupportFragmentManager(), R.id.fragment_container, list, new TabAdapter() {
                @Override
                public int getCount() {
                    return tabNames.size();
                }

                @Override
                public TabView.TabIcon getIcon(int position) {
                    return null;
                }

                @Override
                public TabView.TabTitle getTitle(int position) {
                    return new TabView.TabTitle.Builder()
                            .setContent(tabNames.get(position))
                            .setTextSize(14)//某一个的标题的字号
                            .setTextColor(0xff0063B0, 0xff999999)
                            .build();
                }

                @Override
                public int getBackground(int position) {
                    return 0;
                }

                @Override
                public TabView.TabBadge getBadge(final int position) {
                    return null;
                }
            });
        } catch (NullPointerException e) {
            ToastUtils.showToast(context, "无法加载论坛页面,请检查网络!");
        }

    }

    /**
     * Passes rightEntities.get(i) under the "bean" key to tab i; this needs rightEntities to be at
     * least as long as tabNames, which parseSections ensures by adding to both together.
     */
    private List<Fragment> buildTabFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            Fragment supportFragment = new TabSectionRightFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", rightEntities.get(i));
            supportFragment.setArguments(bundle);
            list.add(supportFragment);
        }
        return list;
    }

    @Override
    protected void releaseViews() {
        ButterKnife.unbind(this);
    }
}
