/*
 * Classifies a link as belonging to one of two marketplace stores and decides which URLs a page of
 * that store may open. fromProductUrl accepts only https links of at most 1000 characters whose
 * host exactly matches a store host. isAllowedNavigation is looser: it accepts http or https and
 * any subdomain of each store's domains. isProductPage combines the store with fromProductUrl.
 */
package ru.brivonor.obstanovka;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/** URL routing rules for marketplace pages. */
final class MarketplaceCartTarget {
    static final String EXTRA_URL = "marketplace_url";
    static final String EXTRA_URLS = "marketplace_urls";
    static final String EXTRA_STORE = "marketplace_store";

    enum Store {
        WILDBERRIES("wb", "Wildberries", "com.wildberries.ru"),
        YANDEX_MARKET("yandex", "Яндекс Маркет", "ru.beru.android");

        final String id;
        final String title;
        final String packageName;

        Store(String id, String title, String packageName) {
            this.id = id;
            this.title = title;
            this.packageName = packageName;
        }

        /**
         * Returns null for an unknown id; a null id also yields null, since equals is called on
         * the store's id.
         */
        static Store fromId(String id) {
            for (Store store : values()) {
                if (store.id.equals(id)) return store;
            }
            return null;
        }
    }

    private MarketplaceCartTarget() { }

    static Store fromProductUrl(String url) {
        // Null, overlong and unparsable URLs all give null, like unmatched hosts.
        if (url == null || url.length() > 1000) return null;
        try {
            URI uri = new URI(url);
            if (!"https".equalsIgnoreCase(uri.getScheme())) return null;
            String host = normalizedHost(uri);
            if (host.equals("wildberries.ru") || host.equals("www.wildberries.ru")) {
                return Store.WILDBERRIES;
            }
            if (host.equals("market.yandex.ru")) {
                return Store.YANDEX_MARKET;
            }
        } catch (URISyntaxException ignored) { }
        return null;
    }

    static boolean isAllowedNavigation(Store store, String url) {
        if (store == null || url == null) return false;
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) return false;
            String host = normalizedHost(uri);
            if (store == Store.WILDBERRIES) {
                // Matching a dotted suffix keeps hosts such as notwildberries.ru out.
                return host.equals("wildberries.ru") || host.endsWith(".wildberries.ru")
                        || host.equals("wb.ru") || host.endsWith(".wb.ru");
            }
            // Every store other than WILDBERRIES is checked against the Yandex domains.
            return host.equals("yandex.ru") || host.endsWith(".yandex.ru")
                    || host.equals("ya.ru") || host.endsWith(".ya.ru");
        } catch (URISyntaxException ignored) {
            return false;
        }
    }

    static boolean isProductPage(Store store, String url) {
        // Without the null check, an unmatched URL would compare null with null and pass.
        return store != null && store == fromProductUrl(url);
    }

    private static String normalizedHost(URI uri) {
        String host = uri.getHost();
        // URIs without a host give an empty string, which matches no host rule.
        return host == null ? "" : host.toLowerCase(Locale.ROOT);
    }
}
