// Stand-in for Cling UPnP (not served): the type of a UPnP service, such as AVTransport.
package org.fourthline.cling.model.types;

/**
 * Identity equality here, unlike Cling, which compares its fields.
 */
public class ServiceType {

    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
