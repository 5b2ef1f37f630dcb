package com.galmera.dailynews.entity;

import java.io.Serializable;

/**
 * Read-only pair of a moduleCode and its recommendText, both strings filled by deserialization.
 */
public class RecommendTitleBean implements Serializable {
    private String moduleCode;
    private String recommendText;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getRecommendText() {
        return recommendText;
    }
}
