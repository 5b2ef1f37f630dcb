package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Controller actions are triggered by event sources; when performed, they can take
 * references to both the controller which created them and the event which triggered them.
 */
public abstract class ControllerAction extends AbstractAction {

    /**
     * Default ignores the controller and just runs actionPerformed; override to use it.
     */
    @SuppressWarnings({"UnusedParameters"})
    public void performWithController(Controller controller, ActionEvent event) {
        actionPerformed(event);
    }
}
