package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 我的论坛主页统计
 */
public class LuntanZhuyeEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean {
        private String nickname;
        private String fatie;
        private String huitie;
        private String shouchangcount;
        private String huifucount;

        public String getNickname() {
            return nickname;
        }

        public String getFatie() {
            return fatie;
        }

        public String getHuitie() {
            return huitie;
        }

        public String getShouchangcount() {
            return shouchangcount;
        }

        public String getHuifucount() {
            return huifucount;
        }
    }
}
