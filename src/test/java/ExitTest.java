import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * In a JVM of its own: after the exit the emulator runs its launcher, not the program.
 */
public class ExitTest {
    @Test
    public void finishEndsTheMidlet() throws Exception {
        Phone.start();
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Main);
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.SOFT_LEFT);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Main);
    }
}
