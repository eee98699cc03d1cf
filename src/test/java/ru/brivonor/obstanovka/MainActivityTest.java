/*
 * Robolectric tests of MainActivity. start builds the activity and runs it through setup, and
 * webView pulls the WebView back out of the content frame because the activity does not expose it.
 * The tests cover filtering by store, the title, blocking of foreign links, and Back walking the
 * queue and then closing.
 */
package ru.brivonor.obstanovka;

import static org.junit.Assert.*;
import static ru.brivonor.obstanovka.MarketplaceCartTarget.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static WebView webView(MainActivity activity) {
        // setContentView makes the WebView the only child of the android.R.id.content frame.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void opensProductPagesOfStore() {
        // The middle URL belongs to another store and is dropped, so one Back press moves from
        // page 1 straight to page 3.
        MainActivity activity = start(new Intent().putExtra(EXTRA_STORE, "wb").putExtra(EXTRA_URLS,
                new String[] {"https://wildberries.ru/1", "https://market.yandex.ru/2", "https://wildberries.ru/3"}));
        WebView web = webView(activity);
        assertEquals("Wildberries", activity.getTitle());
        assertEquals("https://wildberries.ru/1", web.getUrl());
        // A false result means the link may load. A null view is passed, which works because the
        // client never reads it.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(null, "https://wb.ru/"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(null, "https://ya.ru/"));
        activity.onBackPressed();
        assertEquals("https://wildberries.ru/3", web.getUrl());
        // The queue is empty now, so this press reaches super.onBackPressed, which finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Uses the single-URL extra, so this exercises the fallback taken when no URL array is given.
     */
    static boolean closes(String store, String url) {
        return start(new Intent().putExtra(EXTRA_STORE, store).putExtra(EXTRA_URL, url)).isFinishing();
    }

    @Test
    public void closesWithoutProductPageOfStore() {
        assertFalse(closes("wb", "https://wildberries.ru/1"));
        // An unknown store id and a URL outside the store both leave the queue empty, so the
        // screen closes.
        assertTrue(closes("ozon", "https://wildberries.ru/1") && closes("wb", "https://ya.ru/"));
    }
}
