/*
 * Step 5 asks for the user's general outlook with three answers, preselecting main.profile.mood.
 * Back, a form command, returns to the gender step; Next rides on each answer, so picking one goes
 * through onItemChosen, which saves the index and opens the smoking step.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class MoodForm extends BaseForm 
		implements ChoiceListener, CommandListener {

	private final Main main;
	
	// Commands
	private final Command backCommand = new Command("Назад", Command.BACK, 5);
	private final Command nextCommand = new Command("Далее", Command.OK, 0);

	// Objects
	private final ChoiceItem positiveChoice = new ChoiceItem(null, "позитивный");
	private final ChoiceItem realisticChoice = new ChoiceItem(null, "реалистичный");
	private final ChoiceItem negativeChoice = new ChoiceItem(null, "негативный");
	
	public MoodForm(Main main, boolean ticker) {
		super("Настрой (5/9)", Resources.titleStyle);
		
		if (ticker) {
			Utils.setTicker(this, Resources.tickerText);
		}
		
		this.main = main;
		
		addCommand(backCommand);
		setCommandListener(this);

		addText("Каков твой основной психологический настрой?", Resources.textStyle);
		
		// Items carry next. onItemChosen stores the index and moves on to step 6.
		positiveChoice.setCommand(nextCommand);
		realisticChoice.setCommand(nextCommand);
		negativeChoice.setCommand(nextCommand);
		positiveChoice.setListener(this);
		realisticChoice.setListener(this);
		negativeChoice.setListener(this);

		addItem(positiveChoice, Resources.textStyle);
		addItem(realisticChoice, Resources.textStyle);
		addItem(negativeChoice, Resources.textStyle);
		setSelectedIndex(this.main.profile.mood);
	}

	public void commandAction(Command command, Displayable displayable) {
        // Only Back is handled here; Next reaches the form through onItemChosen instead.
        if (displayable == this) {
			if (command == backCommand) {
				main.showGender(true);
			}
        }
	}

	public void onItemChosen(Command command, Callback cb) {
		// The stored value is whatever getSelectedIndex reports, so the order the items are added
		// in fixes what each saved number means.
		this.main.profile.mood = this.getSelectedIndex();
		main.showSmoking(false);
	}
}
