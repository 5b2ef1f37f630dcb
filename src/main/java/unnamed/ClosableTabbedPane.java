/*
 * Extends JTabbedPane so closable tabs carry a close icon that reacts to the pointer and, when
 * clicked, removes the selected tab once every TabCloseListener agrees. Each closable tab's icon
 * is a CloseTabIcon that records where it was last painted. handleMouse hit-tests mouse events
 * against that spot, corrected by the scroll viewport's view position, and sets the pressed and
 * hovered flags that paintIcon reads. One of two UI delegates, picked once in init from the
 * installed UI, lays out each tab's title and icon.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.plaf.metal.MetalTabbedPaneUI;
import javax.swing.text.View;

/**
 * A JTabbedPane with a close icon on each closable tab.
 */
public class ClosableTabbedPane extends JTabbedPane
        implements MouseListener, MouseMotionListener {
    // event listeners
    private EventListenerList listeners = null;
    // viewport for controlling the scrolling area
    private JViewport scrollViewport = null;
    // different close icons
    private Icon closeIcon = null;
    /**
     * Painted while the icon is pressed but not hovered; when null, painting falls through to
     * hoverIcon or the line-drawn box.
     */
    private Icon pressedIcon = null;
    /**
     * Painted when the icon is hovered and no earlier case in paintIcon applied; when null, the
     * line-drawn box is used.
     */
    private Icon hoverIcon = null;



    public ClosableTabbedPane() {
        init(2);
    }

    public ClosableTabbedPane(int pad) {
        init(pad);
    }

    /**
     * Setup component.
     */
    private void init(int padding) {
        listeners = new EventListenerList();

        // The pane listens to its own mouse events, which feed handleMouse and the reset in
        // mouseExited.
        addMouseListener(this);
        addMouseMotionListener(this);
        // Do custom painting for different LAFs
        if (getUI() instanceof MetalTabbedPaneUI) {
            // The check runs only here, so the delegate matches the UI installed when the pane was
            // built; any UI other than Metal gets the Basic subclass.
            setUI(new ClosableMetalTabUI(padding));

        } else { // if not Metal, fall to BasicLook and Feel
            setUI(new ClosableBasicTabUI(padding));
        }

    }

    /**
     * Sets the different icons.
     */
    public void setCloseIcons(Icon closeIcon, Icon pressedIcon, Icon hoverIcon) {
        // Any of the three may be null; paintIcon then falls back case by case, down to drawing
        // the icon from lines.
        this.closeIcon = closeIcon;
        this.pressedIcon = pressedIcon;
        this.hoverIcon = hoverIcon;
    }

    public void addClosableTab(String title, Component content) {
        addClosableTabWithIcon(title, content, null);
    }

    public void addClosableTabWithIcon(String title, Component content, Icon icon) {
        // Tabs are closable unless the content's isClosable client property is Boolean.FALSE.
        // Content that is not a JComponent, or a property that is not a Boolean, throws inside the
        // try, which is ignored, so the tab stays closable. A non-closable tab gets a null icon,
        // so the icon argument is not shown and the mouse handlers skip that tab.
        boolean isClosable = true;
        // determine whether the new tab is closable
        try {
            Object isClosableProperty = ((JComponent) content).getClientProperty("isClosable");
            if (isClosableProperty != null) {
                isClosable = (Boolean) isClosableProperty;
            }
        } catch (Exception ex) {
        }
        // add tab with or without closebutton
        super.addTab(title, isClosable ? new CloseTabIcon(icon) : null, content);

        // keep a reference to the viewport for event dispatching
        if (scrollViewport == null) {
            // Looks for the child named TabbedPane.scrollableViewport; until one is found the
            // search repeats on each add, and while it stays null handleMouse uses a zero scroll
            // offset.
            for (Component c : getComponents()) {
                if ("TabbedPane.scrollableViewport".equals(c.getName())) {
                    scrollViewport = (JViewport) c;
                }
            }
        }
    }

    public void mousePressed(MouseEvent e) {
        handleMouse(e);
    }

    /**
     * A release changes nothing; closing is driven by MOUSE_CLICKED in handleMouse.
     */
    public void mouseReleased(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
        // Reset the pressed state of all close icons
        for (int i = 0; i < getTabCount(); i++) {
            // Every tab icon must be a CloseTabIcon or null, as addClosableTabWithIcon sets them,
            // or this cast throws. Only pressed is cleared here; hovered keeps its value.
            CloseTabIcon closeTabIcon = (CloseTabIcon) getIconAt(i);
            if (closeTabIcon != null) {
                closeTabIcon.pressed = false;
            }
        }
        repaint();
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
        handleMouse(e);
    }

    public void mouseMoved(MouseEvent e) {
        handleMouse(e);
    }

    public void mouseDragged(MouseEvent e) {
        handleMouse(e);
    }

    /**
     * Events that fall on no tab, or on a non-closable tab, are ignored; otherwise the icon's
     * flags are updated and its visible area repainted.
     */
    private void handleMouse(MouseEvent e) {

        int tabNumber = getUI().tabForCoordinate(this, e.getX(), e.getY());
        if (tabNumber >= 0) {
            CloseTabIcon closeTabIcon = (CloseTabIcon) getIconAt(tabNumber);
            if (closeTabIcon != null) {

                // The position of the icon on the tab
                Rectangle tabBounds = closeTabIcon.getBounds();
                // The position of the viewport over the tabs
                Point viewportPoint = (scrollViewport == null) ? new Point() : scrollViewport.getViewPosition();

                // The position of the icon on the visible viewport
                Rectangle rectangle = new Rectangle(tabBounds.x - viewportPoint.x, tabBounds.y - viewportPoint.y,
                        tabBounds.width, tabBounds.height);

                // On a press, hovered becomes true only when the modifiers equal BUTTON1_MASK
                // exactly, that is, the left button with no other key or button held.
                if (e.getID() == MouseEvent.MOUSE_PRESSED) {
                    closeTabIcon.hovered = (e.getModifiers() == InputEvent.BUTTON1_MASK);
                    repaint(rectangle);

                } else if (e.getID() == MouseEvent.MOUSE_MOVED || e.getID() == MouseEvent.MOUSE_DRAGGED
                        || e.getID() == MouseEvent.MOUSE_CLICKED) {
                    // viewportPoint becomes the mouse position in tabBounds' coordinates. With a
                    // view x of 100 and a mouse x of 30 it is 130, inside an icon painted at x 120
                    // and 16 wide, while the repaint rectangle starts at 120 - 100 = 20.
                    viewportPoint.x += e.getX();
                    viewportPoint.y += e.getY();
                    if (tabBounds.contains(viewportPoint)) {
                        // press closeTabIcon also when mouse dragged
                        if (e.getID() == MouseEvent.MOUSE_CLICKED) {

                            // check with all close tab listeners if its ok to remove this tab
                            int closingTabNumber = getSelectedIndex();
                            // The index checked and removed is the selected tab's, not tabNumber;
                            // with no listeners registered canCloseTab returns true.
                            if (canCloseTab(closingTabNumber)) {

                                // After the first tab, a MOUSE_PRESSED event (MOUSE_CLICKED + 1)
                                // at the previous tab's origin is dispatched to the pane so the
                                // tab UI selects that tab before removal; for the first tab
                                // JTabbedPane picks the new selection itself.
                                if (closingTabNumber>0) {

                                    // select the neighbouring tab
                                    Rectangle nextSelectedTabBounds = getUI().getTabBounds(this, closingTabNumber-1);

                                    // copy tab selection event with modified values
                                    dispatchEvent(new MouseEvent((Component) e.getSource(), e.getID() + 1,
                                            System.currentTimeMillis(), e.getModifiers(),
                                            nextSelectedTabBounds.x, nextSelectedTabBounds.y,
                                            e.getClickCount(), e.isPopupTrigger(), e.getButton()));
                                }

                                // remove the tab
                                remove(closingTabNumber);

                            }  else {
                                // A listener refused, so both flags are cleared and the icon
                                // returns to its normal look.
                                closeTabIcon.pressed = false;
                                closeTabIcon.hovered = false;
                                // tab was not closed on the user's wish,
                                // so rollover effects must be reset
                                repaint(rectangle);
                            }
                        } else {
                            // mouse is over closeTabIcon
                            closeTabIcon.pressed = true;
                            // Over the icon during a move or drag, pressed is set, and hovered
                            // only with exactly the left button held.
                            closeTabIcon.hovered = (e.getModifiers() == InputEvent.BUTTON1_MASK);
                        }
                    } else {
                        closeTabIcon.pressed = false;
                    }
                    // Runs after every move, drag or click, including one that removed the tab.
                    repaint(rectangle);
                }
            }
        }
    }

    /**
     * Adds tab close listener.
     */
    public void addTabCloseListener(TabCloseListener l) {
        listeners.add(TabCloseListener.class, l);
    }

    /**
     * Removes tab close listener
     */
    public void removeTabCloseListener(TabCloseListener l) {
        listeners.remove(TabCloseListener.class, l);
    }

    public TabCloseListener[] getTabCloseListeners() {
        return listeners.getListeners(TabCloseListener.class);
    }

    /**
     * Checks with all close tab listeners if tab can be closed. If any of them
     * return false does not close tab.
     */
    protected boolean canCloseTab(int tabNumber) {
        // EventListenerList's array alternates listener class and listener, so the instanceof test
        // keeps only listeners; the first false ends the scan, and an empty list leaves true.
        boolean canClose = true;
        Object[] closeListeners = listeners.getListenerList();
        for (Object closeTabListener : closeListeners) {
            if (closeTabListener instanceof TabCloseListener) {
                if (!((TabCloseListener) closeTabListener).canClose(tabNumber)) {
                    canClose = false;
                    break;
                }
            }
        }

        return canClose;
    }


    /**
     * Icon for a closable tab: a 16 by 16 close box, optionally followed on the right by the
     * caller's icon. Its last paint position is the hit area handleMouse tests, so that area is
     * valid only after the tab has been painted.
     */
    class CloseTabIcon implements Icon {
        /**
         * Top-left corner from the last closable paint; both stay 0 until then.
         */
        private int x_pos;
        private int y_pos;
        private int width;
        private int height;
        private Icon fileIcon;
        /**
         * Set while the pointer is over the icon and cleared when it leaves it or the pane;
         * together with hovered it picks the look in paintIcon.
         */
        private boolean pressed = false;
        /**
         * True only while the modifiers equal BUTTON1_MASK; with pressed true and no custom icon
         * it fills the box white.
         */
        private boolean hovered = false;

        public CloseTabIcon(Icon fileIcon) {
            this.fileIcon = fileIcon;
            width = 16;
            height = 16;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            boolean isClosable = true;
            // determine whether the tab is closable
            try {
                // get requested tab and clients isClosable property
                JTabbedPane tabbedPane = (JTabbedPane) c;
                javax.swing.plaf.TabbedPaneUI ui = tabbedPane.getUI();
                // Finds the tab being painted from the paint position; if none matches,
                // getComponentAt(-1) or a cast throws and the tab is treated as closable.
                int tabNumber = ui.tabForCoordinate(tabbedPane, x, y);
                JComponent tabContent = (JComponent) tabbedPane.getComponentAt(tabNumber);
                Object isClosableProperty = tabContent.getClientProperty("isClosable");
                // if we get a boolean, take it directly; otherwise return true
                isClosable = (isClosableProperty != null) ? ((boolean) (Boolean) isClosableProperty) : true;
            } catch (Exception ex) {
            }

            if (isClosable) {

                this.x_pos = x;
                this.y_pos = y;
                // The recorded bounds exclude this one-pixel downward shift, and the line-drawn
                // case adds a second pixel.
                y++;
                // Order matters: closeIcon wins whenever not pressed, pressedIcon when pressed
                // without hover, hoverIcon when hovered, and the line drawing otherwise, including
                // when the matching icon is null.
                if (closeIcon != null && !pressed) {
                    closeIcon.paintIcon(c, g, x, y);

                } else if (pressedIcon != null && pressed && !hovered) {
                    pressedIcon.paintIcon(c, g, x, y);

                } else if (hoverIcon != null && hovered) {
                    hoverIcon.paintIcon(c, g, x, y);

                } else { // if not using fixed images, create them out of lines
                    y++;
                    Color oldColor = g.getColor();
                    if (hovered && pressed) {
                        g.setColor(Color.WHITE);
                        g.fillRect(x + 1, y, 12, 13);
                    }
                    g.setColor(Color.black);
                    // These four lines draw a 14 by 14 frame from x to x + 13 with its corner
                    // pixels left out.
                    g.drawLine(x + 1, y, x + 12, y);
                    g.drawLine(x + 1, y + 13, x + 12, y + 13);
                    g.drawLine(x, y + 1, x, y + 12);
                    g.drawLine(x + 13, y + 1, x + 13, y + 12);
                    // The main diagonal is drawn before any gray is set, so it stays black; the
                    // strokes below thicken both diagonals and turn gray while pressed.
                    g.drawLine(x + 3, y + 3, x + 10, y + 10);
                    if (pressed) {
                        g.setColor(Color.GRAY);
                    }
                    g.drawLine(x + 3, y + 4, x + 9, y + 10);
                    g.drawLine(x + 4, y + 3, x + 10, y + 9);
                    g.drawLine(x + 10, y + 3, x + 3, y + 10);
                    g.drawLine(x + 10, y + 4, x + 4, y + 10);
                    g.drawLine(x + 9, y + 3, x + 3, y + 9);
                    g.setColor(oldColor);
                    if (fileIcon != null) {
                        // The caller's icon sits right of the 16-pixel close area, and is drawn
                        // only in this line-drawn case.
                        fileIcon.paintIcon(c, g, width + x, y);
                    }
                }
            }
        }

        public int getIconWidth() {
            // With a 16-wide caller icon this gives 16 + 16 = 32, so the tab reserves room for
            // both.
            return width + (fileIcon != null ? fileIcon.getIconWidth() : 0);
        }

        public int getIconHeight() {
            return height;
        }

        public Rectangle getBounds() {
            // Covers only the 16 by 16 close area, not the caller's icon.
            return new Rectangle(x_pos, y_pos, width, height);
        }
    }



    class ClosableMetalTabUI extends MetalTabbedPaneUI {
        private int tabPadding = 2;

        public ClosableMetalTabUI() {
            super();
        }

        public ClosableMetalTabUI(int pad) {
            super();
            tabPadding = pad;
        }

        @Override
        protected void layoutLabel(int tabPlacement, FontMetrics metrics,
                int tabIndex, String title, Icon icon, Rectangle tabRect,
                Rectangle iconRect, Rectangle textRect, boolean isSelected) {
            textRect.x = textRect.y = iconRect.x = iconRect.y = 0;

            View v = getTextViewForTab(tabIndex);
            if (v != null) {
                // The title's HTML view, if any, is set under the html client property so
                // layoutCompoundLabel measures the rendered HTML, and cleared right after so it
                // does not apply to the next tab.
                tabPane.putClientProperty("html", v);
            }

            // tabPadding fills the horizontal text position argument, so it is read as a
            // SwingConstants position: the default 2 equals SwingConstants.LEFT, placing the title
            // left of the icon. The icon-title gap is textIconGap plus 2 pixels.
            SwingUtilities.layoutCompoundLabel(tabPane, metrics, title, icon,
                    CENTER, CENTER, CENTER, tabPadding, tabRect, iconRect, textRect,
                    textIconGap + 2);

            tabPane.putClientProperty("html", null);

            int xNudge = getTabLabelShiftX(tabPlacement, tabIndex, isSelected);
            int yNudge = getTabLabelShiftY(tabPlacement, tabIndex, isSelected);
            iconRect.x += xNudge;
            iconRect.y += yNudge;
            textRect.x += xNudge;
            textRect.y += yNudge;
        }
    }



    /**
     * Used for any installed UI other than Metal, with the same label layout.
     */
    class ClosableBasicTabUI extends BasicTabbedPaneUI {
        private int tabPadding = 2;

        public ClosableBasicTabUI() {
            super();
        }

        public ClosableBasicTabUI(int pad) {
            super();
            tabPadding = pad;
        }

        @Override
        protected void layoutLabel(int tabPlacement, FontMetrics metrics,
                int tabIndex, String title, Icon icon, Rectangle tabRect,
                Rectangle iconRect, Rectangle textRect, boolean isSelected) {
            textRect.x = textRect.y = iconRect.x = iconRect.y = 0;

            View v = getTextViewForTab(tabIndex);
            if (v != null) {
                tabPane.putClientProperty("html", v);
            }

            // As in the Metal delegate, tabPadding is read as the horizontal text position and the
            // gap is textIconGap plus 2.
            SwingUtilities.layoutCompoundLabel(tabPane, metrics, title, icon,
                    SwingConstants.CENTER, SwingConstants.CENTER,
                    SwingConstants.CENTER, tabPadding,
                    tabRect, iconRect, textRect,
                    textIconGap + 2);

            tabPane.putClientProperty("html", null);

            int xNudge = getTabLabelShiftX(tabPlacement, tabIndex, isSelected);
            int yNudge = getTabLabelShiftY(tabPlacement, tabIndex, isSelected);
            iconRect.x += xNudge;
            iconRect.y += yNudge;
            textRect.x += xNudge;
            textRect.y += yNudge;
        }
    }
}
