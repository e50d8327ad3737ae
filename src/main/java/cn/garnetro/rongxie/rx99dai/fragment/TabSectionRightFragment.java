package cn.garnetro.rongxie.rx99dai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.forum.SectionActivity;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.SectionRightEntity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.bumptech.glide.Glide;

/**
 * 论坛板块右侧内容: the sections of one forum table, handed over by SectionFragment in the "bean"
 * argument. Each row shows the section's photo, name and post count and opens SectionActivity.
 */
public class TabSectionRightFragment extends BaseFragment {
    private ListView listView;
    private SectionRightEntity entity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_section_right, container, false);
        listView = (ListView) view.findViewById(R.id.lv_section_right);
        entity = (SectionRightEntity) getArguments().getSerializable("bean");
        return view;
    }

    @Override
    protected void loadData() {
        // The four lists of the entity run in parallel, so a row's position indexes all of them.
        listView.setAdapter(new CommonAdapter<String>(context, R.layout.item_section_right, entity.getSectionRightNames()) {
            @Override
            protected void convert(ViewHolder holder, String name, int position) {
                holder.setText(R.id.tv_section_name, name);
                holder.setText(R.id.tv_section_count, "帖子数: " + entity.getCounts().get(position));
                String photo = entity.getPhotos().get(position);
                ImageView photoView = (ImageView) holder.getView(R.id.iv_section_photo);
                // A section without a photo arrives as the text "null" and keeps the placeholder.
                if (!"null".equals(photo)) {
                    Glide.with(context).load(System.getProperty("rx99dai.imagesSite", "https://images.example/") + photo).centerCrop().placeholder(R.drawable.logoshuiyin120).into(photoView);
                }
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> new IntentUtils.Builder(context)
                .setTargetActivity(SectionActivity.class)
                .putInt("fid", entity.getRightFids().get(position))
                .putString("name", entity.getSectionRightNames().get(position))
                .build()
                .start(true));
    }

    @Override
    protected void releaseViews() {
        listView = null;
    }
}
