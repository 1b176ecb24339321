import javax.microedition.lcdui.Font;

/**
 * Font, colours and layout of an item. A background of -1 leaves what lies below visible; focus,
 * when set, is the style of the item while it is focused or pressed.
 */
public class ItemStyle {
    public final Font font;
    public final int foreground;
    public final int background;
    /** Item layout bits: 1 left, 2 right, 3 centre, 0x20 bottom, 0x30 vertical centre, 0x400 shrink. */
    public final int layout;
    public ItemStyle focus;
    public int minWidth;
    public int minHeight;

    public ItemStyle(Font font, int foreground, int background, int layout) {
        this.font = font;
        this.foreground = foreground;
        this.background = background;
        this.layout = layout;
    }
}
