import javax.microedition.lcdui.Graphics;

/**
 * A translucent layer painted over a part of the screen, such as under an open menu.
 */
public interface Dimmer {
    void paint(int x, int y, int width, int height, Graphics graphics);
}
