/*
 * Manages a soft-key bar with a left and a right slot and a pop-up command menu. Registered
 * commands are sorted into the right slot (back-type commands), the left slot (a lone other
 * command) or a priority-ordered list mirrored in a MenuView, which the left key then opens.
 * layoutContent and paintItems switch between the closed bar and the opened menu on the opened
 * flag. The key handlers mark items pressed on key press and act on release. Slot and list changes
 * relayout only when the static dirty flag is set, and clear it first.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CommandPanel extends Callback
{
    /**
     * Menu commands in ascending priority value. Every insert and removal is mirrored at the same
     * index in menuView, so an index into one is valid for the other.
     */
    protected final CommandList commandList;
    private final MenuView menuView;
    protected boolean opened;
    /**
     * Command bound to the left soft key. It is set only while commandList is empty and is moved
     * into the menu when a second command arrives.
     */
    private Command okCommand;
    private final CommandItem okItem;
    /**
     * Command bound to the right soft key: a BACK, CANCEL or EXIT command from registration, or
     * one promoted by removeCommand.
     */
    private Command cancelCommand;
    private final CommandItem cancelItem;
    private Command defaultCommand;
    /**
     * Top of the clip used to paint the opened menu, copied from canvas.contentTop in
     * layoutContent.
     */
    private int clipTop;
    /**
     * Menu width from the last measure, used as the menu's right edge in paintItems.
     */
    private int listWidth;
    /**
     * Set by the key handlers whenever they act on a soft key or on the opened menu's toggle and
     * cancel keys.
     */
    protected boolean handled;
    protected boolean hasDownScroll;
    protected boolean hasUpScroll;
    protected boolean hasScroll;
    /**
     * Shown on the left key while closed with menu entries. okImage and cancelImage take over
     * while opened, and useText decides whether the label stays beside an image.
     */
    protected Image pendingImage;
    protected boolean useText;
    protected Image okImage;
    protected Image cancelImage;
    protected Dimmer dimmer;
    /**
     * Maps each registered Command to the CommandItem built for it, slot commands included, so
     * items and labels can be found again by command.
     */
    protected final Hashtable commandItems;
    /**
     * Style for new command items when set; otherwise registerCommand uses Resources.command.
     */
    protected ItemStyle parentPage;

    /**
     * The menu is shown with a style only when Resources.commandMenu gives it one, and it gets
     * this panel as its parent and the same canvas.
     */
    public CommandPanel(final AppCanvas canvas, final ItemStyle style) {
        super(style);
        super.canvas = canvas;
        this.commandList = new CommandList();
        this.commandItems = new Hashtable();
        this.menuView = new MenuView(true, Resources.commandMenu);
        if (this.menuView.style != null) {
            this.menuView.show(this.menuView.style);
        }
        this.menuView.flags |= 0x400;
        this.menuView.canvas = canvas;
        this.menuView.parent = this;
        // Both soft-key items wrap this one empty-labelled command. Their visible text is set
        // later from the commands that fill the slots, or from the fixed labels of layoutContent.
        final Command command = new Command("", Command.ITEM, 10000);
        (this.cancelItem = new CommandItem(command, this, Resources.rightSoftkey)).setAnchor(Graphics.LEFT);
        (this.okItem = new CommandItem(command, this, Resources.leftSoftkey)).setAnchor(Graphics.LEFT);
    }

    public void registerCommand(final Command command) {
        if (this.parentPage != null) {
            this.registerCommandIn(command, this.parentPage);
        }
        else {
            this.registerCommandIn(command, Resources.command);
        }
    }

    /**
     * Commands already held in a slot or already in the list are ignored. BACK, CANCEL and EXIT
     * claim the empty right slot. A command that beats the current right command by a
     * lower priority value displaces it, and the displaced command is then placed like any other.
     * The left slot holds a single command only while the list is empty. A second non-right
     * command moves the first one into the menu as well.
     */
    public void registerCommandIn(Command command, final ItemStyle itemStyle) {
        if (command == this.okCommand || command == this.cancelCommand || command == this.defaultCommand) {
            return;
        }
        if (this.commandList.contains(command)) {
            return;
        }
        // The item is stored before placement, so commands that end up in a slot can still be
        // looked up by command later.
        CommandItem commandItem = new CommandItem(command, this, itemStyle);
        this.commandItems.put(command, commandItem);
        final int commandType = command.getCommandType();
        final int priority = command.getPriority();
        if (commandType == Command.BACK || commandType == Command.CANCEL || commandType == Command.EXIT) {
            if (this.cancelCommand == null) {
                this.cancelItem.setImage(null);
                this.cancelItem.setText(command.getLabel());
                this.cancelCommand = command;
                // Filling an empty right slot ends registration here; such a command never enters
                // the menu.
                if (CommandPanel.dirty) {
                    CommandPanel.dirty = false;
                    this.relayout();
                }
                return;
            }
            // A back-type command that does not win also falls through and is placed like a
            // non-right command. Example: with BACK at 5 in the slot, a CANCEL at 1 takes the slot
            // and BACK goes on; a CANCEL at 7 goes on itself.
            if (this.cancelCommand.getPriority() > priority) {
                final Command displaced = this.cancelCommand;
                this.cancelItem.setText(command.getLabel());
                this.cancelCommand = command;
                command = displaced;
                // The displaced command's item was stored when it was registered, so it is reused
                // rather than rebuilt.
                commandItem = (CommandItem)this.commandItems.get(displaced);
            }
        }
        // The left slot is filled only while the list is empty, so the old left command is
        // appended first and the new one is then inserted by priority relative to it.
        if (this.okCommand != null) {
            final CommandItem okCommandItem = (CommandItem)this.commandItems.get(this.okCommand);
            this.commandList.add(this.okCommand);
            this.menuView.append(okCommandItem);
            this.okCommand = null;
        }
        else if (this.commandList.size() == 0) {
            this.okItem.setText(command.getLabel());
            this.okCommand = command;
            if (CommandPanel.dirty) {
                CommandPanel.dirty = false;
                this.relayout();
            }
            return;
        }
        // insertItem keeps the list sorted by priority value and skips a command already present.
        this.insertItem(commandItem);
        if (CommandPanel.dirty) {
            CommandPanel.dirty = false;
            this.relayout();
        }
    }

    /**
     * Clears whichever slot or menu entry holds the command, then refills the slots. An emptied
     * right slot takes the left command if it is BACK or CANCEL, otherwise the best back-type menu
     * command. A menu left with one entry hands it to the left slot unless its item is menuOnly.
     */
    public void removeCommand(final Command command) {
        this.commandItems.remove(command);
        if (command == this.okCommand) {
            this.okCommand = null;
            if (CommandPanel.dirty) {
                CommandPanel.dirty = false;
                this.relayout();
            }
        }
        if (command == this.cancelCommand) {
            this.cancelCommand = null;
            // With a left command present the list is empty, so there is nothing in the menu to
            // search or remove, and the method returns early.
            if (this.okCommand != null) {
                // EXIT is not promoted here, unlike in registerCommandIn; a left command of any
                // other type stays on the left.
                if (this.okCommand.getCommandType() == Command.BACK || this.okCommand.getCommandType() == Command.CANCEL) {
                    this.cancelCommand = this.okCommand;
                    this.cancelItem.setText(this.okCommand.getLabel());
                    this.okCommand = null;
                }
                if (CommandPanel.dirty) {
                    CommandPanel.dirty = false;
                    this.relayout();
                }
                return;
            }
            // With the left slot empty, the right slot is refilled from the menu with the
            // lowest-valued BACK, CANCEL or STOP command.
            final int indexOfTopCommand = this.indexOfTopCommand(true);
            if (indexOfTopCommand != -1) {
                // The selection is cleared first when it points at the entry about to go, so the
                // menu does not keep focus on a removed index.
                if (indexOfTopCommand == this.menuView.getSelectedIndex()) {
                    this.menuView.select(-1);
                }
                this.cancelCommand = (Command)this.commandList.removeAt(indexOfTopCommand);
                this.menuView.removeAt(indexOfTopCommand);
                this.cancelItem.setText(this.cancelCommand.getLabel());
            }
        }
        // A command that sat in a slot is normally not in the list, so this gives -1 and the menu
        // is left unchanged.
        final int commandIndex = this.commandList.indexOf(command);
        System.out.println(commandIndex);
        if (commandIndex != -1) {
            if (commandIndex == this.menuView.getSelectedIndex()) {
                this.menuView.select(-1);
            }
            this.commandList.removeAt(commandIndex);
            this.menuView.removeAt(commandIndex);
        }
        // A single remaining entry moves to the left slot instead of staying in a one-item menu.
        // itemAt(0) matches commandList index 0 because both lists are kept in step.
        if (this.commandList.size() == 1 && !((CommandItem)this.menuView.itemAt(0)).menuOnly) {
            final Command lastCommand = (Command)this.commandList.removeAt(0);
            this.menuView.select(-1);
            this.menuView.removeAt(0);
            this.okCommand = lastCommand;
            this.okItem.setText(lastCommand.getLabel());
        }
        if (CommandPanel.dirty) {
            CommandPanel.dirty = false;
            this.relayout();
        }
    }

    /**
     * Returns the index of the wanted kind of command with the lowest priority value, or -1. Back
     * kinds are BACK, CANCEL and STOP; the others are OK, ITEM and SCREEN. Only values below 1000
     * qualify, the scan stops at the first null entry, and ties keep the earlier index because the
     * test is strict.
     */
    private int indexOfTopCommand(final boolean backTypes) {
        final Object[] commands = this.commandList.rawArray();
        int lowestPriority = 1000;
        int topIndex = -1;
        for (int i = 0; i < commands.length; ++i) {
            final Command command = (Command)commands[i];
            if (command == null) {
                break;
            }
            final int commandType = command.getCommandType();
            // Example: BACK at 5 at index 0 and CANCEL at 2 at index 3 give 3.
            if (((backTypes && (commandType == Command.BACK || commandType == Command.CANCEL || commandType == Command.STOP)) || (!backTypes && (commandType == Command.OK || commandType == Command.ITEM || commandType == Command.SCREEN))) && command.getPriority() < lowestPriority) {
                topIndex = i;
                lowestPriority = command.getPriority();
            }
        }
        return topIndex;
    }

    /**
     * Sizes the bar to the given width and, while opened, lays out the menu above it. Each
     * soft-key item gets half the width, the right one starting at the midpoint, and the bar
     * height is the taller of the two.
     */
    @Override
    protected void layoutContent(final int maxHeight, final int width) {
        if (this.opened) {
            final int contentTop = super.canvas.contentTop;
            final int screenHeight = super.canvas.height;
            // clipTop keeps the menu from painting over the area above the content top.
            this.clipTop = contentTop;
            this.menuView.setMaxHeight(screenHeight - contentTop);
            final int screenWidth = super.canvas.width;
            this.listWidth = screenWidth;
            int menuHeight = this.menuView.measure(screenWidth, this.listWidth);
            // The menu may report a narrower width than offered; that measured width is what
            // paintItems uses.
            this.listWidth = this.menuView.measuredWidth;
            final int menuTop = screenHeight - menuHeight - 1;
            // The menu is shrunk by its overlap with the content top. For example, screen 320,
            // contentTop 40 and menu 300 give menuTop 19, so the height becomes 279.
            if (menuTop < contentTop) {
                menuHeight -= contentTop - menuTop;
            }
            // The negative offset places the menu directly above the bar, since paintItems draws
            // it at y plus offsetY.
            this.menuView.offsetY = -menuHeight;
            this.menuView.offsetX = 0;
            // Up is flagged when the menu is scrolled and focus is not on the first item. Down is
            // flagged when the list extends past the visible height and focus is not on the last.
            this.hasUpScroll = (this.menuView.scrollOffset != 0 && this.menuView.focusIndex != 0);
            this.hasDownScroll = (this.menuView.scrollOffset + menuHeight > screenHeight - contentTop && this.menuView.focusIndex != this.commandList.size() - 1);
            this.hasScroll = (this.hasUpScroll || this.hasDownScroll);
            // While opened the keys read Select and Cancel in place of the command labels. An
            // image replaces the text, or joins it when useText is set.
            if (this.okImage != null) {
                this.okItem.setImage(this.okImage);
                if (this.useText) {
                    this.okItem.setText("Выбрать");
                }
                else {
                    this.okItem.setText(null);
                }
            }
            else {
                this.okItem.setImage(null);
                this.okItem.setText("Выбрать");
            }
            if (this.cancelImage != null) {
                this.cancelItem.setImage(this.cancelImage);
                if (this.useText) {
                    this.cancelItem.setText("Отменить");
                }
                else {
                    this.cancelItem.setText(null);
                }
            }
            else {
                this.cancelItem.setText("Отменить");
            }
        }
        else {
            // With no commands at all, the bar collapses to zero size and skips measuring.
            if (this.okCommand == null && this.cancelCommand == null && this.commandList.size() == 0) {
                super.width = 0;
                super.height = 0;
                return;
            }
            this.hasScroll = false;
            if (this.cancelCommand != null) {
                // The right label is restored from the item registered for cancelCommand after the
                // opened state replaced it with Cancel.
                this.cancelItem.setText(((CommandItem)this.commandItems.get(this.cancelCommand)).getLabel());
            }
            else {
                this.cancelItem.setText(null);
            }
            this.cancelItem.setImage(null);
            // With menu entries the left key reads Functions...; with none it keeps the label of
            // the left command.
            if (this.commandList.size() > 0) {
                if (this.pendingImage != null) {
                    this.okItem.setImage(this.pendingImage);
                    if (this.useText) {
                        this.okItem.setText("Функции...");
                    }
                    else {
                        this.okItem.setText(null);
                    }
                }
                else {
                    this.okItem.setImage(null);
                    this.okItem.setText("Функции...");
                }
            }
        }
        // Example: width 240 gives half 120. Each item is measured at 120, and the right one is
        // offset to 120.
        final int half = width >> 1;
        this.cancelItem.offsetX = half;
        super.height = Math.max(this.okItem.measure(half, half), this.cancelItem.measure(half, half));
        // 0x30 is tested before 0x20 because it includes that bit. Both bits centre the item, 0x20
        // alone puts it at the bottom, otherwise it sits at the top. Example: bar height 30 and
        // item height 20 give offset 5 when centred and 10 at the bottom.
        if ((this.okItem.flags & 0x30) == 0x30) {
            this.okItem.offsetY = (super.height - this.okItem.measuredHeight >> 1);
        }
        else if ((this.okItem.flags & 0x20) == 0x20) {
            this.okItem.offsetY = super.height - this.okItem.measuredHeight;
        }
        else {
            this.okItem.offsetY = 0;
        }
        if ((this.cancelItem.flags & 0x30) == 0x30) {
            this.cancelItem.offsetY = (super.height - this.cancelItem.measuredHeight >> 1);
        }
        else if ((this.cancelItem.flags & 0x20) == 0x20) {
            this.cancelItem.offsetY = super.height - this.cancelItem.measuredHeight;
        }
        else {
            this.cancelItem.offsetY = 0;
        }
        super.width = width;
    }

    /**
     * While opened, the dimmer covers the whole canvas before the bar and menu are painted, so
     * they appear on top of it.
     */
    @Override
    protected void paintWithDimmer(final int x, final int y, final int left, final int right, final Graphics graphics) {
        if (this.opened && this.dimmer != null) {
            this.dimmer.paint(0, super.canvas.top, super.canvas.width, super.canvas.height, graphics);
        }
        super.paintWithDimmer(x, y, left, right, graphics);
    }

    /**
     * The opened menu is painted inside a clip from clipTop down. The caller's clip is then
     * restored before the soft keys are drawn in the left and right halves.
     */
    @Override
    protected void paintItems(final int x, final int y, final int left, final int right, final Graphics graphics) {
        if (this.opened) {
            final int clipX = graphics.getClipX();
            final int clipY = graphics.getClipY();
            final int clipWidth = graphics.getClipWidth();
            final int clipHeight = graphics.getClipHeight();
            graphics.setClip(0, this.clipTop, super.canvas.width, super.canvas.height - this.clipTop);
            this.menuView.paint(x + this.menuView.offsetX, y + this.menuView.offsetY, x + this.menuView.offsetX, x + this.menuView.offsetX + this.listWidth, graphics);
            graphics.setClip(clipX, clipY, clipWidth, clipHeight);
            final int middle = left + (right - left >> 1);
            this.okItem.paint(left, y + this.okItem.offsetY, left, middle, graphics);
            this.cancelItem.paint(middle, y + this.cancelItem.offsetY, middle, right, graphics);
        }
        else {
            // While closed, the left key is drawn only when it has a menu to open or a command to
            // run, and the right key only with a right command.
            final int middle = left + (right - left >> 1);
            if (this.menuView.size() > 0 || this.okCommand != null) {
                this.okItem.paint(left, y + this.okItem.offsetY, left, middle, graphics);
            }
            if (this.cancelCommand != null) {
                this.cancelItem.paint(middle, y + this.cancelItem.offsetY, middle, right, graphics);
            }
        }
    }

    protected void setOpened(final boolean opened) {
        // Acts only on a real change, and then clears dirty.
        if (!opened && this.opened) {
            this.menuView.collapse();
            CommandPanel.dirty = false;
            this.opened = opened;
        }
        else if (opened && !this.opened) {
            CommandPanel.dirty = false;
            this.opened = opened;
            // Opening always starts with the first menu entry selected.
            this.menuView.select(0);
            this.menuView.expand();
        }
    }

    /**
     * Presses only mark items as pressed; commands run, and the menu opens or closes, in
     * handleRelease. While opened, every key is consumed except on the digit path, which returns
     * the item's own result.
     */
    @Override
    protected boolean handlePress(final int keyCode, final int gameAction) {
        this.handled = false;
        if (this.opened) {
            // The soft keys are translated into FIRE and LEFT for the menu.
            if (this.isToggleHit(keyCode, gameAction)) {
                this.handled = true;
                ((CommandItem)this.menuView.getSelectedItem()).handlePress(0, Canvas.FIRE);
                return true;
            }
            if (this.isCancelHit(keyCode, gameAction)) {
                this.handled = true;
                this.menuView.handlePress(0, Canvas.LEFT);
                return true;
            }
            if (this.menuView.handlePress(keyCode, gameAction)) {
                CommandPanel.dirty = false;
            }
            else if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9) {
                // цифровые клавиши 1–9 выбирают пункт меню
                final int index = keyCode - Canvas.KEY_NUM1;
                // Digit keys map to menu positions: KEY_NUM1 is index 0, so KEY_NUM3 picks the
                // third entry. Digits past the menu size, or items whose state is 0, are ignored.
                if (index < this.menuView.size()) {
                    final CommandItem item = (CommandItem)this.menuView.itemAt(index);
                    if (item.getState() != 0) {
                        if (!item.focused) {
                            this.menuView.select(index);
                        }
                        return item.handlePress(0, Canvas.FIRE);
                    }
                }
            }
            return true;
        }
        else {
            // While closed, a soft key with a bound command whose item has a non-zero state is
            // pressed here and dispatched on release.
            if (this.okCommand != null && super.canvas.isLeftSoftKey(keyCode, gameAction) && this.getOkItem().getState() != 0) {
                this.handled = true;
                this.getOkItem().press();
                return true;
            }
            if (this.cancelCommand != null && super.canvas.isRightSoftKey(keyCode, gameAction) && this.cancelItem.getState() != 0) {
                this.handled = true;
                this.cancelItem.press();
                return true;
            }
            // Reached when the left key has no command or its item has state 0. The press is shown
            // now, and the menu opens on release.
            if (this.isOkHit(keyCode, gameAction)) {
                this.handled = true;
                final CommandItem okItem = this.getOkItem();
                if (okItem != null) {
                    okItem.press();
                }
                return true;
            }
            return false;
        }
    }

    private CommandItem getOkItem() {
        return this.okItem;
    }

    private boolean isOkHit(final int keyCode, final int gameAction) {
        return super.canvas.isLeftSoftKey(keyCode, gameAction);
    }

    private boolean isCancelHit(final int keyCode, final int gameAction) {
        return super.canvas.isRightSoftKey(keyCode, gameAction);
    }

    private boolean isToggleHit(final int keyCode, final int gameAction) {
        return super.canvas.isLeftSoftKey(keyCode, gameAction);
    }

    /**
     * Mirrors handlePress; this is where slot commands are dispatched and the menu opens or
     * closes.
     */
    @Override
    protected boolean handleRelease(final int keyCode, final int gameAction) {
        if (this.opened) {
            if (this.isToggleHit(keyCode, gameAction)) {
                this.handled = true;
                return ((CommandItem)this.menuView.getSelectedItem()).handleRelease(0, Canvas.FIRE);
            }
            if (this.isCancelHit(keyCode, gameAction)) {
                this.handled = true;
                final int selectedIndex = this.menuView.getSelectedIndex();
                // The menu closes when it does not take LEFT itself, or when LEFT changed the
                // selection.
                if (!this.menuView.handleRelease(0, Canvas.LEFT) || selectedIndex != this.menuView.getSelectedIndex()) {
                    this.setOpened(false);
                }
                return true;
            }
            if (this.menuView.handleRelease(keyCode, gameAction)) {
                CommandPanel.dirty = false;
            }
            else if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9) {
                // цифровые клавиши 1–9 выбирают пункт меню
                final int index = keyCode - Canvas.KEY_NUM1;
                if (index < this.menuView.size()) {
                    final CommandItem item = (CommandItem)this.menuView.itemAt(index);
                    if (item.getState() != 0) {
                        if (!item.focused) {
                            this.menuView.select(index);
                        }
                        return item.handleRelease(0, Canvas.FIRE);
                    }
                }
            }
            return true;
        }
        else {
            if (this.okCommand != null && super.canvas.isLeftSoftKey(keyCode, gameAction) && this.okItem.getState() != 0) {
                this.handled = true;
                this.okItem.release();
                super.canvas.dispatchCommand(this.okCommand);
                return true;
            }
            if (this.cancelCommand != null && super.canvas.isRightSoftKey(keyCode, gameAction) && this.cancelItem.getState() != 0) {
                this.handled = true;
                this.cancelItem.release();
                super.canvas.dispatchCommand(this.cancelCommand);
                return true;
            }
            if (this.isOkHit(keyCode, gameAction)) {
                this.handled = true;
                final Callback okItem = this.getOkItem();
                if (okItem != null) {
                    okItem.release();
                }
                // With an empty list, a left-key release falls through to the base class.
                if (this.commandList.size() > 0) {
                    this.setOpened(true);
                    return true;
                }
            }
            return super.handleRelease(keyCode, gameAction);
        }
    }

    /**
     * The dimmer is created on the first show and reused afterwards.
     */
    @Override
    public void show(final ItemStyle itemStyle) {
        if (this.dimmer == null) {
            this.dimmer = new ColorDimmer(-2013265920);
        }
        super.show(itemStyle);
    }

    /**
     * The menu is updated only while opened; the soft-key items are updated in both states.
     */
    @Override
    public void update(final long time, final Event event) {
        super.update(time, event);
        if (this.opened) {
            this.menuView.update(time, event);
        }
        if (this.okItem != null) {
            this.okItem.update(time, event);
        }
        if (this.cancelItem != null) {
            this.cancelItem.update(time, event);
        }
    }

    /**
     * Inserts before the first command with a strictly greater priority value, so equal values
     * keep registration order. Example: priorities 1, 3, 3, 7 and a new 3 give index 3, before the
     * 7. A command already present, or a null item, leaves the list unchanged.
     */
    private void insertItem(final CommandItem commandItem) {
        if (commandItem == null) {
            return;
        }
        final Command newCommand = commandItem.command;
        final int priority = newCommand.getPriority();
        if (this.commandList.size() != 0) {
            boolean inserted = false;
            final Command[] commands = (Command[])this.commandList.toArray(new Command[this.commandList.size()]);
            for (int i = 0; i < commands.length; ++i) {
                final Command command = commands[i];
                if (newCommand == command) {
                    return;
                }
                if (command.getPriority() > priority) {
                    this.commandList.insertAt(i, newCommand);
                    this.menuView.insert(i, commandItem);
                    inserted = true;
                    break;
                }
            }
            if (!inserted) {
                this.commandList.add(newCommand);
                this.menuView.append(commandItem);
            }
        }
        else {
            this.commandList.add(newCommand);
            this.menuView.append(commandItem);
        }
    }

    /**
     * The height argument is ignored; the panel is measured with the width passed as both
     * arguments.
     */
    @Override
    public int getPreferredHeight(final int width, final int height) {
        return this.measure(width, width);
    }

    /**
     * Counts every registered command not yet removed, including those in the left and right
     * slots, not only menu entries.
     */
    public int getCommandCount() {
        return this.commandItems.size();
    }

    public ItemStyle getParentPage() {
        return this.parentPage;
    }
}
