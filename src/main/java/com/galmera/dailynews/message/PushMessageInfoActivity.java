/*
 * Shows the article body of one push message inside a WebView. onCreate reads the id and name
 * extras that getInstance packs, sets up the WebView and its two clients, then calls initData,
 * which asks the server for the message detail by id. On success, refreshWebView cleans the
 * returned HTML, adds CSS, swaps every img source for a local loading gif while keeping the real
 * address in alt, registers the image bridge and loads the page. When loading finishes, the
 * WebViewClient injects scripts that restore the real image sources and send image taps to that
 * bridge.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.interfaces.MJavascriptInterface;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class PushMessageInfoActivity extends BasicActivity {
    private TextView news_title;
    private TextView txt_title;
    private ImageView image_left;
    private WebView push_web;
    private String id;
    private String name;
    private String content;
    /**
     * Filled by refreshWebView from the wrapped HTML before the img tags are rewritten, so it
     * holds the real image addresses handed to the bridge.
     */
    private String[] imageUrls;

    /**
     * Despite its name this returns nothing; it starts the activity with extras under the same
     * keys onCreate reads back.
     */
    public static void getInstance(Context context, String id, String name, String content) {
        Intent intent = new Intent(context, PushMessageInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_info);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");
        news_title = findViewById(R.id.news_title);
        txt_title = findViewById(R.id.txt_title);
        image_left = findViewById(R.id.image_left);
        push_web = findViewById(R.id.push_web);
        WebViewSettingUtil.WebViewSetting(getApplicationContext(), push_web);
        // Applied after the shared WebView setup so it takes effect whatever that helper set.
        push_web.getSettings().setSavePassword(false);
        push_web.setBackgroundColor(getResources().getColor(R.color.item_white));
        push_web.setFocusableInTouchMode(true);
        push_web.setFocusable(true);
        push_web.requestFocus(View.FOCUS_DOWN);
        txt_title.setText(HttpUrl.byCitygetAppName());
        news_title.setText(name);
        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pages that open a new window get a throwaway WebView whose client returns true for every
        // URL, so nothing loads in it; setting it on the transport and sending the message
        // completes the window request.
        push_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
                WebView newWebView = new WebView(webView.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) message.obj;
                transport.setWebView(newWebView);
                message.sendToTarget();
                return true;
            }
        });
        push_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // JavaScript is switched on here, before the javascript: URLs in
                // addImageClickListener run, since those scripts need it.
                webView.getSettings().setJavaScriptEnabled(true);
                // Turns image loading on in case the shared settings left it off; the placeholder
                // swap relies on images being fetched once their real src is restored.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                addImageClickListener(webView);
                super.onPageFinished(webView, s);
            }

            //            Js中有的默认给图片添加了点击事件,所以需要修改一下图片的点击事件让它点击后执行openImage方法让图片可以放大查看
            private void addImageClickListener(WebView webView) {
//                页面加载完成后，把占位图换回 alt 中保存的真实图片地址
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{     " +
                        "if(objs[i].src.indexOf(\"def_loading.gif\")<0) {" +
                        "} else {" +
                        "         objs[i].src = objs[i].alt;" +
                        "     }" +
                        "}" +
                        "})()");
                //用js为图片添加一个点击事件,当用户点击后调用java的openImage方法
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    " +
                        " objs[i].onclick=function() " +
                        " {  " +
                        "window.imagelistener.openImage(this.src);  " +
                        " }  " +
                        "}" +
                        "})()");
            }
        });
        // Called last so both clients are already set when content arrives and is loaded.
        initData();
    }

    private void initData() {
        // failure does nothing, so on a request error the page stays empty.
        ResponsJsonObjectData<NewDetail> responsJsonObjectData = new ResponsJsonObjectData<NewDetail>() {

            @Override
            public void success(NewDetail entity) {
                // A missing entity, data or content ends here without touching the WebView.
                if (null == entity || null == entity.getData() || null == entity.getData().getContent())
                    return;
                refreshWebView(entity.getData().getContent());
            }

            @Override
            public void failure(String errorMsg) {

            }
        };
        HashMap<String, String> subMap = new HashMap<>();
        subMap.put("id", id);
        httpProxy.findPushMessageInfo(subMap, responsJsonObjectData);
    }

    private void refreshWebView(String result) {
        // Empty content loads nothing, leaving the WebView as it was.
        if (!StringUtils.isEmpty(result)) {
            String cssTxt = "";
            // Forces images to full width with auto height and keeps video and audio within the
            // screen width.
            String cssImg = "img {height:auto !important;width:100% !important;}" +
                    "video::-webkit-media-controls-panel {width: calc(100% + 32px);}" +
                    "video{max-width: 100%;}" +
                    "audio{clear:both;display:block;margin:auto;max-width: 100%;}";
            String css = "<style type='text/css'>" + cssTxt + cssImg + "</style>";
            // Jsoup.clean keeps only tags and attributes allowed by contentWhitelist and returns
            // the cleaned body fragment.
            String body = Jsoup.clean(result, contentWhitelist());
            String newHtml = "<html><body>" + css + "<p>" + body + "</p></body></html>";
            // Read before the src rewrite below, so the list holds real addresses rather than the
            // placeholder path.
            imageUrls = StringUtils.returnImageUrlsFromHtml(newHtml);
            //用js为图片添加一个点击事件,当用户点击后调用java的openImage方法
            push_web.addJavascriptInterface(new MJavascriptInterface(this, imageUrls), "imagelistener");
            Document document = Jsoup.parse(newHtml);
            //获取DocumentElement元素的所有img标签
            Elements elements = document.getElementsByTag("img");
            // i starts at 1 and only grows, so the i > 0 check passes for every image; with three
            // img tags, all three are rewritten.
            int i = 1;
            for (Element element : elements) {
                if (i > 0) {
                    element.attr("width", "100%").attr("height", "auto");
                    // alt keeps the real source so the page-finished script can copy it back into
                    // src.
                    element.attr("alt", element.attr("src"));
                    // The page-finished script detects this placeholder by the text
                    // def_loading.gif in src.
                    element.attr("src", "file:///android_asset/def_loading.gif");
                }
                i++;
            }
            Elements elements1 = document.getElementsByTag("video");
            for (Element element : elements1) {
                element.attr("width", "100%").attr("height", "auto");
            }
            //判断无网络模式
            int netType = NetWorkUtil.getNetworkState(this);
            // Per the comments below, a state of 0 means no network, so cached copies are
            // preferred; any other state uses the default cache policy.
            if (netType == 0) {
                //无网模式
                push_web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                //有网模式
                push_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }
            // Loads the rewritten jsoup document rather than newHtml, so the placeholder and size
            // attributes are what the WebView sees.
            push_web.loadDataWithBaseURL(null, document.toString(), "text/html", "utf-8", null);
        }
    }

    /**
     * Starts from jsoup's relaxed list and adds video, audio and source tags with their playback
     * attributes, allows style and class on every tag, and accepts only http and https for media
     * src and poster.
     */
    private static Whitelist contentWhitelist() {
        return Whitelist.relaxed()
                .addTags("video", "audio", "source")
                .addAttributes(":all", "style", "class")
                .addAttributes("video", "src", "poster", "controls", "width", "height", "preload")
                .addAttributes("audio", "src", "controls", "preload")
                .addAttributes("source", "src", "type")
                .addProtocols("video", "src", "http", "https")
                .addProtocols("video", "poster", "http", "https")
                .addProtocols("audio", "src", "http", "https")
                .addProtocols("source", "src", "http", "https");
    }

    @Override
    public void onDestroy() {
        // The field is nulled at the end, so a repeated call skips the teardown.
        if (null != push_web) {
            push_web.destroy();
            CookieSyncManager.createInstance(this);
            // CookieManager is a process-wide singleton, so this clears cookies for every WebView
            // in the app, not only this one.
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            push_web.setWebChromeClient(null);
            push_web.setWebViewClient(null);
            push_web.getSettings().setJavaScriptEnabled(false);
            push_web.clearCache(true);
            // Removes these bridge names from the view before the reference is dropped.
            push_web.removeJavascriptInterface("searchBoxJavaBridge_");
            push_web.removeJavascriptInterface("accessibility");
            push_web.removeJavascriptInterface("accessibilityTraversal");
            push_web = null;
        }
        super.onDestroy();
    }
}
