package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.io.Serializable;
import java.util.List;

/**
 * 信用卡列表
 */
public class CreCardEntity {
    private List<CreditCardBean> rows;

    public List<CreditCardBean> getRows() {
        return rows;
    }

    public static class CreditCardBean implements Serializable {
        private String id;
        private String title;
        private String imageurl;
        private String kazhong;
        private String shenqingcount;
        private String youhui;
        private String jichuxinxi;
        private String feiyongshuoming;
        private String shenqingtiaojian;
        private String oldlink;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getKazhong() {
            return kazhong;
        }

        public String getShenqingcount() {
            return shenqingcount;
        }

        public String getYouhui() {
            return youhui;
        }

        public String getJichuxinxi() {
            return jichuxinxi;
        }

        public String getFeiyongshuoming() {
            return feiyongshuoming;
        }

        public String getShenqingtiaojian() {
            return shenqingtiaojian;
        }

        public String getOldlink() {
            return oldlink;
        }
    }
}
