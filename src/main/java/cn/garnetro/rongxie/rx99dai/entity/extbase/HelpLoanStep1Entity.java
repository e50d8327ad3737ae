package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 贷款申请第一步的结果
 */
public class HelpLoanStep1Entity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean {
        private String q;
        private String ts;

        public String getQ() {
            return q;
        }

        public String getTs() {
            return ts;
        }
    }
}
