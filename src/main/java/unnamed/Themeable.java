/*
 * Lets applyThemeRecursively hand a new theme to a view; getView exposes the underlying View.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

public interface Themeable {
    void setTheme(Resources.Theme theme);

    View getView();
}
