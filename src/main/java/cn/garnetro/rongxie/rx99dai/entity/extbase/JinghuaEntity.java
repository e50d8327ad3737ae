package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.util.List;

/**
 * 论坛精华帖列表
 */
public class JinghuaEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int tid;
        private String title;
        private String photo;
        private String nickname;
        private String name;
        private int replies;
        private String postdatetime;

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public int getReplies() {
            return replies;
        }

        public String getPostdatetime() {
            return postdatetime;
        }
    }
}
