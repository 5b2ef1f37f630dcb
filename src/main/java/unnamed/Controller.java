/*
 * Contract for a controller that owns a view container, observes ObservableModels, binds buttons
 * to ControllerActions, applies Visitors registered per class, and sits in a parent and child
 * hierarchy while also receiving action and window events.
 */
package unnamed;

import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.AbstractButton;

public interface Controller<V extends Container> extends ActionListener, WindowListener {
    void bindModel(final ObservableModel model);

    void bindModelAndRefresh(final ObservableModel model, final boolean refresh);

    void addVisitor(final Class klass, final Visitor visitor);

    void bindButton(final AbstractButton abstractButton, final ControllerAction action);

    void bindButtonWithKey(final AbstractButton abstractButton, final String key, final ControllerAction action);

    void unbindModel(final ObservableModel model);

    void refresh();

    V getView();

    Controller getParentController();

    List<Controller> getChildControllers();

    void show();

    void hide();

    void close();

    void dispose();
}
