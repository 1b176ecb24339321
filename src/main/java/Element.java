/*
 * Wraps a text into lines that fit a given width and paints them after an optional image. setStyle
 * copies font, colour, alignment and minimum sizes out of an ItemStyle; layoutContent rebuilds the
 * line list and the item's width and height; paintItems then draws from that list. The setters
 * only store the new value and raise the shared dirty flag, so the lines stay stale until the next
 * measure.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An item with a text, wrapped into lines that fit its width, and an optional image before it.
 */
public class Element extends Callback {
    public String text;
    protected Image image;
    protected Font font;
    protected int foreground;
    protected boolean centered;
    protected boolean rightAligned;
    protected int minWidth;
    protected int minHeight;
    private int anchor = Graphics.LEFT;
    private final Vector lines = new Vector();

    public Element(String text, ItemStyle style) {
        super(style);
        setDisplayText(text);
    }

    public void setText(String text) {
        setDisplayText(text);
    }

    /**
     * Sets the text as it is drawn.
     */
    public void setDisplayText(String text) {
        this.text = text;
        // The lines are not rebuilt here; they change only when measure runs layoutContent again.
        dirty = true;
    }

    public String getText() {
        return text;
    }

    public void setImage(Image image) {
        this.image = image;
        dirty = true;
    }

    /**
     * The Graphics anchor the image is drawn with at the item's left edge.
     */
    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setStyle(ItemStyle style) {
        super.setStyle(style);
        if (style != null) {
            font = style.font;
            foreground = style.foreground;
            // Only the two low layout bits count for alignment: 3 centres, 2 right-aligns, and
            // anything else draws from the left.
            centered = (style.layout & 3) == 3;
            rightAligned = (style.layout & 3) == 2;
            minWidth = style.minWidth;
            minHeight = style.minHeight;
        }
    }

    /**
     * The height of one line of text.
     */
    public int textHeight() {
        return textFont().getHeight();
    }

    private Font textFont() {
        return font != null ? font : Font.getDefaultFont();
    }

    protected void layoutContent(int maxWidth, int width) {
        Font font = textFont();
        // The image takes its own width plus a 2-pixel gap before the text.
        int imageWidth = image == null ? 0 : image.getWidth() + 2;
        lines.removeAllElements();
        this.width = 0;
        if (text != null) {
            String line = "";
            int start = 0;
            while (start < text.length()) {
                // The search starts at start + 1, so every word after the first keeps its leading
                // space: for "ab cd" the words are "ab" and " cd".
                int end = text.indexOf(' ', start + 1);
                if (end < 0) {
                    end = text.length();
                }
                String word = text.substring(start, end);
                // The first word of a line is taken even if it is wider than width, so one long
                // word overflows instead of looping; a word that starts a new line drops its
                // leading space through trim.
                if (line.length() > 0 && imageWidth + font.stringWidth(line + word) > width) {
                    addLine(line, font);
                    line = word.trim();
                } else {
                    line += word;
                }
                start = end;
            }
            // Flushes the last line; an empty text still gives one empty line of font height,
            // while a null text gives no lines.
            addLine(line, font);
        }
        // The width is the widest line plus the image gap, as addLine measures text only.
        this.width += imageWidth;
        this.height = lines.size() * font.getHeight();
        // An image taller than the text sets the height on its own.
        if (image != null && image.getHeight() > this.height) {
            this.height = image.getHeight();
        }
    }

    private void addLine(String line, Font font) {
        lines.addElement(line);
        this.width = Math.max(this.width, font.stringWidth(line));
    }

    protected void paintItems(int x, int y, int left, int right, Graphics graphics) {
        // The foreground is read again on every paint, so the focus style's colour shows while the
        // item is focused or pressed.
        ItemStyle style = resolveStyle(this.style, focused || pressed ? 1 : 0);
        if (style != null) {
            foreground = style.foreground;
        }
        if (image != null) {
            graphics.drawImage(image, x, y, Graphics.TOP | anchor);
            x += image.getWidth() + 2;
        }
        Font font = textFont();
        graphics.setFont(font);
        graphics.setColor(foreground);
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int lineX = x;
            // Centred and right-aligned lines are placed between left and right, ignoring x and so
            // the image offset.
            if (centered) {
                lineX = left + (right - left - font.stringWidth(line)) / 2;
            } else if (rightAligned) {
                lineX = right - font.stringWidth(line);
            }
            graphics.drawString(line, lineX, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
