// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The property insert methods. The requests carry no category: the endpoint and method name say
 * which sub-category the ad is posted in (the same method name means another one elsewhere).
 */
final class PropertyPostMethods {
    /** Endpoint, method, sub-category (NewHouses has none). */
    private static final String[][] INSERTS = {
        { "wsPrivate", "HouseWantedInsertAd", "Private/HouseDesired" },
        { "wsPrivate", "HouseRentInsertAd", "Private/HouseRent" },
        { "wsPrivate", "HouseSaleInsertAd", "Private/HouseSale" },
        { "wsPrivate", "PlotSaleInsertAd", "Private/PlotForSale" },
        { "wsPrivate", "WishToBuyInsertAd", "Private/WishToBuy" },
        { "wsPrivate", "WishToRentInsertAd", "Private/WishToRent" },
        { "wsCommercial", "ForRentInsertAd", "Commercial/ForRent" },
        { "wsCommercial", "ForSaleInsertAd", "Commercial/ForSale" },
        { "wsCommercial", "PlotForSaleInsertAd", "Commercial/PlotForSale" },
        { "wsCommercial", "WishToBuyInsertAd", "Commercial/WishToBuy" },
        { "wsCommercial", "WishToRentInsertAd", "Commercial/WishToRent" },
        { "wsGovernment", "ForRentInsertAd", "Government/ForRent" },
        { "wsGovernment", "ForSaleInsertAd", "Government/ForSale" },
        { "wsHoliday", "HomeRentInsertAd", "Holiday/HomeRent" },
        { "wsHoliday", "HomeSaleInsertAd", "Holiday/HomeSale" },
        { "wsHoliday", "PlotForSaleInsertAd", "Holiday/LandSale" },
        { "wsHoliday", "WishToBuyInsertAd", "Holiday/WishToBuy" },
        { "wsHoliday", "WishToRentInsertAd", "Holiday/WishToRent" },
        { "wsNewHouses", "NewHousesInsertAd", "" },
    };

    /** Sent id parameter -> the lookup whose NAME the ad keeps. */
    private static final String[][] NAMED = { { "Type", "GetPropertyType" }, { "Location", "GetLocation" },
        { "Ownership", "GetOwnership" }, { "Furnished", "GetFurnished" } };

    /** Sent parameter -> the field name the seed ads and list rows use. */
    private static final String[][] ALIASES = { { "NumberofBedrooms", "BEDROOMS" },
        { "NumberofBerths", "BERTHS" }, { "Rental", "PRICE" }, { "MinRental", "PRICE" } };

    private PropertyPostMethods() {}

    static void register(StubService s) {
        for (String[] insert : INSERTS) {
            String sub = insert[2];
            String category = sub.isEmpty() ? "NewHouses" : sub.substring(0, sub.indexOf('/'));
            s.register(insert[0], insert[1], c -> {
                Map<String, String> fields = new LinkedHashMap<>();
                for (String[] n : NAMED) {
                    if (c.get(n[0]) != null) fields.put(n[0], Lookups.name(n[1], c.text(n[0])));
                }
                for (String[] a : ALIASES) if (c.get(a[0]) != null) fields.put(a[1], c.text(a[0]));
                return PostingMethods.insert(s, c, "Property", category, sub, fields);
            });
        }
    }
}
