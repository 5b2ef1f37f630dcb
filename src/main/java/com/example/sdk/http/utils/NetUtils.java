/*
 * Process-wide entry point for networking. A single lazily created instance wraps a
 * RetrofitNetServer and forwards get, post and context calls to it. It also exposes that server as
 * an INetAdapter when the server implements that interface. A static helper classifies the current
 * connection.
 */
package com.example.sdk.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.sdk.http.bean.Params;
import com.example.sdk.http.retrofit.RetrofitNetServer;

public class NetUtils implements NetServer
{
    private static NetUtils instance = null;

    private NetServer netServerImpl;

    private INetAdapter netAdapter;

    private NetUtils(NetServer server)
    {
        this.netServerImpl = server;

        // If the server does not implement INetAdapter, netAdapter stays null and getNetAdapter
        // returns null.
        if(server instanceof INetAdapter)
            this.netAdapter = (INetAdapter)server;
    }

    public static NetUtils getInstance()
    {
        if(instance == null)
            instance = new NetUtils(new RetrofitNetServer());

        return instance;
    }

    public NetServer getNetServerImpl()
    {
        // Reads through the singleton; because the constructor is private, that is this same
        // object.
        return getInstance().netServerImpl;
    }

    public static INetAdapter getNetAdapter()
    {
        return getInstance().netAdapter;
    }

    @Override
    public <T> void get(String uu, INetCallback<T> call)
    {
        netServerImpl.get(uu, call);
    }

    @Override
    public <T> void post(String uu, Params params, INetCallback<T> call)
    {
        netServerImpl.post(uu, params, call);
    }

    @Override
    public void setContext(Context context)
    {
        netServerImpl.setContext(context);
    }

    @Override
    public boolean hasSetContext()
    {
        return netServerImpl.hasSetContext();
    }

    /**
     * 得到网络类型
     * @return -1: 无网络, 1: wifi, 2: 移动网络(非cmnet), 3: 移动网络(cmnet)
     */
    public static int GetNetype(Context context) {
        // -1 is kept both when no network is active and when the active type is neither mobile nor
        // Wi-Fi.
        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // The mobile network's extra info is compared case-insensitively, so "CMNET" also
            // yields 3. Null extra info yields 2.
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

}
