import javax.microedition.lcdui.Command;

/**
 * Told when a ChoiceItem is chosen, by fire on it or by its command from the soft keys.
 */
public interface ChoiceListener {
    void onItemChosen(Command command, Callback item);
}
