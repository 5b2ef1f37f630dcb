/*
 * Builds a modal dialog with a theme combo and a variant combo side by side above a right-aligned
 * OK button. The theme combo's listener receives the dialog itself and reaches both combos through
 * the static accessors and the names through the package-level field; OK only hides the dialog, so
 * the caller reads both selections afterwards.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for picking a theme and a variant. Choosing the third theme locks the variant list on
 * its third entry (see ThemeSpinnerListener).
 */
public class ThemePickerDialog extends JDialog {

    final String[] themeNames;
    private final JComboBox<String> themeCombo;
    private final JComboBox<String> spinner;

    public ThemePickerDialog(Frame owner, String[] themeNames, String[] variants) {
        // Modal, so setVisible(true) blocks the caller until OK hides the dialog.
        super(owner, "Theme", true);
        this.themeNames = themeNames;
        themeCombo = new JComboBox<>(themeNames);
        spinner = new JComboBox<>(variants);
        themeCombo.addActionListener(new ThemeSpinnerListener(this));

        JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fields.add(themeCombo);
        fields.add(spinner);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack sizes the dialog to its contents, so it must run after every component is added.
        pack();
    }

    /**
     * Static and package-level, giving same-package code such as the listener access to the
     * private combos.
     */
    static JComboBox<String> getThemeCombo(ThemePickerDialog host) {
        return host.themeCombo;
    }

    static JComboBox<String> getSpinner(ThemePickerDialog host) {
        return host.spinner;
    }
}
