package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 贷款申请(帮助贷)记录列表
 */
public class ApplyHelpInfoEntity {
    private List<ApplyHelpInfoBean> rows;

    public List<ApplyHelpInfoBean> getRows() {
        return rows;
    }

    public static class ApplyHelpInfoBean extends BaseBean {
        private String ID;
        private String XAddTime;
        private String dkType;
        private String dkje;
        private String creditperiodType;
        private String mdstatus1;
        private String isSales;
        private String buyId;
        private String shenqingchanpin;

        public String getID() {
            return ID;
        }

        public String getXAddTime() {
            return XAddTime;
        }

        public String getDkType() {
            return dkType;
        }

        public String getDkje() {
            return dkje;
        }

        public String getCreditperiodType() {
            return creditperiodType;
        }

        public String getMdstatus1() {
            return mdstatus1;
        }

        public String getIsSales() {
            return isSales;
        }

        public String getBuyId() {
            return buyId;
        }

        public String getShenqingchanpin() {
            return shenqingchanpin;
        }
    }
}
