/*
 * Builds four reusable GridBagConstraints from one padding value and adds components to a
 * container with them, so forms are built row by row: a label cell, then a component that ends the
 * row. Every add method casts the container's layout to GridBagLayout, so the container must
 * already use one, or a ClassCastException is thrown.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JSeparator;

/**
 * Eliminate repeated code for constraints in gridbag layout
 */
@SuppressWarnings({"UnnecessaryLocalVariable"})
public class GridBagHelper {
    // Like fullRowConstraints but with RELATIVE width, so the component takes the next-to-last
    // cell and the following component ends the row.
    public GridBagConstraints trailingConstraints = null;
    public GridBagConstraints fullRowConstraints = null;
    public GridBagConstraints labelConstraints = null;
    public GridBagConstraints separatorConstraints = null;

    public GridBagHelper(int textPadding) {
        // constraints for a component filling the rest of the row
        fullRowConstraints = new GridBagConstraints();
        fullRowConstraints.fill =GridBagConstraints.HORIZONTAL;
        fullRowConstraints.anchor = GridBagConstraints.NORTHWEST;
        fullRowConstraints.weightx = 1;
        fullRowConstraints.gridwidth = GridBagConstraints.REMAINDER;
        fullRowConstraints.insets =new Insets(textPadding, textPadding, textPadding, textPadding);

        // The derived constraints copy fill, anchor and insets from fullRowConstraints; only width
        // and weight change.
        trailingConstraints = (GridBagConstraints) fullRowConstraints.clone();
        trailingConstraints.gridwidth = GridBagConstraints.RELATIVE;

        labelConstraints = (GridBagConstraints) fullRowConstraints.clone();
        // weightx 0 keeps the label column at its preferred width, so extra width goes to full-row
        // components with weightx 1.
        labelConstraints.weightx = 0;
        labelConstraints.gridwidth = 1;

        // set up constraints for separator
        separatorConstraints = new GridBagConstraints();
        // No insets are set, so the separator spans the row edge to edge.
        separatorConstraints.fill = GridBagConstraints.HORIZONTAL;
        separatorConstraints.gridwidth = GridBagConstraints.REMAINDER;
    }

    // setConstraints stores a copy, so the shared constraint objects can be reused for every
    // component.
    public void addFullRow(Component component, Container container) {
        ((GridBagLayout) container.getLayout()).setConstraints(component, fullRowConstraints);
        container.add(component);

    }

    public void addLabel(Component label, Container container) {
        ((GridBagLayout) container.getLayout()).setConstraints(label, labelConstraints);
        container.add(label);
    }

    public JLabel addLabelText(String text, Container container) {
        JLabel label = new JLabel(text);
        addLabel(label, container);
        return label;
    }

    public void addTrailing(Component trailing, Container container) {
        ((GridBagLayout) container.getLayout()).setConstraints(trailing, trailingConstraints);
        container.add(trailing);
    }

    // The argument typed Container becomes the row's full-width component after the label.
    public void addLabeledRow(String label, Container component, Container container) {
        addLabelText(label, container);
        addFullRow(component, container);
    }

    public void addLabelPair(String label, String value, Container container) {
        addLabelText(label, container);
        addFullRow(new JLabel(value), container);
    }

    public void addSeparator(Container container) {
        JSeparator jSeparator = new JSeparator();
        ((GridBagLayout) container.getLayout()).setConstraints(jSeparator, separatorConstraints);
        container.add(jSeparator);
    }
}
