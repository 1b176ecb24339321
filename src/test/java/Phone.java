import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in MicroEmulator, headless, presses its keys and reads back what the
 * current screen draws.
 */
public class Phone {
    public static final int SOFT_LEFT = -6;
    public static final int SOFT_RIGHT = -7;
    public static final int UP = -1;
    public static final int DOWN = -2;
    public static final int LEFT = -3;
    public static final int FIRE = -5;
    public static final int CLEAR = -8;

    private static Main main;

    public static synchronized Main start() throws Exception {
        if (main == null) {
            Thread thread = new Thread() {
                public void run() {
                    Headless.main(new String[] { "--appclassloader", "system", "Main" });
                }
            };
            thread.setDaemon(true);
            thread.start();
            for (int i = 0; i < 300 && !(MIDletBridge.getCurrentMIDlet() instanceof Main && Resources.display != null
                    && display().getCurrent() != null); i++) {
                Thread.sleep(50);
            }
            main = (Main) MIDletBridge.getCurrentMIDlet();
        }
        return main;
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable screen() throws Exception {
        waitForEvents();
        return display().getCurrent();
    }

    /**
     * Presses and releases each key in turn, each after the events of the one before.
     */
    public static void press(int... keys) throws Exception {
        for (int i = 0; i < keys.length; i++) {
            display().keyPressed(keys[i]);
            display().keyReleased(keys[i]);
            waitForEvents();
        }
    }

    public static void type(String digits) throws Exception {
        for (int i = 0; i < digits.length(); i++) {
            press(digits.charAt(i));
        }
    }

    /**
     * Runs the task on the phone's event thread after the events already queued, and waits for
     * it while the program runs; what it throws is thrown here.
     */
    public static void onPhone(final Runnable task) throws Exception {
        final Throwable[] thrown = new Throwable[1];
        final boolean[] ran = new boolean[1];
        synchronized (ran) {
            Resources.display.callSerially(new Runnable() {
                public void run() {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        thrown[0] = e;
                    }
                    synchronized (ran) {
                        ran[0] = true;
                        ran.notifyAll();
                    }
                }
            });
            long end = System.currentTimeMillis() + 5000;
            while (!ran[0] && System.currentTimeMillis() < end && MIDletBridge.getCurrentMIDlet() instanceof Main) {
                ran.wait(100);
            }
        }
        // a MIDlet that ended runs no more events
        if (!ran[0] && MIDletBridge.getCurrentMIDlet() instanceof Main) {
            throw new IllegalStateException("the phone ran no events for 5 s");
        }
        if (thrown[0] instanceof Exception) {
            throw (Exception) thrown[0];
        }
        if (thrown[0] != null) {
            throw (Error) thrown[0];
        }
    }

    /**
     * A screen shown from a key runs its events after that key's: two rounds see them all.
     */
    private static void waitForEvents() throws Exception {
        Runnable nothing = new Runnable() {
            public void run() {
            }
        };
        onPhone(nothing);
        onPhone(nothing);
    }

    /**
     * The texts the current screen draws, top to bottom, joined by "|".
     */
    public static String texts() throws Exception {
        return draw(null);
    }

    /**
     * The x at which the current screen draws the text, or -1.
     */
    public static int drawnAt(String text) throws Exception {
        String drawn = draw(text);
        return drawn.length() == 0 ? -1 : Integer.parseInt(drawn);
    }

    /**
     * Paints the current screen and gives either all texts it draws or the x of the one named.
     */
    private static String draw(final String named) throws Exception {
        final StringBuffer drawn = new StringBuffer();
        final Graphics graphics = new Graphics() {
            public void drawString(String text, int x, int y, int anchor) {
                if (named == null) {
                    drawn.append(drawn.length() == 0 ? "" : "|").append(text);
                } else if (named.equals(text) && drawn.length() == 0) {
                    drawn.append(x);
                }
            }
            public void setColor(int color) {
            }
            public void setFont(Font font) {
            }
            public void fillRect(int x, int y, int width, int height) {
            }
            public void drawLine(int x1, int y1, int x2, int y2) {
            }
            public void drawImage(Image image, int x, int y, int anchor) {
            }
            public void clipRect(int x, int y, int width, int height) {
            }
            public void setClip(int x, int y, int width, int height) {
            }
            public int getClipX() {
                return 0;
            }
            public int getClipY() {
                return 0;
            }
            public int getClipWidth() {
                return 176;
            }
            public int getClipHeight() {
                return 220;
            }
        };
        final AppCanvas screen = (AppCanvas) screen();
        onPhone(new Runnable() {
            public void run() {
                screen.paint(graphics);
            }
        });
        return drawn.toString();
    }
}
