/*
 * Reads a store id and one or more URLs from the launching intent, keeps only that store's product
 * pages in a queue, and shows them one at a time in a WebView. Each Back press loads the next
 * queued page instead of going back in history. The screen closes at once when nothing matched, or
 * on a Back press once the queue is empty. Links that leave the store are cancelled by the WebView
 * client.
 */
package ru.brivonor.obstanovka;

import static ru.brivonor.obstanovka.MarketplaceCartTarget.*;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.ArrayDeque;

/** Opens a store's product pages one after another, keeping navigation inside that store. */
public class MainActivity extends Activity {
    /**
     * Holds only pages not yet shown, because the first one is removed as soon as it is loaded.
     */
    private final ArrayDeque<String> pages = new ArrayDeque<>();
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Store store = Store.fromId(getIntent().getStringExtra(EXTRA_STORE));
        String[] urls = getIntent().getStringArrayExtra(EXTRA_URLS);
        // Falls back to the single-URL extra. If both extras are missing, the array holds one
        // null, which the filter is then given.
        if (urls == null) urls = new String[] {getIntent().getStringExtra(EXTRA_URL)};
        for (String url : urls) {
            if (isProductPage(store, url)) pages.add(url);
        }
        // Finishing here comes before setTitle, so store.title is never read when no page passed
        // the filter.
        if (pages.isEmpty()) {
            finish();
            return;
        }
        setTitle(store.title);
        webView = (WebView) getLayoutInflater().inflate(R.layout.activity_main, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the load, so a disallowed link does nothing and an
                // allowed one opens in this same WebView.
                return !isAllowedNavigation(store, url);
            }
        });
        setContentView(webView);
        webView.loadUrl(pages.remove());
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only after every queued page has been shown.
        if (pages.isEmpty()) super.onBackPressed();
        else webView.loadUrl(pages.remove());
    }
}
