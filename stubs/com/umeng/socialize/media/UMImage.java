// Stand-in for the share SDK's image (a URL or a drawable id); the plain text share below does not carry it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
