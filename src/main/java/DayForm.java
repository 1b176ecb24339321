/*
 * Step 3 collects the day of birth in a two-digit numeric field seeded from main.profile.birthDay,
 * following the same pattern as the year and month steps. Its upper bound depends on the month
 * already stored in the profile, so it relies on the month step having run first. Back returns to
 * the month step and a valid Next moves to the gender step.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class DayForm extends BaseForm
		implements CommandUpdater, CommandListener {

	private final Main main;
	
	// Commands
	private final Command backCommand = new Command("Назад", Command.BACK, 5);
	private final Command deleteCommand = new Command("Удалить", Command.BACK, 5);
	private final Command nextCommand = new Command("Далее", Command.OK, 0);

	private final InputField dayField;
	
	public DayForm( Main main, boolean ticker ) {
		super("Дата рождения(3/9)", Resources.titleStyle);
		
		if (ticker) {
			Utils.setTicker(this, Resources.tickerText);
		}
		
		this.main = main;
		
		addCommand(backCommand);
		addCommand(deleteCommand);
		setCommandListener(this);

		addText("Задай дату твоего рождения", Resources.textStyle);
		
		int dayValue = this.main.profile.birthDay;
		String dayStr = "";
		if (dayValue > 0) dayStr = String.valueOf(dayValue); // an unset day leaves the field empty

		dayField = new InputField(null, dayStr, 2, TextField.NUMERIC);
		updateCommands(null);
		dayField.setListener(this);
		addItem(dayField, Resources.inputStyle);		
	}

	public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {

			try {
				// Written before the command is dispatched, so leaving by Back still saves the
				// day; unparsable text keeps the previous value and null text stores 0.
				if (dayField.getText() != null) main.profile.birthDay = Integer.parseInt(dayField.getText());
				else main.profile.birthDay = 0;
			} catch (NumberFormatException e) {
			};
			
			if (command == backCommand) {
				main.showMonth(true);
			} else if (command == nextCommand) {
				if (isDayValid()) main.showGender(false);
			} else if (command == deleteCommand) {
				dayField.setText(null);
				dayField.notifyChanged();
			}
        }
	}
	
	public void updateCommands(Callback cb) {
		this.removeCommand(backCommand);
		this.removeCommand(deleteCommand);
		this.removeCommand(nextCommand);
		// Null or empty text offers Back; any text offers Delete, plus Next only when isDayValid
		// passes.
		if (dayField.getText() == null) this.addCommand(backCommand);
		else if ( dayField.getText().length() > 0) {
			this.addCommand(deleteCommand);
			if ( isDayValid() ) this.addCommand(nextCommand);
		} else this.addCommand(backCommand);
	}
	
	private boolean isDayValid() {
		int day;
		
		if ( dayField.getText() == null ) return false;
		try {
			day = Integer.parseInt(dayField.getText());
		} catch (NumberFormatException e) { return false; }
		
		// The limit is whatever profile.daysInMonth returns for the stored birthMonth: if that is
		// 30, a day of 31 fails and 30 passes.
		if ( day > main.profile.daysInMonth(main.profile.birthMonth) ) return false;
		if ( day < 1 ) return false;
		
		return true;
	}
}
