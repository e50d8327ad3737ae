package com.quanora.iloanlib.platform.utils;

import android.content.Context;

import com.quanora.iloanlib.api.LoginInfo;
import com.quanora.iloanlib.platform.components.login.dto.UserDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK的登录状态：SDK启动时用宿主App传入的LoginInfo生成登录用户，SDK退出时清除
 */
public class LoginManager {

    private static LoginManager instance;

    private LoginInfo loginInfo;
    private UserDTO loginUser;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void login(Context context, LoginInfo info) {
        loginInfo = info;
        String sysDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        loginUser = new UserDTO(info, CommonUtil.getMachineSN(context), PluginUtil.version, sysDate);
    }

    public void logout() {
        loginInfo = null;
        loginUser = null;
    }

    /**
     * 未登录时为null
     */
    public UserDTO getLoginUser() {
        return loginUser;
    }

    /**
     * App来源渠道号
     */
    public String getSource() {
        return loginInfo == null ? "" : loginInfo.getLoginChannelId();
    }

    public String getLat() {
        return loginInfo == null ? "" : loginInfo.getLoginLat();
    }

    public String getLng() {
        return loginInfo == null ? "" : loginInfo.getLoginLng();
    }

    public String getCity() {
        return loginInfo == null ? "" : loginInfo.getLoginCity();
    }

    public String getAddress() {
        return loginInfo == null ? "" : loginInfo.getLoginAddress();
    }
}
