/*
 * Answers page requests for the logged-in user's data, the located city and encrypted pre-credit
 * parameters, reading LoginManager and the LoginInfo singleton and returning JSON text through the
 * named JavaScript callback. getUserInfo treats a missing login as a timeout and sends no
 * callback, while getCityName sends whatever LoginManager holds. sdkPreCreditInfo builds a result
 * envelope whose jsonPara is RSA-encrypted only when every input is present and preCreditMsg
 * starts with a brace or bracket and is not "{}". The private isValidityJson check serves that
 * last method.
 */
package com.quanora.iloanlib.platform.plugins.business;

import android.text.TextUtils;

import com.quanora.iloanlib.api.LoginInfo;
import com.quanora.iloanlib.platform.activity.BaseWebActivity;
import com.quanora.iloanlib.platform.components.login.dto.UserDTO;
import com.quanora.iloanlib.platform.plugins.pahybrid.BusinessBasePlugin;
import com.quanora.iloanlib.platform.utils.LoginManager;
import com.quanora.iloanlib.platform.utils.PluginUtil;
import com.quanora.iloanlib.platform.utils.SecurityUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息。
 */
public class UserInfo extends BusinessBasePlugin {
    public UserInfo(BaseWebActivity activity) {
        super(activity);
    }

    @Override
    public String getPluginName() {
        return "UserInfo";
    }

