package unnamed;

/**
 * Visits a model complete with Object Payload
 */
public interface PayloadVisitor<PAYLOAD> extends Visitor<PayloadModel<PAYLOAD>> {

    /**
     * Gets the whole model, not only its payload.
     */
    public void visit(PayloadModel<PAYLOAD> entity);
}
