import javax.microedition.lcdui.Graphics;

/**
 * The base of every item of the toolkit: its place on the screen, its style, its keys and its
 * painting.
 */
public class Callback {
    /** Set when an item's size may have changed; relayout() is due. */
    public static boolean dirty;

    public AppCanvas canvas;
    public Callback parent;
    public ItemStyle style;
    public int width;
    public int height;
    public int measuredWidth;
    public int measuredHeight;
    public int offsetX;
    public int offsetY;
    public int flags;
    public boolean focused;
    protected boolean pressed;
    private CommandUpdater listener;

    public Callback(ItemStyle style) {
        this.style = style;
    }

    public void show(ItemStyle style) {
        resetState();
        setStyle(style);
    }

    public void setStyle(ItemStyle style) {
        this.style = style;
        if (style != null) {
            flags = style.layout;
        }
        dirty = true;
    }

    /**
     * The screen that shows this item: its own or that of the nearest parent that has one.
     */
    public AppCanvas getCanvas() {
        for (Callback item = this; item != null; item = item.parent) {
            if (item.canvas != null) {
                return item.canvas;
            }
        }
        return null;
    }

    /**
     * The style an item paints with in a state: 0 plain, else focused or pressed.
     */
    protected ItemStyle resolveStyle(ItemStyle style, int state) {
        if (state != 0 && style != null && style.focus != null) {
            return style.focus;
        }
        return style;
    }

    protected void resetState() {
        focused = false;
        pressed = false;
    }

    /**
     * 0 for a plain item that takes no focus.
     */
    public int getState() {
        return 0;
    }

    public void relayout() {
        if (canvas != null) {
            canvas.repaint();
        }
    }

    /**
     * Lays the item out in the given width and returns its height.
     */
    public int measure(int maxWidth, int width) {
        layoutContent(maxWidth, width);
        measuredWidth = this.width;
        measuredHeight = this.height;
        return measuredHeight;
    }

    protected void layoutContent(int maxWidth, int width) {
        this.width = width;
        this.height = 0;
    }

    public int getPreferredHeight(int width, int height) {
        return measure(width, width);
    }

    public void paint(int x, int y, int left, int right, Graphics graphics) {
        paintWithDimmer(x, y, left, right, graphics);
    }

    /**
     * Paints the background of the item's style across the borders, then the item itself.
     */
    protected void paintWithDimmer(int x, int y, int left, int right, Graphics graphics) {
        ItemStyle style = resolveStyle(this.style, focused || pressed ? 1 : 0);
        if (style != null && style.background != -1) {
            graphics.setColor(style.background);
            graphics.fillRect(left, y, right - left, height);
        }
        paintItems(x, y, left, right, graphics);
    }

    protected void paintItems(int x, int y, int left, int right, Graphics graphics) {
    }

    /**
     * Returns true when the key was used.
     */
    protected boolean handlePress(int keyCode, int gameAction) {
        return false;
    }

    protected boolean handleRelease(int keyCode, int gameAction) {
        return false;
    }

    public void press() {
        pressed = true;
    }

    public void release() {
        pressed = false;
    }

    public void update(long time, Event event) {
    }

    public void setListener(CommandUpdater listener) {
        this.listener = listener;
    }

    public void notifyChanged() {
        if (listener != null) {
            listener.updateCommands(this);
        }
    }
}
