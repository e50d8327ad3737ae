package com.quanora.iloanlib.platform.utils;

import android.content.Context;

import com.quanora.iloanlib.platform.components.login.dto.UserDTO;

/**
 * 读取SDK保存的用户信息
 */
public class ReadWriteUtils {

    /**
     * 当前登录用户，未登录时为null
     */
    public static UserDTO readDataToConfig(Context context) {
        return LoginManager.getInstance().getLoginUser();
    }
}
