/*
 * Step 9 asks whether the user eats only vegetarian food, with No and Yes answers preselected from
 * main.profile.nutrition. Back returns to the sport step; choosing an answer saves its index and
 * opens the finish screen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class NutritionForm extends BaseForm 
		implements ChoiceListener, CommandListener {

	private final Main main;
	
	// Commands
	private final Command backCommand = new Command("Назад", Command.BACK, 5);
	private final Command nextCommand = new Command("Далее", Command.OK, 0);

	// Objects
	private final ChoiceItem noChoice = new ChoiceItem(null, "Нет");
	private final ChoiceItem yesChoice = new ChoiceItem(null, "Да");
	
	public NutritionForm(Main main, boolean ticker) {
		super("Питание (9/9)", Resources.titleStyle);
		
		if (ticker) {
			Utils.setTicker(this, Resources.tickerText);
		}
		
		this.main = main;
		
		addCommand(backCommand);
		setCommandListener(this);

		addText("Ты питаешься только вегитарианской пищей?", Resources.textStyle);
		
		// Next belongs to the items, not the form. Choosing an item goes through onItemChosen,
		// which saves and advances.
		noChoice.setCommand(nextCommand);
		yesChoice.setCommand(nextCommand);
		noChoice.setListener(this);
		yesChoice.setListener(this);

		addItem(noChoice, Resources.textStyle);
		addItem(yesChoice, Resources.textStyle);
		// Reselects the saved answer, so a form built for a revisit shows the earlier choice.
		setSelectedIndex(this.main.profile.nutrition);
	}

	public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
			if (command == backCommand) {
				main.showSport(true);
			}
        }
	}

	public void onItemChosen(Command command, Callback cb) {
		// No is added first and Yes second, so their stored values follow that order as
		// getSelectedIndex reports it.
		this.main.profile.nutrition = this.getSelectedIndex();
		main.showFinish(false);
	}
}
