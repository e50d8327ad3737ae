package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

/**
 * 信用卡首页: 按城市的银行和主题
 */
public class CreCardIndexEntity {
    private List<BankBean> bank;
    private List<ZhutiBean> zhuti;

    public List<BankBean> getBank() {
        return bank;
    }

    public List<ZhutiBean> getZhuti() {
        return zhuti;
    }

    public static class BankBean {
        private String id;
        private String yinhang;
        private String imageurl;

        public String getId() {
            return id;
        }

        public String getYinhang() {
            return yinhang;
        }

        public String getImageurl() {
            return imageurl;
        }
    }

    public static class ZhutiBean {
        private String title;
        private String imageurl;

        public String getTitle() {
            return title;
        }

        public String getImageurl() {
            return imageurl;
        }
    }
}
