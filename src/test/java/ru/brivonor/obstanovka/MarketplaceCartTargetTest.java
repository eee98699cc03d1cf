/*
 * Unit tests that pin the static helpers of MarketplaceCartTarget. fromProductUrl maps an https
 * product URL to its Store, and isAllowedNavigation accepts http or https on a store's domains.
 * isProductPage needs the URL's store to match the given one, and Store.fromId maps short ids.
 * Null input gives null or false everywhere.
 */
package ru.brivonor.obstanovka;

import static org.junit.Assert.*;
import static ru.brivonor.obstanovka.MarketplaceCartTarget.*;
import static ru.brivonor.obstanovka.MarketplaceCartTarget.Store.*;

import org.junit.Test;

public class MarketplaceCartTargetTest {
    @Test
    public void productUrl() {
        assertEquals(WILDBERRIES, fromProductUrl("https://www.wildberries.ru/1"));
        assertEquals(YANDEX_MARKET, fromProductUrl("https://market.yandex.ru/1"));
        // Each of these must give null: plain http, a domain of no store, null, a very long path,
        // and a URL containing a space.
        for (String url : new String[] {"http://wildberries.ru/1", "https://ya.ru/", null,
                "https://wildberries.ru/" + "1".repeat(990), "https://wildberries.ru/a b"}) {
            assertNull(url, fromProductUrl(url));
        }
    }

    @Test
    public void navigation() {
        // Unlike fromProductUrl, navigation allows http, and the short domains wb.ru and ya.ru
        // count for their stores.
        assertTrue(isAllowedNavigation(WILDBERRIES, "https://static.wildberries.ru/")
                && isAllowedNavigation(WILDBERRIES, "http://wb.ru/")
                && isAllowedNavigation(YANDEX_MARKET, "https://market.yandex.ru/")
                && isAllowedNavigation(YANDEX_MARKET, "http://ya.ru/"));
        // xwildberries.ru checks that a host merely ending in the store's name does not pass.
        // ya.ru belongs to the other store, and the ftp scheme is refused.
        for (String url : new String[] {"https://xwildberries.ru/", "https://ya.ru/", "ftp://wb.ru/", null, "https://wb.ru/a b"}) {
            assertFalse(url, isAllowedNavigation(WILDBERRIES, url));
        }
        assertFalse(isAllowedNavigation(null, "https://wb.ru/"));
    }

    @Test
    public void productPage() {
        assertTrue(isProductPage(WILDBERRIES, "https://wildberries.ru/1"));
        assertFalse(isProductPage(WILDBERRIES, "https://market.yandex.ru/1"));
        assertFalse(isProductPage(null, "https://example.com/"));
    }

    @Test
    public void storeFromId() {
        assertEquals(WILDBERRIES, Store.fromId("wb"));
        assertEquals(YANDEX_MARKET, Store.fromId("yandex"));
        // An unknown id gives null rather than throwing, which MainActivity relies on to close the
        // screen.
        assertNull(Store.fromId("ozon"));
        assertNull(Store.fromId(null));
    }
}
