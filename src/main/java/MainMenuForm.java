/*
 * Main menu with three choices, each carrying Next. Choosing one records the selected index in the
 * profile, so the same entry is preselected next time. It then starts the questionnaire at the
 * birth year, shows the about screen or ends the MIDlet. The form adds no command of its own and
 * has no Back.
 */
import javax.microedition.lcdui.Command;

/**
 * Главное меню приложения.
 * Три пункта: рассчитать день смерти, о программе, завершить.
 */
public class MainMenuForm extends BaseForm implements ChoiceListener {
    private final Main midlet;

    private final Command nextCommand = new Command("Далее", Command.OK, 5);

    private final ChoiceItem calcItem = new ChoiceItem(null, "Рассчитать день смерти");
    private final ChoiceItem aboutItem = new ChoiceItem(null, "О программе");
    private final ChoiceItem finishItem = new ChoiceItem(null, "Завершить");

    public MainMenuForm(Main midlet, boolean ticker) {
        super("Главное меню", Resources.titleStyle);
        this.midlet = midlet;

        calcItem.setCommand(nextCommand);
        aboutItem.setCommand(nextCommand);
        finishItem.setCommand(nextCommand);

        calcItem.setListener(this);
        aboutItem.setListener(this);
        finishItem.setListener(this);

        addItem(calcItem, Resources.textStyle);
        addItem(aboutItem, Resources.textStyle);
        addItem(finishItem, Resources.textStyle);

        // Восстанавливаем сохранённый выбор
        setSelectedIndex(midlet.profile.menuIndex);
    }

    public void onItemChosen(Command command, Callback item) {
        // только кнопка «Далее»
        if (command == nextCommand) {
            midlet.profile.menuIndex = getSelectedIndex();
            // The item compared here decides the target; the stored index only restores focus.
            if (item == calcItem) {
                midlet.showBirthYear(false);
            } else if (item == aboutItem) {
                midlet.showAbout(false);
            } else if (item == finishItem) {
                // notifyDestroyed ends the MIDlet without the platform calling destroyApp.
                midlet.notifyDestroyed();
            }
        }
    }
}
