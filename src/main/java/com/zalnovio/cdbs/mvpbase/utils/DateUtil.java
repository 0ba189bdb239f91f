package com.zalnovio.cdbs.mvpbase.utils;

import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
     * "yyyy-MM-dd HH:mm", the precision of the date-time pickers.
     */
    public static String date2Str(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String date2Str(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd".
     */
    public static String getDay(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String getMin(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * True when both fall on the same calendar day (year, month and day).
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A new Date for the calendar's time; changing it leaves the calendar as it is.
     */
    public static Date calendarToData(Calendar calendar) {
        return calendar.getTime();
    }

    public static Calendar dataToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The last second (23:59:59) of the day the text names, read with format, in epoch
     * milliseconds; 0 when the text does not match format.
     */
    public static long getLastTime(String text, SimpleDateFormat format) {
        try {
            Calendar calendar = dataToCalendar(format.parse(text));
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            return 0;
        }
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
