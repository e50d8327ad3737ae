package cn.garnetro.rongxie.rx99dai.entity;

import java.util.List;

/**
 * 社保/公积金已开通的城市列表
 */
public class CitySbOrGjjStatusRes {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String city;
        private String url;
        private String flag;

        public String getCity() {
            return city;
        }

        public String getUrl() {
            return url;
        }

        public String getFlag() {
            return flag;
        }
    }
}
