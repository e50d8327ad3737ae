/*
 * Looks up views by id inside an activity or a view, held through weak references so that a finder
 * does not keep either one alive.
 */
package cn.garnetro.rongxie.rx99dai.uibind;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewFinder{
    private WeakReference<Activity> activityRef;
    private WeakReference<View> viewRef;

    public ViewFinder(Activity activity){
        if(activity != null){
            activityRef = new WeakReference<Activity>(activity);
        }
    }

    public ViewFinder(View view){
        if(view != null){
            viewRef = new WeakReference<View>(view);
        }
    }

    public View findView(@IdRes int id){
        // Searches the activity's window when an activity was given, otherwise the wrapped view's
        // subtree.
        return activityRef == null ? viewRef.get().findViewById(id) : activityRef.get()
                .findViewById(id);
    }
}
