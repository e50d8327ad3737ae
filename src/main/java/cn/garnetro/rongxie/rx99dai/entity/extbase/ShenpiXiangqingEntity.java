package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 信用贷审批详情, 每行一项
 */
public class ShenpiXiangqingEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean {
        private String title;
        private String columnInfo;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getColumnInfo() {
            return columnInfo;
        }

        public String getValue() {
            return value;
        }
    }
}
