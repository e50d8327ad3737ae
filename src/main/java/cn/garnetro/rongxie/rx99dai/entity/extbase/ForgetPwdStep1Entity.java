package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 找回密码各步骤的结果
 */
public class ForgetPwdStep1Entity {
    private List<ForgetPwdStep1Bean> rows;

    public List<ForgetPwdStep1Bean> getRows() {
        return rows;
    }

    public static class ForgetPwdStep1Bean extends BaseBean {
    }
}
