package ru.brivonor.obstanovka;

import static org.junit.Assert.*;
import static ru.brivonor.obstanovka.MarketplaceCartTarget.*;
import static ru.brivonor.obstanovka.MarketplaceCartTarget.Store.*;

import org.junit.Test;

public class MarketplaceCartTargetTest {
    @Test
    public void fromProductUrl() {
        assertEquals(WILDBERRIES, MarketplaceCartTarget.fromProductUrl("https://www.wildberries.ru/catalog/1"));
        assertEquals(YANDEX_MARKET, MarketplaceCartTarget.fromProductUrl("https://market.yandex.ru/product/1"));
        for (String url : new String[] {"http://wildberries.ru/catalog/1", "https://example.com/",
                null, "https://wildberries.ru/" + "a".repeat(1000), "https://wildberries.ru/a b"}) {
            assertNull(url, MarketplaceCartTarget.fromProductUrl(url));
        }
    }

    @Test
    public void isAllowedNavigation() {
        assertTrue(MarketplaceCartTarget.isAllowedNavigation(WILDBERRIES, "https://static.wildberries.ru/x"));
        assertTrue(MarketplaceCartTarget.isAllowedNavigation(WILDBERRIES, "http://wb.ru/"));
        assertTrue(MarketplaceCartTarget.isAllowedNavigation(YANDEX_MARKET, "https://market.yandex.ru/"));
        assertTrue(MarketplaceCartTarget.isAllowedNavigation(YANDEX_MARKET, "http://ya.ru/"));
        assertFalse(MarketplaceCartTarget.isAllowedNavigation(WILDBERRIES, "https://xwildberries.ru/"));
        assertFalse(MarketplaceCartTarget.isAllowedNavigation(WILDBERRIES, "https://market.yandex.ru/"));
        assertFalse(MarketplaceCartTarget.isAllowedNavigation(WILDBERRIES, "ftp://wildberries.ru/"));
        assertFalse(MarketplaceCartTarget.isAllowedNavigation(null, "https://wildberries.ru/"));
        assertFalse(MarketplaceCartTarget.isAllowedNavigation(WILDBERRIES, null));
        assertFalse(MarketplaceCartTarget.isAllowedNavigation(YANDEX_MARKET, "https://ya.ru/a b"));
    }

    @Test
    public void storeFromId() {
        assertEquals(WILDBERRIES, Store.fromId("wb"));
        assertEquals(YANDEX_MARKET, Store.fromId("yandex"));
        assertNull(Store.fromId("ozon"));
        assertNull(Store.fromId(null));
    }
}
