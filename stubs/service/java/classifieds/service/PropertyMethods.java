// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Property module's search side: sub-category counts, and on the property endpoints the plain
 * list, the advanced searches and the details. A search method is known by its endpoint and name,
 * and answers only the categories listed for it (another category gets a SOAP fault, which the app
 * shows as a connection failure). Every filter sent is applied; "0" or empty means any.
 */
final class PropertyMethods {
    /** Sub-categories of each category, in the order the sub-list screens route on: NAME, DISPLAY_TEXT. */
    private static final String[][] SUBS = {
        { "Private/HouseDesired", "House wanted" }, { "Private/HouseRent", "House for rent" },
        { "Private/HouseSale", "House for sale" }, { "Private/PlotForSale", "Plot for sale" },
        { "Private/WishToBuy", "Wish to buy" }, { "Private/WishToRent", "Wish to rent" },
        { "Commercial/ForRent", "For rent" }, { "Commercial/ForSale", "For sale" },
        { "Commercial/PlotForSale", "Plot for sale" }, { "Commercial/WishToBuy", "Wish to buy" },
        { "Commercial/WishToRent", "Wish to rent" },
        { "Holiday/HomeRent", "Home for rent" }, { "Holiday/HomeSale", "Home for sale" },
        { "Holiday/LandSale", "Land for sale" }, { "Holiday/WishToBuy", "Wish to buy" },
        { "Holiday/WishToRent", "Wish to rent" },
        { "Government/ForRent", "For rent" }, { "Government/ForSale", "For sale" },
    };

    /** Endpoint, search method, the categories it serves there. */
    private static final String[][] SEARCHES = {
        { "wsPrivate", "HouseWanted_AdvancedSearch", "Private/HouseDesired" },
        { "wsPrivate", "HouseRent_WishtoBuy_AdvancedSearch", "Private/HouseRent", "Private/WishToBuy" },
        { "wsPrivate", "HouseSale_AdvancedSearch", "Private/HouseSale" },
        { "wsPrivate", "PlotSale_AdvancedSearch", "Private/PlotForSale" },
        { "wsPrivate", "WishToRent_AdvancedSearch", "Private/WishToRent" },
        { "wsCommercial", "ForSale_ForRent_AdvancedSearch", "Commercial/ForRent", "Commercial/ForSale" },
        { "wsCommercial", "PlotSale_AdvancedSearch", "Commercial/PlotForSale" },
        { "wsCommercial", "WishToBuy_AdvancedSearch", "Commercial/WishToBuy" },
        { "wsCommercial", "WishToRent_AdvancedSearch", "Commercial/WishToRent" },
        { "wsGovernment", "ForSale_ForRent_AdvancedSearch", "Government/ForRent", "Government/ForSale" },
        { "wsHoliday", "HouseForRent_AdvancedSearch", "Holiday/HomeRent" },
        { "wsHoliday", "HouseForSale_AdvancedSearch", "Holiday/HomeSale" },
        { "wsHoliday", "PlotForSale_AdvancedSearch", "Holiday/LandSale" },
        { "wsHoliday", "WishToBuy_AdvancedSearch", "Holiday/WishToBuy" },
        { "wsHoliday", "WishToRent_AdvancedSearch", "Holiday/WishToRent" },
        { "wsNewHouses", "NewHouses_AdvancedSearch", "NewHouses" },
    };

    /** Lower bound parameters -> the ad fields holding the value (the first above 0 counts). */
    private static final String[][] MIN = {
        { "MinRent", "PRICE", "MAX_RENT", "PRICE_FROM", "MIN_RENTAL" }, { "MinPrice", "PRICE", "MAX_RENT", "PRICE_FROM" },
        { "PriceFrom", "PRICE" }, { "MinSize", "TOTAL_AREA_TO", "TOTAL_AREA_FROM", "FLOOR_SPACE", "SIZE" },
        { "MinLand", "LAND", "TOTAL_AREA_TO", "FLOOR_SPACE", "SIZE" }, { "NumberofBedrooms", "BEDROOMS" },
        { "NumberofResidents", "RESIDENTS", "BEDROOMS" }, { "NumberofBerths", "BERTHS" } };
    private static final String[][] MAX = {
        { "MaxRent", "PRICE", "MAX_RENT", "PRICE_FROM", "MIN_RENTAL" }, { "MaxPrice", "PRICE", "MAX_RENT", "PRICE_FROM" },
        { "PriceTo", "PRICE" }, { "MaxSize", "TOTAL_AREA_FROM", "TOTAL_AREA_TO", "FLOOR_SPACE", "SIZE" },
        { "MaxLand", "LAND", "TOTAL_AREA_FROM", "FLOOR_SPACE", "SIZE" } };
    /** Id parameters -> the lookup whose NAME the ad keeps, and the ad field. */
    private static final String[][] NAMED = { { "Advertiser", "GetAdvertiser", "ADVERTISER" },
        { "Furnished", "GetFurnished", "FURNISHED" }, { "Type", "GetPropertyType", "TYPE" },
        { "Ownership", "GetOwnership", "OWNERSHIP" } };
    /** Text parameters matched exactly (ignoring case). */
    private static final String[][] EXACT = { { "MunicpalityRegNo", "MUNICIPALITY_REG_NO" },
        { "PropertyNo", "PROPERTY_NO" } };
    /** Detail keys the pages read -> the field the seed ads and posted ads keep it under. */
    private static final Map<String, String> ALIAS = Map.of("NumberOfBedrooms", "BEDROOMS",
            "NumberofBedRooms", "BEDROOMS", "NumberofBerths", "BERTHS", "Rental", "PRICE",
            "YearBuilt", "YEAR", "BuiltYear", "YEAR_BUILT", "Kommunenr", "MUNICIPALITY_REG_NO");

