/*
 * Holds preference key names, which PreferenceHelper inherits unqualified.
 */
package com.ellalin.BaseUtils;

public interface PreferenceConstant {
    //欢迎页面
    String WELCOME = "welcome";
}
