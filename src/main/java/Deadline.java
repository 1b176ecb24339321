/*
 * Holds a millisecond timestamp and formats it as day, month and year joined by dots, read through
 * a Calendar in the default time zone.
 */
import java.util.Calendar;
import java.util.Date;

/**
 * A point in time shown as a date.
 */
public class Deadline {
    private final long time;

    public Deadline(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    /**
     * The date as DD.MM.YYYY.
     */
    public String format() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        // Calendar.MONTH counts from 0, hence the +1; a date on the 5th of March gives 05.03
        // followed by the four-digit year.
        return twoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "." + twoDigits(calendar.get(Calendar.MONTH) + 1)
                + "." + calendar.get(Calendar.YEAR);
    }

    /**
     * Only values below 10 get a leading zero.
     */
    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
