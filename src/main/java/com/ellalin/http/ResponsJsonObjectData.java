/*
 * Parses a successful response body with Gson into the type argument T that a subclass declares,
 * then calls success; every error route ends in failure. A parse exception is logged and reported
 * twice, to errorResponsDataTwo and to failure, both with code 0.
 */
package com.ellalin.http;

import com.ellalin.BaseUtils.Logger;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 返回数据按泛型类型解析为对象
 */

public abstract class ResponsJsonObjectData<T> extends HttpResponsData {

    //正确数据
    public abstract void success(T t);

    //错误数据
    public abstract void failure(String error);

    /**
     * Two-argument errors reach failure(String) and lose the code unless a subclass overrides
     * this.
     */
    public void failure(int code, String error) {
        failure(error);
    }

    @Override
    void correctResponsData(String json) {
        T t;
        try {
            t = new Gson().fromJson(json, getDataType());
        } catch (Exception e) {
            Logger.e("ResponsJsonObjectData", "" + e.getMessage());
            errorResponsDataTwo(0, e.getMessage());
            failure(0, e.getMessage());
            return;
        }
        success(t);
    }

    @Override
    public void errorResponsData(int code, String msg) {
        failure(code, msg);
    }

    @Override
    void errorResponsData(String msg) {
        failure(msg);
    }

    //子类声明的泛型类型
    private Type getDataType() {
        Class<?> cls = getClass();
        // Climbs from the runtime class to the class that directly extends this one, since only
        // that class's generic superclass carries T.
        while (cls != null && cls.getSuperclass() != ResponsJsonObjectData.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls == null ? null : cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // For class UserCb extends ResponsJsonObjectData<User> this returns User; a raw
            // subclass has no ParameterizedType and falls back to Object, so Gson builds maps and
            // lists.
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
