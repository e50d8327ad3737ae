/*
 * Receives collected app data through the ICollectDataListener callback and posts it, with the
 * logged-in user's platform, account id and token, to the data-transfer endpoint. collectComplete
 * re-encodes the payload and sets the client channel before handing it to sendData. sendData sends
 * only when a user is logged in and passes this same instance as the HTTP listener, so
 * onHttpFinish receives the reply and logs it. WriteSettings is a separate helper that writes
 * bytes to an app-private file.
 */
package com.quanora.iloanlib.platform.utils;

import android.content.Context;
import android.util.Base64;

import cn.telratra.safe.ICollectDataListener;

import com.quanora.framework.basiclibrary.http.HttpResponse;
import com.quanora.framework.basiclibrary.http.action.HttpActionResponse;
import com.quanora.framework.basiclibrary.http.listener.HttpSimpleListener;
import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.AppGlobal;
import com.quanora.iloanlib.api.Initializer;
import com.quanora.iloanlib.platform.components.login.dto.UserDTO;
import com.quanora.iloanlib.platform.httpmanager.HttpBasicMethod;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 安全数据监听
 */
public class CollectDataListener implements ICollectDataListener, HttpSimpleListener {
	private String TAG = CollectDataListener.class.getSimpleName();

	//回调方法
	@Override
	public void collectComplete(String strAppData) {
		PALog.i(TAG, "data complete:" + strAppData);
		// Decoding and then re-encoding with Base64.DEFAULT rewrites the input in Android's
		// DEFAULT layout; input that is not valid Base64 throws IllegalArgumentException out of
		// the callback.
		byte[] tempappdata = Base64.decode(strAppData, Base64.DEFAULT);
		byte[] appdata = Base64.encode(tempappdata, Base64.DEFAULT);
		// Base64 output is ASCII, so decoding it as UTF-8 leaves the text unchanged.
		String appData = new String(appdata, Charset.forName("UTF-8"));
		Initializer.getInstance().getClient().setChannel("kaipule_sdk");
		sendData(appData);
	}

	//发送数据
	public void sendData(String appData) {
		UserDTO userDTO = LoginManager.getInstance().getLoginUser();
		// With no logged-in user or no data, nothing is sent and onHttpFinish is never called.
		if (appData != null && userDTO != null) {
			//获取请求实体
			HttpBasicMethod httpMethod = HttpBasicMethod.Factory.create();
			//请求地址
			String httpUrl = EnvHandle.getInstance().getIpDcUrl()+ "/connectPa/appDataTransfer.do";
			Map<String, String> postParams = new HashMap<String, String>();
			postParams.put("datas", appData);
			postParams.put("os", userDTO.getPlatform());
			postParams.put("accountId", userDTO.getAccountId());
			postParams.put("token", userDTO.getToken());

			//发送请求
			httpMethod.sendAsyncHttpRequest("POST", httpUrl, null, this, 200, postParams, null);
  		}
 	}

	@Override
	public void onHttpFinish(HttpResponse response) {
		//HTTP请求回调
		HttpActionResponse actionResponse = (HttpActionResponse) response;
		// Only state code 0 is read as a JSON reply, and the cast assumes getResponseData holds a
		// JSONObject in that case.
		if (actionResponse.getStateCode() == 0) {
			JSONObject jso = (JSONObject) actionResponse.getResponseData();
			// The substring test runs over the whole JSON text; only a flag of "1" logs success,
			// and any other value is just logged below.
			if (jso.toString().contains("flag")) {
				String flag = jso.optString("flag");
				if ("1".equals(flag)) {
					PALog.i("CollectDataListener", "安全数据上传成功");
				}
			}
		}
		// Logged for every outcome, including non-zero state codes.
		PALog.i("CollectDataListener", "" + actionResponse.getResponseData());
	}

	public void WriteSettings(String fileName, byte[] fileContents)
	{
		// Declared outside the try so finally can close it; it stays null if openFileOutput fails.
		FileOutputStream fout = null;
		try {
			Context applicationContext = AppGlobal.getInstance().getApplicationContext();
			AppGlobal.getInstance().getApplicationContext();
			// MODE_PRIVATE replaces any existing file of that name with these bytes, and only this
			// app can read it.
			fout = applicationContext.openFileOutput(fileName, Context.MODE_PRIVATE);
			fout.write(fileContents);
		} catch (Exception e) {
			// Write errors are printed, not rethrown, so callers get no sign of failure.
			e.printStackTrace();
		}finally{
			try {
				if (fout != null) {
					fout.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
