/*
 * Adapts Retrofit's callback into onSuccess, onHeaderSuccess and two onFail variants that
 * subclasses implement. A response with status 200 delivers the body and then the headers; any
 * other status, or a null response, calls the no-argument onFail. A transport failure calls
 * onFail(message), after possibly repointing the cached main service address at the app's spare
 * address.
 */
package com.ellalin.http;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.App;
import com.galmera.dailynews.util.DebugUtils;
import com.galmera.dailynews.util.StringUtils;

import okhttp3.Headers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpResponsCallback<T> implements Callback<T> {

    abstract void onSuccess(T body);

    abstract void onHeaderSuccess(Headers headers);

    abstract void onFail(String message);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response == null) {
            onFail();
            return;
        }
        // Only exactly 200 counts as success, so 201 or 204 go to onFail().
        if (response.code() == 200) {
            onSuccess(response.body());
            onHeaderSuccess(response.headers());
        } else {
            onFail();
        }
    }

    protected abstract void onFail();

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        //当不能解析dns时，换备用地址
        if(DebugUtils.isApkInDebug()||(t!=null&&t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host"))) {
            String old = "";
            if (HttpRequest.getServiceUrl().contains("http://")) {
                old = HttpRequest.getServiceUrl().replaceFirst("http://", "");
            } else if (HttpRequest.getServiceUrl().contains("https://")) {
                old = HttpRequest.getServiceUrl().replaceFirst("https://", "");
            }
            // The fixed literal's last colon-separated piece is its port digits, 8073, so url is
            // the scheme-less service address followed by 8073.
            String url = old + "https://service-main.example:8073".split(":")["https://service-main.example:8073".split(":").length - 1];
            Logger.d("onFailure_url", url);


            // The cached address is rewritten only when the failure message names the part of url
            // before its first colon.
            if (url.split(":").length > 1 && !StringUtils.isEmpty(url) && t.getMessage().contains(url.split(":")[0])) {
                CacheManager.getInstance().saveNewByPageFlag("##dns", "");

                App.getInstance().setStatus("1");
                String mainUrl = CacheManager.getInstance().readNewByPageFlag("systemId_4");
                if (!StringUtils.isEmpty(mainUrl) && !StringUtils.isEmpty(App.getInstance().getSpareUrl())) {
                    if (mainUrl.split(":").length > 2) {
                        CacheManager.getInstance().saveNewByPageFlag("systemId_4", App.getInstance().getSpareUrl() + mainUrl.split(":")[2]);
                    } else if (StringUtils.isInteger(mainUrl.split(":")[1])) {
                        CacheManager.getInstance().saveNewByPageFlag("systemId_4", App.getInstance().getSpareUrl() + mainUrl.split(":")[1]);
                    } else {
                        CacheManager.getInstance().saveNewByPageFlag("systemId_4", App.getInstance().getSpareUrl() + "8073");
                    }
                    Logger.d("onFailure_new", CacheManager.getInstance().readNewByPageFlag("systemId_4"));
                }
            }
        }
        Logger.d("onFailure", t.getMessage());
        onFail(t.getMessage());
    }

}
