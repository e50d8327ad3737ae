package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 大额贷第二步(其他信息)的提交结果
 */
public class OtherInfoEntity {
    private List<OtherInfoBean> rows;

    public List<OtherInfoBean> getRows() {
        return rows;
    }

    public static class OtherInfoBean extends BaseBean {
    }
}
