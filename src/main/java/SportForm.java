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

    /**
     * Index 0 is yes and 1 is no. This index selects the sportOffsets entry in DeathDateForm.
     */
    private final ChoiceItem yesItem = new ChoiceItem(null, "Да");
    private final ChoiceItem noItem = new ChoiceItem(null, "Нет");

    public SportForm(Main midlet, boolean needsGuide) {
        super("Спорт (8/9)", Styles.questionForm);
        if (needsGuide) Effects.apply(this, Styles.transition);

        this.midlet = midlet;
        addCommand(backCommand);
        setCommandListener(this);

        addText("Занимаешься ли ты регулярно спортом?", Styles.text);
        yesItem.setCommand(nextCommand);
        noItem.setCommand(nextCommand);

        yesItem.setListener(this);
        noItem.setListener(this);

        addItem(yesItem, Styles.text);
        addItem(noItem, Styles.text);

        // Restores the stored answer when returning to this step.
        setSelectedIndex(midlet.state.sportIndex);
    }

    public void commandAction(Command c, Displayable d) {
        if (d == this && c == backCommand) {
            midlet.showStep7(true);
        }
    }

    public void onItemChosen(Command command, Callback item) {
        midlet.state.sportIndex = getSelectedIndex();
        midlet.showStep9(false);
    }
}
