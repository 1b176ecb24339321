/*
 * Checks rules that the questionnaire depends on, using the one MIDlet that Phone.start keeps for
 * the JVM. The date-step tests use open to set the birth fields and open a step directly on the
 * event thread, and offersNext to probe whether typed digits enable Далее. The other tests build
 * their own BaseForm with commands or an InputField, show it with Resources.show, and read back
 * what it draws. No test resets the answers, so each sets the fields it depends on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the jobs rest on: the date steps' bounds, the numeric field, the soft-key bar and the
 * date screen.
 */
public class RulesTest {
    private static Main main;

    @BeforeClass
    public static void startMidlet() throws Exception {
        main = Phone.start();
    }

    /**
     * Sets the birth date and opens a step as the program does.
     */
    private static void open(final int step, int year, int month) throws Exception {
        // daysInMonth reads birthYear, so the day step's bounds depend on the year and month set
        // here.
        main.profile.birthYear = year;
        main.profile.birthMonth = month;
        main.profile.birthDay = 0;
        Phone.onPhone(new Runnable() {
            public void run() {
                // Step 1 is the year, 2 is the month, and any other value is the day.
                if (step == 1) {
                    main.showBirthYear(false);
                } else if (step == 2) {
                    main.showMonth(false);
                } else {
                    main.showDay(false);
                }
            }
        });
    }

    /**
     * Removes one digit per CLEAR, so the field is empty again for the next probe on the same
     * step.
     */
    private static boolean offersNext(String digits) throws Exception {
        Phone.type(digits);
        boolean next = Phone.texts().contains("Далее");
        for (int i = 0; i < digits.length(); i++) {
            Phone.press(Phone.CLEAR);
        }
        return next;
    }

    @Test
    public void dateStepsOfferNextOnlyWithinTheirBounds() throws Exception {
        // The year step rejects 1889 and 2021 and accepts 1890.
        open(1, 0, 0);
        assertFalse(offersNext("1889"));
        assertFalse(offersNext("2021"));
        assertTrue(offersNext("1890"));
        open(2, 2000, 0);
        assertFalse(offersNext("13"));
        assertTrue(offersNext("12"));
        // April gives 30 in daysInMonth, so 31 is refused.
        open(3, 2000, 4);
        assertFalse(offersNext("31"));
        assertTrue(offersNext("30"));
        // 2000 is divisible by 400, so it is a leap year and February allows 29. 1999 is not
        // divisible by 4, so it allows 28.
        open(3, 2000, 2);
        assertTrue(offersNext("29"));
        open(3, 1999, 2);
        assertFalse(offersNext("29"));
    }

    @Test
    public void numericFieldKeepsItsLengthAndDeletesWithLeftOrClear() throws Exception {
        open(1, 0, 0);
        // The fifth digit is dropped because the field holds four digits at most. A filled field
        // shows Далее and Удалить.
        Phone.type("19851");
        assertEquals("Год рождения (1/9)|Задай год твоего рождения|1985|Далее|Удалить", Phone.texts());
        Phone.press(Phone.LEFT);
        assertTrue(Phone.texts().contains("|198|"));
        // An emptied field still draws an empty text, hence the two pipes, and its right key reads
        // Назад.
        Phone.press(Phone.CLEAR, Phone.CLEAR, Phone.CLEAR);
        assertEquals("Год рождения (1/9)|Задай год твоего рождения||Назад", Phone.texts());
        Phone.type("19");
        Phone.press(Phone.SOFT_RIGHT);
        // After 19 and SOFT_RIGHT, the expected texts have no field entry between the prompt and
        // Назад.
        assertEquals("Год рождения (1/9)|Задай год твоего рождения|Назад", Phone.texts());
    }

