// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The methods every module's screens share: the plain paged list of a category and one ad's
 * details, contact, pictures and video. An ad's pictures are the references in its IMAGE_DETAILS
 * field (comma separated), its video the reference in VIDEO_DETAILS.
 */
public final class AdMethods {
    /** Rows per page of every list. */
    public static final int PAGE_SIZE = 10;

    private AdMethods() {}

    static void register(StubService s) throws IOException {
        Map<String, List<String>> detailKeys = new LinkedHashMap<>();
        for (Map<String, String> row : DataFiles.table(s.dataFile("details.txt"))) {
            detailKeys.put(row.get("CATEGORY").toLowerCase(), List.of(row.get("KEYS").split(",")));
        }
        List<Map<String, String>> users = DataFiles.table(s.dataFile("users.txt"));

        // DomainCode, CategoryName, PageNo -> the category's ads, newest first, one page.
        s.register("GetAdDetails_WithoutKeyword", c -> page(s, c, s.store().find(ad -> matches(ad, c))));

        // Adcode, DomainCode -> the ad's fields under the keys its category's details page reads.
        s.register("GetAdDetails_of_Adcode", c -> {
            AdStore.Ad ad = s.store().get(c.text("Adcode"));
            if (ad == null) return Reply.none();
            List<String> keys = detailKeys.getOrDefault(ad.category.toLowerCase(), List.of());
            Map<String, String> details = new LinkedHashMap<>();
            for (String key : keys) details.put(key, ad.field(key));
            return Reply.object(details);
        });

        // Classified_ID, DomainCode -> the contact of the user who posted the ad.
        s.register("GetAdContactDetails", c -> {
            AdStore.Ad ad = s.store().get(c.text("Classified_ID"));
            if (ad == null) return Reply.none();
            for (Map<String, String> user : users) {
                if (!user.get("LOGIN_ID").equalsIgnoreCase(ad.field("LOGIN_ID"))) continue;
                Map<String, String> contact = new LinkedHashMap<>(user);
                contact.remove("LOGIN_ID");
                contact.remove("PASSWORD");
                return Reply.object(contact);
            }
            return Reply.none();
        });

        // Classified_ID, DomainCode -> {Image_Path, Image_FileName, Image_Caption, SequenceNo} rows.
        s.register("GetAdImageDetails", c -> {
            AdStore.Ad ad = s.store().get(c.text("Classified_ID"));
            List<Map<String, String>> rows = new ArrayList<>();
            for (String ref : ad == null ? List.<String>of() : images(s, ad)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("Image_Path", s.baseUrl() + "/media/" + ref);
                row.put("Image_FileName", ref);
                row.put("Image_Caption", ad.field("TITLE"));
                row.put("SequenceNo", String.valueOf(rows.size() + 1));
                rows.add(row);
            }
            return Reply.list(rows);
        });

        // Classified_ID, DomainCode -> {Video_Path, Video_FileName, Video_Caption}, "" when none.
        s.register("GetAdVideoDetails", c -> {
            AdStore.Ad ad = s.store().get(c.text("Classified_ID"));
            String ref = ad == null ? "" : ad.field("VIDEO_DETAILS").trim();
            boolean has = s.media().has(ref);
            Map<String, String> video = new LinkedHashMap<>();
            video.put("Video_Path", has ? s.baseUrl() + "/media/" + ref : "");
            video.put("Video_FileName", has ? ref : "");
            video.put("Video_Caption", has ? ad.field("TITLE") : "");
            return Reply.object(video);
        });
    }

    /** True when the ad is of the request's CategoryName (its category or sub-category) and DomainCode. */
    public static boolean matches(AdStore.Ad ad, Call c) {
        String category = c.text("CategoryName");
        return (ad.category.equalsIgnoreCase(category) || ad.subCategory.equalsIgnoreCase(category))
                && (c.any("DomainCode") || ad.domain.equalsIgnoreCase(c.text("DomainCode")));
    }

    /** Page PageNo (from 1) of the ads, newest first; Result 0 below page 1 or past the end. */
    public static String page(StubService s, Call c, List<AdStore.Ad> ads) throws IOException {
        int pageNo;
        try {
            pageNo = Integer.parseInt(c.text("PageNo"));
        } catch (NumberFormatException e) {
            return Reply.none();
        }
        ads.sort(Comparator.comparing((AdStore.Ad ad) -> ad.field("CREATED_ON")).reversed());
        int from = (pageNo - 1) * PAGE_SIZE;
        if (pageNo < 1 || from >= ads.size()) return Reply.none();
        List<Map<String, String>> rows = new ArrayList<>();
        for (AdStore.Ad ad : ads.subList(from, Math.min(ads.size(), from + PAGE_SIZE))) rows.add(row(s, ad));
        return Reply.list(rows);
    }

    /** A list row: AD_CODE, TITLE, PRICE, MAX_RENT, CITY, CREATED_ON and the first picture's URL. */
    public static Map<String, String> row(StubService s, AdStore.Ad ad) throws IOException {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("AD_CODE", ad.code);
        for (String key : new String[] { "TITLE", "PRICE", "MAX_RENT", "CITY", "CREATED_ON" }) {
            row.put(key, ad.field(key));
        }
        List<String> images = images(s, ad);
        row.put("IMAGE_PATH", images.isEmpty() ? "" : s.baseUrl() + "/media/" + images.get(0));
        return row;
    }

    /** The ad's stored pictures, in order. */
    static List<String> images(StubService s, AdStore.Ad ad) throws IOException {
        List<String> refs = new ArrayList<>();
        for (String ref : ad.field("IMAGE_DETAILS").split(",")) {
            if (s.media().has(ref.trim())) refs.add(ref.trim());
        }
        return refs;
    }
}
