import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Dims with one ARGB colour, e.g. 0x88000000 darkens what lies below by about half.
 */
public class ColorDimmer implements Dimmer {
    private final int argb;
    private Image layer;

    public ColorDimmer(int argb) {
        this.argb = argb;
    }

    /**
     * Draws a translucent image of the colour, made again only when the size changes.
     */
    public void paint(int x, int y, int width, int height, Graphics graphics) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (layer == null || layer.getWidth() != width || layer.getHeight() != height) {
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = argb;
            }
            layer = Image.createRGBImage(pixels, width, height, true);
        }
        graphics.drawImage(layer, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
