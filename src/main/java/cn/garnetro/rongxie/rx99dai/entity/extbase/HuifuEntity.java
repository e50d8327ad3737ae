package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.util.List;

/**
 * 一条回帖下的回复
 */
public class HuifuEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String postnickname;
        private String hftime;
        private String hfcontent;

        public String getPostnickname() {
            return postnickname;
        }

        public String getHftime() {
            return hftime;
        }

        public String getHfcontent() {
            return hfcontent;
        }
    }
}
