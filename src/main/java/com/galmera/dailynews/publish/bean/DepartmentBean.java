/*
 * Department record with public fields; as a picker item it shows deName as its label, and it is
 * Serializable so it can be written out as a whole object.
 */
package com.galmera.dailynews.publish.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class DepartmentBean implements IPickerViewData, Serializable {
    public boolean isCheck;

    public String id;

    public String deName;

    public String dePhone;

    public String remarks;

    @Override
    public String getPickerViewText() {
        return deName;
    }
}
