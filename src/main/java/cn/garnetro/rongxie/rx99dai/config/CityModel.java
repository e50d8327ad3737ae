package cn.garnetro.rongxie.rx99dai.config;

import cn.garnetro.rongxie.rx99dai.utils.cityrelated.PinYinUtils;

/**
 * 城市列表的一项, 按拼音排序
 */
public class CityModel implements Comparable<CityModel> {
    private String name;
    private String sortKey;

    public CityModel(String name) {
        this.name = name;
        this.sortKey = PinYinUtils.toPinyin(name);
    }

    public String getName() {
        return name;
    }

    /**
     * 大写拼音, 首字母用作索引
     */
    public String getSortKey() {
        return sortKey;
    }

    @Override
    public int compareTo(CityModel another) {
        return sortKey.compareTo(another.sortKey);
    }
}
