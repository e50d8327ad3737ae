package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 抵押贷款提交结果, 成功时带回登录用户的信息
 */
public class CarDiyaEntity {
    private List<CheDiyaBean> rows;

    public List<CheDiyaBean> getRows() {
        return rows;
    }

    public static class CheDiyaBean extends BaseBean {
        private String type;
        private String userid;
        private String name;
        private String sex;
        private String moble;
        private String photo;
        private String token;
        private String dkuser;
        private String iswanzheng;

        public String getType() {
            return type;
        }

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

        public String getDkuser() {
            return dkuser;
        }

        public String getIswanzheng() {
            return iswanzheng;
        }
    }
}
