package cn.garnetro.rongxie.rx99dai.utils.sysrelated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkStateUtils {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 网络状态说明, 附在错误日志后面上报
     */
    public static String getNetworkStateInfo(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return " 网络:无连接";
        }
        return " 网络:" + info.getTypeName() + "," + (info.isConnected() ? "已连接" : "未连接");
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
