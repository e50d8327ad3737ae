package com.quanora.iloanlib.platform.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 恶意app检测：把已安装应用与恶意应用名单比对，结果加密保存，有登录用户且距上次上传超过一天时交给MaliceAppUploadThread上传
 */
public class FindMalicAppInfoWork extends AsyncTask<Void, Void, Void> {

    /** 保存检测结果的SharedPreferences文件 */
    public static final String UPLOAD_MALICE_INFO = "upload_malice_info";
    /** 恶意app数量（AES加密） */
    public static final String UPLOAD_NUMBER = "upload_number";
    /** 恶意app名称，逗号分隔（AES加密） */
    public static final String UPLOAD_MALICE_APP_NAME = "upload_malice_app_name";
    /** 上次上传成功的时间（毫秒） */
    public static final String UPLOAD_TIME = "upload_time";

    /** 恶意应用名单（修改器、root与hook工具） */
    private static final List<String> MALICE_APP_NAMES = Arrays.asList("Xposed Installer", "SuperSU", "Superuser",
            "KingRoot", "Lucky Patcher", "GameGuardian", "八门神器", "烧饼修改器");

    private static final long UPLOAD_INTERVAL = 24 * 60 * 60 * 1000L;

    private final Activity activity;

    public FindMalicAppInfoWork(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        List<String> found = new ArrayList<String>();
        for (String name : CommonUtil.getAllInstalledAppName(activity)) {
            if (MALICE_APP_NAMES.contains(name) && !found.contains(name)) {
                found.add(name);
            }
        }
        SharedPreferencesUtil.setValue(activity, UPLOAD_MALICE_INFO, UPLOAD_MALICE_APP_NAME,
                found.isEmpty() ? "" : AESUtils.encrypt(TextUtils.join(",", found)));
        SharedPreferencesUtil.setValue(activity, UPLOAD_MALICE_INFO, UPLOAD_NUMBER,
                AESUtils.encrypt(String.valueOf(found.size())));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        long lastUpload = (Long) SharedPreferencesUtil.getValue(activity, UPLOAD_MALICE_INFO, UPLOAD_TIME, 0L);
        if (ReadWriteUtils.readDataToConfig(activity) != null
                && System.currentTimeMillis() - lastUpload > UPLOAD_INTERVAL) {
            new MaliceAppUploadThread(activity).start();
        }
    }
}
