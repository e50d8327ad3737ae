package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.UserRowBean;

import java.util.List;

/**
 * 登录结果, 成功时带回用户信息
 */
public class UserLoginEntity {
    private List<LoginBean> rows;

    public List<LoginBean> getRows() {
        return rows;
    }

    public static class LoginBean extends UserRowBean {
        private String dkuser;

        public String getDkuser() {
            return dkuser;
        }
    }
}
