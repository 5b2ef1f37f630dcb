package com.galmera.dailynews.setting;

/**
 * 关于我们: the about screen is WoMenActivity (version, company site, introduction).
 */
public class AboutActivity extends WoMenActivity {
}
