/*
 * Describes one selectable entry for a picker: an id, several label fields and a click flag. The
 * picker reads its text from getPickerViewText, and click is the only state changed after the
 * entry is filled.
 */
package com.galmera.dailynews.volunteer.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.galmera.dailynews.util.StringUtils;

/**
 * One service type or field of a selection list; the label is the first of name, sortName, itemName, typeName that is set. click marks it selected.
 */
public class VolunteerServiceBean implements IPickerViewData {
    private String id;
    private String name;
    private String sortName;
    private String itemName;
    private String typeName;
    private boolean click;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getSortName() {
        return sortName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    @Override
    public String getPickerViewText() {
        // Each of the first three labels is used only when StringUtils.isEmpty rejects it as
        // empty; typeName is the last fallback and is returned with no check at all. Example: with
        // name and sortName empty and itemName set to Care, the text is Care.
        return !StringUtils.isEmpty(name) ? name
                : !StringUtils.isEmpty(sortName) ? sortName
                : !StringUtils.isEmpty(itemName) ? itemName : typeName;
    }
}
