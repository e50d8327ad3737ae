/*
 * Shared UI and data helpers: full-width dialogs placed by a position keyword, a single shared
 * info dialog, JSON conversion into maps, DTO setters or a response envelope, an https-IP URL
 * test, and device and installed-app queries. The createDialog overloads wrap
 * CustomDialogFactory.globalDialog and then resize the window. showInfoDialog builds on the first
 * overload and keeps its dialog in the static field, so a new call replaces the one still shown.
 */
package com.quanora.iloanlib.platform.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.iloanlib.R;
import com.tendcloud.tenddata.skyeye.TCAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {
	public static final String PAEM_SHAREDPREFRENS = "peamPrefrence";

	/**
	 * 公共全局dialog
	 */
	public static Dialog dialog = null;

	/**
	 * A position other than "bottom", "center" or "top" (null included) leaves the style's
	 * gravity; the width is set to the screen width in pixels and the height wraps the content.
	 */
	public static Dialog createDialog(int dialogId, Activity activity, String position) {
		Dialog localDialog = CustomDialogFactory.globalDialog(activity, dialogId);
		Window win = localDialog.getWindow();
		LayoutParams localLayoutParams = win.getAttributes();
		if ("bottom".equals(position)) {
			win.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		} else if ("center".equals(position)) {
			win.setGravity(Gravity.CENTER);
		} else if ("top".equals(position)) {
			win.setGravity(Gravity.TOP | Gravity.LEFT);
		}
		DisplayMetrics dm = new DisplayMetrics();
		// The metrics come from the activity's default display, so the dialog spans that display's
		// full width.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		localLayoutParams.height = LayoutParams.WRAP_CONTENT;
		localLayoutParams.width = dm.widthPixels;
		win.setAttributes(localLayoutParams);
		return localDialog;
	}

	/**
	 * Same as the first overload, but the given height in pixels is written after WRAP_CONTENT and
	 * is the value that applies.
	 */
	public static Dialog createDialog(int dialogId, Activity activity, String position, int height) {
		Dialog localDialog = CustomDialogFactory.globalDialog(activity, dialogId);
		Window win = localDialog.getWindow();
		LayoutParams localLayoutParams = win.getAttributes();
		if ("bottom".equals(position)) {
			win.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		} else if ("center".equals(position)) {
			win.setGravity(Gravity.CENTER);
		} else if ("top".equals(position)) {
			win.setGravity(Gravity.TOP | Gravity.LEFT);
		}
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		localLayoutParams.height = LayoutParams.WRAP_CONTENT;
		localLayoutParams.height = height;
		localLayoutParams.width = dm.widthPixels;
		win.setAttributes(localLayoutParams);
		return localDialog;
	}

	/**
	 * Same as the first overload, except isCancel decides whether the back key can cancel the
	 * dialog.
	 */
	public static Dialog createDialog(int dialogId, Activity activity, String position, boolean isCancel) {
		Dialog localDialog = CustomDialogFactory.globalDialog(activity, dialogId, isCancel);
		Window win = localDialog.getWindow();
		LayoutParams localLayoutParams = win.getAttributes();
		if ("bottom".equals(position)) {
			win.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		} else if ("center".equals(position)) {
			win.setGravity(Gravity.CENTER);
		} else if ("top".equals(position)) {
			win.setGravity(Gravity.TOP | Gravity.LEFT);
		}
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		localLayoutParams.height = LayoutParams.WRAP_CONTENT;
		localLayoutParams.width = dm.widthPixels;
		win.setAttributes(localLayoutParams);
		return localDialog;
	}

	/**
	 * 获取版本信息
	 *
	 * @param context
	 * @return
	 */
	public static String getVersion(Context context) {
		// The context is not read; the same fixed string is returned on every call.
		return "9.9.0";
	}

	/**
	 * Builds the {code, msg, result} envelope; when json is null, org.json's put drops the result
	 * key instead of storing null.
	 */
	public static JSONObject getstandardJSResponse(String code, String msg, JSONObject json) throws JSONException {
		JSONObject res = new JSONObject();
		res.put("code", code);
		res.put("msg", msg);
		res.put("result", json);
		return res;
	}

	/**
	 * 判断是否为https开头的ip形式的连接
	 *
	 * @param url
	 * @return
	 */
	public static boolean isHttpsIpStyle(String url) {
		String regex = "https://([0-9]{1,3}\\.){3}[0-9]{1,3}.+";
		// Lowercasing makes the scheme check case-insensitive; a null url throws
		// NullPointerException.
		url = url.toLowerCase();
		return Pattern.matches(regex, url);
	}

	/**
	 * For each key, calls "set" plus the capitalised key with the value as a String: key "name"
	 * with value 5 calls setName("5"). A key with no public single-String setter, or an empty key,
	 * is logged and skipped, and the other keys still apply.
	 */
	public static Object jsonToObject(JSONObject json, Object dto) {
		Iterator<String> keyIter = json.keys();
		while (keyIter.hasNext()) {
			try {
				String key = keyIter.next();
				String methodName = "set" + key.substring(0, 1).toUpperCase() + key.substring(1);
				Method m = dto.getClass().getMethod(methodName, new Class[]{String.class});
				m.invoke(dto, new Object[]{json.getString(key)});
			} catch (Exception e) {
				PALog.e("~~jsonObjToDTO", "~~" + dto.getClass().getName());
			}
		}
		return dto;
	}

	/**
	 * Copies only the top level, so nested objects and arrays stay as JSONObject and JSONArray
	 * values; text that doesn't parse returns null instead of throwing.
	 */
	public static Map<String, Object> getMapForJson(String jsonStr) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonStr);

			Iterator<String> keyIter = jsonObject.keys();
			String key;
			Object value;
			Map<String, Object> valueMap = new HashMap<String, Object>();
			while (keyIter.hasNext()) {
				key = keyIter.next();
				value = jsonObject.get(key);
				valueMap.put(key, value);
			}
			return valueMap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static boolean isFinish(Activity activity) {
		// A null activity counts as finishing, so callers can skip showing UI.
		return activity == null || activity.isFinishing();
	}

	public static Dialog showInfoDialog(Activity activity, String info, String position, String btnName) {
		// Returns null without showing anything when the activity is null or finishing.
		if (isFinish(activity)) {
			return null;
		}
		// Only one info dialog exists at a time: one still showing is dismissed before the field
		// is replaced.
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// Its activity is gone and its window was removed with it.
			}
		}
		// The position argument is not used here; the dialog is always centred.
		dialog = createDialog(R.layout.notice_dialog, activity, "center");
		TextView tv = (TextView) dialog.findViewById(R.id.dialog_text);
		tv.setText(info);
		dialog.findViewById(R.id.bt_normal_dialog_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the field on OK keeps the next call from dismissing a closed dialog.
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});
		dialog.show();
		return dialog;
	}

	public static String getMachineSN(Context context) {
		String result = "";
		// The value is whatever TCAgent.getDeviceId returns; the empty default is always
		// overwritten.
		result = TCAgent.getDeviceId(context);
		return result;
	}

	/**
	 * 获取所有已安装应用的名称
	 */
	public static List<String> getAllInstalledAppName(Context context) {
		List<String> appNameList = new ArrayList<String>();
		PackageManager pckMan = context.getPackageManager();
		//获取设备中安装的应用包的信息
		List<PackageInfo> packages = pckMan.getInstalledPackages(0);
		// A null package list gives an empty list rather than null.
		if (packages != null) {
			for (int i = 0; i < packages.size(); i++) {
				//应用程序的名字
				String appName = packages.get(i).applicationInfo.loadLabel(pckMan).toString();
				appNameList.add(appName);
			}
		}
		return appNameList;
	}
}
