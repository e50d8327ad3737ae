/*
 * Lazily created singleton that holds two callback contracts, one for chat login and one for
 * incoming messages. Beyond handing out its single instance, it has no behavior.
 */
package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;

/**
 * =======================================
 * 描述：环信聊天相关辅助工具类
 * =========================================
 */
public class EaseChatHelperUtils {
    private static EaseChatHelperUtils instance;

    private EaseChatHelperUtils() {}

    public static EaseChatHelperUtils getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two instances. The lock is the RetrofitUtils class object.
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new EaseChatHelperUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 聊天登陆监听
     */
    public interface EaseChatLoginListener {
        void onLoginSuccess();

        void onLoginError(String error);
    }

    /**
     * 聊天消息接收监听
     */
    public interface EaseChatMessageListener {
        void onMessage(String message);
    }
}
