/*
 * Node exposing a Long id, a T value and a List of T children.
 */
package unnamed;

import java.util.List;

public interface TreeItem<T> {
    Long getId();

    T getValue();

    List<T> getChildren();
}
