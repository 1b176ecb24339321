/*
 * Step six of the questionnaire offers five answers about smoking, each carrying Next. Choosing
 * one stores the selected index in profile.smokingIndex, which the result screen uses to index its
 * smoking offset table, and moves on to the alcohol step. Back returns to the mood step, and the
 * stored index preselects the answer when the form is rebuilt.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Форма выбора количества выкуриваемых сигарет.
 */
public class SmokingForm extends BaseForm implements ChoiceListener, CommandListener {
    private final Main midlet;

    private final Command backCommand  = new Command("Назад", Command.BACK, 5);
    /**
     * Next reaches the form through the choice items and onItemChosen; commandAction sees only
     * Back.
     */
    private final Command nextCommand  = new Command("Далее", Command.OK, 0);

    private final ChoiceItem noneItem        = new ChoiceItem(null, "Нисколько");
    private final ChoiceItem quitItem        = new ChoiceItem(null, "Я бросил курить");
    private final ChoiceItem fiveItem        = new ChoiceItem(null, "5 в день");
    private final ChoiceItem twentyItem      = new ChoiceItem(null, "20 в день");
    private final ChoiceItem moreThanTwentyItem = new ChoiceItem(null, "более 20 сигарет в день");

    public SmokingForm(Main midlet, boolean ticker) {
        super("Курение (6/9)", Resources.titleStyle);
        if (ticker) Utils.setTicker(this, Resources.tickerText);

        this.midlet = midlet;
        addCommand(backCommand);
        setCommandListener(this);

        addText("Сколько сигарет в день ты выкуриваешь?", Resources.textStyle);
        noneItem.setCommand(nextCommand);
        quitItem.setCommand(nextCommand);
        fiveItem.setCommand(nextCommand);
        twentyItem.setCommand(nextCommand);
        moreThanTwentyItem.setCommand(nextCommand);

        noneItem.setListener(this);
        quitItem.setListener(this);
        fiveItem.setListener(this);
        twentyItem.setListener(this);
        moreThanTwentyItem.setListener(this);

        addItem(noneItem, Resources.textStyle);
        addItem(quitItem, Resources.textStyle);
        addItem(fiveItem, Resources.textStyle);
        addItem(twentyItem, Resources.textStyle);
        addItem(moreThanTwentyItem, Resources.textStyle);

        setSelectedIndex(midlet.profile.smokingIndex);
    }

    /**
     * Only Back is handled here, and only when it comes from this form.
     */
    public void commandAction(Command c, Displayable d) {
        if (d == this && c == backCommand) {
            midlet.showMood(true);
        }
    }

    /**
     * Any of the five answers advances; unlike the main menu, the reported command is not checked.
     */
    public void onItemChosen(Command command, Callback item) {
        midlet.profile.smokingIndex = getSelectedIndex();
        midlet.showAlcohol(false);
    }
}
