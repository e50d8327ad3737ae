package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 加密接口的返回: d 为整个结果的密文, rows 中每行的 d 为该行的密文(用 RetrofitUtils.decrypt 解开)
 */
public class AesEntity {
    private String d;
    private List<RowsBean> rows;

    public String getD() {
        return d;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean {
        private String d;

        public String getD() {
            return d;
        }
    }
}
