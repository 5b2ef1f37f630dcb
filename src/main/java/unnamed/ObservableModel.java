/*
 * Model carrying a payload of one type and a set of observing controllers.
 */
package unnamed;

public interface ObservableModel<PAYLOAD> {

    PAYLOAD getPayload();

    void addObserver(Controller observer);

    boolean hasObserver(Controller observingController);
}
