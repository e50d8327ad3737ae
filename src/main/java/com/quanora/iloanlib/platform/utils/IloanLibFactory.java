/*
 * Lazily creates one shared SdkResources and initialises it with the first context and user id.
 * Later init calls leave it untouched, even when they pass a different user id.
 */
package com.quanora.iloanlib.platform.utils;

import android.content.Context;

import com.pingan.facepp.Sdk.SdkResources;

public class IloanLibFactory {
    public static SdkResources selfResources;

    public static void init(Context context, String userId) {
        if (null == selfResources) {
            selfResources = new SdkResources();
            selfResources.init(context, userId);
        }
    }
}
