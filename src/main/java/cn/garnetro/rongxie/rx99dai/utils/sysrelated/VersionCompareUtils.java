/*
 * Reads the app's version name and orders two dotted version strings segment by segment as whole
 * numbers. compareVersions walks both strings with parseVersionPart. That method returns a
 * segment's value and the index where it stopped, so each next read starts just past the dot.
 */
package cn.garnetro.rongxie.rx99dai.utils.sysrelated;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * =======================================
 * 描述：通过比较版本号，判断当前app版本号是否为最新版本
 * =========================================
 */
public class VersionCompareUtils {
    private static final VersionCompareUtils instance = new VersionCompareUtils();
    /**
     * Set by withContext and shared by every caller, since both this field and the returned
     * instance are static.
     */
    private static Context context;

    public static VersionCompareUtils withContext(Context ctx) {
        context = ctx;
        return instance;
    }

    /**
     * 获取当前应用的版本号
     */
    public static String getVersionName(Context context) {
        // Returned when the package lookup throws.
        String versionName = "1.0.0";
        try {
            PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(),
                            0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 逐段比较以"."分隔的版本号
     *
     * @return 前者较新返回1，相同返回0，前者较旧返回-1
     */
    public static int compareVersions(String curVersion, String lastVersion) {
        if (curVersion == null || curVersion.length() == 0 || lastVersion == null || lastVersion.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }

        int index1 = 0;
        int index2 = 0;
        while (index1 < curVersion.length() && index2 < lastVersion.length()) {

            int[] number1 = parseVersionPart(curVersion, index1);
            int[] number2 = parseVersionPart(lastVersion, index2);
            // The +1 skips the dot. For "1.2.10" against "1.2.9", the third round reads 10 and 9
            // and returns 1.
            index1 = number1[1] + 1;
            index2 = number2[1] + 1;

            if (number1[0] < number2[0]) {
                return -1;
            } else if (number1[0] > number2[0]) {
                return 1;
            }
        }

        // Reached when either string has run out with all shared segments equal. The string that
        // still has text left counts as newer, so "1.2" against "1.2.0" returns -1.
        if (index1 >= curVersion.length() && index2 >= lastVersion.length()) {
            return 0;
        } else {
            return index1 < curVersion.length() ? 1 : -1;
        }
    }

    public static int[] parseVersionPart(String versionPart, int index) {
        int[] num = {0, 0};

        StringBuilder temp = new StringBuilder();
        while (index < versionPart.length() && versionPart.charAt(index) != '.') {
            temp.append(versionPart.charAt(index));
            index++;
        }
        // An empty or non-numeric segment, as in "1..2" or "1.2a", makes parseInt throw
        // NumberFormatException.
        num[0] = Integer.parseInt(temp.toString());
        num[1] = index;

        return num;
    }
}
