package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.util.List;

/**
 * 工具页的工具列表
 */
public class CheckCreditRes {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private int type;
        private String title;
        private String imageurl;
        private String linkurl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
