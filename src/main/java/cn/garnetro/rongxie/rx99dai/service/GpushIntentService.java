/*
 * Handles callbacks from the push SDK's message service. Pass-through payloads arrive in
 * onReceiveMessageData, are wrapped in a GPushBean cached under the message's hashCode, and go to
 * showNotification. showNotification parses the JSON, stores it as an unclicked GPushPayloadBean,
 * updates the launcher badge and posts a notification whose tap target depends on the payload code
 * and the login state. When the client id arrives, onReceiveClientId uploads it with device and
 * app details as a form post; the other callbacks only log.
 */
package cn.garnetro.rongxie.rx99dai.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.DetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.MyApplyBangzhuActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.tongzhi.MsgNotifyActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoDetailActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.GPushBean;
import cn.garnetro.rongxie.rx99dai.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.Call;
import okhttp3.Request;

import org.litepal.crud.DataSupport;

public class GpushIntentService extends GTIntentService {

    /**
     * Replaced on every pass-through message, so it holds only the most recent one.
     */
    private GPushBean bean;
    /**
     * Keyed by the same int that showNotification uses as the notification id, the PendingIntent
     * request code and the "gpush_payload_id" extra.
     */
    private SparseArray<GPushBean> payloadCache = new SparseArray<>();

    @Override
    public void onReceiveServicePid(Context context, int i) {
        Logger.e("onReceiveServicePid: pid===>" + i);
    }

    // 收到透传消息
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

        Logger.e("onReceiveMessageData: msg-->>>" + new String(gtTransmitMessage.getPayload() + "===THread===" + Thread.currentThread().getId()));

        Logger.e("onReceiveMessageData: isRunningBackground--->>>");
        String payload;
        //收到透传消息, 有效载荷消息字段payload, 是个byte[]
        byte[] b = gtTransmitMessage.getPayload();
        // Decodes with the platform default charset.
        payload = new String(b);
        Logger.e("onReceiveMessageData:==payload=>>> " + payload + "threadId-->" + Thread.currentThread().getId());

        // 获取通知数据, 发送通知
        bean = new GPushBean();
        bean.isNotification = true;
        bean.payload = payload;

        // This single value links the cache entry, the stored row's pid, the notification and its
        // tap intent.
        int hashCode = gtTransmitMessage.hashCode();
        // 保存到内存用于， 点击后的数据获取
        payloadCache.put(hashCode, bean);

