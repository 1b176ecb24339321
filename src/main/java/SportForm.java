/*
 * Step eight of the questionnaire asks a yes/no question on regular sport, both answers carrying
 * Next. Choosing one stores the selected index in profile.sportIndex, which indexes the sport
 * offset table on the result screen, and moves on to the nutrition step. Back returns to the
 * alcohol step.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Форма: регулярно ли пользователь занимается спортом?
 */
public class SportForm extends BaseForm implements ChoiceListener, CommandListener {
    private final Main midlet;

    private final Command backCommand = new Command("Назад", Command.BACK, 5);
    private final Command nextCommand = new Command("Далее", Command.OK, 0);

    private final ChoiceItem yesItem = new ChoiceItem(null, "Да");
    private final ChoiceItem noItem = new ChoiceItem(null, "Нет");

    public SportForm(Main midlet, boolean ticker) {
        super("Спорт (8/9)", Resources.titleStyle);
        if (ticker) Utils.setTicker(this, Resources.tickerText);

        this.midlet = midlet;
        addCommand(backCommand);
        setCommandListener(this);

        addText("Занимаешься ли ты регулярно спортом?", Resources.textStyle);
        yesItem.setCommand(nextCommand);
        noItem.setCommand(nextCommand);

        yesItem.setListener(this);
        noItem.setListener(this);

        addItem(yesItem, Resources.textStyle);
        addItem(noItem, Resources.textStyle);

        // Preselects the previous answer, so moving back and forth through the steps keeps it.
        setSelectedIndex(midlet.profile.sportIndex);
    }

    public void commandAction(Command c, Displayable d) {
        if (d == this && c == backCommand) {
            midlet.showAlcohol(true);
        }
    }

    /**
     * Either answer advances, whatever command is passed in.
     */
    public void onItemChosen(Command command, Callback item) {
        midlet.profile.sportIndex = getSelectedIndex();
        midlet.showNutrition(false);
    }
}