    private PropertyMethods() {}

    static void register(StubService s) throws IOException {
        // DomainCode, ModuleName, CategoryName (Private, ...) -> {ID, NAME, DISPLAY_TEXT, COUNT} rows.
        s.register("GetSubCategoryCount", c -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (int i = 0; i < SUBS.length; i++) {
                String name = SUBS[i][0];
                if (!name.toLowerCase().startsWith(c.text("CategoryName").toLowerCase() + "/")) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("ID", String.valueOf(41 + i));
                row.put("NAME", name);
                row.put("DISPLAY_TEXT", SUBS[i][1]);
                row.put("COUNT", String.valueOf(s.store().count(ad -> ad.module.equalsIgnoreCase("Property")
                        && ad.subCategory.equalsIgnoreCase(name)
                        && (c.any("DomainCode") || ad.domain.equalsIgnoreCase(c.text("DomainCode"))))));
                rows.add(row);
            }
            return Reply.list(rows);
        });

        Map<String, List<String>> detailKeys = new LinkedHashMap<>();
        for (Map<String, String> row : DataFiles.table(s.dataFile("details.txt"))) {
            detailKeys.put(row.get("CATEGORY").toLowerCase(), List.of(row.get("KEYS").split(",")));
        }
        for (String endpoint : new String[] { "wsPrivate", "wsCommercial", "wsGovernment", "wsHoliday", "wsNewHouses" }) {
            List<String> served = new ArrayList<>();
            for (String[] search : SEARCHES) {
                if (!search[0].equals(endpoint)) continue;
                List<String> categories = List.of(search).subList(2, search.length);
                served.addAll(categories);
                s.register(endpoint, search[1], c -> list(s, c, categories, true));
            }
            s.register(endpoint, "GetAdDetails_WithoutKeyword", c -> list(s, c, served, false));
            // The details under the keys the category's page reads, the few other spellings taken from ALIAS.
            s.register(endpoint, "GetAdDetails_of_Adcode", c -> {
                AdStore.Ad ad = s.store().get(c.text("Adcode"));
                if (ad == null) return Reply.none();
                Map<String, String> details = new LinkedHashMap<>();
                for (String key : detailKeys.getOrDefault(ad.category.toLowerCase(), List.of())) {
                    String v = ad.field(key);
                    details.put(key, v.isEmpty() && ALIAS.containsKey(key) ? ad.field(ALIAS.get(key)) : v);
                }
                return Reply.object(details);
            });
        }
    }

    /** One page of the property ads of the request's category that pass its filters (if filtered). */
    private static String list(StubService s, Call c, List<String> categories, boolean filtered) throws IOException {
        if (categories.stream().noneMatch(c.text("CategoryName")::equalsIgnoreCase)) {
            throw new IllegalArgumentException("no category " + c.text("CategoryName") + " for " + c.method());
        }
        List<AdStore.Ad> ads = s.store().find(ad -> ad.module.equalsIgnoreCase("Property")
                && AdMethods.matches(ad, c) && (!filtered || passes(ad, c)));
        ads.sort(Comparator.comparing((AdStore.Ad ad) -> ad.field("CREATED_ON")).reversed());
        int pageNo = (int) num(c.text("PageNo")), from = (pageNo - 1) * AdMethods.PAGE_SIZE;
        if (pageNo < 1 || from >= ads.size()) return Reply.none();
        List<Map<String, String>> rows = new ArrayList<>();
        for (AdStore.Ad ad : ads.subList(from, Math.min(ads.size(), from + AdMethods.PAGE_SIZE))) {
            // The list reads PRICE or MAX_RENT by category: each falls back on the other price the ad has.
            Map<String, String> row = AdMethods.row(s, ad);
            String price = number(ad, 0, "PRICE", "MAX_RENT", "PRICE_FROM", "MIN_RENTAL");
            if (num(row.get("PRICE")) == 0) row.put("PRICE", price);
            if (row.get("MAX_RENT").isEmpty()) row.put("MAX_RENT", price);
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** True when the ad passes every filter the request sends. */
    private static boolean passes(AdStore.Ad ad, Call c) {
        String keyword = c.text("Keyword").toLowerCase();
        if (!keyword.isEmpty() && !(ad.field("TITLE") + " " + ad.field("DESCRIPTION")).toLowerCase().contains(keyword)) {
            return false;
        }
        for (String[] m : MIN) {
            if (!c.any(m[0]) && num(number(ad, 1, m)) < num(c.text(m[0]))) return false;
        }
        for (String[] m : MAX) {
            if (!c.any(m[0]) && (number(ad, 1, m).isEmpty() || num(number(ad, 1, m)) > num(c.text(m[0])))) return false;
        }
        for (String[] n : NAMED) {
            if (!c.any(n[0]) && !Lookups.name(n[1], c.text(n[0])).equalsIgnoreCase(ad.field(n[2]))) return false;
        }
        for (String[] e : EXACT) {
            if (!c.any(e[0]) && !c.text(e[0]).equalsIgnoreCase(ad.field(e[1]))) return false;
        }
        return true;
    }

    /** The first of the ad's fields (names from index first on) holding a number above 0, or "". */
    private static String number(AdStore.Ad ad, int first, String... names) {
        for (int i = first; i < names.length; i++) {
            if (num(ad.field(names[i])) > 0) return ad.field(names[i]);
        }
        return "";
    }

    private static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
