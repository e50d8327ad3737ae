package cn.garnetro.rongxie.rx99dai.entity.base;

import java.util.List;

/**
 * 列表接口的通用返回, rows 为结果行
 */
public class BaseEntity<T> {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
