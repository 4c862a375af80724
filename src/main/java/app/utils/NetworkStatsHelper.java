/*
 * Gets NetworkStatsManager from the context and computes local-time start points of the day and
 * the month as epoch milliseconds.
 */
package app.utils;

import android.app.usage.NetworkStatsManager;
import android.content.Context;

import java.util.Calendar;

/**
 * Holds the system's NetworkStatsManager and gives the start times of the periods queried.
 */
public class NetworkStatsHelper {
    public NetworkStatsManager networkStatsManager;

    public NetworkStatsHelper(Context context) {
        networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
    }

    /**
     * Epoch ms of today's start (00:00 local time).
     */
    public static long getDayStartTime() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY rather than HOUR, so an afternoon time also goes back to midnight instead of
        // noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Epoch ms of this month's start (the 1st, 00:00 local time).
     */
    public static long getMonthStartTime() {
        Calendar calendar = Calendar.getInstance();
        // Starting from today's midnight leaves only the day to change: the 18th at 15:40 becomes
        // the 18th at 00:00, then the 1st at 00:00.
        calendar.setTimeInMillis(getDayStartTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }
}
