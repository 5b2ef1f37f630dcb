/*
 * Button that shows its popup menu at its top-left corner while the mouse is pressed and hides it
 * on release, and opens it 10 pixels lower when Enter is pressed. Key and mouse events are enabled
 * explicitly so the process methods are called.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

/*
 * Menu-Button: single menu with option to select an option
 *
 */
public class PopupButton extends JButton {

    public JPopupMenu popupMenu;


    public PopupButton(JPopupMenu popupMenu) {
        super();
        this.popupMenu = popupMenu;
        enableEvents(AWTEvent.KEY_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public PopupButton(String name, JPopupMenu popupMenu) {
        super(name);
        this.popupMenu = popupMenu;
        enableEvents(AWTEvent.KEY_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }


    public PopupButton(String name, Icon upArrow, JPopupMenu popupMenu) {
        super(name, upArrow);
        this.popupMenu = popupMenu;
        enableEvents(AWTEvent.KEY_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);

        // With an icon, the button model ignores setEnabled, so enabling or disabling the button
        // leaves the model unchanged.
        setModel(new DefaultButtonModel() {
            @Override
            public void setEnabled(boolean enable) {
            }
        });


    }

    /*
     * listen for mouse events for opening and  closing popup
     */


    /** Process Mouse Events for this component. */
    protected void processMouseEvent(MouseEvent ev) {
        // The button's normal handling runs first, then the popup follows the press or release.
        super.processMouseEvent(ev);

        int id = ev.getID();

        if (id == MouseEvent.MOUSE_PRESSED) {
            if (popupMenu != null) {
                popupMenu.show(this, 0, 0);
            }

        } else if (id == MouseEvent.MOUSE_RELEASED) {
            if (popupMenu != null) {
                popupMenu.setVisible(false);
            }
        }
    }

    /** Process Key Events for this component. */
    protected void processKeyEvent(KeyEvent e) {
        int id = e.getID();
        if (id == KeyEvent.KEY_PRESSED || id == KeyEvent.KEY_TYPED) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Opens 10 pixels below the top edge; popupMenu must be non-null here, unlike in
                // processMouseEvent.
                int height = 10;
                popupMenu.show(this, 0, height);
            }
        }
        super.processKeyEvent(e);
    }
}
