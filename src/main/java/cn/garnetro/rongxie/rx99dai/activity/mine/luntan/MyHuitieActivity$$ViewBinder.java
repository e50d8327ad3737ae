package cn.garnetro.rongxie.rx99dai.activity.mine.luntan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyHuitieActivity$$ViewBinder<T extends MyHuitieActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.tvTitlebarTitle = (TextView) finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (LRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.mRecyclerView = null;
        target.tvEmpty = null;
    }
}
