/*
 * Starts the program and switches between its screens. startApp stores the Display in Resources
 * and opens the main menu; each show method builds a new form, hands it this MIDlet and the ticker
 * flag, and passes it to Resources.show, which also records it as the current screen. The forms
 * reach the shared answers through the Main they are given.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: keeps the answers for the whole run and opens each screen.
 */
public class Main extends MIDlet {
    /**
     * One object for the whole run, reached by each form through its Main reference.
     */
    public final UserState profile = new UserState();

    protected void startApp() {
        // Must run before any show method, as all of them read Resources.display.
        Resources.display = Display.getDisplay(this);
        // startApp runs again after a pause, so resuming opens a new main menu.
        showMainMenu(false);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void showMainMenu(boolean ticker) {
        // A new form is built on every call; no earlier screen object is reused.
        Resources.show(Resources.display, new MainMenuForm(this, ticker));
    }

    public void showAbout(boolean ticker) {
        Resources.show(Resources.display, new AboutForm(this, ticker));
    }

    public void showBirthYear(boolean ticker) {
        Resources.show(Resources.display, new BirthYearForm(this, ticker));
    }

    public void showMonth(boolean ticker) {
        Resources.show(Resources.display, new MonthForm(this, ticker));
    }

    public void showDay(boolean ticker) {
        Resources.show(Resources.display, new DayForm(this, ticker));
    }

    public void showGender(boolean ticker) {
        Resources.show(Resources.display, new GenderForm(this, ticker));
    }

    public void showMood(boolean ticker) {
        Resources.show(Resources.display, new MoodForm(this, ticker));
    }

    public void showSmoking(boolean ticker) {
        Resources.show(Resources.display, new SmokingForm(this, ticker));
    }

    public void showAlcohol(boolean ticker) {
        Resources.show(Resources.display, new AlcoholForm(this, ticker));
    }

    public void showSport(boolean ticker) {
        Resources.show(Resources.display, new SportForm(this, ticker));
    }

    public void showNutrition(boolean ticker) {
        Resources.show(Resources.display, new NutritionForm(this, ticker));
    }

    public void showFinish(boolean ticker) {
        Resources.show(Resources.display, new FinishForm(this, ticker));
    }

    public void showDeathDate(boolean ticker) {
        Resources.show(Resources.display, new DeathDateForm(this, ticker));
    }
}
