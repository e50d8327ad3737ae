package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 注册结果, 成功时带回用户信息
 */
public class UserRegistEntity {
    private List<RegistBean> rows;

    public List<RegistBean> getRows() {
        return rows;
    }

    public static class RegistBean extends BaseBean {
        private String userid;
        private String name;
        private String sex;
        private String moble;
        private String photo;
        private String token;
        private String dkUser;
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

        public String getMoble() {
            return moble;
        }

        public String getPhoto() {
            return photo;
        }

        public String getToken() {
            return token;
        }

        public String getDkUser() {
            return dkUser;
        }

        public String getIswanzheng() {
            return iswanzheng;
        }
    }
}
