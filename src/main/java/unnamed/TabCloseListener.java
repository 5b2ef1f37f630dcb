package unnamed;

import java.util.EventListener;

/**
 * Asked before a closable tab is removed; any listener returning false vetoes it.
 */
public interface TabCloseListener extends EventListener {

    /**
     * Users should override this method to determine whether the tab should be closed
     * 
     * @param tabIndexToClose index of tab about to be closed
     * @return true if tab should be closed, false if it should not be closed.
     */
    boolean canClose(int tabIndexToClose);

}
