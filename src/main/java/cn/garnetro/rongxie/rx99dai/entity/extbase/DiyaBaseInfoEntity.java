package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 抵押贷款基本信息提交结果
 */
public class DiyaBaseInfoEntity {
    private List<DiyaBaseInfoBean> rows;

    public List<DiyaBaseInfoBean> getRows() {
        return rows;
    }

    public static class DiyaBaseInfoBean extends BaseBean {
        private String age;
        private String ts;

        public String getAge() {
            return age;
        }

        public String getTs() {
            return ts;
        }
    }
}
