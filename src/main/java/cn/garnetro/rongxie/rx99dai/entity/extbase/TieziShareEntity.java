package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.util.List;

/**
 * 帖子的分享内容
 */
public class TieziShareEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String content;
        private String link;

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }
    }
}
