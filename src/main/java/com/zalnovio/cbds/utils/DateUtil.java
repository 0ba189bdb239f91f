/*
 * Turns millisecond times and date-time strings into Chinese display labels: relative labels for
 * today, period-of-day and yesterday labels for messages, and single dates or start–end ranges for
 * events. Most methods that take a long format it into text and pass that text to a string method.
 * The circle, event and expiry string methods pick a parse pattern from the text's length, compare
 * year, month and day with the device clock in the default time zone, and fall back to the input
 * text when parsing fails. getNetTime takes the time from a web server's response, falling back to
 * the device clock.
 */
package com.zalnovio.cbds.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Created once, with the default locale and time zone, and reused by every birthdaytime call.
     */
    private static final SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String birthdaytime(Date date){
        return birthdayFormat.format(date);
    };

    /**
     * The 19-character text produced here matches the full default pattern in
     * getCircleDisplayDate, so it parses back to the same second.
     */
    public static String getCircleDisplayDate(long time){
        String timeString = TimeUtils.date2String(new Date(time), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE));
        String displayDate =getCircleDisplayDate(timeString);
        return displayDate;
    }

    public static String getMainCircleDisplayDate(long time){
        String timeString = TimeUtils.date2String(new Date(time), new SimpleDateFormat("ddMM月", Locale.CHINESE));
        String displayDate =getCircleDisplayDate(timeString);
        return displayDate;
    }

    /**
     * The 16-character text hits the length test for the minute pattern, so it parses and then
     * follows the getCircleDisplayDate rules.
     */
    public static String cgetEventDisplayDate(long time){
        String timeString = TimeUtils.date2String(new Date(time), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE));
        String displayDate =getCircleDisplayDate(timeString);
        return displayDate;
    }

    /**
     * 根据时间字串，转换成以下格式：如果是今天，则转换成“刚刚”、“N分钟前”、“N小时前”或“今天HH:mm”，
     * 否则转换成“yyyy-MM-dd”；解析失败时返回原字串
     */
    public static String getCircleDisplayDate(String timeString) {
        if (timeString == null) {
            return "";
        }
        try{
            // The pattern is chosen by length alone: 10 characters selects the date-only pattern,
            // 16 the pattern with minutes, and any other length, 19 included, the full pattern
            // with seconds.
            String format = "yyyy-MM-dd HH:mm:ss";
            if (timeString.length() == "yyyy-MM-dd".length()) {
                format = "yyyy-MM-dd";
            } else
            if (timeString.length() == "yyyy-MM-dd HH:mm".length()){
                format = "yyyy-MM-dd HH:mm";
            }

            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);

            Calendar yesterdayCalendar = Calendar.getInstance();
            // Text that does not parse leads to an exception, which the catch below turns into
            // returning the original text.
            Date yesterdayDate = TimeUtils.string2Date(timeString, sdf);
            yesterdayCalendar.setTime(yesterdayDate);

            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(new Date());

            //如果是同一天
            String displayDate = TimeUtils.date2String(yesterdayDate,new SimpleDateFormat("yyyy-MM-dd",Locale.CHINESE));
            if ((yesterdayCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR))
                    && (yesterdayCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH))
                    && (yesterdayCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH))) {

                Calendar calendar = Calendar.getInstance();
                // Whole hours of elapsed time: posted 10:59 and now 11:01 gives 0.
                long elapsed = calendar.getTimeInMillis() - yesterdayCalendar.getTimeInMillis();
                int hour = (int) (elapsed / (60 * 60 * 1000));
                if (hour < 1) {
                    // Under an hour here, so whole elapsed minutes are shown: posted 11:05 and now
                    // 11:20 gives "15分钟前". Under a minute gives "刚刚".
                    int min = (int) (elapsed / (60 * 1000));
                    if(min == 0){
                        displayDate = "刚刚";
                    }else{
                        displayDate = min + "分钟前";
                    }
                } else if (hour <= 2) {
                    displayDate = hour + "小时前";
                } else {
                    // From 3 whole hours on, the label is 今天 plus the posted clock time: posted
                    // 08:00 and now 11:00 gives 今天08:00.
                    displayDate = "今天" + TimeUtils.date2String(yesterdayDate,new SimpleDateFormat("HH:mm",Locale.CHINESE));
                }
            }
            return displayDate;
        } catch (Exception e){
        }
        return timeString;
    }


    public static String getMessageDisplayDate(long time) {
        String timeString = TimeUtils.date2String(new Date(time), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE));
        String displayDate =getMessageTime(timeString);
        return displayDate;
    }
    /**
     * Formats to the 19-character form with seconds that getMessageTimeAndSecond splits apart.
     */
    public static String getMessagePayDisplayDate(long time) {
        String timeString = TimeUtils.date2String(new Date(time), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE));
        String displayDate =getMessageTimeAndSecond(timeString);
        return displayDate;
    }

    /**
     * 根据时间字串，转换成以下格式：如果是今天，则转换成“HH:mm”，
     * 如果是今年则转换成“MM-dd”，否则“yyyy-MM-dd”
     */
    public static String getMessageTime(String time) {
        // Expects yyyy-MM-dd HH:mm:ss. The date and time halves are split on the space and all
        // three time fields are parsed, so text without a space or without seconds throws instead
        // of returning.
        String mDateTime[] = time.split(" ");
        int mYear = 0;
        int mMonth = 0;
        int mDay = 0;
        if (mDateTime.length > 0) {
            String mDate = mDateTime[0];
            String mDateP[] = mDate.split("-");
            for (int i = 0; i < mDateP.length; i++) {
                mYear = Integer.valueOf(mDateP[0]);
                mMonth = Integer.valueOf(mDateP[1]);
                mDay = Integer.valueOf(mDateP[2]);
            }
        }
        int hh = 0;
        int mm = 0;

        if (mDateTime.length > 0) {
            String mTime = mDateTime[1];

            String mTimeP[] = mTime.split(":");
            for (int i = 0; i < mTimeP.length; i++) {
                hh = Integer.valueOf(mTimeP[0]);
                mm = Integer.valueOf(mTimeP[1]);
                int ss = Integer.valueOf(mTimeP[2]);
            }
        }
        Calendar cal = Calendar.getInstance();
        int dd = cal.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added to compare with the parsed month, which
        // counts from 1.
        int ff = cal.get(Calendar.MONTH) + 1;
        int rr = cal.get(Calendar.DAY_OF_MONTH);
        int HOUR = cal.get(Calendar.HOUR_OF_DAY);
        int MM = cal.get(Calendar.MINUTE);
        int SS = cal.get(Calendar.SECOND);
        int mmrr = cal.get(Calendar.DAY_OF_WEEK);
        int MMss = cal.get(Calendar.AM_PM);



        // Hour, minute, month and day get a leading zero below 10, so hour 9 and minute 7 give
        // 09:07; the year is not padded.
        String hhStr = String.valueOf(hh);
        String mmStr = String.valueOf(mm);
        String ffStr = String.valueOf(mMonth);
        String rrStr = String.valueOf(mDay);
        if (hh < 10) {
            hhStr = "0" + hhStr;
        }
        if (mm < 10) {
            mmStr = "0" + mmStr;
        }
        if (mMonth < 10) {
            ffStr = "0" + ffStr;
        }
        if (mDay < 10) {
            rrStr = "0" + rrStr;
        }
        if ((mYear == dd)
                && (mMonth == ff) && (mDay == rr)) {
            return hhStr + ":" + mmStr;
        } else if (mYear == dd) {
            return ffStr + "-" + rrStr;
        } else {
            return mYear + "-" + ffStr + "-" + rrStr;
        }
    }

    /**
     * Same parsing and input shape as getMessageTime, then picks a label: minutes ago within
     * today's current hour, a period-of-day name with the time earlier today, 昨天 with the time for
     * the previous day of the same month, and otherwise month-day or year-month-day with the time.
     */
    public static String getMessageTimeAndSecond(String time) {
        String mDateTime[] = time.split(" ");
        int mYear = 0;
        int mMonth = 0;
        int mDay = 0;
        if (mDateTime.length > 0) {
            String mDate = mDateTime[0];
            String mDateP[] = mDate.split("-");
            for (int i = 0; i < mDateP.length; i++) {
                mYear = Integer.valueOf(mDateP[0]);
                mMonth = Integer.valueOf(mDateP[1]);
                mDay = Integer.valueOf(mDateP[2]);
            }
        }
        int hh = 0;
        int mm = 0;
        int ss = 0;
        if (mDateTime.length > 0) {
            String mTime = mDateTime[1];

            String mTimeP[] = mTime.split(":");
            for (int i = 0; i < mTimeP.length; i++) {
                hh = Integer.valueOf(mTimeP[0]);
                mm = Integer.valueOf(mTimeP[1]);
                ss = Integer.valueOf(mTimeP[2]);
            }
        }
        Calendar cal = Calendar.getInstance();
        int dd = cal.get(Calendar.YEAR);
        int ff = cal.get(Calendar.MONTH) + 1;
        int rr = cal.get(Calendar.DAY_OF_MONTH);
        int HOUR = cal.get(Calendar.HOUR_OF_DAY);
        int MM = cal.get(Calendar.MINUTE);
        int SS = cal.get(Calendar.SECOND);
        int mmrr = cal.get(Calendar.DAY_OF_WEEK);


        String hhStr = String.valueOf(hh);
        String mmStr = String.valueOf(mm);
        String ssStr = String.valueOf(ss);
        if (hh < 10) {
            hhStr = "0" + hhStr;
        }
        if (mm < 10) {
            mmStr = "0" + mmStr;
        }
        if (ss < 10) {
            ssStr = "0" + ssStr;
        }
        if ((mYear == dd)
                && (mMonth == ff) && (mDay == rr)) {
            // Inside the current hour only the minute fields are compared; a difference of 0 or 1
            // gives 刚刚, and posted 14:20 with now 14:35 gives 15分钟前.
            if (hh == HOUR) {
                int min = MM - mm;
                if(min == 1){
                    return "刚刚";
                } else if(min == 0){
                    return "刚刚";
                }
                return min + "分钟前";
            } else if (hh <= 6) {
                return "凌晨 0" + hh + ":" + mmStr + ":" + ssStr;
            } else if (hh > 6 && hh <= 8) {
                return "早上 0" + hh + ":" + mmStr + ":" + ssStr;
            } else if (hh > 8 && hh <= 11) {
                return "上午 " + hh + ":" + mmStr + ":" + ssStr;
            } else if (hh > 11 && hh <= 12) {
                return "中午 " + hh + ":" + mmStr + ":" + ssStr;
            } else if (hh > 12 && hh <= 17) {
                int hour = hh - 12;
                return "下午 " + hour + ":" + mmStr + ":" + ssStr;
            } else if (hh > 17 && hh <= 19) {
                int hour = hh - 12;
                return "傍晚 " + hour + ":" + mmStr + ":" + ssStr;
            } else if (hh > 19) {
                int hour = hh - 12;
                return "晚上 " + hour + ":" + mmStr + ":" + ssStr;
            }
        } else if ((mYear == dd)
                && (mMonth == ff) && (rr - mDay) == 1) {
            return "昨天" + hhStr + ":" + mmStr + ":" + ssStr;
        } else if (mYear == dd) {
            // Month and day are not padded here, and two spaces separate them from the time, so
            // month 3, day 5 at 09:07:02 gives 3-5  09:07:02.
            return mMonth + "-" + mDay + "  " + hhStr + ":" + mmStr + ":" + ssStr;
        } else {
            return mYear + "-" + mMonth + "-" + mDay + "  " + hhStr + ":" + mmStr + ":" + ssStr;
        }
        return " ";
    }


    /**
     * Uses the default locale and time zone. The year is dropped, so times from different years
     * can give the same text.
     */
    public static String getPayTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String payTime = sdf.format(date);
        return payTime;
    }


    /**
     * Blocks on network I/O for up to 5 seconds to connect and 5 to read, so it has to be called
     * off the Android main thread.
     */
    public static Date getNetTime() {

        URL url;//取得资源对象

        try {

            url = new URL("http://www.ntsc.ac.cn");

            URLConnection uc = url.openConnection();//生成连接对象

            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);

            uc.connect(); //发出连接

            // getDate reads the Date header of the response as milliseconds since the epoch.
            long ld = uc.getDate(); //取得网站日期时间（时间戳）


            return new Date(ld); //转换为标准时间对象

        } catch (Exception e) {
        }


        //如果以上程序抛出异常，则用本地时间代替

        return new Date();

    }

    /**
     * 根据时间字串，转换成以下格式：如果是今天，则转换成“刚刚”、“N分钟前”、“N小时前”或“今天”，
     * 否则转换成“ddMM月”；解析失败时返回原字串
     */
    public static String getCircleMainDisplayDate(String timeString) {
        if (timeString == null) {
            return "";
        }
        try{
            String format = "yyyy-MM-dd HH:mm:ss";
            if (timeString.length() == "yyyy-MM-dd".length()) {
                format = "yyyy-MM-dd";
            } else
            if (timeString.length() == "yyyy-MM-dd HH:mm".length()){
                format = "yyyy-MM-dd HH:mm";
            }

            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);

            Calendar yesterdayCalendar = Calendar.getInstance();
            Date yesterdayDate = TimeUtils.string2Date(timeString, sdf);
            yesterdayCalendar.setTime(yesterdayDate);

            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(new Date());

            //如果是同一天
            String displayDate = TimeUtils.date2String(yesterdayDate,new SimpleDateFormat("ddMM月",Locale.CHINESE));
            if ((yesterdayCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR))
                    && (yesterdayCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH))
                    && (yesterdayCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH))) {

                Calendar calendar = Calendar.getInstance();
                // Same elapsed-time rule as getCircleDisplayDate: 10:59 to 11:01 counts as 2 minutes.
                long elapsed = calendar.getTimeInMillis() - yesterdayCalendar.getTimeInMillis();
                int hour = (int) (elapsed / (60 * 60 * 1000));
                if (hour < 1) {
                    int min = (int) (elapsed / (60 * 1000));
                    if(min == 0){
                        displayDate = "刚刚";
                    }else{
                        displayDate = min + "分钟前";
                    }
                } else if (hour <= 2) {
                    displayDate = hour + "小时前";
                } else {
                    // Three or more whole hours today gives just 今天, without the clock time that
                    // getCircleDisplayDate adds.
                    displayDate = "今天";
                }
            }
            return displayDate;
        } catch (Exception e){
        }
        return timeString;
    }



    /**
     * 把起止时间转换成“yyyy.MM.dd — yyyy.MM.dd”，同一天只显示一个日期
     */

    public static String getEventDisplayDate(String startTimeString, String endTimeString) {
        if (startTimeString == null || endTimeString == null) {
            return "";
        }
        String displayDate = "";
        try {
            // The pattern is chosen from the start text's length only, and the end text is parsed
            // with it too, so both need the same shape.
            String format = "yyyy-MM-dd HH:mm:ss";
            if (startTimeString.length() == "yyyy-MM-dd".length()) {
                format = "yyyy-MM-dd";
            } else
            if (startTimeString.length() == "yyyy-MM-dd HH:mm".length()){
                format = "yyyy-MM-dd HH:mm";
            }

            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);

            Date startTime = TimeUtils.string2Date(startTimeString, sdf);
            Date endTime = TimeUtils.string2Date(endTimeString, sdf);
            Calendar calendarFrom = Calendar.getInstance();
            calendarFrom.setTime(startTime);

            Calendar calendarTo = Calendar.getInstance();
            calendarTo.setTime(endTime);

            SimpleDateFormat fs = new SimpleDateFormat("yyyy.MM.dd",Locale.CHINESE);

            // Both else branches build the same range, so the result is one yyyy.MM.dd date when
            // year, month and day all match, and start — end otherwise.
            if ((calendarFrom.get(Calendar.YEAR) == calendarTo.get(Calendar.YEAR))) {
                if(calendarFrom.get(Calendar.MONTH) == calendarTo.get(Calendar.MONTH)
                        && calendarFrom.get(Calendar.DAY_OF_MONTH) == calendarTo.get(Calendar.DAY_OF_MONTH)){
                    displayDate = TimeUtils.date2String(startTime, fs);
                } else
                {
                    displayDate = TimeUtils.date2String(startTime, fs) + " — "
                            + TimeUtils.date2String(endTime, fs);
                }
            } else
            {
                displayDate = TimeUtils.date2String(startTime, fs) + " — "
                        + TimeUtils.date2String(endTime, fs);
            }
            return displayDate;
        } catch (Exception e){
        }
        // Reached only after an exception; the raw inputs are joined with a plain hyphen, not the
        // dash used above.
        return startTimeString + "-"+endTimeString;
    }

    public static String getExpDisplayDate(String startTimeString, String endTimeString) {
        if (startTimeString == null || endTimeString == null) {
            return "";
        }
        String displayDate = "";
        try {
            String format = "yyyy-MM-dd HH:mm:ss";
            if (startTimeString.length() == "yyyy-MM-dd".length()) {
                format = "yyyy-MM-dd";
            } else
            if (startTimeString.length() == "yyyy-MM-dd HH:mm".length()){
                format = "yyyy-MM-dd HH:mm";
            }

            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);

            Date startTime = TimeUtils.string2Date(startTimeString, sdf);
            Date endTime = TimeUtils.string2Date(endTimeString, sdf);
            Calendar calendarFrom = Calendar.getInstance();
            calendarFrom.setTime(startTime);

            Calendar calendarTo = Calendar.getInstance();
            calendarTo.setTime(endTime);

            // M and d are not padded, so the labels read like 3月5日; the same-day and range rules
            // match getEventDisplayDate.
            SimpleDateFormat fs = new SimpleDateFormat("M月d日",Locale.CHINESE);

            if ((calendarFrom.get(Calendar.YEAR) == calendarTo.get(Calendar.YEAR))) {
                if(calendarFrom.get(Calendar.MONTH) == calendarTo.get(Calendar.MONTH)
                        && calendarFrom.get(Calendar.DAY_OF_MONTH) == calendarTo.get(Calendar.DAY_OF_MONTH)){
                    displayDate = TimeUtils.date2String(startTime, fs);
                } else
                {
                    displayDate = TimeUtils.date2String(startTime, fs) + " — "
                            + TimeUtils.date2String(endTime, fs);
                }
            } else
            {
                displayDate = TimeUtils.date2String(startTime, fs) + " — "
                        + TimeUtils.date2String(endTime, fs);
            }
            return displayDate;
        } catch (Exception e){
        }
        return startTimeString + "-"+endTimeString;
    }

    public static String getExpDisplayDate(String startTimeString){
        if (startTimeString == null) {
            return "";
        }
        // Starts as the raw input, so a failed parse returns the input unchanged.
        String displayDate = startTimeString;
        String format = "yyyy-MM-dd HH:mm:ss";
        try {
            if (startTimeString.length() == "yyyy-MM-dd".length()) {
                format = "yyyy-MM-dd";
            } else
            if (startTimeString.length() == "yyyy-MM-dd HH:mm".length()){
                format = "yyyy-MM-dd HH:mm";
            }

            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
            Date startTime = TimeUtils.string2Date(startTimeString, sdf);
            Calendar calendarFrom = Calendar.getInstance();
            calendarFrom.setTime(startTime);
            // Month and day are unpadded while hours and minutes are padded, e.g. 3月5日 09:07.
            SimpleDateFormat fs = new SimpleDateFormat("M月d日 HH:mm",Locale.CHINESE);
             displayDate = TimeUtils.date2String(startTime, fs);
        } catch (Exception e){
        }
        return displayDate;
    }

    /***
     * 计算两个时间相差的整天数，不足一天按1天计，结束早于开始一天以上返回0
     */
    public static long dateDiff(long beginTime, long endTime) {

        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        try {
            long diff = endTime - beginTime;

            // Division truncates toward zero, and only day decides the result. 36 hours gives day
            // 1 and returns 1, and 50 hours returns 2. 23 hours gives 0 and returns 1, and so does
            // minus 5 hours. Minus 30 hours gives -1 and returns 0.
            day = diff / (24 * 60 * 60 * 1000);

            hour = (diff / (60 * 60 * 1000) - day * 24);

            min = ((diff / 60000) - day * 24 * 60 - hour * 60);

            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        } catch (Exception e) {

            e.printStackTrace();

            return 0;

        }

        if (day >= 1) {

            return day;

        } else if (day == 0) {
            return 1;
        }
        return 0;


    }




}
