/**
 * Handed down with update(long, Event) on every animation tick. An item that changed its look
 * sets moved, and the screen is then repainted.
 */
public class Event {
    public boolean moved;
}
