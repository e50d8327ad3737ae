// Stand-in for the map SDK's initializer: the map service is not rebuilt, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
