package cn.garnetro.rongxie.rx99dai.dao;

import org.litepal.crud.DataSupport;

/**
 * 收到的透传消息: GpushIntentService 按消息 hashCode 缓存在内存里, 供点击通知后取回
 */
public class GPushBean extends DataSupport {
    public boolean isNotification;
    public String payload;
}
