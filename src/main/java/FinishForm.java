/*
 * Confirms that all answers are entered and lets the user either return to the nutrition step or
 * go on to the death-date result.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class FinishForm extends BaseForm 
		implements CommandListener {
	
	private final Main main;
	
	// Commands
	private final Command backCommand = new Command("Назад", Command.BACK, 0);
	private final Command nextCommand = new Command("Далее", Command.OK, 5);
	
	public FinishForm(Main main, boolean ticker) {
		super("Закончить", Resources.titleStyle);
		
		if (ticker) {
			Utils.setTicker(this, Resources.tickerText);
		}
		
		this.main = main;
		
		addCommand(backCommand);
		addCommand(nextCommand);
		setCommandListener(this);

		addText("Данные заведены. День смерти может теперь быть рассчитан. ", Resources.textStyle);
	}

	public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
			if (command == backCommand) {
				main.showNutrition(true);
			} else if (command == nextCommand) {
				main.showDeathDate(false);
			}
        }
	}
}
