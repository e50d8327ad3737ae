package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 帮我选产品: 用户资料简版
 */
public class HelpChoiceProductEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean {
        private String havexinyongka;
        private String zhima;
        private String wangdianBuyer;
        private String jobType;
        private String shoujirenzheng;
        private String zhengxinbaogao;

        public String getHavexinyongka() {
            return havexinyongka;
        }

        public String getZhima() {
            return zhima;
        }

        public String getWangdianBuyer() {
            return wangdianBuyer;
        }

        public String getJobType() {
            return jobType;
        }

        public String getShoujirenzheng() {
            return shoujirenzheng;
        }

        public String getZhengxinbaogao() {
            return zhengxinbaogao;
        }
    }
}
