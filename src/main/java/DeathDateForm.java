/*
 * Shows the day computed from the questionnaire answers in the shared profile, with a single Next
 * command back to the main menu. The constructor computes the date before adding any text. It adds
 * a warning line when that date is already past, then the formatted date.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Отображает вычисленную дату смерти.
 */
public class DeathDateForm extends BaseForm implements CommandListener {
    private final Main midlet;

    private final Command nextCommand = new Command("Далее", Command.OK, 5);
    private Deadline deathDeadline;

    public DeathDateForm(Main midlet, boolean ticker) {
        super("Твоя смерть", Resources.titleStyle);
        if (ticker) Utils.setTicker(this, Resources.tickerText);

        this.midlet = midlet;
        addCommand(nextCommand);
        setCommandListener(this);

        // Вычисление даты смерти на основе формулы
        computeDeathDeadline();

        // The past-date line is added in addition to the date, not in place of it.
        if (deathDeadline.getTime() < System.currentTimeMillis()) {
            addText("Твое время уже прошло.", Resources.textStyle);
        }
        addText("День твоей смерти:", Resources.textStyle);
        addText(deathDeadline.format(), Resources.headingStyle);
    }

    /**
     * Adds to the birth date an offset summed from per-answer tables, plus a term built from the
     * birth day, month and year. Each table is indexed by the answer stored on its form, so each
     * stored index must fall inside its table or the lookup throws.
     */
    private void computeDeathDeadline() {
        UserState state = midlet.profile;

        // Смещение от даты рождения складывается из ответов анкеты
        long offset = state.genderOffsets[state.genderIndex]
                + (state.birthDay * state.birthMonth * state.birthYear * state.birthDay * state.birthMonth * state.birthYear - 130638873645L)
                + state.moodOffsets[state.mood]
                + state.smokingOffsets[state.smokingIndex] + state.alcoholOffsets[state.alcohol]
                + state.sportOffsets[state.sportIndex] + state.nutritionOffsets[state.nutrition];
        deathDeadline = new Deadline(state.getBirthDate().getTime() + offset);
    }

    public void commandAction(Command c, Displayable d) {
        // Next returns to the main menu; other commands and other displayables are ignored.
        if (d == this && c == nextCommand) midlet.showMainMenu(false);
    }
}
