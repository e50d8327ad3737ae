/*
 * Looks up the four views the detail activity needs in the given source, casts each one to its
 * field's type, stores it on the target and wires the back arrow to the target's no-argument
 * onClick. ButterKnife.bind in the activity's initViews runs bind. unbind, reached through
 * ButterKnife.unbind in releaseResources, nulls the same four fields, which is why the activity's
 * stream callbacks check progressWheel for null.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

public class XinyongDKXiangqingActivity$$ViewBinder<T extends XinyongDKXiangqingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //noinspection unchecked
        view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        //noinspection unchecked
        target.ivBack = (ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debounced listener drops a second tap that arrives before the first is handled, so a
        // double tap does not run finishWithAnim twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        //noinspection unchecked
        target.tvTitlebarTitle = (TextView)finder.castView((View)finder.findRequiredView(source,
                R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title,
                "field 'tvTitlebarTitle'");
        //noinspection unchecked
        target.listView1 = (ListView)finder.castView((View)finder.findRequiredView(source,
                R.id.listView1, "field 'listView1'"), R.id.listView1, "field 'listView1'");
        //noinspection unchecked
        target.progressWheel = (ProgressWheel)finder.castView((View)finder.findRequiredView(source,
                R.id.progress_wheel, "field 'progressWheel'"), R.id.progress_wheel, "field " +
                "'progressWheel'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays attached to the view.
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.listView1 = null;
        target.progressWheel = null;
    }
}
