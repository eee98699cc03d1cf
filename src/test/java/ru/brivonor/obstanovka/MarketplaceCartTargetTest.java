package ru.brivonor.obstanovka;

import static org.junit.Assert.*;
import static ru.brivonor.obstanovka.MarketplaceCartTarget.*;
import static ru.brivonor.obstanovka.MarketplaceCartTarget.Store.*;

import org.junit.Test;

public class MarketplaceCartTargetTest {
    @Test
    public void productUrl() {
        assertEquals(WILDBERRIES, fromProductUrl("https://www.wildberries.ru/catalog/1"));
        assertEquals(YANDEX_MARKET, fromProductUrl("https://market.yandex.ru/product/1"));
        for (String url : new String[] {"http://wildberries.ru/catalog/1", "https://example.com/",
                null, "https://wildberries.ru/" + "a".repeat(1000), "https://wildberries.ru/a b"}) {
            assertNull(url, fromProductUrl(url));
        }
    }

    @Test
    public void navigation() {
        assertTrue(isAllowedNavigation(WILDBERRIES, "https://static.wildberries.ru/x"));
        assertTrue(isAllowedNavigation(WILDBERRIES, "http://wb.ru/"));
        assertTrue(isAllowedNavigation(YANDEX_MARKET, "https://market.yandex.ru/"));
        assertTrue(isAllowedNavigation(YANDEX_MARKET, "http://ya.ru/"));
        assertFalse(isAllowedNavigation(WILDBERRIES, "https://xwildberries.ru/"));
        assertFalse(isAllowedNavigation(WILDBERRIES, "https://market.yandex.ru/"));
        assertFalse(isAllowedNavigation(WILDBERRIES, "ftp://wildberries.ru/"));
        assertFalse(isAllowedNavigation(null, "https://wildberries.ru/"));
        assertFalse(isAllowedNavigation(WILDBERRIES, null));
        assertFalse(isAllowedNavigation(YANDEX_MARKET, "https://ya.ru/a b"));
    }

    @Test
    public void productPage() {
        assertTrue(isProductPage(WILDBERRIES, "https://wildberries.ru/catalog/1"));
        assertFalse(isProductPage(WILDBERRIES, "https://market.yandex.ru/product/1"));
        assertFalse(isProductPage(null, "https://example.com/"));
    }

    @Test
    public void storeFromId() {
        assertEquals(WILDBERRIES, Store.fromId("wb"));
        assertEquals(YANDEX_MARKET, Store.fromId("yandex"));
        assertNull(Store.fromId("ozon"));
        assertNull(Store.fromId(null));
    }
}
