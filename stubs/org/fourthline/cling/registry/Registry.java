// Stand-in for Cling UPnP (not served): the registry of the cast targets found. None is found.
package org.fourthline.cling.registry;

public interface Registry {
}
