// Stand-in for the resource loader of the external face-recognition SDK (com.pingan.facepp). The real
// loader could read the SDK's resources from a package of their own; here they are built into the host
// app, so every lookup goes through the app's own Resources.
package com.pingan.facepp.Sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SdkResources {

    private Context context;

    public void init(Context context, String userId) {
        this.context = context.getApplicationContext();
    }

    /**
     * True when the resources come from a package of the SDK's own; they live in the host app here.
     */
    public boolean isSdkResource() {
        return false;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public int getIdentifier(String name, String type, String pkg) {
        return getResources().getIdentifier(name, type, pkg);
    }

    public String getString(int id) {
        return getResources().getString(id);
    }

    public View inflate(Activity activity, int layoutId, ViewGroup root) {
        return LayoutInflater.from(activity).inflate(layoutId, root);
    }
}
