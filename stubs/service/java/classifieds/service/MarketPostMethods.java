// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The market insert methods. Each keeps the ad under its category (Sale, Wanted, Given_Away) and
 * market sub-category, with the names of the sent AltCategoryID / AltSubcategory as the
 * MARKET_CATEGORY / MARKET_SUB_CATEGORY fields the market search and details read. An unknown
 * LoginID stores nothing and gets Result 0 (in both " Result" and " Result ", as Reply.adCode).
 */
final class MarketPostMethods {
    private static final String REFUSED = "{" + Json.quote(" Header ") + ":"
            + Json.quote("{\" Result\":\"0\",\" Result \":\"0\",\" Body \":[]}") + "}";

    private MarketPostMethods() {}

    static void register(StubService s) {
        String[][] inserts = { { "SaleInsertAd", "Sale" }, { "WantedInsertAd", "Wanted" },
            { "GivenawayInsertAd", "Given_Away" } };
        for (String[] insert : inserts) {
            s.register(insert[0], c -> {
                if (PostingMethods.user(c.text("LoginID")) == null) return REFUSED;
                Map<String, String> fields = new LinkedHashMap<>();
                fields.put("MARKET_CATEGORY", Lookups.name("GetMarketCategory", c.text("AltCategoryID")));
                fields.put("MARKET_SUB_CATEGORY", Lookups.name("GetMarketSubCategory", c.text("AltSubcategory")));
                return PostingMethods.insert(s, c, "Market", insert[1], fields.get("MARKET_SUB_CATEGORY"), fields);
            });
        }
    }
}
