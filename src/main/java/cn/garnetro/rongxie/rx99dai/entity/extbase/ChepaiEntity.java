package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.util.List;

/**
 * 城市对应的车牌前缀
 */
public class ChepaiEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String carpai;

        public String getCarpai() {
            return carpai;
        }
    }
}
