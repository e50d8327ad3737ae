/*
 * Converts Chinese text to uppercase, toneless pinyin using pinyin4j. toPinyin keeps only the
 * first reading of each character. getPinyinCombinations collects every reading per character and
 * expands them, through firstCombination and the recursive cartesianProduct, into all full
 * spellings. joinWithComma flattens such a set into one comma-separated string.
 */
package cn.garnetro.rongxie.rx99dai.utils.cityrelated;

import java.util.HashSet;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具类
 */
public class PinYinUtils {

    /**获取拼音*/
    public static String toPinyin(String str) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 不带声调
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // 设置大写
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray();
        for (char ch : chars) {
            // 空格过滤
            if (Character.isWhitespace(ch))
                continue;
            // 当前字符不为中文
            if (ch < 127 && ch >= -128) {
                // Characters below 127 are copied unchanged, so digits and Latin letters keep
                // their own case; for example "北京 A" yields "BEIJINGA".
                sb.append(ch);
                continue;
            }
            try {
                // Only the first reading of a character with several readings is kept here.
                sb.append(PinyinHelper.toHanyuPinyinStringArray(ch, format)[0]);
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 字符拼接 逗号分隔, 全大写
     */
    public static String joinWithComma(Set<String> pinyins) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // The last element, found by counting i against the set size, gets no trailing comma.
        // Order follows the set's iteration order, and an empty set gives an empty string.
        for (String py : pinyins) {
            if (i == pinyins.size() - 1) {
                sb.append(py);
            } else {
                sb.append(py + ",");
            }
            i++;
        }
        // Uppercasing happens after joining, so lowercase input such as {"bei","jing"} still comes
        // out uppercase.
        return sb.toString().toUpperCase();
    }

    /**
     * 获取多音字拼音
     */
    public static Set<String> getPinyinCombinations(String string) {
        // Null, empty or whitespace-only input returns null, not an empty set.
        if (string == null || string.trim().equalsIgnoreCase("")) {
            return null;
        }
        char[] chars = string.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes the ü vowel as V.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // 用来存储某位对应的多种选择
        String[][] bihuas = new String[string.length()][];
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            // Only the range U+4E00 to U+9FA5 counts as Chinese here, and each such character
            // contributes all the readings pinyin4j returns.
            if (String.valueOf(ch).matches("[\\u4E00-\\u9FA5]+")) {
                // 是汉字
                try {
                    String[] sub = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    bihuas[i] = sub;
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
            } else if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                // 是大小写字母
                bihuas[i] = new String[]{String.valueOf(chars[i])};
            } else {
                // 舍弃其他符号
                bihuas[i] = new String[]{""};
            }
        }
        // The result holds every spelling. For example, options [X,Y], [Z] and [""] give XZ and
        // YZ. The set drops spellings that repeat when a character lists the same toneless reading
        // twice.
        String[] resultArr = firstCombination(bihuas);
        Set<String> pinyins = new HashSet<>();
        for (int i = 0; i < resultArr.length; i++) {
            pinyins.add(resultArr[i]);
        }
        return pinyins;
    }

    public static String[] firstCombination(String[][] results) {
        // cartesianProduct folds all rows into one, so index 0 is the complete list of
        // combinations, not a single combination. With only one row, it is that row unchanged.
        return cartesianProduct(results)[0];
    }

    /**
     * 递归求笛卡尔积, 举个例子： 有一个多维数组[[0,1,2], [3,4], [5,6]]
     */
    private static String[][] cartesianProduct(String[][] mArrays) {
        // 使用上次的运算结果去乘下一个数组
        int m = mArrays.length;
        // Each call multiplies the first two rows into one and recurses on m-1 rows. For the
        // example, step one gives 03,04,13,14,23,24 and the next step gives twelve strings from
        // 035 to 246. The result size is the product of all row lengths, so an empty row makes the
        // product empty.
        if (m >= 2) {
            // 第一个数组的长度
            int len1 = mArrays[0].length;
            // 第二个数组的长度
            int len2 = mArrays[1].length;
            // 2个数组相乘的长度
            int lenBoth = len1 * len2;
            // 申请内存，存放 两个数组乘的 组合
            String[] mArraysJi = new String[lenBoth];
            // 标识，第几个真实填充数据
            int m1 = 0;
            // The first row's index drives the outer loop, so results keep the first character's
            // reading order.
            for (int i1 = 0; i1 < len1; i1++) {
                for (int i2 = 0; i2 < len2; i2++) {
                    mArraysJi[m1] = mArrays[0][i1] + mArrays[1][i2];
                    m1++;
                }
            }
            // 申请一个二维数组，用来存放乘积的每项
            String[][] mArraysJi2 = new String[m - 1][];
            // 新增乘积后的第一个数组
            mArraysJi2[0] = mArraysJi;

            for (int i = 2; i < m; i++) {
                // 其他的数组依次放入到 mArraysJi2 中,下标需要-1
                mArraysJi2[i - 1] = mArrays[i];
            }

            return cartesianProduct(mArraysJi2);
        }

        return mArrays;
    }
}
