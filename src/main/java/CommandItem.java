import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

/**
 * One command of a CommandPanel: a soft key or an entry of its menu.
 */
public class CommandItem extends Element {
    public final Command command;
    /** An entry that stays in the menu even when it is the only one. */
    public boolean menuOnly;
    private final CommandPanel panel;

    public CommandItem(Command command, CommandPanel panel, ItemStyle style) {
        super(command.getLabel(), null);
        this.command = command;
        this.panel = panel;
        this.parent = panel;
        show(style);
    }

    public String getLabel() {
        return command.getLabel();
    }

    public int getState() {
        return 1;
    }

    /**
     * Fire, but not the digit 5 that doubles as fire: digits pick menu entries by number.
     */
    private boolean isFire(int keyCode, int gameAction) {
        return gameAction == Canvas.FIRE && keyCode != '5';
    }

    protected boolean handlePress(int keyCode, int gameAction) {
        if (!isFire(keyCode, gameAction)) {
            return false;
        }
        press();
        return true;
    }

    /**
     * Chosen in the open menu: closes the menu and dispatches the command.
     */
    protected boolean handleRelease(int keyCode, int gameAction) {
        if (!isFire(keyCode, gameAction)) {
            return false;
        }
        release();
        panel.setOpened(false);
        panel.canvas.dispatchCommand(command);
        return true;
    }
}
