// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The motorcycle module's inserts: MC, ATV, scooter and snowmobile ads, each stored under its own
 * category. The form sends ids for Brand, Condition and (MC) Type; the ad keeps their names, as
 * the searches and the details page read them.
 */
final class MotorcyclePostMethods {
    private MotorcyclePostMethods() {}

    static void register(StubService s) {
        insert(s, "MCInsertAd", "MC");
        insert(s, "ATVInsertAd", "ATV");
        insert(s, "ScooterInsertAd", "Scooter");
        insert(s, "SnowMobileInsertAd", "Snowmobile");
    }

    // DomainCode, LoginID, PackageID, Additional_Image_Amount, Additional_Video_Amount, Title,
    // Price, Brand, Model, [Type,] Year, Condition, ImageDetails, VideoDetails -> {" AdCode "}.
    // An unknown LoginID is refused with a fault.
    private static void insert(StubService s, String method, String category) {
        s.register(method, c -> {
            if (PostingMethods.user(c.text("LoginID")) == null) {
                throw new IllegalArgumentException("unknown login " + c.text("LoginID"));
            }
            Map<String, String> names = new LinkedHashMap<>();
            names.put("Brand", Lookups.name("GetBrands", c.text("Brand")));
            names.put("Condition", Lookups.name("GetCondition", c.text("Condition")));
            if (c.get("Type") != null) names.put("Type", Lookups.name("GetMotorcycleType", c.text("Type")));
            return PostingMethods.insert(s, c, "Motorcycle", category, "", names);
        });
    }
}
