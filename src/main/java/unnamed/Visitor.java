package unnamed;

/**
 * Visits a model.
 */
public interface Visitor<E extends ObservableModel> {

    /**
     * Called with the model being visited.
     */
    public void visit(E entity);
}