        // 显示通知
        showNotification(context, hashCode, payload);
    }

    // 收到客户端id
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Logger.e("onReceiveClientId -> clientid = " + clientId);
        // Runs every time the SDK reports a client id, so the server receives the current cid each
        // time.
        uploadClientInfo();
    }

    // 上传用户个推的信息
    private void uploadClientInfo() {
        String appName = RxApplication.getInstance().getResources().getString(R.string.app_name);
        String deviceToken = RxApplication.getInstance().getUniqueId();
        String city = SpUtils.getString("city");
        String shebeiID = RxApplication.getInstance().getImei();
        String cid = PushManager.getInstance().getClientid(getApplicationContext());
        String channel = RxApplication.getInstance().getChannelName();
        Logger.e("channel:" + channel + " appname:" + appName);
        // postForm takes the listener, the path "default.aspx", then alternating key and value
        // strings. A null or empty IMEI is sent as ""; the other values are passed unchanged, and
        // failures are ignored.
        RetrofitUtils.getInstance().postForm(new OkHttpUtilsLisenter() {
                                          @Override
                                          public void onBefore(Request request, int id) {

                                          }

                                          @Override
                                          public void onAfter(int id) {

                                          }

                                          @Override
                                          public void onError(Call call, Exception e, int id) {

                                          }

                                          @Override
                                          public void onResponse(String response, int id) {
                                              Logger.e("response=" + response);
                                          }
                                      }, "default.aspx", "type", "getcidstart", "cid", cid, "laiyuan", appName, "deviceToken", deviceToken,
                "shebeiType", "Android", "citys", city, "shebeiID", shebeiID == null || shebeiID.isEmpty() ? "" : shebeiID, "channeltype", channel);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Logger.e("onReceiveOnlineState: online-->>bo>>" + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Logger.e("onReceiveCommandResult: " + gtCmdMessage);
    }


    @SuppressLint("InlinedApi")
    private void showNotification(Context context, int hashCode, String payload) {
        GPushPayloadBean gPushPayloadBean = GsonUtil.fromJson(payload, GPushPayloadBean.class);
        // The row is saved as unclicked before the query below, so it is counted: with two earlier
        // unclicked rows, finds.size() is 3 and the badge shows 3.
        gPushPayloadBean.setIsclick("0");
        gPushPayloadBean.setPid(hashCode);
        gPushPayloadBean.save();
        List<GPushPayloadBean> finds = DataSupport.where("isclick = ?", "0").find(GPushPayloadBean.class);
        Logger.e("showNotification====查询成功==个数=" + finds.size());
        // 设置LOGO 上面的新消息数量
        ShortcutBadger.applyCount(context, finds.size());
        Logger.e("showNotification====设置laucherLOGO成功!!!");

        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
        nBuilder.setSmallIcon(R.drawable.logo_push_small);  //这个必须不能为空,否则报错
        nBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push));
        nBuilder.setContentTitle(gPushPayloadBean.getTitle());
        nBuilder.setContentText(gPushPayloadBean.getContent());
        // Tapping removes the notification, and a later notify with the same id does not sound or
        // vibrate again.
        nBuilder.setAutoCancel(true);
        nBuilder.setOnlyAlertOnce(true);
        nBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
        nBuilder.setPriority(Notification.PRIORITY_DEFAULT);

        // 根据推送的 code 选择点击后打开的界面
        String code = gPushPayloadBean.getCode();
        Intent intent = null;
        // Read once, so every branch below uses the login state at the moment the message arrived.
        boolean logined = RxApplication.getInstance().isLoggedIn();
        // A null code becomes "", because switching on a null String throws NullPointerException;
        // unknown codes match no case and leave intent null.
        switch (code == null ? "" : code) {
            case "1":
                String productid = gPushPayloadBean.getProductid();
                intent = new Intent(context, CurrentLoanDetailsActivity.class);
                intent.putExtra("gpush_product_id", productid);
                break;
            // Codes 2, 4, 5 and 101 open their screen only when logged in; otherwise they open
            // LoginActivity instead, without the code extra.
            case "2":
                // 跳转贷中助手界面(判断是否登录)
                if (logined) {
                    intent = new Intent(context, MyApplyBangzhuActivity.class);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;
            case "3":
                String url = gPushPayloadBean.getUrl();
                // 跳转详情界面
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("homeviewpager.URL", url);
                break;
            case "4":// 直接登录社保
                if (logined) {
                    intent = new Intent(context, SheBaoDetailActivity.class);
                    intent.putExtra("gpush.code_id", "4");
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;
            case "5": // 进入公积金登录界面
                if (logined) {
                    intent = new Intent(context, GongJiJinLoginActivity.class); // 跳转社保公积金登录界面
                    intent.putExtra("gpush.code_id", "5");
                } else {
                    intent = new Intent(context, LoginActivity.class);// 跳转到登录界面
                }
                break;
            case "101": //消息通知
                if (logined) {
                    intent = new Intent(context, MsgNotifyActivity.class);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;
        }
        // 额外存一份点击对应的payloadBean
        if (intent == null) {
            // For an unhandled code the row is already saved and the badge already updated, but no
            // notification is shown and no bus event is posted.
            return;
        }
        intent.putExtra("gpush_payload_id", hashCode);

        // Builds a back stack, so tapping opens the target screen with MainActivity beneath it.
        // The distinct request code keeps one PendingIntent per message, and FLAG_UPDATE_CURRENT
        // refreshes extras if a request code repeats.
        PendingIntent tasks = PendingIntent.getActivities(context, hashCode, new Intent[]{
                new Intent(context, MainActivity.class), intent}, PendingIntent.FLAG_UPDATE_CURRENT);

        nBuilder.setContentIntent(tasks);
        Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager notificationManager = (NotificationManager) systemService;

        // Subscribers using toObservableCode(0, Integer.class) receive 22; this is posted before
        // the notification is shown.
        RxBus.getInstance().postCode(0, 22);

        // Reusing an id that is already showing replaces that notification rather than adding
        // another.
        notificationManager.notify(hashCode, nBuilder.build());
    }
}
