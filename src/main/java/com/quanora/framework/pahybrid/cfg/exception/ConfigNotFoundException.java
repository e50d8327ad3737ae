package com.quanora.framework.pahybrid.cfg.exception;

/**
 * 配置文件中找不到所需的配置项
 */
public class ConfigNotFoundException extends Exception {

    public ConfigNotFoundException(String message) {
        super(message);
    }
}
