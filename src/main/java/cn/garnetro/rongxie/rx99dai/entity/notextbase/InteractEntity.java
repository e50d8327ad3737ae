package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子详情: 多张表(帖子、热门回帖、回帖)
 */
public class InteractEntity {
    private List<TablesBean> tables;

    public List<TablesBean> getTables() {
        return tables;
    }

    public static class TablesBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String poster;
            private String postdatetime;
            private String message;
            private String photo;
            private String hufu;
            private boolean huifu;
            private String hfcontent;
            private String hftime;
            private String hfnicheng;
            private boolean ishead;
            /** id of the comment, sent back for likes and replies */
            private int pid;

            public int getPid() {
                return pid;
            }

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }

            public String getPostdatetime() {
                return postdatetime;
            }

            public void setPostdatetime(String postdatetime) {
                this.postdatetime = postdatetime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getHufu() {
                return hufu;
            }

            public boolean isHuifu() {
                return huifu;
            }

            public void setHuifu(boolean huifu) {
                this.huifu = huifu;
            }

            public String getHfcontent() {
                return hfcontent;
            }

            public void setHfcontent(String hfcontent) {
                this.hfcontent = hfcontent;
            }

            public String getHftime() {
                return hftime;
            }

            public void setHftime(String hftime) {
                this.hftime = hftime;
            }

            public String getHfnicheng() {
                return hfnicheng;
            }

            public void setHfnicheng(String hfnicheng) {
                this.hfnicheng = hfnicheng;
            }


            public void setIshead(boolean ishead) {
                this.ishead = ishead;
            }
        }
    }
}
