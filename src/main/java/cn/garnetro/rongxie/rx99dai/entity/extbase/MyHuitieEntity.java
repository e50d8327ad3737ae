package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.util.List;

/**
 * 我的回帖/回复列表
 */
public class MyHuitieEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int tid;
        private String title;
        private String name;
        private String message;
        private int invisible;
        private int shflag;
        private String hfcontent;
        private String hftime;
        private String postdatetime;
        private String tzpostdatetime;

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public int getInvisible() {
            return invisible;
        }

        public int getShflag() {
            return shflag;
        }

        public String getHfcontent() {
            return hfcontent;
        }

        public String getHftime() {
            return hftime;
        }

        public String getPostdatetime() {
            return postdatetime;
        }

        public String getTzpostdatetime() {
            return tzpostdatetime;
        }
    }
}
