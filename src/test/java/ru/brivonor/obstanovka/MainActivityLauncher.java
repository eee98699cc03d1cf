/*
 * Runs MainActivity under Robolectric with the store id from the "store" system property and
 * space-separated URLs from "urls". It then prints the title and each shown page, pressing Back
 * until the screen finishes.
 */
package ru.brivonor.obstanovka;

import static ru.brivonor.obstanovka.MarketplaceCartTarget.*;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command of the README: MainActivity with -Dstore and -Durls. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLauncher {
    @Test
    public void start() {
        MainActivity activity = MainActivityTest.start(new Intent().putExtra(EXTRA_STORE, System.getProperty("store"))
                .putExtra(EXTRA_URLS, System.getProperty("urls", "").split(" ")));
        if (!activity.isFinishing()) System.out.println("Title: " + activity.getTitle());
        // Each press either loads the next queued page or finishes the activity, so the loop runs
        // once per page that passed the filter.
        while (!activity.isFinishing()) {
            System.out.println("Page: " + MainActivityTest.webView(activity).getUrl());
            activity.onBackPressed();
        }
        System.out.println("Screen closed");
    }
}