    /**
     * 获取当前登录用户信息，未登录时按超时处理。
     */
    public void getUserInfo(String callback) {
        UserDTO dto = LoginManager.getInstance().getLoginUser();
        // With no logged-in user, dealTimeOut is called with an empty message and the callback is
        // skipped entirely.
        if (dto == null) {
            PluginUtil.dealTimeOut(activity, "");
            return;
        }
        String custName = dto.getCustName(); // 用户名
        String account = dto.getAccount(); // 用户登录名
        String msgCnt = dto.getMsgCnt(); // 消息数量
        String token = dto.getToken();
        String custId = dto.getCustId(); // 用户ID
        String mobile = dto.getMobile(); // 用户的手机号
        String city = dto.getCity();
        String cityName = dto.getCityName(); // 城市名称
        String sysDate = dto.getSysDate(); // 系统时间
        String ad = dto.getAd();
        String paPayToken = dto.getPaPayToken();
        String platform = dto.getPlatform();
        String accountId = dto.getAccountId();
        String mark = dto.getMark();
        String id = dto.getId();
        String pointsSwitch = dto.getPointsSwitch();
        String isOrangebankCust = dto.getIsOrangebankCust();
        String invitationCode = dto.getInvitationCode();
        String isNew = dto.getIsNew();
        String machineId = dto.getMachineId();

        JSONObject obj = new JSONObject();
        try {
            // A getter returning null drops that key from the JSON, because JSONObject.put with a
            // null value removes the mapping instead of storing it.
            obj.put("custName", custName);
            obj.put("account", account);
            obj.put("msgCnt", msgCnt);
            obj.put("token", token);
            obj.put("custId", custId);
            obj.put("mobile", mobile);
            obj.put("city", city);
            obj.put("cityName", cityName);
            obj.put("sysDate", sysDate);
            obj.put("ad", ad);
            obj.put("paPayToken", paPayToken);
            obj.put("platform", platform);
            obj.put("accountId", accountId);
            obj.put("mark", mark);
            // Key spellings "Id" and "InvitationCode" differ in case from the other keys and from
            // their getters, and are sent exactly as written.
            obj.put("Id", id);
            obj.put("pointsSwitch", pointsSwitch);
            obj.put("isOrangebankCust", isOrangebankCust);
            obj.put("InvitationCode", invitationCode);
            obj.put("isNew", isNew);
            obj.put("machineId", machineId);
            // The callback is inside the try, so a JSONException leaves the page without a reply.
            mWebPage.getWebView().callJS(callback, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取定位城市信息。
     */
    public void getCityName(String callback) {
        // No login check is made here; null location values are simply left out of the JSON by
        // put.
        try {
            String lat = LoginManager.getInstance().getLat();
            String lng = LoginManager.getInstance().getLng();
            String cityName = LoginManager.getInstance().getCity();
            String address = LoginManager.getInstance().getAddress();
            JSONObject obj = new JSONObject();
            obj.put("lat", lat);
            obj.put("lng", lng);
            obj.put("cityName", cityName);
            obj.put("address", address);
            mWebPage.getWebView().callJS(callback, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回加密后的预授信参数。
     */
    public void sdkPreCreditInfo(String callBack) {
        UserDTO user = LoginManager.getInstance().getLoginUser();
        // A null user leaves both values null, which the emptiness check below treats like missing
        // data.
        String channelCode = user == null ? null : user.getChannel_code();
        String accountId = user == null ? null : user.getAccountId();
        LoginInfo loginInfo = LoginInfo.getInstance();
        String preCreditMsg = loginInfo.getPreCreditMsg();
        String secondMapping = loginInfo.getSecondMapping();

        JSONObject result = new JSONObject();
        try {
            JSONObject resultData = new JSONObject();
            // Any missing input yields jsonPara and accountId both "", while code is still set to
            // "1".
            if (TextUtils.isEmpty(channelCode) || TextUtils.isEmpty(accountId) || TextUtils.isEmpty(secondMapping) || TextUtils.isEmpty(preCreditMsg)) {
                resultData.put("jsonPara", "");
                resultData.put("accountId", "");
            } else {
                // isValidityJson only checks the first character, so "{}" is excluded separately;
                // for a leading '[', new JSONObject below throws JSONException and the page
                // receives the result as built so far, here "{}".
                if (isValidityJson(preCreditMsg) && !"{}".equals(preCreditMsg)) {
                    JSONObject json = new JSONObject();
                    json.put("preCreditMsg", new JSONObject(preCreditMsg));
                    json.put("secondMapping", secondMapping);
                    json.put("channelCode", channelCode);

                    String jsonPara = "";
                    try {
                        // RSAEncodeSection encrypts the combined JSON text of preCreditMsg,
                        // secondMapping and channelCode; jsonPara stays "" if it throws.
                        jsonPara = SecurityUtils.RSAEncodeSection(json.toString());
                    } catch (Exception e) {
                        // 加密失败时返回空参数
                        if (TextUtils.isEmpty(jsonPara)) {
                            resultData.put("jsonPara", "");
                            resultData.put("accountId", "");
                        } else {
                            resultData.put("jsonPara", "");
                            resultData.put("accountId", accountId);
                        }
                    }

                    // Decides the final values whether or not encryption threw: non-empty cipher
                    // text is sent together with accountId, otherwise both are "".
                    if (TextUtils.isEmpty(jsonPara)) {
                        resultData.put("jsonPara", "");
                        resultData.put("accountId", "");
                    } else {
                        resultData.put("jsonPara", jsonPara);
                        resultData.put("accountId", accountId);
                    }
                } else {
                    resultData.put("jsonPara", "");
                    resultData.put("accountId", "");
                }
            }

            // The envelope nests jsonPara and accountId under "result"; code and msg are fixed, so
            // code is "1" even when jsonPara is empty.
            result.put("result", resultData);
            result.put("code", "1");
            result.put("msg", "获取数据成功");
        } catch (JSONException e) {
            // 出错时仍回调已组装的数据
        } finally {
            // The callback fires from finally, so a JSONException still produces a reply with
            // whatever keys were added before it.
            mWebPage.getWebView().callJS(callBack, result.toString());
        }
    }

    /**
     * True only when the text is non-empty and its first character is '{' or '['; the rest is not
     * parsed, so "{abc" also counts as valid.
     */
    private boolean isValidityJson(String jsonString) {
        boolean isValidityJson = false;
        if (!TextUtils.isEmpty(jsonString)) {
            String leading = jsonString.substring(0, 1);
            char leadChar = leading.toCharArray()[0];
            if ((leadChar == '{') || (leadChar == '[')) {
                isValidityJson = true;
            }
        }
        return isValidityJson;
    }
}
