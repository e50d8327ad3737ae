package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 用户资料
 */
public class UserInfoEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean {
        private String photo;
        private String name;
        private String sex;
        private String city;
        private String mobile;
        private String chushengYear;
        private String shengfenzheng;
        private String creditRecord;
        private String jobType;
        private String shebao;
        private String gongjijin;
        private String havexinyongka;
        private String zhima;
        private String baoxian;
        private String isCar;
        private String isShops;
        private String wanggouzhanghao;
        private String shoujirenzheng;
        private String zhengxinbaogao;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getMobile() {
            return mobile;
        }

        public String getChushengYear() {
            return chushengYear;
        }

        public String getShengfenzheng() {
            return shengfenzheng;
        }

        public String getCreditRecord() {
            return creditRecord;
        }

        public String getJobType() {
            return jobType;
        }

        public String getShebao() {
            return shebao;
        }

        public String getGongjijin() {
            return gongjijin;
        }

        public String getHavexinyongka() {
            return havexinyongka;
        }

        public String getZhima() {
            return zhima;
        }

        public String getBaoxian() {
            return baoxian;
        }

        public String getIsCar() {
            return isCar;
        }

        public String getIsShops() {
            return isShops;
        }

        public String getWanggouzhanghao() {
            return wanggouzhanghao;
        }

        public String getShoujirenzheng() {
            return shoujirenzheng;
        }

        public String getZhengxinbaogao() {
            return zhengxinbaogao;
        }
    }
}
