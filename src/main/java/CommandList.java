import java.util.Vector;

/**
 * The commands of CommandPanel's menu, in menu order.
 */
public class CommandList extends Vector {
    public void insertAt(int index, Object command) {
        insertElementAt(command, index);
    }

    public Object removeAt(int index) {
        return remove(index);
    }

    /**
     * The backing array itself: slots past size() are null.
     */
    public Object[] rawArray() {
        return elementData;
    }
}
