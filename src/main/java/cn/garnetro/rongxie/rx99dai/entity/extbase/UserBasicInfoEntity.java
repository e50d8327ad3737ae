package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 修改用户资料的结果
 */
public class UserBasicInfoEntity {
    private List<BasicInfoBean> rows;

    public List<BasicInfoBean> getRows() {
        return rows;
    }

    public static class BasicInfoBean extends BaseBean {
    }
}
