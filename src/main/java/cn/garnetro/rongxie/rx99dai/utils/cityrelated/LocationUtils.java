package cn.garnetro.rongxie.rx99dai.utils.cityrelated;

import cn.garnetro.rongxie.rx99dai.config.Cheese;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 两级选择器(省份-城市, 年份-月份)的第二级数据
 */
public class LocationUtils {

    /**
     * 每个省份(Cheese.PROVINCES的顺序)追加一个城市列表
     */
    public static void fillCities(List<ArrayList<String>> cities) {
        for (String[] provinceCities : Cheese.PROVINCE_CITIES) {
            ArrayList<String> list = new ArrayList<>();
            Collections.addAll(list, provinceCities);
            cities.add(list);
        }
    }

    /**
     * 每个年份(Cheese.YEARS)追加一个"01"到"12"的月份列表
     */
    public static void fillMonths(List<ArrayList<String>> months) {
        for (int i = 0; i < Cheese.YEARS.length; i++) {
            ArrayList<String> list = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                list.add(month < 10 ? "0" + month : String.valueOf(month));
            }
            months.add(list);
        }
    }
}
