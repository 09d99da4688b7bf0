// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The automobile module's inserts: car, construction machine, hire purchase and truck ads, each
 * stored under its own category. The forms send lookup ids; the ad keeps their names under the
 * keys the details pages read, and PRICE for the list rows.
 */
final class AutomobilePostMethods {
    private AutomobilePostMethods() {}

    static void register(StubService s) {
        // ... Title, SalesPrice, Fuel, Brand, Model, Gearbox, Condition, FeeClass, Mileage, Year, Color, Seats ...
        insert(s, "CarInsertAd", "Car", c -> {
            Map<String, String> f = names(c, "Fuel", "GetFuelType", "Brand", "GetBrands", "Model", "GetModels",
                    "Gearbox", "GetGearBox", "Condition", "GetCondition", "FeeClass", "GetFeeClass",
                    "Color", "GetVehicleColors");
            f.put("PRICE", c.text("SalesPrice"));
            return f;
        });
        // ... Title, VehicleGroup, Brand, Is_CE_Marked (1/0), Year, SalesPrice, Condition ...
        insert(s, "ConstructionInsertAd", "Construction", c -> {
            Map<String, String> f = names(c, "VehicleGroup", "GetVehcileGroup", "Brand", "GetBrands",
                    "Condition", "GetCondition");
            f.put("CE_Marked", c.text("Is_CE_Marked").equals("1") ? "Yes" : "No");
            f.put("PRICE", c.text("SalesPrice"));
            return f;
        });
        // ... Title, MonthlyAmount, Deposits, Brand, Model, Year, FeeClass, Mileage, FuelType, Gearbox, MainColor, Seats ...
        insert(s, "Hire_PurchaseInsertAd", "Hire_Purchase", c -> {
            Map<String, String> f = names(c, "Brand", "GetBrands", "Model", "GetModels", "FeeClass", "GetFeeClass",
                    "Gearbox", "GetGearBox");
            f.put("Fuel", Lookups.name("GetFuelType", c.text("FuelType")));
            f.put("Color", Lookups.name("GetVehicleColors", c.text("MainColor")));
            f.put("PRICE", c.text("MonthlyAmount"));
            return f;
        });
        // ... Title, VehicleGroup, Brand, Year, Mileage, SalesPrice, Condition ...
        insert(s, "TrucksInsertAd", "Trucks", c -> {
            Map<String, String> f = names(c, "VehicleGroup", "GetVehcileGroup", "Brand", "GetBrands",
                    "Condition", "GetCondition");
            f.put("PRICE", c.text("SalesPrice"));
            return f;
        });
    }

    interface Fields {
        Map<String, String> of(Call c);
    }

    // DomainCode, LoginID, PackageID, Additional_Image_Amount, Additional_Video_Amount, the form's
    // fields, ImageDetails, VideoDetails -> {" AdCode "}. An unknown LoginID is refused with a fault.
    private static void insert(StubService s, String method, String category, Fields fields) {
        s.register(method, c -> {
            if (PostingMethods.user(c.text("LoginID")) == null) {
                throw new IllegalArgumentException("unknown login " + c.text("LoginID"));
            }
            return PostingMethods.insert(s, c, "Automobile", category, "", fields.of(c));
        });
    }

    /** Pairs of (parameter, lookup method): each sent id replaced by its name under the parameter's own key. */
    private static Map<String, String> names(Call c, String... pairs) {
        Map<String, String> f = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) f.put(pairs[i], Lookups.name(pairs[i + 1], c.text(pairs[i])));
        return f;
    }
}
