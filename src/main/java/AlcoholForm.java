/*
 * Step 7 of a nine-step questionnaire asks how often the user drinks and offers four answers,
 * preselecting the one already held in main.profile.alcohol. Back is a form command that returns
 * to the smoking step. Next sits on the answer items, so choosing one runs onItemChosen, which
 * writes the chosen index into the profile and moves on. Backward moves call Main with true and
 * forward moves with false.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class AlcoholForm extends BaseForm 
		implements ChoiceListener, CommandListener {

	private final Main main;
	
	// Commands
	private final Command backCommand = new Command("Назад", Command.BACK, 5);
	private final Command nextCommand = new Command("Далее", Command.OK, 0);

	// Objects
	private final ChoiceItem neverChoice = new ChoiceItem(null, "никогда");
	private final ChoiceItem rarelyChoice = new ChoiceItem(null, "редко");
	private final ChoiceItem weeklyFewChoice = new ChoiceItem(null, " 4 раза в неделю");
	private final ChoiceItem weeklyManyChoice = new ChoiceItem(null, "чаще чем 4 раза в неделю");
	
	public AlcoholForm(Main main, boolean ticker) {
		super("Алькоголь (7/9)", Resources.titleStyle);
		
		if (ticker) {
			Utils.setTicker(this, Resources.tickerText);
		}
		
		this.main = main;
		
		addCommand(backCommand);
		setCommandListener(this);

		addText("Как часто ты употребляешь алькоголь?", Resources.textStyle);
		
		// Next is attached to every item. onItemChosen stores the index and moves on to step 8.
		neverChoice.setCommand(nextCommand);
		rarelyChoice.setCommand(nextCommand);
		weeklyFewChoice.setCommand(nextCommand);
		weeklyManyChoice.setCommand(nextCommand);
		neverChoice.setListener(this);
		rarelyChoice.setListener(this);
		weeklyFewChoice.setListener(this);
		weeklyManyChoice.setListener(this);

		addItem(neverChoice, Resources.textStyle);
		addItem(rarelyChoice, Resources.textStyle);
		addItem(weeklyFewChoice, Resources.textStyle);
		addItem(weeklyManyChoice, Resources.textStyle);
		// Restores the earlier answer so that revisiting the step shows what was picked; it runs
		// after all four items are added.
		setSelectedIndex(this.main.profile.alcohol);
	}

	public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
			if (command == backCommand) {
				main.showSmoking(true);
			}
        }
	}

	public void onItemChosen(Command command, Callback cb) {
		this.main.profile.alcohol = this.getSelectedIndex();
		main.showSport(false);
	}
}
