/*
 * Lets the user pick one of four themes. Each tile's listener applies its theme number at once and
 * then refreshes the selection marks from the stored "theme" preference.
 */
package com.galmera.dailynews.setting;

import android.os.Bundle;
import android.view.View;

import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

import unnamed.HighlightColors;

/**
 * 主题设置：默认、蓝、绿、橙四种主题（"theme" 0 到 3）。A chosen theme is applied at once and the
 * result is RESULT_OK, so the opener restyles itself.
 */
public class SettingThemeActivity extends BasicActivity {

    /**
     * A tile's index in this array is its theme number, 0 to 3, and that index is what gets passed
     * to HighlightColors.applyTheme.
     */
    private static final int[] THEME_VIEWS = {R.id.tv_theme_0, R.id.tv_theme_1, R.id.tv_theme_2, R.id.tv_theme_3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_theme);
        setBackClick();
        setBizTitle("主题设置");

        for (int i = 0; i < THEME_VIEWS.length; i++) {
            final int themeType = i;
            findViewById(THEME_VIEWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HighlightColors.applyTheme(themeType, SettingThemeActivity.this);
                    // The marks are re-read from the preference rather than set from themeType, so
                    // they show whatever value is stored after applying.
                    showSelected();
                    setResult(RESULT_OK);
                }
            });
        }
        showSelected();
    }

    private void showSelected() {
        // With no stored value, theme 0 is marked; a stored value outside 0 to 3 marks no tile.
        int theme = PreferenceHelper.getInt("theme", 0);
        for (int i = 0; i < THEME_VIEWS.length; i++) {
            findViewById(THEME_VIEWS[i]).setSelected(i == theme);
        }
    }
}
