package cn.garnetro.rongxie.rx99dai.entity;

/**
 * 社保/公积金数据源脚本
 */
public class ShebaoDataSourceRes {
    private String js;

    public String getJs() {
        return js;
    }
}
