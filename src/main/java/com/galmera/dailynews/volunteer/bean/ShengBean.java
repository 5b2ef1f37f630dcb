/*
 * A picker entry with public fields that callers set directly, holding a nested list of Shi
 * records. Each Shi carries the same fields plus a list of area strings.
 */
package com.galmera.dailynews.volunteer.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class ShengBean implements IPickerViewData {
    public int type;
    public String name;
    public String centerId;
    public String cityName;
    public String sortName;
    public String teamValueNum;
    public String politicsName;
    public String nationName;
    public String pId;
    public String id;
    public List<Shi> city;


    @Override
    public String getPickerViewText() {
        return !StringUtils.isEmpty(name)? name:
               !StringUtils.isEmpty(politicsName)?politicsName:
               !StringUtils.isEmpty(nationName)?nationName:
               !StringUtils.isEmpty(sortName)?sortName:
               !StringUtils.isEmpty(cityName)?cityName:name ;
    }

    public  static class Shi {
        public int type;
        public String name;
        public String centerId;
        public String cityName;
        public String sortName;
        public String teamValueNum;
        public String politicsName;
        public String nationName;
        public String pId;
        public String id;
        public List<String> area;
    }
}
