/*
 * Shows a static about screen with the app heading, a credit line and a disclaimer in the about
 * style, optionally under the shared ticker. Its only command, Back, returns to the main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class AboutForm extends BaseForm 
		implements CommandListener {
	private final Main main;
	
	// Commands
	Command backCommand = new Command("Назад", Command.BACK, 10);
	
	public AboutForm(Main main, boolean ticker) {
		super("Об игре", Resources.aboutStyle);
		if (ticker) {
			Utils.setTicker(this, Resources.tickerText);
		}
		
		this.main = main;

		addText("День смерти", Resources.headingStyle);
		addText("(c) by Sample Soft in 2008", Resources.smallTextStyle);
		addText(" Важное уточнение: Это приложение является развлекательным приложением.  За точность введенных данных, материальная или любая другая ответственность не несется.", Resources.smallTextStyle);
		
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {
        // Events from other displayables are ignored, so only this form's own Back can leave it.
        if (displayable == this) {
			if (command == backCommand) main.showMainMenu(true);
        }
	}
}
