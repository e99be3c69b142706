/*
 * Date helpers for yyyy-MM-dd strings: a static formatter for display, instance checks that
 * compare a day with today, and a trial check against the app's first install time. Today is made
 * by formatting the current time and parsing it back, which drops the clock time, so day checks
 * compare calendar days at midnight. Failures are caught: display returns "N/A", the day checks
 * return false and the trial check returns true.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatDisplayDate(String date) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy" , Locale.ENGLISH);
            // The parser uses the default locale, while the output formatter is fixed to English
            // month names.
            Date formatDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            // The month abbreviation is upper-cased for display.
            return dateFormat.format(formatDate).toUpperCase();
        } catch (Exception e) {
            return "N/A";
        }
    }

    private Date addDays(Date date, Integer noOfDays) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, noOfDays);
            return calendar.getTime();
        } catch (Exception e) {
            // A null return here makes the caller's before() call throw; that exception is caught
            // and the check returns false.
            return null;
        }
    }

    public boolean isTodayOrPast(String todayOrPastDate) {

        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd" , Locale.ENGLISH);

            Calendar cal = Calendar.getInstance();
            String currentDate = dateFormat.format(cal.getTime());
            Date today = dateFormat.parse(currentDate);
            Date expiryDate = dateFormat.parse(todayOrPastDate);

            expiryDate = addDays(expiryDate, 0);

            // Today counts as true, as well as any earlier day.
            if (expiryDate.before(today) || expiryDate.equals(today)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isExpiredAfterDays(String date, Integer noOfDays) {

        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd" , Locale.ENGLISH);

            Calendar cal = Calendar.getInstance();
            String currentDate = dateFormat.format(cal.getTime());
            Date today = dateFormat.parse(currentDate);

            Date nextWeekExpiryDate = dateFormat.parse(date);
            // The date is moved forward by noOfDays, and the check is true only when the result is
            // strictly before today, so reaching today itself gives false.
            nextWeekExpiryDate = addDays(nextWeekExpiryDate, noOfDays);

            if (nextWeekExpiryDate.before(today)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isTrialExpired(Context context, Long trialPeriod) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" , Locale.ENGLISH);

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime;

            Calendar cal = Calendar.getInstance();
            String currentDate = dateFormat.format(cal.getTime());
            // trialPeriod is in milliseconds and is added to firstInstallTime to get the end of
            // the trial.
            String installDate = dateFormat.format(new Date(installTime + trialPeriod));

            Logger.logUrl("dates  ##############" , currentDate + " << >> " + installDate);

            Date today = dateFormat.parse(currentDate);
            Date expiryDate = dateFormat.parse(installDate);
            dateFormat.parse("2022-01-20 12:21:09");

            // Strictly before: the trial is not expired in the same second it ends.
            if (expiryDate.before(today)) {
                return true;
            }
            return false;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed package lookup or a failed parse counts as expired.
        return true;
    }
}
