/*
 * Step four of the questionnaire asks for gender with two choices, both carrying Next. Choosing
 * one stores the selected index in the profile and moves on to the mood step, while Back returns
 * to the day step. The stored index preselects the choice whenever the form is built again.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class GenderForm extends BaseForm implements ChoiceListener, CommandListener {
    private final Main midlet;

    private final Command backCommand = new Command("Назад", Command.BACK, 5);
    /**
     * Next is attached to each choice item rather than added to the form, and choices report
     * through onItemChosen.
     */
    private final Command nextCommand = new Command("Далее", Command.OK, 0);

    private final ChoiceItem maleItem = new ChoiceItem(null, "мужской");
    private final ChoiceItem femaleItem = new ChoiceItem(null, "женский");

    public GenderForm(Main midlet, boolean ticker) {
        super("Пол (4/9)", Resources.titleStyle);
        if (ticker) {
            Utils.setTicker(this, Resources.tickerText);
        }

        this.midlet = midlet;
        addCommand(backCommand);
        setCommandListener(this);

        addText("Твой пол?", Resources.textStyle);
        maleItem.setCommand(nextCommand);
        femaleItem.setCommand(nextCommand);
        maleItem.setListener(this);
        femaleItem.setListener(this);
        addItem(maleItem, Resources.textStyle);
        addItem(femaleItem, Resources.textStyle);
        setSelectedIndex(midlet.profile.genderIndex);
    }

    public void commandAction(Command c, Displayable d) {
        if (d == this && c == backCommand) {
            midlet.showDay(true);
        }
    }

    /**
     * Any choice, whatever command it reports, saves the selection and advances.
     */
    public void onItemChosen(Command command, Callback item) {
        midlet.profile.genderIndex = getSelectedIndex();
        midlet.showMood(false);
    }
}
