/*
 * Background thread that reads stored, AES-encrypted malicious-app data from shared preferences
 * and posts it with the user's identity. When the server answers with flag "1", it records the
 * upload time. run prepares a Looper and creates the Handler before uploadAppInfo starts the
 * HttpPostTask, because the task needs that handler as its reply target. Looper.loop keeps the
 * thread alive until the reply arrives. handleMessage then saves the time and quits the loop,
 * which ends the thread. maliceAppNum is shared between the upload step and the fallback in the
 * name encryption.
 */
package com.quanora.iloanlib.platform.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.utils.SharedPreferencesUtil;
import com.quanora.framework.pahybrid.utils.MD5;
import com.quanora.iloanlib.platform.components.login.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 恶意app上传类
 */
public class MaliceAppUploadThread extends Thread{
    //恶意app上传的flag
    private static final int UPLOAD_MALICE_APP = 1000;
    //恶意app的数量
    private String maliceAppNum = "0";
    private Activity activity;
    private Handler handler;
    public MaliceAppUploadThread(Activity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        Looper.prepare();
        // Bound to this thread's Looper, so the reply is handled here rather than on the UI
        // thread.
        handler = new Handler(Looper.myLooper()){
            @Override
            public void handleMessage(Message msg) {
                String result = msg.obj.toString();
                savaUploadTime(result);
                handler.removeCallbacksAndMessages(null);
                // Quitting makes Looper.loop return, so run finishes and the thread terminates
                // after exactly one reply.
                getLooper().quit();
            }
        };
        // Must run after the handler exists, since the task is given that handler as its reply
        // target.
        uploadAppInfo();
        Looper.loop();
    }

    /**
     * 上传恶意app信息
     */
    private void uploadAppInfo() {
        // 获取恶意软件内容
        String maliceApps = (String) SharedPreferencesUtil.getValue(activity, FindMalicAppInfoWork.UPLOAD_MALICE_INFO, FindMalicAppInfoWork.UPLOAD_MALICE_APP_NAME, "空");
        // The default placeholder also goes through decrypt. An empty result falls back to the
        // same placeholder, so the request always carries a name value.
        maliceApps = AESUtils.decrypt(maliceApps);
        if (TextUtils.isEmpty(maliceApps)) {
            maliceApps = "空";
        }
        // 获取恶意软件数量
        maliceAppNum = (String) SharedPreferencesUtil.getValue(activity, FindMalicAppInfoWork.UPLOAD_MALICE_INFO, FindMalicAppInfoWork.UPLOAD_NUMBER, "0");
        // Decrypted the same way. An empty result falls back to "0".
        maliceAppNum = AESUtils.decrypt(maliceAppNum);
        if (TextUtils.isEmpty(maliceAppNum)) {
            maliceAppNum = "0";
        }

        UserDTO userDTO = ReadWriteUtils.readDataToConfig(activity);
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("accountId", userDTO.getAccountId()));
        pairs.add(new BasicNameValuePair("machineId", CommonUtil.getMachineSN(activity)));
        pairs.add(new BasicNameValuePair("mobile",SecurityUtils.RSAEncode(userDTO.getMobile())));
        // Must stay before the count and hash entries. If encryption fails, this call resets
        // maliceAppNum to "0", and the entries below then use that reset value.
        pairs.add(new BasicNameValuePair("maliceAppName", RSAEncodeSectionToMalicName(maliceApps)));
        pairs.add(new BasicNameValuePair("maliceAppNumber",SecurityUtils.RSAEncode(maliceAppNum)));
        // Hashes the plaintext names concatenated with the count, e.g. "空" and "0" hash the string
        // "空0".
        pairs.add(new BasicNameValuePair("paramHashCode", MD5
                .GetMD5Code(maliceApps + maliceAppNum)));
        pairs.add(new BasicNameValuePair("token", userDTO.getToken()));
        String urlString = EnvHandle.getInstance().getIpHttpsUrl()+"/common/uploadAppInfo.do";
        HttpPostTask request = new HttpPostTask(urlString, handler, UPLOAD_MALICE_APP);
        request.execute(pairs);

    }

    /**
     * 保存上传时间
     */
    private void savaUploadTime(String result) {
        try {
            // A reply that is not JSON, such as an error text from HttpPostTask, throws here and
            // is caught, so no time is saved.
            JSONObject jsonObject = new JSONObject(result);
            String flag = jsonObject.optString("flag");
            // Only flag "1" stores the current time. Any other reply keeps the previously saved
            // time.
            if("1".equalsIgnoreCase(flag)){
                SharedPreferencesUtil.setValue(activity,FindMalicAppInfoWork.UPLOAD_MALICE_INFO, FindMalicAppInfoWork.UPLOAD_TIME,System.currentTimeMillis());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 对恶意app的名字进行加密处理
     */
    private String RSAEncodeSectionToMalicName(String maliceName){

        try {
            maliceName =  SecurityUtils.RSAEncodeSection(maliceName);
        } catch (Exception e) {
            try {
                // Names are replaced by the encrypted placeholder, so the count is reset to "0" to
                // stay consistent with them.
                maliceAppNum = "0";
                maliceName =  SecurityUtils.RSAEncodeSection("空");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return maliceName;
    }

}
