import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

/**
 * A focusable line of text with its own command. Fire on it, or its command from the soft keys,
 * tells its ChoiceListener.
 */
public class ChoiceItem extends Element {
    public Command command;
    private final int mode;
    private ChoiceListener choiceListener;

    public ChoiceItem(String label, String text) {
        this(label, text, 1, null);
    }

    /**
     * mode is what getState() answers; 0 would make a plain item that takes no focus.
     */
    public ChoiceItem(String label, String text, int mode, ItemStyle style) {
        super(text, style);
        this.mode = mode;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void setListener(ChoiceListener listener) {
        this.choiceListener = listener;
    }

    public int getState() {
        return mode;
    }

    /**
     * Tells the listener that this item was chosen with its command.
     */
    public void choose() {
        if (choiceListener != null) {
            choiceListener.onItemChosen(command, this);
        }
    }

    protected boolean handlePress(int keyCode, int gameAction) {
        if (gameAction != Canvas.FIRE) {
            return false;
        }
        press();
        return true;
    }

    protected boolean handleRelease(int keyCode, int gameAction) {
        if (gameAction != Canvas.FIRE) {
            return false;
        }
        release();
        choose();
        return true;
    }
}
