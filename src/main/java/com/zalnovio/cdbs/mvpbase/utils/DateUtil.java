package com.zalnovio.cdbs.mvpbase.utils;

import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: 日期格式化与计算
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String TIME_SERVER = "https://www.baidu.com/";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", the form times are sent to the server in.
     */
    public static String dateStr(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String dateStrDay(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getMillon(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String getPayTime(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * True when date lies in [start, end].
     */
    public static boolean between(Date start, Date end, Date date) {
        return !date.before(start) && !date.after(end);
    }

    /**
     * Whole days from start to end (epoch milliseconds), rounded down.
     */
    public static long dateDiff(long start, long end) {
        return (end - start) / DAY_MILLIS;
    }

    /**
     * The time from the Date header of a time server (the backend when cbds.backend is set), or
     * the device time when it cannot be read. Blocks; call it off the main thread.
     */
    public static Date getNetTime() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(RxRetroHttp.baseUrl(TIME_SERVER)).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            long date = connection.getDate();
            connection.disconnect();
            if (date > 0) {
                return new Date(date);
            }
        } catch (Exception ignored) {
        }
        return new Date();
    }
}
