import javax.microedition.lcdui.Graphics;

/**
 * Dims with one ARGB colour, e.g. 0x88000000 darkens what lies below by about half.
 */
public class ColorDimmer implements Dimmer {
    private final int argb;

    public ColorDimmer(int argb) {
        this.argb = argb;
    }

    public void paint(int x, int y, int width, int height, Graphics graphics) {
        if (width <= 0) {
            return;
        }
        int[] row = new int[width];
        for (int i = 0; i < width; i++) {
            row[i] = argb;
        }
        for (int i = 0; i < height; i++) {
            graphics.drawRGB(row, 0, width, x, y + i, width, 1, true);
        }
    }
}
