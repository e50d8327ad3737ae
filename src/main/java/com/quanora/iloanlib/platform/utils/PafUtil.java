/*
 * Singleton that trades an access token for a new one. updateTokenByToken posts the token through
 * HttpPostTaskAddHeader with a fresh PaPayHandler. That handler parses the reply, stores the new
 * token on the login user and reports to the callback. The callback gets result 1 only when the
 * reply parses and holds access_token, and gets 0 otherwise.
 */
package com.quanora.iloanlib.platform.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PafUtil {

    private static PafUtil instance = null;

    public interface OnReceivedPaPayTokenCallback {
        void onReceivedPapayToken(int result, String tokenCode, String desc);
    }

    private PafUtil() {
    }

    public static synchronized PafUtil getInstance() {
        if (instance == null) {
            instance = new PafUtil();
        }
        return instance;
    }

    public void updateTokenByToken(String token, OnReceivedPaPayTokenCallback onReceivedPaPayTokenCallback) {
        // An empty token with a callback reports (0, "", "") at once. An empty token with a null
        // callback still sends the request.
        if (TextUtils.isEmpty(token) && onReceivedPaPayTokenCallback != null) {
            onReceivedPaPayTokenCallback.onReceivedPapayToken(0, "", "");
            return;
        }

        // A new handler per call pairs each callback with its own reply. Built with the no-arg
        // Handler constructor, so the calling thread must have a Looper.
        PaPayHandler payTokenHandler = new PaPayHandler(onReceivedPaPayTokenCallback);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("access_token", token));
        String loanurl = EnvHandle.getInstance().getHttpsGetTokenByTokenUrl();
        HttpPostTaskAddHeader request = new HttpPostTaskAddHeader(loanurl, payTokenHandler, GET_TOKEN_BY_TOKEN_URL_FLAG);
        request.execute(params);
    }

    private class PaPayHandler extends Handler {
        OnReceivedPaPayTokenCallback mOnReceivedPapayTokenCallback;

        public PaPayHandler(OnReceivedPaPayTokenCallback onReceivedPapayTokenCallback) {
            mOnReceivedPapayTokenCallback = onReceivedPapayTokenCallback;
        }

        @Override
        public void handleMessage(Message msg) {
            if (GET_TOKEN_BY_TOKEN_URL_FLAG == msg.what) {
                int result = 0;
                String resultString = msg.obj.toString();
                String tokenString = null;
                // Cheap filter before parsing. An empty reply, which is what HttpPostTaskAddHeader
                // returns on any exception, skips parsing and reports 0 with a null token.
                if (resultString.contains("access_token")) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultString);
                        tokenString = jsonObject.getString("access_token");
                        // The new token is stored on the login user before the callback runs, so
                        // the callback already sees it there.
                        LoginManager.getInstance().getLoginUser().setPaPayToken(tokenString);
                        result = UPDATE_PAPAYTOKEN_SUCCESS;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (mOnReceivedPapayTokenCallback != null) {
                    // desc receives the raw reply text, whether or not it parsed.
                    mOnReceivedPapayTokenCallback.onReceivedPapayToken(result, tokenString, resultString);
                }
            }
        }

    }

    public static final int UPDATE_PAPAYTOKEN_SUCCESS = 1;
    //通过token获取token
    public static final int GET_TOKEN_BY_TOKEN_URL_FLAG = 1051;
}
