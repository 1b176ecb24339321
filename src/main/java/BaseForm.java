import java.util.Vector;

/**
 * A screen of items under a title. Only the items added with addItem count for the selected
 * index.
 */
public class BaseForm extends AppCanvas {
    /** The index in items of each item added with addItem. */
    private final Vector choices = new Vector();

    public BaseForm(String title, ItemStyle style) {
        super(title, style);
    }

    public void addText(String text, ItemStyle style) {
        Element element = new Element(text, null);
        element.show(style);
        items.append(element);
    }

    /**
     * The first item added takes the focus.
     */
    public void addItem(Callback item, ItemStyle style) {
        item.show(style);
        choices.addElement(new Integer(items.size()));
        items.append(item);
        if (choices.size() == 1) {
            setSelectedIndex(0);
        }
    }

    public int getSelectedIndex() {
        return choices.indexOf(new Integer(items.getSelectedIndex()));
    }

    public void setSelectedIndex(int index) {
        items.select(((Integer) choices.elementAt(index)).intValue());
        showItemCommand();
    }
}
