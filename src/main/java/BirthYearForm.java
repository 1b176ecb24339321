/*
 * Step 1 collects the birth year in a four-digit numeric field seeded from main.profile.birthYear.
 * The form is the field's listener as a CommandUpdater, and updateCommands rebuilds the command
 * set from the current text, so Next appears only for a year in range. commandAction first copies
 * the field into the profile for any command, then goes back to the main menu, on to the month
 * step, or clears the field.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class BirthYearForm extends BaseForm
		implements CommandUpdater, CommandListener {

	private final Main main;
	
	// Commands
	private final Command backCommand = new Command("Назад", Command.BACK, 5);
	private final Command deleteCommand = new Command("Удалить", Command.BACK, 5);
	private final Command nextCommand = new Command("Далее", Command.OK, 0);

	private final InputField yearField;
	
	public BirthYearForm( Main main, boolean ticker ) {
		super("Год рождения (1/9)", Resources.titleStyle);
		
		if (ticker) {
			Utils.setTicker(this, Resources.tickerText);
		}
		
		this.main = main;
		
		addCommand(backCommand);
		addCommand(deleteCommand);
		setCommandListener(this);

		addText("Задай год твоего рождения", Resources.textStyle);
		
		int yearValue = this.main.profile.birthYear;
		String yearStr = "";
		if (yearValue > 0) yearStr = String.valueOf(yearValue); // an unset year leaves the field empty

		yearField = new InputField(null, yearStr, 4, TextField.NUMERIC);
		updateCommands(null);
		yearField.setListener(this);
		addItem(yearField, Resources.inputStyle);		
	}

	public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {

			try {
				// Saving happens before dispatch, so Back also keeps a typed year; text that does
				// not parse leaves the stored year as it was, and null text stores 0.
				if (yearField.getText() != null) main.profile.birthYear = Integer.parseInt(yearField.getText());
				else main.profile.birthYear = 0;
			} catch (NumberFormatException e) {
			};
			
			if (command == backCommand) {
				main.showMainMenu(true);
			} else if (command == nextCommand) {
				if (isYearValid()) main.showMonth(false);
			} else if (command == deleteCommand) {
				yearField.setText(null);
				yearField.notifyChanged();
			}
        }
	}
	
	public void updateCommands(Callback cb) {
		// All three are removed first so no stale command remains; Back and Delete share the BACK
		// type and are never shown together.
		this.removeCommand(backCommand);
		this.removeCommand(deleteCommand);
		this.removeCommand(nextCommand);
		if (yearField.getText() == null) this.addCommand(backCommand);
		else if ( yearField.getText().length() > 0) {
			this.addCommand(deleteCommand);
			if ( isYearValid() ) this.addCommand(nextCommand);
		} else this.addCommand(backCommand);
	}
	
	private boolean isYearValid() {
		int year;
		
		if ( yearField.getText() == null ) return false;
		try {
			year = Integer.parseInt(yearField.getText());
		} catch (NumberFormatException e) { return false; }
		
		// Accepted range is 1890 to 2020 inclusive: 1985 passes, while 1889 or 2021 returns false
		// and keeps Next hidden.
		if ( year > 2020 ) return false;
		if ( year < 1890 ) return false;
		
		return true;
	}
}
