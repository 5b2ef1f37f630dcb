/*
 * Deprecated callback whose result type is the array response wrapper itself, not a List as in
 * AbsListNetCallback. It is always parsed by reflective Type.
 */
package com.example.sdk.http.utils;

import com.example.sdk.http.bean.NetResponseObjectArray;

import java.lang.reflect.Type;

/**
 * 专门处理NetResponseObjectArray的Callback
 **/
@Deprecated
public abstract class AbsPageNetCallback<T> extends AbsNetCallBack<NetResponseObjectArray<T>>
{

    public AbsPageNetCallback(Type type)
    {
        super(type);
    }

    /**
     * Unlike AbsListNetCallback, this stores the page position in int1, through the overridable
     * setter.
     */
    public AbsPageNetCallback(Type type, int pagePosition)
    {
        super(type);
        setInt1(pagePosition);
    }

    public AbsPageNetCallback(Object obj, Type type)
    {
        super(type);
        setObj(obj);
    }

    @Override
    public void onPrepare()
    {
    }

    @Override
    public void onError(Throwable throwable, String error)
    {
    }

    @Override
    public void onEnd()
    {

    }

    /**
     * Narrows the return type so chained calls keep this class.
     */
    @Override
    public AbsPageNetCallback<T> setInt1(int int1)
    {
        super.setInt1(int1);
        return this;
    }

    @Override
    public AbsPageNetCallback<T> setInt2(int int2)
    {
        super.setInt2(int2);
        return this;
    }

    @Override
    public AbsPageNetCallback<T> setObj(Object obj)
    {
        super.setObj(obj);
        return this;
    }
}
