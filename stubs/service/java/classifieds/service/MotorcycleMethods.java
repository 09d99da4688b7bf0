// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

/**
 * The Motorcycle module's advanced searches (wsMotorcycle.asmx). The three methods take the same
 * filters, some under other names and types: Min_/Max_ Price, Mileage, Year, EngineDisplacement
 * ("0", empty or unparsable = no bound; otherwise inclusive), Keyword (in the title or
 * description), Brand (a GetBrands ID), Type (MC: a GetMotorcycleType ID) and ScooterType
 * (Scooter: the type's name). "0" or empty means any; ShowAds and SortBy are ignored.
 */
final class MotorcycleMethods {
    private MotorcycleMethods() {}

    static void register(StubService s) {
        Method search = c -> AdMethods.page(s, c, s.store().find(ad -> ad.module.equalsIgnoreCase("Motorcycle")
                && AdMethods.matches(ad, c) && fits(ad, c)));
        s.register("ATV_SnowMobile_AdvancedSearch", search);
        s.register("MC_AdvancedSearch", search);
        s.register("Scooter_AdvancedSearch", search);
    }

    static boolean fits(AdStore.Ad ad, Call c) {
        String key = c.text("Keyword").toLowerCase();
        return range(ad, c, "PRICE", "Price") && range(ad, c, "MILEAGE", "Mileage") && range(ad, c, "YEAR", "Year")
                && range(ad, c, "ENGINE_DISPLACEMENT", "EngineDisplacement")
                && (key.isEmpty() || (ad.field("TITLE") + " " + ad.field("DESCRIPTION")).toLowerCase().contains(key))
                && is(ad.field("BRAND"), c, "Brand", "GetBrands") && is(ad.field("TYPE"), c, "Type", "GetMotorcycleType")
                && is(ad.field("TYPE"), c, "ScooterType", null);
    }

    /** True when the parameter is "any", or the value is its ID or the lookup's name for that ID. */
    private static boolean is(String value, Call c, String param, String lookup) {
        String id = c.text(param);
        return c.any(param) || value.equalsIgnoreCase(id)
                || (lookup != null && value.equalsIgnoreCase(Lookups.name(lookup, id)) && !value.isEmpty());
    }

    /** True when the ad's field lies within Min_name..Max_name (bounds that are 0 or unparsable are none). */
    private static boolean range(AdStore.Ad ad, Call c, String field, String name) {
        long min = number(c.text("Min_" + name)), max = number(c.text("Max_" + name));
        if (min <= 0 && max <= 0) return true;
        long v = number(ad.field(field));
        return v >= 0 && (min <= 0 || v >= min) && (max <= 0 || v <= max);
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
