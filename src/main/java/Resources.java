/*
 * Static state shared by every screen: the display, the screen shown last, two commands, the
 * ticker text, three fonts and the item styles. Field initialisers run in order when the class
 * loads, and focusable attaches a focus style while a style is being built. The static block then
 * sets inputStyle's minimum size and focus style after that field exists. show is the one place
 * that updates currentCanvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

/**
 * What the screens share: the display, the commands of the text editor, the ticker text and the
 * styles.
 */
public class Resources {
    public static Display display;
    /** The screen shown last. */
    public static AppCanvas currentCanvas;

    public static final Command okCommand = new Command("OK", Command.OK, 1);
    public static final Command cancelCommand = new Command("Отмена", Command.CANCEL, 1);

    public static final String tickerText = "День смерти: ответь на девять вопросов и узнай свою дату";

    /**
     * The fonts are made once and shared by all the styles below.
     */
    private static final Font plain = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    private static final Font bold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private static final Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public static final ItemStyle titleStyle = new ItemStyle(bold, 0xFFFFFF, 0x602020, 3);
    public static final ItemStyle aboutStyle = new ItemStyle(bold, 0xFFFFFF, 0x404040, 3);
    /**
     * focusable changes the style it is given and returns that same object; its focus style keeps
     * font and layout and swaps only the colours.
     */
    public static final ItemStyle textStyle = focusable(new ItemStyle(plain, 0x000000, -1, 1));
    public static final ItemStyle headingStyle = new ItemStyle(bold, 0x800000, -1, 3);
    public static final ItemStyle smallTextStyle = new ItemStyle(small, 0x000000, -1, 1);
    public static final ItemStyle inputStyle = new ItemStyle(plain, 0x000000, 0xE0E0E0, 1);
    public static final ItemStyle tickerStyle = new ItemStyle(small, 0xFFFF00, 0x000000, 1);
    /**
     * Layout 0 sets no alignment bits, so its entries are drawn from the left.
     */
    public static final ItemStyle commandMenu = new ItemStyle(plain, 0x000000, 0xD0D0D0, 0);
    public static final ItemStyle command = focusable(new ItemStyle(plain, 0x000000, -1, 1));
    /**
     * The soft-key styles add the vertical-centre bits 0x30 to left or right alignment.
     */
    public static final ItemStyle leftSoftkey = new ItemStyle(bold, 0x000000, -1, 0x30 | 1);
    public static final ItemStyle rightSoftkey = new ItemStyle(bold, 0x000000, -1, 0x30 | 2);

    static {
        inputStyle.minWidth = 40;
        inputStyle.minHeight = plain.getHeight();
        // inputStyle gets its own focus style, keeping its foreground and changing only the
        // background, unlike the styles built with focusable.
        inputStyle.focus = new ItemStyle(plain, 0x000000, 0xFFFFC0, 1);
    }

    private static ItemStyle focusable(ItemStyle style) {
        style.focus = new ItemStyle(style.font, 0xFFFFFF, 0x3060C0, style.layout);
        return style;
    }

    /**
     * Shows a screen; a toolkit screen is kept as the one shown last.
     */
    public static void show(Display display, Displayable displayable) {
        // Only toolkit screens are recorded; showing any other Displayable leaves currentCanvas at
        // the last toolkit screen.
        if (displayable instanceof AppCanvas) {
            currentCanvas = (AppCanvas) displayable;
        }
        display.setCurrent(displayable);
    }
}
