/**
 * Told by an item that its content changed, so the screen can rebuild its commands.
 */
public interface CommandUpdater {
    void updateCommands(Callback item);
}
