/*
 * Builds and shows the app's dialogs through static helpers in two styles: AlertDialog builders
 * that are returned unshown so callers can adjust them and call show(), and MaterialDialog popups
 * that these methods assemble and show at once. The builder helpers funnel through newBuilder and
 * only set a message, a title, list items and the standard button labels. The MaterialDialog
 * helpers dismiss the dialog themselves on a click and then pass the clicked view or position back
 * through one of the three nested listener interfaces. showAlert also logs the user out: it clears
 * session data while keeping the saved city choice, then returns to MainActivity.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * @dec material design style dialog
 */
public class MdDialogUtils {

  //创建一个Dialog
  public static AlertDialog.Builder newBuilder(Context context) {
    // Shared starting point for every builder helper below, so they all use the support-library
    // AlertDialog with the caller's context theme.
    return new AlertDialog.Builder(context);
  }

  //创建一个alertDialog
  public static AlertDialog newAlertDialog(Context context) {
    return new AlertDialog.Builder(context).create();
  }

  //创建一个加载dialog
  public static ProgressDialog createProgressDialog(Context context, String msg) {
    // setCancelable(false) blocks the default cancel paths, so the key listener below is the only
    // way the back key closes this dialog.
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setCancelable(false);
    progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves the key event unconsumed, so a back press both dismisses here and
        // continues to normal handling. Other keys pass through untouched.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          dialog.dismiss();
        }
        return false;
      }
    });
    // An empty or null msg leaves the dialog with no message rather than showing a blank line.
    if (!TextUtils.isEmpty(msg)) {
      progressDialog.setMessage(msg);
    }
    return progressDialog;
  }

  //创建一个带确定按钮的dialog
  public static AlertDialog.Builder createConfirmBuilder(Context context, String msg,
                                                         DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = newBuilder(context);
    builder.setMessage(msg);
    builder.setPositiveButton("确定", listener);
    return builder;
  }

  public static AlertDialog.Builder createMessageBuilder(Context context, String msg) {
    // Passing a null listener means tapping the confirm button only closes the dialog, which
    // AlertDialog does on any button click.
    return createConfirmBuilder(context, msg, null);
  }

  //html的dialog
  public static AlertDialog.Builder createHtmlConfirmBuilder(Context context, String msg,
                                                             DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = newBuilder(context);
    // The message is parsed as HTML, so tags such as bold or line breaks in msg render as
    // formatting instead of literal text.
    builder.setMessage(Html.fromHtml(msg));
    builder.setPositiveButton("确定", listener);
    builder.setNegativeButton("取消", null);
    return builder;
  }

  //创建一个带取消和消息的dialog
  public static AlertDialog.Builder createConfirmCancelBuilder(Context context, String msg,
                                                               DialogInterface.OnClickListener positiveClick,
                                                               DialogInterface.OnClickListener negativeClick) {
    AlertDialog.Builder builder = newBuilder(context);
    builder.setMessage(msg);
    builder.setPositiveButton("确定", positiveClick);
    builder.setNegativeButton("取消", negativeClick);
    return builder;
  }

  //创建一个取消的listdialog
  public static AlertDialog.Builder createListBuilder(Context context, String title,
                                                      String[] items, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = newBuilder(context);
    // Choosing an item fires listener with the item's index in items, and AlertDialog closes the
    // list afterwards.
    builder.setItems(items, listener);
    // The overload below passes "" for title, which TextUtils.isEmpty treats as missing, so that
    // variant has no title bar.
    if (!TextUtils.isEmpty(title)) {
      builder.setTitle(title);
    }
    // The cancel label goes on the positive slot with a null listener, so pressing it only
    // dismisses the dialog.
    builder.setPositiveButton("取消", null);
    return builder;
  }

  public static AlertDialog.Builder createListBuilder(Context context, String[] items,
                                                      DialogInterface.OnClickListener listener) {
    return createListBuilder(context, "", items, listener);
  }

  //列表的dialog
  public static AlertDialog.Builder createSingleChoiceBuilder(Context context, String title,
                                                              String[] items, int checkedItem, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = newBuilder(context);
    // checkedItem is the index pre-selected in items; -1 selects nothing. Unlike setItems, a
    // single-choice list stays open after a tap, so listener decides when to close it.
    builder.setSingleChoiceItems(items, checkedItem, listener);
    if (!TextUtils.isEmpty(title)) {
      builder.setTitle(title);
    }
    builder.setNegativeButton("取消", null);
    return builder;
  }

  public static AlertDialog.Builder createSingleChoiceBuilder(Context context, String[] items,
                                                              int checkedItem, DialogInterface.OnClickListener listener) {
    // Delegates with an empty title, which the isEmpty check above skips.
    return createSingleChoiceBuilder(context, "", items, checkedItem, listener);
  }

  /**
   * Returns a new mutable ArrayList each call. Calling it with no arguments yields an empty list,
   * and toList("a", "b") yields [a, b] in argument order.
   */
  public static List<String> toList(String... array) {
    ArrayList<String> lists = new ArrayList<>();
    Collections.addAll(lists, array);
    return lists;
  }

  //显示列表的dialog
  public static void showListDialog(Context context, List<String> list, String title, TextView
          textView) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setTitle(title)
            .setCanceledOnTouchOutside(true);
    ListView listView = new ListView(context);
    // -1 for both width and height is MATCH_PARENT, so the list fills the dialog's content area.
    listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    // A divider height of 0 hides the separators between rows.
    listView.setDividerHeight(0);
    // Each row inflates item_shaixuan and puts the string into its tv_riqi view. Row positions
    // therefore match indices in list.
    CommonAdapter listAdapter = new CommonAdapter<String>(context, R.layout.item_shaixuan, list) {
      @Override
      protected void convert(ViewHolder holder, String o, int position) {
        holder.setText(R.id.tv_riqi, o);
      }
    };
    listView.setAdapter(listAdapter);
    // The same list feeds the adapter, so position indexes it directly. For example, tapping the
    // third row writes list.get(2) into textView after the dialog closes.
    listView.setOnItemClickListener((parent, view, position, id) -> {
      mMaterialDialog.dismiss();
      textView.setText(list.get(position));
    });
    mMaterialDialog.setContentView(listView);
    mMaterialDialog.show();
  }

  //显示列表的dialog
  public static void showListDialogWithConfirm(Context context, List<String> list, String title,
                                               TextView textView, OnDialogConfirmListener listener) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setTitle(title)
            .setCanceledOnTouchOutside(true);
    ListView listView = new ListView(context);
    listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    listView.setDividerHeight(0);
    CommonAdapter listAdapter = new CommonAdapter<String>(context, R.layout.item_shaixuan, list) {
      @Override
      protected void convert(ViewHolder holder, String o, int position) {
        holder.setText(R.id.tv_riqi, o);
      }
    };
    listView.setAdapter(listAdapter);
    listView.setOnItemClickListener((parent, view, position, id) -> {
      mMaterialDialog.dismiss();
      textView.setText(list.get(position));
      // Runs after textView already shows the chosen text, so the listener can read the new value
      // from it. It is called without a null check, so callers must pass one.
      listener.onConfirm(view);
    });
    mMaterialDialog.setContentView(listView);
    mMaterialDialog.show();
  }

  //显示列表的dialog，点击后回调所选位置
  public static void showItemListDialog(Context context, List<String> list, String title, OnItemClickListener listener) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setTitle(title)
            .setCanceledOnTouchOutside(true);
    ListView listView = new ListView(context);
    listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    listView.setDividerHeight(0);
    CommonAdapter listAdapter = new CommonAdapter<String>(context, R.layout.item_shaixuan, list) {
      @Override
      protected void convert(ViewHolder holder, String o, int position) {
        holder.setText(R.id.tv_riqi, o);
      }
    };
    listView.setAdapter(listAdapter);
    listView.setOnItemClickListener((parent, view, position, id) -> {
      mMaterialDialog.dismiss();
      // The index is autoboxed to Integer for the interface. The dialog is already dismissed when
      // the callback runs.
      listener.onItemClick(view, position);
    });
    mMaterialDialog.setContentView(listView);
    mMaterialDialog.show();
  }

  //确认的Dialog
  public static void showConfirmDialog(Context context, String title, String msg, OnDialogConfirmListener listener) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setCanceledOnTouchOutside(true)
            .setTitle(title)
            .setMessage(msg);
    // Confirm dismisses first and then calls listener; cancel only dismisses and reports nothing
    // back to the caller.
    mMaterialDialog.setPositiveButton("确定", (view) -> {
      mMaterialDialog.dismiss();
      listener.onConfirm(view);
    })
            .setNegativeButton("取消", (view) -> {
              mMaterialDialog.dismiss();
            });
    mMaterialDialog.show();
  }

  //一个按钮的
  public static void showSingleButtonDialog(Context context, String title, String msg,
                                            OnDialogConfirmListener listener) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setCanceledOnTouchOutside(true)
            .setTitle(title)
            .setMessage(msg);
    // Tapping outside the dialog closes it without calling listener, so the callback fires only on
    // the button.
    mMaterialDialog.setPositiveButton("确定", (view) -> {
      mMaterialDialog.dismiss();
      listener.onConfirm(view);
    });
    mMaterialDialog.show();
  }

  //一个按钮的，不可取消
  public static void showNonCancelableDialog(Context context, String title, String msg,
                                             OnDialogConfirmListener listener) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setCanceledOnTouchOutside(false)
            .setTitle(title)
            .setMessage(msg);
    mMaterialDialog.setPositiveButton("确定", (view) -> {
      mMaterialDialog.dismiss();
      listener.onConfirm(view);
    });
    mMaterialDialog.show();
  }

  //提示后清除用户信息并回到首页
  public static void showAlert(Context context, String msg) {
    MaterialDialog mMaterialDialog;
    // Outside touches are ignored, so the logout below runs only from the confirm button.
    mMaterialDialog = new MaterialDialog(context)
            .setCanceledOnTouchOutside(false)
            .setTitle("提示")
            .setMessage(msg);
    mMaterialDialog.setPositiveButton("确定", (view) -> {
      mMaterialDialog.dismiss();
      // 退出登录
      MobclickAgent.b();
      RxApplication.getInstance().clearUserInfo();
      // These three values are read before clearAllCaches and written back after it. Otherwise the
      // user's city selection and the related flag would be lost along with the rest of the
      // cleared data.
      String cityStr = SpUtils.getString("city");
      String cityStrFugai = SpUtils.getString("not_fugai_city");
      String fugaiFlag = SpUtils.getString("fugai_city_flag");
      RxApplication.getInstance().clearAllCaches();
      // Two codes are posted on the bus after caches are cleared, so subscribers react to an
      // already-cleared state.
      RxBus.getInstance().postCode(0, 2);
      RxBus.getInstance().postCode(0, 5);
      SpUtils.putString2("city", cityStr);// 选择的城市不要被清除掉
      SpUtils.putString2("not_fugai_city", cityStrFugai);
      SpUtils.putString2("fugai_city_flag", fugaiFlag);
      // The forum nickname is reset to an empty string instead of being kept like the city values.
      SpUtils.putString2("luntan.NICHENG", "");// 清空论坛昵称
      // MainActivity is launched with a plain Intent and no flags, so the existing back stack is
      // left as it is.
      context.startActivity(new Intent(context, MainActivity.class));
    });
    mMaterialDialog.show();
  }

  //自定义文字
  public static void showCustomConfirmDialog(Context context, String title, String msg,
                                             String txt, OnDialogConfirmListener listener) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setCanceledOnTouchOutside(false)
            .setTitle(title)
            .setMessage(msg);
    // txt replaces the default confirm label. The dialog has no cancel button and ignores outside
    // touches, so this button is the only way to dismiss it.
    mMaterialDialog.setPositiveButton(txt, (view) -> {
      mMaterialDialog.dismiss();
      listener.onConfirm(view);
    });
    mMaterialDialog.show();
  }

  //带有两个按钮的dialog
  public static void showDualButtonDialog(Context context, String title, String msg, String
          confirm, String cancel, OnDialogConfirmListener confirmListener,
                                          OnDialogCancleListener cancleListener) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setCanceledOnTouchOutside(true)
            .setTitle(title)
            .setMessage(msg);
    // The confirm path dismisses before calling confirmListener, while the cancel path calls
    // cancleListener before dismissing. Code in onCancel therefore still sees the dialog showing.
    mMaterialDialog.setPositiveButton(confirm, (view) -> {
      mMaterialDialog.dismiss();
      confirmListener.onConfirm(view);
    })
            .setNegativeButton(cancel, (view) -> {
              // Both listeners are called without null checks. An outside-touch dismissal calls
              // neither of them.
              cancleListener.onCancel(view);
              mMaterialDialog.dismiss();
            });
    mMaterialDialog.show();
  }

  //带两个按钮的dialog
  public static void showDualButtonDialog(Context context, String title, String msg,
                                          String confirm, String cancel, boolean cancelable,
                                          OnDialogConfirmListener confirmListener, OnDialogCancleListener cancleListener) {
    MaterialDialog mMaterialDialog;
    mMaterialDialog = new MaterialDialog(context)
            .setCanceledOnTouchOutside(cancelable)
            .setTitle(title)
            .setMessage(msg);
    mMaterialDialog.setPositiveButton(confirm, (view) -> {
      mMaterialDialog.dismiss();
      confirmListener.onConfirm(view);
    })
            .setNegativeButton(cancel, (view) -> {
              cancleListener.onCancel(view);
              mMaterialDialog.dismiss();
            });
    mMaterialDialog.show();
  }

  //点击item监听接口
  public interface OnItemClickListener {
    /**
     * pos is the tapped row's index in the list given to showItemListDialog.
     */
    void onItemClick(View v, Integer pos);
  }

  //对话框确认点击事件监听接口
  public interface OnDialogConfirmListener {
    /**
     * v is the clicked button view from a MaterialDialog, or the tapped row view from the list
     * dialogs.
     */
    void onConfirm(View v);
  }

  //回调取消
  public interface OnDialogCancleListener {
    /**
     * Called from the negative button of the dual-button dialogs before they dismiss.
     */
    void onCancel(View v);
  }

}
