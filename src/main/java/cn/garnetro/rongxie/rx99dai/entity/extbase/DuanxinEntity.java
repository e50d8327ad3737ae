package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 短信/语音验证码的发送结果
 */
public class DuanxinEntity {
    private List<DuanxinBean> rows;

    public List<DuanxinBean> getRows() {
        return rows;
    }

    public static class DuanxinBean extends BaseBean {
    }
}
