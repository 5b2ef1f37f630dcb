/*
 * Hosts one web page in a WebView under a title bar. getInstance is the entry point and passes the
 * address as the "url" extra, which onCreate loads. The page's own title replaces the bar text as
 * it arrives. The bar's back arrow calls onBackPressed, so it and the system back share one path.
 */
package com.galmera.dailynews.author;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

/**
 * A web page (such as the vote template maker): the page given to getInstance in a WebView, its title
 * in the bar. Back goes back in the page first.
 */
public class WebActivity extends BasicActivity {

    private WebView webView;

    /**
     * Puts the address under the same key that onCreate reads, then starts the screen from the
     * given Context.
     */
    public static void getInstance(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_web);
        final TextView tv_title = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Pages that use JavaScript and local storage need both of these switches on to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called whenever the loaded page reports its title, so the bar follows navigation
                // inside the page.
                tv_title.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the screen goes away.
        webView.destroy();
        super.onDestroy();
    }
}
