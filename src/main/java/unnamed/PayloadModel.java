/*
 * Stores one payload and a HashSet of observing controllers, so adding the same controller twice
 * keeps one entry. setPayload replaces the value without telling observers.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class PayloadModel<PAYLOAD> implements ObservableModel {
    /**
     * Membership uses the controllers' equals and hashCode.
     */
    Set<Controller> observers = new HashSet<Controller>();
    PAYLOAD payload;

    public PayloadModel() {
    }

    public PayloadModel(PAYLOAD payload) {
        this.payload = payload;
    }

    @Override
    public PAYLOAD getPayload() {
        return payload;
    }

    public void setPayload(PAYLOAD payload) {
        this.payload = payload;
    }

    @Override
    public void addObserver(Controller observer) {
        observers.add(observer);
    }

    @Override
    public boolean hasObserver(Controller observer) {
        return observers.contains(observer);
    }
}
