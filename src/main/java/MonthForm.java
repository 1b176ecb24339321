/*
 * Step 2 collects the birth month in a two-digit numeric field seeded from
 * main.profile.birthMonth, which the day step later reads to bound the day. updateCommands, run at
 * construction and as the field's listener, shows Back while the field is empty and Delete once it
 * has text, with Next added only for a month from 1 to 12. Back returns to the year step and a
 * valid Next opens the day step.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class MonthForm extends BaseForm
		implements CommandUpdater, CommandListener {

	private final Main main;
	
	// Commands
	private final Command backCommand = new Command("Назад", Command.BACK, 5);
	private final Command deleteCommand = new Command("Удалить", Command.BACK, 5);
	private final Command nextCommand = new Command("Далее", Command.OK, 0);

	private final InputField monthField;
	
	public MonthForm( Main main, boolean ticker ) {
		super("Месяц рождения (2/9)", Resources.titleStyle);
		
		if (ticker) {
			Utils.setTicker(this, Resources.tickerText);
		}
		
		this.main = main;
		
		addCommand(backCommand);
		addCommand(deleteCommand);
		setCommandListener(this);

		addText("Задай месяц твоего рождения", Resources.textStyle);
		
		int monthValue = this.main.profile.birthMonth;
		String monthStr = "";
		if (monthValue > 0) monthStr = String.valueOf(monthValue); // an unset month leaves the field empty

		monthField = new InputField(null, monthStr, 2, TextField.NUMERIC);
		updateCommands(null);
		monthField.setListener(this);
		addItem(monthField, Resources.inputStyle);		
	}

	public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {

			try {
				// Any command saves the field first; text that fails to parse leaves the old
				// month, and null text stores 0, which the constructor shows as an empty field.
				if (monthField.getText() != null) main.profile.birthMonth = Integer.parseInt(monthField.getText());
				else main.profile.birthMonth = 0;
			} catch (NumberFormatException e) {
			};
			
			if (command == backCommand) {
				main.showBirthYear(true);
			} else if (command == nextCommand) {
				// Next is only added when the month is valid, but the check is repeated here
				// before moving on.
				if (isMonthValid()) main.showDay(false);
			} else if (command == deleteCommand) {
				monthField.setText(null);
				monthField.notifyChanged();
			}
        }
	}
	
	public void updateCommands(Callback cb) {
		this.removeCommand(backCommand);
		this.removeCommand(deleteCommand);
		this.removeCommand(nextCommand);
		if (monthField.getText() == null) this.addCommand(backCommand);
		else if ( monthField.getText().length() > 0) {
			this.addCommand(deleteCommand);
			if ( isMonthValid() ) this.addCommand(nextCommand);
		} else this.addCommand(backCommand);
	}
	
	private boolean isMonthValid() {
		int month;
		
		if ( monthField.getText() == null ) return false;
		try {
			month = Integer.parseInt(monthField.getText());
		} catch (NumberFormatException e) { return false; }
		
		// So 13 and 0 both fail, while 1 to 12 pass.
		if ( month > 12 ) return false;
		if ( month < 1 ) return false;
		
		return true;
	}
}
