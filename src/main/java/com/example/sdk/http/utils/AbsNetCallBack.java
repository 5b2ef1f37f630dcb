/*
 * Common base for network callbacks. It holds either a Class or a reflective Type that describes
 * how the response is parsed, plus two integers and an object the caller attaches for its own use.
 * The lifecycle hooks default to no-op or pass-through behaviour. Subclasses override only the
 * hooks they need, and the setters return this for chaining.
 */
package com.example.sdk.http.utils;

import java.lang.reflect.Type;

/**
 * 统一回调接口
 **/
public abstract class AbsNetCallBack<T> implements INetCallback<T>
{

    protected int int1;
    protected int int2;
    protected Object obj;
    protected Type type;
    protected Class<T> cls;
    protected boolean isTesting;
    protected String requestUrls;

    /**
     * The Class constructors leave type null and the Type constructor leaves cls null, so only one
     * of getParseClass and getParseType returns a value.
     */
    public AbsNetCallBack(Class<T> cls)
    {
        this.cls = cls;
    }

    public AbsNetCallBack(Class<T> cls, int some)
    {
        this.cls = cls;
        this.int1 = some;
    }

    public AbsNetCallBack(Class<T> cls, Object some)
    {
        this.cls = cls;
        this.obj = some;
    }

    public AbsNetCallBack(Class<T> cls, Object some, int something)
    {
        this.cls = cls;
        this.obj = some;
        this.int1 = something;
    }

    public AbsNetCallBack(Type type)
    {
        this.type = type;
    }

    @Override
    public void onPrepare()
    {
    }

    /**
     * The error code is dropped here; a subclass that needs it must override this overload.
     */
    @Override
    public void onError(Throwable throwable, String errorMsg, int code)
    {
        onError(throwable, errorMsg);
    }

    @Override
    public void onEnd()
    {
    }

    /**
     * By default the parsed response is passed through unchanged.
     */
    @Override
    public T doInBackground(T response)
    {
        return response;
    }

    public int getInt1()
    {
        return int1;
    }

    public AbsNetCallBack setInt1(int int1)
    {
        this.int1 = int1;
        return this;
    }

    public int getInt2()
    {
        return int2;
    }

    public AbsNetCallBack setInt2(int int2)
    {
        this.int2 = int2;
        return this;
    }

    public Object getObj()
    {
        return this.obj;
    }

    public AbsNetCallBack<T> setObj(Object obj)
    {
        this.obj = obj;
        return this;
    }

    @Override
    public void onError(Throwable throwable, String errorMsg)
    {
    }

    @Override
    public Class<T> getParseClass()
    {
        return cls;
    }

    @Override
    public Type getParseType()
    {
        return this.type;
    }

    @Override
    public void setIsTest(boolean isTest)
    {
        isTesting = isTest;
    }

    /**
     * Writes the same field as setObj.
     */
    @Override
    public void setSome(Object some)
    {
        this.obj = some;
    }

    @Override
    public void setRequestUrl(String url)
    {
        this.requestUrls = url;
    }

    @Override
    public boolean whenLoginExpiredBackGround()
    {
        return false;
    }
}
