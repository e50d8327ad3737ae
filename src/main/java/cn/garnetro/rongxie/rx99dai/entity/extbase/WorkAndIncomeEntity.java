package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.UserRowBean;

import java.util.List;

/**
 * 大额贷第一步(工作和收入)的提交结果, 成功时带回用户信息
 */
public class WorkAndIncomeEntity {
    private List<WorkInfoBean> rows;

    public List<WorkInfoBean> getRows() {
        return rows;
    }

    public static class WorkInfoBean extends UserRowBean {
        private String type;
        private String age;
        private String isvip;
        private String dkUser;
        private String dkje;
        private String ts;

        public String getType() {
            return type;
        }

        public String getAge() {
            return age;
        }

        public String getIsvip() {
            return isvip;
        }

        public String getDkUser() {
            return dkUser;
        }

        public String getDkje() {
            return dkje;
        }

        public String getTs() {
            return ts;
        }
    }
}
