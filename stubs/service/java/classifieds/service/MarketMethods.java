// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The market search methods of wsMarket.asmx. A market ad keeps the NAMEs of its lookups in the
 * fields MARKET_CATEGORY, MARKET_SUB_CATEGORY and ADVERTISER (no ADVERTISER = a private seller).
 */
final class MarketMethods {
    private MarketMethods() {}

    static void register(StubService s) {
        // DomainCode, CategoryName, PageNo, AltCategoryID, AltSubcategoryID, Advertiser, Keyword
        // (ids of the lookups, "0"/"" = any; a keyword is looked for in the title and description).
        s.register("wsMarket", "Sale_Wanted_AdvancedSearch", c -> {
            String cat = name(c, "AltCategoryID", "GetMarketCategory");
            String sub = name(c, "AltSubcategoryID", "GetMarketSubCategory");
            String adv = name(c, "Advertiser", "GetAdvertiser");
            String key = c.text("Keyword").toLowerCase(Locale.ROOT);
            return AdMethods.page(s, c, s.store().find(ad -> ad.module.equalsIgnoreCase("Market")
                    && AdMethods.matches(ad, c)
                    && (cat == null || ad.field("MARKET_CATEGORY").equalsIgnoreCase(cat))
                    && (sub == null || ad.field("MARKET_SUB_CATEGORY").equalsIgnoreCase(sub))
                    && (adv == null || (ad.field("ADVERTISER").isEmpty() ? "Private" : ad.field("ADVERTISER"))
                            .equalsIgnoreCase(adv))
                    && (ad.field("TITLE") + " " + ad.field("DESCRIPTION")).toLowerCase(Locale.ROOT).contains(key)));
        });

        // DomainCode, Adcode -> Title, Category, Sub_Category (the market lookups' names), Created_On, City.
        s.register("wsMarket", "GetAdDetails_of_Adcode", c -> {
            AdStore.Ad ad = s.store().get(c.text("Adcode"));
            if (ad == null) return Reply.none();
            Map<String, String> details = new LinkedHashMap<>();
            details.put("Title", ad.field("TITLE"));
            details.put("Category", ad.field("MARKET_CATEGORY"));
            details.put("Sub_Category", ad.field("MARKET_SUB_CATEGORY"));
            details.put("Created_On", ad.field("CREATED_ON"));
            details.put("City", ad.field("CITY"));
            return Reply.object(details);
        });
    }

    /** The lookup NAME of the id sent under param, null for any; an id that is no number faults. */
    private static String name(Call c, String param, String method) {
        if (c.any(param)) return null;
        Integer.parseInt(c.text(param));
        return Lookups.name(method, c.text(param));
    }
}
