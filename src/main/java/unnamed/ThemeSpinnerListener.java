/*
 * Couples the theme combo box to a spinner. Choosing the third theme name pins the spinner to
 * index 2 and locks it; any other choice unlocks it without changing its selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThemeSpinnerListener implements ActionListener {
    private final ThemePickerDialog host;

    ThemeSpinnerListener(ThemePickerDialog host) {
        this.host = host;
    }

    public void actionPerformed(ActionEvent e) {
        if (host.themeNames[2] == (String) ThemePickerDialog.getThemeCombo(host).getSelectedItem()) {
            ThemePickerDialog.getSpinner(host).setSelectedIndex(2);
            ThemePickerDialog.getSpinner(host).setEnabled(false);
        } else {
            ThemePickerDialog.getSpinner(host).setEnabled(true);
        }
    }
}
