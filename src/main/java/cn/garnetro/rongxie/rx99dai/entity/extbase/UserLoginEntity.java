package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 登录结果, 成功时带回用户信息
 */
public class UserLoginEntity {
    private List<LoginBean> rows;

    public List<LoginBean> getRows() {
        return rows;
    }

    public static class LoginBean extends BaseBean {
        private String userid;
        private String name;
        private String sex;
        private String photo;
        private String token;
        private String dkuser;
        private String iswanzheng;

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhoto() {
            return photo;
        }

        public String getToken() {
            return token;
        }

        public String getDkuser() {
            return dkuser;
        }

        public String getIswanzheng() {
            return iswanzheng;
        }
    }
}
