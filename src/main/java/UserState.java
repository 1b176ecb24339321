import java.util.Calendar;
import java.util.Date;

/**
 * The answers of the questionnaire, and what each choice adds to the life span, in milliseconds.
 */
public class UserState {
    private static final long YEAR = 365L * 24 * 60 * 60 * 1000;

    /** 0 while not set. */
    public int birthYear;
    public int birthMonth;
    public int birthDay;

    /** The index of the chosen item on each screen. */
    public int menuIndex;
    public int genderIndex;
    public int mood;
    public int smokingIndex;
    public int alcohol;
    public int sportIndex;
    public int nutrition;

    /** male, female */
    public final long[] genderOffsets = { 68 * YEAR, 76 * YEAR };
    /** positive, realistic, negative */
    public final long[] moodOffsets = { 3 * YEAR, 0, -3 * YEAR };
    /** none, quit, 5 a day, 20 a day, more than 20 */
    public final long[] smokingOffsets = { 0, -YEAR, -4 * YEAR, -8 * YEAR, -12 * YEAR };
    /** never, rarely, 4 times a week, more often */
    public final long[] alcoholOffsets = { 0, -YEAR, -3 * YEAR, -6 * YEAR };
    /** yes, no */
    public final long[] sportOffsets = { 2 * YEAR, 0 };
    /** no, yes: vegetarian */
    public final long[] nutritionOffsets = { 0, YEAR };

    /**
     * February has 29 days in a leap birthYear.
     */
    public int daysInMonth(int month) {
        switch (month) {
        case 2:
            boolean leap = birthYear % 4 == 0 && (birthYear % 100 != 0 || birthYear % 400 == 0);
            return leap ? 29 : 28;
        case 4:
        case 6:
        case 9:
        case 11:
            return 30;
        default:
            return 31;
        }
    }

    /**
     * Midnight of the birth day.
     */
    public Date getBirthDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, birthYear);
        calendar.set(Calendar.MONTH, birthMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, birthDay);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
