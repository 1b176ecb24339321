import javax.microedition.lcdui.Displayable;

public class Utils {
    /**
     * Sets the text that scrolls at the top of the screen; null removes it.
     */
    public static void setTicker(Displayable displayable, String text) {
        ((AppCanvas) displayable).ticker = text;
    }
}
