package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

/**
 * 论坛版块分类, 每张表一类
 */
public class SectionEntity {
    private List<TablesBean> tables;

    public List<TablesBean> getTables() {
        return tables;
    }

    public static class TablesBean {
        private String tablename;
        private List<RowsBean> rows;

        public String getTablename() {
            return tablename;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int fid;
            private String name;
            private Object photo;
            private int posts;

            public int getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public Object getPhoto() {
                return photo;
            }

            public int getPosts() {
                return posts;
            }
        }
    }
}
