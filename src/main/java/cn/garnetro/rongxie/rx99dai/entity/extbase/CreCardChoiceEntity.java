package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.util.List;

/**
 * 信用卡筛选项(银行/主题/等级)
 */
public class CreCardChoiceEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String yinhang;
        private String title;

        public String getYinhang() {
            return yinhang;
        }

        public String getTitle() {
            return title;
        }
    }
}
