package com.quanora.framework.pahybrid.manager.update.callback;

/**
 * SDK启动结果回调：code为0或1表示成功，其他为失败
 */
public interface Action {

    /**
     * 未设置回调时使用，不做处理
     */
    Action DEFAULT = (code, msg, object) -> { };

    void doAction(int code, String msg, Object object);
}
