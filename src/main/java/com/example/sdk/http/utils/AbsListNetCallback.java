/*
 * Base callback for requests whose result is a list. It also keeps the last page wrapper it was
 * given and a page index chosen by the caller, so paging code can read both back through the IPage
 * methods.
 */
package com.example.sdk.http.utils;

import com.example.sdk.http.bean.NetResponseObjectArray;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 专门处理NetResponseObjectArray的Callback
 **/
public abstract class AbsListNetCallback<T> extends AbsNetCallBack<List<T>> implements IPage<NetResponseObjectArray<T>>
{

    /**
     * Page position given at construction. It is kept apart from int1, which these constructors
     * leave untouched.
     */
    protected int calledIndex;

    protected NetResponseObjectArray<T> responseObj;

    public AbsListNetCallback(int pagePosition)
    {
        // A bare null can only match the Type constructor, so this callback has no parse type and
        // getParseType returns null.
        this(null);
        this.calledIndex = pagePosition;
    }

    public AbsListNetCallback(Type type)
    {
        super(type);
    }

    public AbsListNetCallback(Type type, int pagePosition)
    {
        super(type);
        this.calledIndex = pagePosition;
    }

    public AbsListNetCallback(Type type, Object obj, int pagePosition)
    {
        super(type);
        this.obj = obj;
        this.calledIndex = pagePosition;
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
     * Overridden only to narrow the return type, so chained setters keep the list-callback type.
     */
    @Override
    public AbsListNetCallback<T> setInt1(int int1)
    {
        super.setInt1(int1);
        return this;
    }

    @Override
    public AbsListNetCallback<T> setInt2(int int2)
    {
        super.setInt2(int2);
        return this;
    }

    @Override
    public AbsListNetCallback<T> setObj(Object obj)
    {
        super.setObj(obj);
        return this;
    }

    @Override
    public void setPageResponse(NetResponseObjectArray<T> pageResponse)
    {
        this.responseObj = pageResponse;
    }

    @Override
    public NetResponseObjectArray<T> getPageResponse()
    {
        return this.responseObj;
    }
}
