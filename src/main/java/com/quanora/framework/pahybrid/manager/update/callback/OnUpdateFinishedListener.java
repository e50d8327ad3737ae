package com.quanora.framework.pahybrid.manager.update.callback;

/**
 * 资源检查更新结束的回调：0 资源已是最新，1 资源已安装或更新，其他为失败
 */
public abstract class OnUpdateFinishedListener {

    public abstract void onUpdateFinished(int code, String msg, Object object);

    public void success(int code, String msg, Object object) {
        onUpdateFinished(code, msg, object);
    }

    public void error(int code, String msg, Object object) {
        onUpdateFinished(code, msg, object);
    }
}
