package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 推荐有奖的统计
 */
public class TuijianYoujiangEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean {
        private String invitedCount;
        private String invitedMoney;
        private String alreadyTakenMoney;
        private String mayTakenMoney;

        public String getInvitedCount() {
            return invitedCount;
        }

        public String getInvitedMoney() {
            return invitedMoney;
        }

        public String getAlreadyTakenMoney() {
            return alreadyTakenMoney;
        }

        public String getMayTakenMoney() {
            return mayTakenMoney;
        }
    }
}
