// Stand-in for RxPermissions: answers from Android's permission state of this app (Context.checkPermission) when
// subscribed; it shows no request dialog, so a permission not yet granted is reported as refused.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private static RxPermissions instance;
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RxPermissions getInstance(Context context) {
        if (instance == null) {
            instance = new RxPermissions(context);
        }
        return instance;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted);
    }

    /** One answer per permission, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> answers = new ArrayList<>();
            for (String name : permissions) {
                boolean granted = context.checkPermission(name, Process.myPid(), Process.myUid())
                        == PackageManager.PERMISSION_GRANTED;
                answers.add(new Permission(name, granted, false));
            }
            return Observable.from(answers);
        });
    }

    /** For each item of the source, one answer per permission. */
    public Observable.Transformer<Object, Permission> ensureEach(final String... permissions) {
        return source -> source.concatMap(o -> requestEach(permissions));
    }
}
