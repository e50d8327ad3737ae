/*
 * Formats the current time as "yyyy-MM-dd HH:mm:ss" and reports the default time zone ID. The
 * shared static SimpleDateFormat instances use the JVM's default time zone and locale.
 */
package cn.telratra.safe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");


    public static String getCurrentTime() {
        return dateTimeFormat.format(new Date());
    }


    public static String getTimeZoneId() {
        String timeZoneId = "";
        try {
            TimeZone tz = TimeZone.getDefault();
            // Returns "" if reading the default zone throws.
            timeZoneId = tz.getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeZoneId;

    }


}
