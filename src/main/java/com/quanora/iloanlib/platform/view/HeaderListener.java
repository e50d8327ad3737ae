package com.quanora.iloanlib.platform.view;

import com.quanora.iloanlib.platform.activity.BaseWebActivity;

/**
 * 标题栏所在的网页页面
 */
public interface HeaderListener {

    BaseWebActivity getBaseWebActivity();
}
