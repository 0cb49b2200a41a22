/*
 * Formats and parses dates for display, mostly as MM-dd-yyyy strings and epoch milliseconds.
 * getTimeStamp turns a date string into 00:01 on that day. getTimeDifference builds on it to count
 * the days between two such strings. The getDay, getMonth, getDayName and getYear helpers print
 * parts of a timestamp. getInstance keeps one shared object, so its SimpleDateFormat fields are
 * shared by every caller.
 */
package com.lanvedor.status.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    /**
     * Uses the device's default locale and time zone, as do the other formats here.
     */
    public final SimpleDateFormat mmddyyyySdf = new SimpleDateFormat("MM-dd-yyyy");
    /**
     * SSS pads the milliseconds to three digits, so 5 ms prints "005". Z prints an offset such as
     * +0530.
     */
    public final String ISO8601DATEFORMATISO = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Milliseconds per unit. DAY_MILLIS is 86,400,000, which fits in an int.
     */
    private final int SECOND_MILLIS = 1000;
    private final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private final int DAY_MILLIS = 24 * HOUR_MILLIS;
    public SimpleDateFormat day = new SimpleDateFormat("dd");
    public SimpleDateFormat dayName = new SimpleDateFormat("EEEE");
    public SimpleDateFormat month = new SimpleDateFormat("MMMM");
    public SimpleDateFormat year = new SimpleDateFormat("yyyy");
    private Context context;
    private static DateUtils mInstance;

    public DateUtils(Context context) {
        this.context = context;
    }

    /**
     * The first Context passed is kept. Later calls return that same instance, whatever context
     * they pass.
     */
    public static DateUtils getInstance(Context context) {
        if (mInstance == null)
            mInstance = new DateUtils(context);
        return mInstance;
    }

    public String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return mmddyyyySdf.format(calendar.getTimeInMillis());
    }

    public String getISOTime(long time){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        // A new formatter is made for each call. The Calendar's English locale does not reach it,
        // so Z prints the offset of the default time zone.
        SimpleDateFormat sdf=new SimpleDateFormat(ISO8601DATEFORMATISO);
        return sdf.format(cal.getTime());
    }

    public long getCurrentTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /**
     * Returns 0 for null or empty text and for text the format cannot parse. Every parsed day is
     * set to 00:01, so two days differ by whole days except across a daylight saving change.
     */
    public long getTimeStamp(String date, SimpleDateFormat simpleDateFormat) {
        if (date == null || date.length() == 0) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDateFormat.parse(date));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 1);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getTimeDifference(String fromDate, String toDate) {
        // Counts days inclusively: the same date gives 1, and 03-01 to 03-03 gives 3. Rounding
        // counts a 23- or 25-hour day across a daylight saving change as one day.
        int days = (int) Math.round((getTimeStamp(toDate, mmddyyyySdf) - getTimeStamp(fromDate, mmddyyyySdf)) / (double) DAY_MILLIS) + 1;
        return days + "";
    }

    /**
     * Parses an MM-dd-yyyy string and prints it with showOnlyDate; passing month, for example,
     * yields the full month name. Unparsable or null text gives an empty string.
     */
    public String getDate(String numberDate, SimpleDateFormat showOnlyDate) {
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(mmddyyyySdf.parse(numberDate));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 1);
            return showOnlyDate.format(calendar.getTimeInMillis());
        } catch (ParseException e) {
            return "";
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Prints the timestamp in the MM-dd-yyyy form of mmddyyyySdf.
     */
    public String getMMMDDYYYYDate(long numberDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(numberDate);
        return mmddyyyySdf.format(calendar.getTimeInMillis());
    }

    public String getDay(long time) {
        // 0 stands for no date, so the epoch instant itself also prints as empty. The same rule
        // holds in getMonth, getDayName and getYear.
        if (time == 0) {
            return "";
        }
        return day.format(time);
    }

    public String getMonth(long time) {

        if (time == 0) {
            return "";
        }
        return month.format(time);
    }

    public String getDayName(long time) {
        if (time == 0) {
            return "";
        }
        return dayName.format(time);
    }

    public String getYear(long time) {
        if (time == 0) {
            return "";
        }
        return year.format(time);
    }

}
