/*
 * Lets greenDAO store a list of TuwenEntity in one text column: fastjson writes the list as a JSON
 * array string and parses it back into TuwenEntity objects on load, so only fields fastjson can
 * map survive the round trip.
 */
package com.galmera.dailynews.publish.bean;

import com.alibaba.fastjson.JSON;
import com.galmera.dailynews.publish.TuwenEntity;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 数组存到数据库
 */

public class Level_Converter implements PropertyConverter<List<TuwenEntity>, String> {
    @Override
    public List<TuwenEntity> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue,TuwenEntity.class);
    }

    @Override
    public String convertToDatabaseValue(List<TuwenEntity> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
