/*
 * A focusable text item that edits in two ways. Fields whose constraints are numeric without
 * decimals take digit keys directly in handlePress, appending up to maxSize characters and
 * deleting the last one on LEFT or key code -8. Other fields open a full-screen TextBox, and its
 * OK copies the result back before the display returns to the canvas. Password constraints keep
 * the real value in rawText and show asterisks, and the UNEDITABLE flag (fixedInput) hides the
 * cursor and blocks edits.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class InputField
		extends ChoiceItem
		implements CommandListener {

	public static final Command clearCommand = new Command("Очистить", Command.CANCEL, 8);

	private int constraints;
	private char cursorChar = '|';
	protected char fillChar = '|';
	private int maxSize;

	protected boolean cursorVisible;

	private long lastBlink;

	protected String label;
	private String rawText;
	private boolean masked;
	private boolean numericOnly; 			// The contents of the field should be numeric type
	protected char delimiter = ';';

	private TextBox textBox;

	long pendingKey = -1;

	protected boolean blinkEnabled = true;
	protected boolean fixedInput;
   	private boolean enabled = true;
   	private boolean dirty = false;
   	private boolean keyConsumed;

	public InputField (
		String label, String initialValue, int maxSize, int constraints)
	{
		this(label, initialValue, maxSize, constraints, null);
	}

	public InputField(
		String label, String initialValue,
		int maxSize, int constraints, ItemStyle style)
	{
		super(label, null, 3, style);

		this.constraints = constraints;
		this.maxSize = maxSize;

		if (label != null) {
			this.label = label;
		} else {
			// A null label falls back to "Input", which becomes the TextBox title.
			this.label = "Input";
		}

		if ((constraints & TextField.PASSWORD) == TextField.PASSWORD) {
			masked = true;
		}
		if ((constraints & TextField.NUMERIC) == TextField.NUMERIC
		 && (constraints & TextField.DECIMAL) != TextField.DECIMAL)
		{
			numericOnly = true;
		}
		applyConstraints(constraints);
		setText(initialValue);
	}

	private void createTextBox() {
		// A masked field hands the box its real value, not the asterisks, so the user edits the
		// true content; Cancel is offered only on editable fields.
		textBox = new TextBox(label, masked ? rawText : text, maxSize, constraints);
		textBox.addCommand(Resources.okCommand);
		if (!fixedInput)
			textBox.addCommand(Resources.cancelCommand);
		textBox.setCommandListener(this);
	}

	public void setText(String item) {
		// Keeps an already created box in step with the field, so a later edit starts from the
		// current value.
		if (textBox != null) textBox.setString(item);
		if (masked) {
			rawText = item;
			if (item != null) {
				int length = item.length();
				StringBuffer buf = new StringBuffer(length);
				// E.g. masked "1234" is stored in rawText and shown as "****"; null stays null in
				// both.
				for (int i = 0; i < length; i++) buf.append('*');
				item = buf.toString();
			}
		}
		setDisplayText(item);
	}

	public int getLength() {
		if (text == null) return 0;
		return text.length();
	}

	public void setCursor(int position) {
	}

	public void applyConstraints(int flags) {
		constraints = flags;

		fixedInput = ((flags & TextField.UNEDITABLE) == TextField.UNEDITABLE);

		if (textBox != null) textBox.setConstraints(flags);
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		super.paint(x, y, leftBorder, rightBorder, g);

		if (fixedInput) return;

		if (cursorVisible && focused) {
			g.setColor(foreground);
			int ypos = y + textHeight();
			int xpos;
			if (centered) {
				// For centered text the cursor sits half the text width right of the midpoint,
				// plus 2: with borders 0 and 100 and width 40 that is 50 + 20 + 2 = 72.
				xpos = leftBorder + ((rightBorder - leftBorder) >> 1) + (width >> 1) + 2;
			} else if (rightAligned) {
				xpos = rightBorder;
			} else {
				xpos = x + width + 2;
			}
			g.drawLine(xpos, y, xpos, ypos);
		}
	}

	protected void layoutContent(int x, int y) {
		canvas = getCanvas(); // auto-reset the canvas
		super.layoutContent(x, y);

		if (font == null) font = Font.getDefaultFont();

		if (width < minWidth)
			width = minWidth;
		// Height becomes at least minHeight; only when it already meets that is it raised to the
		// text height.
		if (height < minHeight) {
			height = minHeight;
		} else if (height < textHeight()) {
			height = textHeight();
		}
	}

	public void setStyle(ItemStyle style) {
		super.setStyle(style);

		if (font == null) font = Font.getDefaultFont();
	}

	public void update(long elapsed, Event evt) {
		super.update(elapsed, evt);
	}

	public boolean blinkCursor() {
		if (!focused) {
			return false;
		}

		long now = System.currentTimeMillis();
		if (blinkEnabled && !fixedInput) {
			// Toggles at most once per 500 ms and returns true only when visibility flipped, so a
			// caller need repaint only then.
			if (now - lastBlink > 500) {
				lastBlink = now;
				cursorVisible = !cursorVisible;
				return true;
			}
		}

		return false;
	}

	protected boolean handlePress(int keyCode, int action) {
		keyConsumed = false;
		// navigation keys other than their digit keys are left to the form; left deletes below
		if ((action == Canvas.UP && keyCode != '2')
		 || (action == Canvas.DOWN && keyCode != '8')
		 || (action == Canvas.RIGHT && keyCode != '6')
		 || (action == Canvas.FIRE && keyCode != '5')
		 || canvas.consumesKey(keyCode, action))
		{
			return false;
		}

		String str = masked ? rawText : text;

		if (numericOnly) {
			int length = text == null ? 0 : text.length();

			if (keyCode >= '0' && keyCode <= '9') {
				// With maxSize 4 and "198", a '5' gives "1985"; a fifth digit is swallowed with no
				// change but still reported as handled.
				if (length >= maxSize) {
					keyConsumed = true;
					return true;
				}
				setText((str == null ? "" : str) + String.valueOf(keyCode - '0'));
				notifyChanged();
				keyConsumed = true;

				return true;
			}

			// deletion
			if (length > 0 && (keyCode == -8 || action == Canvas.LEFT)) {
				str = str.substring(0, length-1);
				setText(str);
				notifyChanged();
				keyConsumed = true;

				return true;
			}

		} else if (keyCode >= 0x20 || keyCode == -8
			|| keyCode == 8
				|| getCanvas().isControlKey(keyCode, action))
		{
			// Printable, backspace and control keys on a non-numeric field all open the editor
			// rather than editing in place.
			showTextBox();
			return true;
		} else {
			return false;
		}
		return false;
	}

	private void showTextBox() {
		if (textBox == null) {
			createTextBox();
		}
		// The shared current canvas wins over the one cached here, and that canvas is where
		// commandAction returns the display.
		if (Resources.currentCanvas != null) {
			canvas = Resources.currentCanvas;
		} else if (canvas == null) {
			canvas = getCanvas();
		}
		Resources.show(Resources.display, textBox);
	}

	public void commandAction(Command command, Displayable disp) {
		if (command == Resources.cancelCommand) {
			// Cancel rewrites the box with the stored value, so a reopened box does not show the
			// discarded edit.
			textBox.setString(masked ? rawText : text);
		} else {
			// An uneditable field ignores OK, but the display still goes back to the canvas below.
			if (!fixedInput) {
				setText(textBox.getString());
				setCursor(getLength());
				notifyChanged();
			}
		}
		Resources.show(Resources.display, canvas);
	}

	protected ItemStyle resolveStyle(ItemStyle style, int evt) {
		return super.resolveStyle(style, evt);
	}

	protected void resetState() {
		super.resetState();
	}
}
