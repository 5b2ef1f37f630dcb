/*
 * Adapts TreeItem objects to Swing's TreeModel by reading each node's child list on every call, so
 * every node passed in must be a TreeItem. Edits and listeners are accepted and dropped, so no
 * TreeModelEvents are ever sent.
 */
package unnamed;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Model enabling object hierarchies to be easily represented in a JTree.
 */
public class TreeItemModel implements TreeModel {
    private TreeItem spare;
    private TreeItem root;

    public TreeItemModel(TreeItem root) {
        this.root = root;
    }


    public Object getRoot() {
        return root;
    }

    public boolean isLeaf(Object node) {
        boolean leaf = ((TreeItem) node).getChildren().size() == 0;
        return leaf;
    }

    public int getChildCount(Object parent) {
        int size = ((TreeItem) parent).getChildren().size();
        return size;
    }

    public Object getChild(Object parent, int index) {
        return ((TreeItem) parent).getChildren().get(index);
    }

    public int getIndexOfChild(Object parent, Object child) {
        // Null arguments give -1; otherwise indexOf uses equals, giving -1 for a child not in the
        // list.
        return (parent == null || child == null) ?
                -1
                : (((TreeItem) parent).getChildren().indexOf(child));
    }

    public void valueForPathChanged(TreePath path, Object newvalue) {
    }

    public void addTreeModelListener(TreeModelListener listener) {
    }

    public void removeTreeModelListener(TreeModelListener listener) {
    }
}
