/*
 * Drives Main in MicroEmulator through Phone and checks screen classes and drawn texts. One MIDlet
 * serves every test: startMidlet starts it once and records its first screen, and backToMenu
 * zeroes all the answers and reopens the main menu before each test, so tests can run in any
 * order. The tests walk the questionnaire with the soft keys and check the result, the return to
 * the menu, and that going back keeps earlier input.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program's jobs, run as Main joins them in MicroEmulator.
 */
public class MidletTest {
    private static Main main;
    /**
     * Captured before any test presses a key, so startShowsMainMenu checks the screen the MIDlet
     * opened on its own, not the one backToMenu reopens.
     */
    private static Object firstScreen;
    private static String firstTexts;

    @BeforeClass
    public static void startMidlet() throws Exception {
        main = Phone.start();
        firstScreen = Phone.screen();
        firstTexts = Phone.texts();
    }

    @Before
    public void backToMenu() throws Exception {
        // Zero marks a birth field as not set. Each index 0 puts its screen on the first item,
        // which the key sequences in the tests rely on.
        UserState answers = main.profile;
        answers.birthYear = answers.birthMonth = answers.birthDay = 0;
        answers.menuIndex = answers.genderIndex = answers.mood = answers.smokingIndex = 0;
        answers.alcohol = answers.sportIndex = answers.nutrition = 0;
        // showMainMenu touches the screens, so it runs on the phone's event thread, and onPhone
        // waits for it to finish.
        Phone.onPhone(new Runnable() {
            public void run() {
                main.showMainMenu(false);
            }
        });
    }

    /**
     * From the menu's first item to the day step, filled with 15.03.1985.
     */
    private static void enterBirthDate() throws Exception {
        // Relies on the first menu item being selected, as backToMenu leaves it. Each SOFT_LEFT
        // moves on to the next step, and the day is left typed but not confirmed.
        Phone.press(Phone.SOFT_LEFT);
        Phone.type("1985");
        Phone.press(Phone.SOFT_LEFT);
        Phone.type("3");
        Phone.press(Phone.SOFT_LEFT);
        Phone.type("15");
    }

    @Test
    public void startShowsMainMenu() {
        assertTrue(firstScreen instanceof MainMenuForm);
        assertEquals("Главное меню|Рассчитать день смерти|О программе|Завершить|Далее", firstTexts);
    }

    @Test
    public void aboutAndBackToMenuOnTheSameItem() throws Exception {
        Phone.press(Phone.DOWN, Phone.SOFT_LEFT);
        assertTrue(Phone.screen() instanceof AboutForm);
        assertTrue(Phone.texts().startsWith("Об игре|День смерти|(c) by Sample Soft in 2008"));
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue(Phone.screen() instanceof MainMenuForm);
        // The menu reopens on About, the item it was left from, rather than on the first item.
        assertEquals(1, ((MainMenuForm) Phone.screen()).getSelectedIndex());
    }

    @Test
    public void questionnaireGivesTheDateAndReturnsToMenu() throws Exception {
        enterBirthDate();
        // gender, mood, smoking, alcohol, sport, nutrition, each on its first item, then the confirmation
        Phone.press(Phone.SOFT_LEFT, Phone.FIRE, Phone.SOFT_LEFT, Phone.SOFT_LEFT, Phone.SOFT_LEFT, Phone.SOFT_LEFT,
                Phone.SOFT_LEFT);
        assertTrue(Phone.screen() instanceof FinishForm);
        Phone.press(Phone.SOFT_LEFT);
        assertTrue(Phone.screen() instanceof DeathDateForm);
        // 15.03.1985 00:00 UTC + 73 years - (15*3*1985)^2 as int - 130638873645 ms
        assertEquals("Твоя смерть|День твоей смерти:|28.12.2053|Далее", Phone.texts());
        Phone.press(Phone.SOFT_LEFT);
        assertTrue(Phone.screen() instanceof MainMenuForm);
    }

    @Test
    public void backKeepsTheEarlierAnswers() throws Exception {
        enterBirthDate();
        // SOFT_LEFT confirms the day, and DOWN picks the second gender item before moving on to
        // mood.
        Phone.press(Phone.SOFT_LEFT, Phone.DOWN, Phone.SOFT_LEFT);
        assertTrue(Phone.screen() instanceof MoodForm);
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(1, ((GenderForm) Phone.screen()).getSelectedIndex());
        Phone.press(Phone.SOFT_RIGHT);
        // The pipes make 15 match a whole drawn text, not a part of 1985.
        assertTrue(Phone.texts().contains("|15|"));
        // the filled field's right key deletes; emptied, it goes back
        Phone.press(Phone.SOFT_RIGHT, Phone.SOFT_RIGHT);
        assertTrue(Phone.screen() instanceof MonthForm);
        assertTrue(Phone.texts().contains("|3|"));
    }

    @Test
    public void screenOpenedByBackScrollsTheTicker() throws Exception {
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(-1, Phone.drawnAt(Resources.tickerText));
        Phone.type("1985");
        // On the month step's empty field, SOFT_RIGHT goes back, so the year step is opened by
        // back.
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_RIGHT);
        assertTrue(Phone.screen() instanceof BirthYearForm);
        // Two samples 500 ms apart must differ, so the ticker moves. The earlier -1 shows it is
        // absent on the year step when it is opened forward.
        int x = Phone.drawnAt(Resources.tickerText);
        Thread.sleep(500);
        assertNotEquals(x, Phone.drawnAt(Resources.tickerText));
    }
}
