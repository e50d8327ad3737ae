package com.quanora.framework.pahybrid.listener;

import com.quanora.framework.pahybrid.entity.ModuleInfo;

/**
 * 模块文件校验异常（如文件被篡改）
 */
public interface ModulesScanListener {

    void onModuleScanException(int code, String error, ModuleInfo moduleInfo, String filePath);
}
