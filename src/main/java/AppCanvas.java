import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen screen of the toolkit: the ticker at the top, the title, the items and the
 * soft-key bar. Commands go to the bar, not to the phone's own command buttons.
 */
public class AppCanvas extends Canvas {
    private static final int LEFT_SOFT_KEY = -6;
    private static final int RIGHT_SOFT_KEY = -7;

    public int width;
    public int height;
    /** Below the ticker. */
    public int top;
    /** Below the title. */
    public int contentTop;
    protected final CommandPanel panel;
    protected final MenuView items;
    private final Element title;
    String ticker;
    private int tickerOffset;
    private CommandListener listener;
    /** The focused item's command, shown on the soft keys. */
    private Command itemCommand;
    private Timer timer;

    public AppCanvas(String title, ItemStyle style) {
        setFullScreenMode(true);
        this.title = new Element(title, null);
        this.title.show(style);
        items = new MenuView(false, null);
        items.canvas = this;
        panel = new CommandPanel(this, Resources.commandMenu);
        panel.show(Resources.commandMenu);
    }

    public void addCommand(Command command) {
        panel.registerCommand(command);
        repaint();
    }

    public void removeCommand(Command command) {
        panel.removeCommand(command);
        repaint();
    }

    public void setCommandListener(CommandListener listener) {
        this.listener = listener;
    }

    public boolean isLeftSoftKey(int keyCode, int gameAction) {
        return keyCode == LEFT_SOFT_KEY;
    }

    public boolean isRightSoftKey(int keyCode, int gameAction) {
        return keyCode == RIGHT_SOFT_KEY;
    }

    /**
     * Keys that the screen keeps for itself rather than hand to an item: the soft keys.
     */
    public boolean consumesKey(int keyCode, int gameAction) {
        return isLeftSoftKey(keyCode, gameAction) || isRightSoftKey(keyCode, gameAction);
    }

    /**
     * Keys that open a text item's editor although they type nothing: fire.
     */
    public boolean isControlKey(int keyCode, int gameAction) {
        return gameAction == FIRE;
    }

    /**
     * The focused item's own command goes to its ChoiceListener, any other to the CommandListener.
     */
    public void dispatchCommand(Command command) {
        Callback item = items.getSelectedItem();
        if (item instanceof ChoiceItem && ((ChoiceItem) item).command == command) {
            ((ChoiceItem) item).choose();
        } else if (listener != null) {
            listener.commandAction(command, this);
        }
    }

    /**
     * Puts the focused item's command on the soft keys in place of the one shown before.
     */
    protected void showItemCommand() {
        Callback item = items.getSelectedItem();
        Command command = item instanceof ChoiceItem ? ((ChoiceItem) item).command : null;
        if (command != itemCommand) {
            if (itemCommand != null) {
                panel.removeCommand(itemCommand);
            }
            itemCommand = command;
            if (command != null) {
                panel.registerCommand(command);
            }
        }
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (!panel.handlePress(keyCode, action)) {
            items.handlePress(keyCode, action);
        }
        showItemCommand();
        repaint();
    }

    protected void keyReleased(int keyCode) {
        int action = getGameAction(keyCode);
        if (!panel.handleRelease(keyCode, action)) {
            items.handleRelease(keyCode, action);
        }
        showItemCommand();
        repaint();
    }

    private void layout() {
        width = getWidth();
        height = getHeight();
        top = ticker == null ? 0 : Resources.tickerStyle.font.getHeight();
        contentTop = top + title.measure(width, width);
        int barHeight = panel.measure(width, width);
        items.setMaxHeight(height - contentTop - barHeight);
        items.measure(width, width);
    }

    protected void paint(Graphics graphics) {
        layout();
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0, 0, width, height);
        if (ticker != null) {
            graphics.setColor(Resources.tickerStyle.background);
            graphics.fillRect(0, 0, width, top);
            graphics.setColor(Resources.tickerStyle.foreground);
            graphics.setFont(Resources.tickerStyle.font);
            graphics.drawString(ticker, width - tickerOffset, 0, Graphics.TOP | Graphics.LEFT);
        }
        title.paint(0, top, 0, width, graphics);
        items.paint(0, contentTop, 0, width, graphics);
        panel.paint(0, height - panel.height, 0, width, graphics);
    }

    /**
     * One animation tick: blinks the focused field's cursor and scrolls the ticker.
     */
    private void tick() {
        Event event = new Event();
        long time = System.currentTimeMillis();
        items.update(time, event);
        panel.update(time, event);
        Callback item = items.getSelectedItem();
        if (item instanceof InputField && ((InputField) item).blinkCursor()) {
            event.moved = true;
        }
        if (ticker != null) {
            tickerOffset += 3;
            if (tickerOffset > width + Resources.tickerStyle.font.stringWidth(ticker)) {
                tickerOffset = 0;
            }
            event.moved = true;
        }
        if (event.moved) {
            repaint();
        }
    }

    protected void showNotify() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                tick();
            }
        }, 100, 100);
    }

    protected void hideNotify() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
