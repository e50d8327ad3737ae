package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.UserRowBean;

import java.util.List;

/**
 * 注册结果, 成功时带回用户信息
 */
public class UserRegistEntity {
    private List<RegistBean> rows;

    public List<RegistBean> getRows() {
        return rows;
    }

    public static class RegistBean extends UserRowBean {
        private String dkUser;

        public String getDkUser() {
            return dkUser;
        }
    }
}
