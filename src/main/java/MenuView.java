/*
 * Keeps a vertical list of items with one focus index and a scroll offset. layoutContent stacks
 * the items inside a 2-pixel margin, caps the height at maxHeight and moves the scroll offset so
 * the focused item is fully visible; paintItems then draws only the items inside that window. Key
 * presses go to the focused item first, and unused up and down presses move the focus over the
 * items whose getState is not 0. Insert and remove shift focusIndex so it keeps pointing at the
 * same item.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A vertical list of items with one selected. Up and down move the selection over the items that
 * take focus and scroll it into view; other keys go to the selected item.
 */
public class MenuView extends Callback {
    private static final int MARGIN = 2;

    private final Vector items = new Vector();
    private final boolean cyclic;
    /**
     * -1 means nothing is focused.
     */
    public int focusIndex = -1;
    public int scrollOffset;
    private int maxHeight;

    /**
     * With cyclic true, up on the first entry goes to the last and down on the last to the first.
     */
    public MenuView(boolean cyclic, ItemStyle style) {
        super(style);
        this.cyclic = cyclic;
    }

    public void append(Callback item) {
        insert(items.size(), item);
    }

    public void insert(int index, Callback item) {
        item.parent = this;
        // The canvas is copied at insert time, so a canvas set on the list later does not reach
        // items already in it.
        item.canvas = canvas;
        items.insertElementAt(item, index);
        // Inserting at or before the focus shifts it along: focus 2, insert at 1 gives focus 3; -1
        // is never shifted.
        if (focusIndex >= index) {
            focusIndex++;
        }
        dirty = true;
    }

    public void removeAt(int index) {
        items.removeElementAt(index);
        // Removing the focused item itself leaves the number as it is, so focus passes to the next
        // item, or to none when it was the last.
        if (focusIndex > index) {
            focusIndex--;
        }
        dirty = true;
    }

    public Callback itemAt(int index) {
        return (Callback) items.elementAt(index);
    }

    public int size() {
        return items.size();
    }

    /**
     * Focuses the item at index; -1 leaves none selected.
     */
    public void select(int index) {
        Callback item = getSelectedItem();
        if (item != null) {
            // The old item loses both focused and pressed before the focus moves.
            item.resetState();
        }
        focusIndex = index;
        item = getSelectedItem();
        if (item != null) {
            item.focused = true;
        }
    }

    public int getSelectedIndex() {
        return focusIndex;
    }

    public Callback getSelectedItem() {
        return focusIndex >= 0 && focusIndex < items.size() ? itemAt(focusIndex) : null;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void expand() {
        scrollOffset = 0;
    }

    public void collapse() {
        select(-1);
        scrollOffset = 0;
    }

    protected void layoutContent(int maxWidth, int width) {
        int y = 0;
        int widest = 0;
        for (int i = 0; i < items.size(); i++) {
            Callback item = itemAt(i);
            // Every item is laid out in the list's width minus the margin on both sides.
            item.measure(width - 2 * MARGIN, width - 2 * MARGIN);
            item.offsetX = MARGIN;
            item.offsetY = y;
            y += item.measuredHeight;
            widest = Math.max(widest, item.measuredWidth + 2 * MARGIN);
        }
        // With the 0x400 shrink bit the list is as wide as its widest item plus margins, otherwise
        // it takes the full width.
        this.width = (flags & 0x400) != 0 ? widest : width;
        // A maxHeight of 0 or less means no limit.
        this.height = maxHeight > 0 && y > maxHeight ? maxHeight : y;
        Callback item = getSelectedItem();
        if (y <= this.height) {
            scrollOffset = 0;
        } else if (item != null) {
            if (item.offsetY < scrollOffset) {
                scrollOffset = item.offsetY;
            } else if (item.offsetY + item.measuredHeight > scrollOffset + this.height) {
                scrollOffset = item.offsetY + item.measuredHeight - this.height;
            }
        }
    }

    protected void paintItems(int x, int y, int left, int right, Graphics graphics) {
        // The caller's clip is saved and restored so the narrower clip for the list does not cut
        // off what the screen paints next.
        int clipX = graphics.getClipX();
        int clipY = graphics.getClipY();
        int clipWidth = graphics.getClipWidth();
        int clipHeight = graphics.getClipHeight();
        graphics.clipRect(left, y, right - left, height);
        for (int i = 0; i < items.size(); i++) {
            Callback item = itemAt(i);
            int itemY = y + item.offsetY - scrollOffset;
            // Items wholly above or below the visible window are skipped.
            if (itemY < y + height && itemY + item.measuredHeight > y) {
                item.paint(x + item.offsetX, itemY, left, right, graphics);
            }
        }
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /**
     * The selected item has the key first. Digits never move the selection.
     */
    protected boolean handlePress(int keyCode, int gameAction) {
        Callback item = getSelectedItem();
        if (item != null && item.handlePress(keyCode, gameAction)) {
            return true;
        }
        // Digits return before the game-action checks, since a digit key may also map to UP or
        // DOWN.
        if (keyCode >= '0' && keyCode <= '9') {
            return false;
        }
        if (gameAction == Canvas.UP) {
            return move(-1);
        }
        if (gameAction == Canvas.DOWN) {
            return move(1);
        }
        return false;
    }

    protected boolean handleRelease(int keyCode, int gameAction) {
        Callback item = getSelectedItem();
        return item != null && item.handleRelease(keyCode, gameAction);
    }

    /**
     * Tries at most size() steps and skips items whose getState is 0; from -1, a step of 1 starts
     * at item 0. Without cyclic it stops at either end and returns false.
     */
    private boolean move(int step) {
        int index = focusIndex;
        for (int i = 0; i < items.size(); i++) {
            index += step;
            if (index < 0 || index >= items.size()) {
                if (!cyclic) {
                    return false;
                }
                index = index < 0 ? items.size() - 1 : 0;
            }
            if (itemAt(index).getState() != 0) {
                select(index);
                return true;
            }
        }
        return false;
    }

    /**
     * Every item gets the tick, so any of them can set event.moved.
     */
    public void update(long time, Event event) {
        for (int i = 0; i < items.size(); i++) {
            itemAt(i).update(time, event);
        }
    }
}
