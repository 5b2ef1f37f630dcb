/*
 * Read-only serializable name and value string pair, both null until filled.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class NewConvenienceConfig implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
