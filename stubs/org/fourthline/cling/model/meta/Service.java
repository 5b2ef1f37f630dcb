// Stand-in for Cling UPnP (not served): a service of a cast target.
package org.fourthline.cling.model.meta;

public abstract class Service {
}
