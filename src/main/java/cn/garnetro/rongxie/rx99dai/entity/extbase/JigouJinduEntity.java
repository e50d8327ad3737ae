package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 机构处理贷款申请的进度
 */
public class JigouJinduEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean {
        private String XAddTime;
        private String city;
        private double dkje;
        private int creditperiodType;
        private String buyName;

        public String getXAddTime() {
            return XAddTime;
        }

        public String getCity() {
            return city;
        }

        public double getDkje() {
            return dkje;
        }

        public int getCreditperiodType() {
            return creditperiodType;
        }

        public String getBuyName() {
            return buyName;
        }
    }
}
