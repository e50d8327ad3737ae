package cn.garnetro.rongxie.rx99dai.entity.extbase;

import java.util.List;

/**
 * 帖子列表(版块帖子/我的发帖/我的收藏)
 */
public class SimpleSectionEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int tid;
        private String title;
        private String name;
        private String nickname;
        private int replies;
        private String postdatetime;
        private String scTime;
        private boolean myFatie;

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReplies() {
            return replies;
        }

        public String getPostdatetime() {
            return postdatetime;
        }

        public String getScTime() {
            return scTime;
        }


        public void setMyFatie(boolean myFatie) {
            this.myFatie = myFatie;
        }
    }
}
