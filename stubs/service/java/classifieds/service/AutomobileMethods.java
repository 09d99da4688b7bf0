// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The Automobile module's searches (cars, construction machines, trucks) and the mail to an
 * advertiser. The forms send "0" or "" for "any"; lookups arrive as ids and are compared by NAME
 * with the ad's fields. A bound that is not a number makes the call fail (a SOAP fault).
 */
final class AutomobileMethods {
    /** Where ContactAdvertiserEmail records the mails (one line each); never sent anywhere. */
    static final File OUTBOX = new File(System.getProperty("java.io.tmpdir"), "classifieds-outbox.txt");

    private AutomobileMethods() {}

    static void register(StubService s) {
        s.register("Car_AdvancedSearch", c -> search(s, c, range(c, "Price", "PRICE")
                .and(range(c, "Mileage", "MILEAGE")).and(range(c, "Year", "YEAR")).and(range(c, "Seats", "SEATS"))
                .and(lookup(c, "Brand", "GetBrands", "BRAND")).and(lookup(c, "Model", "GetModels", "MODEL"))
                .and(lookup(c, "BodyType", "GetBodyType", "BODY")).and(lookup(c, "FeeClass", "GetFeeClass", "FEE_CLASS"))
                .and(lookup(c, "Color", "GetVehicleColors", "COLOR"))
                .and(lookup(c, "WheelDrift", "GetWheelDrift", "WHEEL_DRIVE"))
                .and(lookup(c, "GearBox", "GetGearBox", "GEARBOX"))));
        s.register("Construction_AdvancedSearch", c -> search(s, c, range(c, "Year", "YEAR")
                .and(range(c, "Price", "PRICE")).and(lookup(c, "Brand", "GetBrands", "BRAND"))));
        s.register("Trucks_AdvancedSearch", c -> search(s, c, range(c, "Year", "YEAR")
                .and(range(c, "Mileage", "MILEAGE")).and(range(c, "Price", "PRICE"))
                .and(lookup(c, "Brand", "GetBrands", "BRAND"))
                .and(lookup(c, "VehicleGroup", "GetVehcileGroup", "VEHICLE_GROUP"))));

        // SenderMail, MailSubject, RecipientEmail, MailMessage -> recorded in the outbox. The app
        // reads this reply's body under "Body " (no leading space); " Body " is sent as well.
        s.register("ContactAdvertiserEmail", c -> {
            boolean ok = !c.text("SenderMail").isEmpty() && !c.text("RecipientEmail").isEmpty();
            String rows = "[]";
            if (ok) {
                Map<String, String> mail = new LinkedHashMap<>();
                for (String k : new String[] { "SenderMail", "RecipientEmail", "MailSubject", "MailMessage" }) {
                    mail.put(k, c.text(k));
                }
                Files.write(OUTBOX.toPath(), (Json.object(mail) + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                rows = Json.array(List.of(Map.of("MailStatus", "Mail sent to the advertiser")));
            }
            String inner = "{" + Json.quote(" Result") + ":" + Json.quote(ok ? "1" : "0") + ","
                    + Json.quote("Body ") + ":" + rows + "," + Json.quote(" Body ") + ":" + rows + "}";
            return "{" + Json.quote(" Header ") + ":" + Json.quote(inner) + "}";
        });
    }

    /** The category's ads that pass the filter and the Keyword (title or description), paged. */
    private static String search(StubService s, Call c, Predicate<AdStore.Ad> filter) throws IOException {
        String word = c.text("Keyword").toLowerCase();
        return AdMethods.page(s, c, s.store().find(ad -> AdMethods.matches(ad, c) && filter.test(ad)
                && (ad.field("TITLE") + " " + ad.field("DESCRIPTION")).toLowerCase().contains(word)));
    }

    /** NAMEFrom..NAMETo on a numeric field; "0" or empty is no bound. */
    private static Predicate<AdStore.Ad> range(Call c, String name, String field) {
        long from = c.any(name + "From") ? Long.MIN_VALUE : Long.parseLong(c.text(name + "From"));
        long to = c.any(name + "To") ? Long.MAX_VALUE : Long.parseLong(c.text(name + "To"));
        return ad -> {
            try {
                long v = Long.parseLong(ad.field(field).trim());
                return v >= from && v <= to;
            } catch (NumberFormatException e) {
                return from == Long.MIN_VALUE && to == Long.MAX_VALUE;
            }
        };
    }

    /** The lookup id sent as param names the ad's field value; "0" or empty is any. */
    private static Predicate<AdStore.Ad> lookup(Call c, String param, String method, String field) {
        if (c.any(param)) return ad -> true;
        String name = Lookups.name(method, c.text(param));
        return ad -> !name.isEmpty() && ad.field(field).equalsIgnoreCase(name);
    }
}
