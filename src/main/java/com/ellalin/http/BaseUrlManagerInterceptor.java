/*
 * Rewrites outgoing OkHttp requests just before they are sent. A request that carries a user-agent
 * header gets that header replaced with the device's escaped user agent. Its scheme, host and port
 * are also swapped for another origin, while the path and query are kept. The new origin comes
 * from getUrlVolunteer when the URL contains HttpUrl.URL_CIVILIZATION_PRACTICE_, from getSchoolUrl
 * when it contains a non-empty HttpUrl.URL_SCHOOL_ and a campus origin exists, and otherwise from
 * the fixed old-to-new table in getBaseURL. Requests without that header pass through unchanged.
 */
package com.ellalin.http;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.App;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlManagerInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.HttpUrl oldUrl = request.url();
        Response response;
        Logger.d("aaa", "intercept:------------oldUrl---------->" + oldUrl);
        Request.Builder builder = request.newBuilder();
        // OkHttp header lookups ignore case, so this finds the header under any spelling. Only
        // requests already carrying one are rewritten, and removeHeader drops every existing value
        // before the single new one is set.
        List<String> headerList = request.headers("user-agent");
        if (headerList != null && headerList.size() > 0) {
            builder.removeHeader("user-agent");
            builder.header("User-Agent",
                    getUserAgent());
            if (!TextUtils.isEmpty(oldUrl.toString())) {
                // The substring checks run against the whole URL string, path and query included,
                // and the first matching branch wins.
                if (oldUrl.toString().contains(HttpUrl.URL_CIVILIZATION_PRACTICE_)) {
                    //志愿服务地址单独出来
                    okhttp3.HttpUrl newBaseUrl = okhttp3.HttpUrl.parse(getUrlVolunteer());
                    okhttp3.HttpUrl newFullUrl = oldUrl
                            .newBuilder()
                            .scheme(newBaseUrl.scheme())
                            .host(newBaseUrl.host())
                            .port(newBaseUrl.port())
                            .build();
                    request = builder.url(newFullUrl).build();
                    response = chain.proceed(request);
                }
                else if (!TextUtils.isEmpty(HttpUrl.URL_SCHOOL_) && !TextUtils.isEmpty(getSchoolUrl()) && oldUrl.toString().contains(HttpUrl.URL_SCHOOL_)) {
                    //文明校园地址单独出来
                    okhttp3.HttpUrl newBaseUrl = okhttp3.HttpUrl.parse(getSchoolUrl());
                    okhttp3.HttpUrl newFullUrl = oldUrl
                            .newBuilder()
                            .scheme(newBaseUrl.scheme())
                            .host(newBaseUrl.host())
                            .port(newBaseUrl.port())
                            .build();
                    request = builder.url(newFullUrl).build();
                    response = chain.proceed(request);
                }
                else {
                    okhttp3.HttpUrl newBaseUrl = okhttp3.HttpUrl.parse(getBaseURL(oldUrl.scheme()+"://"+oldUrl.host()+":"+oldUrl.port()));
                    okhttp3.HttpUrl newFullUrl = oldUrl
                            .newBuilder()
                            .scheme(newBaseUrl.scheme())
                            .host(newBaseUrl.host())
                            .port(newBaseUrl.port())
                            .build();
                    request = builder.url(newFullUrl).build();
                    response = chain.proceed(request);
                }
            } else {
                response = chain.proceed(request);
            }
        } else {
            response = chain.proceed(request);
        }
        return response;
    }
    /**
     * Checks run in order and the first match returns, with area and center ids mixed. A request
     * whose area id matches an earlier check wins even if its center id also matches a later one,
     * and anything unmatched gets the final default origin.
     */
    public String getUrlVolunteer() {
        if (HttpRequest.getAreaId().equals("904")) {
            return "http://203.0.113.1:6867";
        }
        if (HttpRequest.getAreaId().equals("17")) {
            return "http://203.0.113.2:4847";
        }
        if (HttpRequest.getCenterId().equals("12")) {
            return "http://volunteer1.example:8039";
        }
        if (HttpRequest.getAreaId().equals("8809")) {
            return "http://volunteer2.example:18118";
        }
        if (HttpRequest.getCenterId().equals("4")) {
            return "http://203.0.113.3:5058";
        }
        return "http://10.143.132.203:9093";
    }
    /**
     * Unlike getUrlVolunteer, every check here runs; the interceptor takes the campus branch only
     * when this returns a non-empty string.
     */
    public static String getSchoolUrl() {
        // Later matches overwrite earlier ones; an unmatched center leaves an empty string, which
        // HttpUrl.parse cannot parse.
        String link = "";
        if (HttpRequest.getCenterId().equals("12")) {
            link = "http://203.0.113.4:18071";
        }
        if (HttpRequest.getCenterId().equals("4")) {
            link = "http://203.0.113.5:5057";
        }
        if (HttpRequest.getCenterId().equals("8")) {
            link = "http://campus1.example:6999";
        }
        if (HttpRequest.getCenterId().equals("23")) {
            link = "https://campus2.example";
        }
        return link;
    }
    /**
     * 获取userAgent，并转义其中的非可打印字符
     */
    private static String getUserAgent() {
        String userAgent = "";
        try {
            // The WebView default user agent needs API 17; on older devices, or if that call
            // throws, the JVM http.agent property is used instead.
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(
                            App.getInstance().getApplicationContext());
                } catch (Exception e) {
                    userAgent = System.getProperty("http.agent");
                }
            } else {
                userAgent = System.getProperty("http.agent");
            }

            StringBuffer sb = new StringBuffer();
            for (int i = 0, length = userAgent.length(); i < length; i++) {
                char c = userAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            Logger.d("getUserAgent", "intercept:------scheme---- " + sb.toString());
            userAgent = sb.toString();
        } catch (Exception e) {
            Logger.e("getUserAgent", e.getMessage());
            // Reached on any exception above, including a null http.agent value, whose length call
            // throws.
            userAgent = "okhttp/3.8.0";
        }
        return userAgent;
    }
    /**
     * Compares the whole origin string exactly, so a different scheme or port does not match.
     * Unmatched input is returned as is, which leaves the request's origin untouched.
     */
    private static String getBaseURL(String old) {
        Logger.d("getBaseURL_old",old);
        if (old.equals("https://service-main.example:8073")) {
            old = "https://service-a.example";
        }
        else if (old.equals("https://service-main.example:8043")) {
            old = "https://service-b.example";
        }
        else if (old.equals("https://service-main.example:8031")) {
            old = "https://service-c.example";
        }else if (old.equals("https://service-d.example:8063")) {
            old = "https://service-d.example";
        }else if (old.equals("https://service-e.example:8062")) {
            old = "https://service-e.example";
        }else if (old.equals("https://service-f.example:8064")) {
            old = "https://service-f.example";
        }else if (old.equals("https://service-g.example:8075")) {
            old = "https://service-g.example";
        }else if (old.equals("https://service-h.example:8076")) {
            old = "https://service-h.example";
        }else if (old.equals("https://service-i.example:8089")) {
            old = "https://service-i.example";
        }else if (old.equals("https://service-j.example:8081")) {
            old = "https://service-j.example";
        }
        else if (old.equals("https://service-k.example:8003")) {
            old = "https://service-k.example";
        }
        else if (old.equals("https://service-l.example:8004")) {
            old = "https://service-l.example";
        }else if (old.equals("https://service-m.example:18087")) {
            old = "https://service-m.example";
        }else if (old.equals("https://service-main.example:8060")) {
            old = "https://service-n.example";
        }else if (old.equals("https://service-main.example:8070")) {
            old = "https://service-o.example";
        }
        Logger.d("getBaseURL_new",old);
        return old ;
    }
}