    @Test
    public void softKeysAndTheMenuOfSeveralCommands() throws Exception {
        final Command back = new Command("Назад", Command.BACK, 1);
        final Command first = new Command("Первая", Command.SCREEN, 1);
        final Command second = new Command("Вторая", Command.SCREEN, 2);
        final BaseForm form = new BaseForm("Команды", Resources.titleStyle);
        final Command[] run = new Command[1];
        form.setCommandListener(new CommandListener() {
            public void commandAction(Command command, Displayable displayable) {
                run[0] = command;
            }
        });
        // With one SCREEN and one BACK command, each sits on its own soft key: SCREEN on the left
        // and BACK on the right.
        form.addCommand(first);
        form.addCommand(back);
        Phone.onPhone(new Runnable() {
            public void run() {
                Resources.show(Resources.display, form);
            }
        });
        assertEquals("Команды|Первая|Назад", Phone.texts());
        Phone.onPhone(new Runnable() {
            public void run() {
                form.addCommand(second);
            }
        });
        // A second SCREEN command folds the left key into a Функции... menu.
        assertEquals("Команды|Функции...|Назад", Phone.texts());

        Phone.press(Phone.SOFT_LEFT);
        // The menu lists its entries in the order they were added, with Выбрать and Отменить on
        // the soft keys.
        assertEquals("Команды|Первая|Вторая|Выбрать|Отменить", Phone.texts());
        Phone.press(Phone.DOWN, Phone.FIRE);
        assertEquals(second, run[0]);
        assertEquals("Команды|Функции...|Назад", Phone.texts());

        // A digit key picks the entry with that number and closes the menu.
        Phone.press(Phone.SOFT_LEFT, '1');
        assertEquals(first, run[0]);
        run[0] = null;
        Phone.press(Phone.SOFT_LEFT);
        // one past the last entry: nothing is chosen and the menu stays open
        Phone.onPhone(new Runnable() {
            public void run() {
                form.keyPressed('3');
                form.keyReleased('3');
            }
        });
        assertEquals(null, run[0]);
        // Cancelling with the right key runs no command, and run stays null.
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(null, run[0]);
        assertEquals("Команды|Функции...|Назад", Phone.texts());

        Phone.onPhone(new Runnable() {
            public void run() {
                form.removeCommand(first);
            }
        });
        // With one SCREEN command left, it returns to the left key directly.
        assertEquals("Команды|Вторая|Назад", Phone.texts());
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(back, run[0]);
    }

    @Test
    public void passwordFieldKeepsItsValueWhenEditingIsCancelled() throws Exception {
        final InputField field = new InputField("Пароль", "12", 8, TextField.PASSWORD);
        final BaseForm form = new BaseForm("Пароль", Resources.titleStyle);
        form.addItem(field, null);
        Phone.onPhone(new Runnable() {
            public void run() {
                Resources.show(Resources.display, form);
            }
        });
        // A key press on the field opens a TextBox as the current screen.
        Phone.press('7');
        final TextBox textBox = (TextBox) Resources.display.getCurrent();
        Phone.onPhone(new Runnable() {
            public void run() {
                // Cancel comes first, so the later OK on the same box must leave the field at its
                // initial 12.
                field.commandAction(Resources.cancelCommand, textBox);
                field.commandAction(Resources.okCommand, textBox);
            }
        });
        assertEquals("12", textBox.getString());
        // The password field draws one star per character.
        assertEquals("Пароль|**", Phone.texts());
    }

    @Test
    public void datePastAddsTheLine() throws Exception {
        // The earliest accepted year with the heaviest smoking offset puts the computed date
        // before now, so the screen adds the line above the date label.
        main.profile.birthYear = 1890;
        main.profile.birthMonth = 1;
        main.profile.birthDay = 1;
        main.profile.smokingIndex = 4;
        Phone.onPhone(new Runnable() {
            public void run() {
                main.showDeathDate(false);
            }
        });
        assertTrue(Phone.texts().startsWith("Твоя смерть|Твое время уже прошло.|День твоей смерти:|"));
    }
}
