// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The ads the service knows: the seed ads from data/ads.txt, then the ads the app posts. Kept in
 * memory only (a restart goes back to the seed). All methods are thread-safe.
 */
public final class AdStore {

    /** One ad. module/category/subCategory/domain are the keys searches and counts go by. */
    public static final class Ad {
        public final String code;
        /** Automobile, Motorcycle, Property or Market. */
        public final String module;
        /** The category NAME the app uses, e.g. Car, MC, Private, Sale. */
        public final String category;
        /** e.g. Private/HouseRent for property; "" when the category has none. */
        public final String subCategory;
        public final String domain;
        /** All other fields (TITLE, PRICE, CITY, CREATED_ON, ...), in the order given. */
        public final Map<String, String> fields;

        Ad(String code, String module, String category, String subCategory, String domain,
                Map<String, String> fields) {
            this.code = code;
            this.module = module;
            this.category = category;
            this.subCategory = subCategory == null ? "" : subCategory;
            this.domain = domain;
            this.fields = fields;
        }

        /** A field's value, matched exactly or else ignoring case and '_'; "" when absent. */
        public String field(String name) {
            String v = fields.get(name);
            if (v != null) return v;
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (key(e.getKey()).equals(key(name))) return e.getValue();
            }
            return "";
        }

        private static String key(String name) {
            return name.replace("_", "").trim().toLowerCase(java.util.Locale.ROOT);
        }

        /**
         * True when the ad is in this module and category (matched ignoring case) and domain.
         * A null category means any; a null, empty or "0" domain means any.
         */
        public boolean in(String module, String category, String domain) {
            return this.module.equalsIgnoreCase(trim(module))
                    && (category == null || this.category.equalsIgnoreCase(category.trim()))
                    && (isAny(domain) || this.domain.equalsIgnoreCase(domain.trim()));
        }

        @Override
        public String toString() {
            return code + " " + module + "/" + category + " " + subCategory + " " + domain + " " + fields;
        }
    }

    /** The keys of a seed block that are not fields. */
    public static final String AD_CODE = "AD_CODE", MODULE = "MODULE", CATEGORY = "CATEGORY",
            SUB_CATEGORY = "SUB_CATEGORY", DOMAIN_CODE = "DOMAIN_CODE";

    private final List<Ad> ads = new ArrayList<>();
    private int lastNumber = 1000;

    /** A store holding the ads of a seed file (see the comment at the top of data/ads.txt). */
    public static AdStore load(File seedFile) throws IOException {
        AdStore store = new AdStore();
        if (seedFile == null || !seedFile.exists()) return store;
        for (Map<String, String> block : DataFiles.blocks(seedFile)) {
            Map<String, String> fields = new LinkedHashMap<>(block);
            String code = fields.remove(AD_CODE);
            String module = fields.remove(MODULE);
            String category = fields.remove(CATEGORY);
            String sub = fields.remove(SUB_CATEGORY);
            String domain = fields.remove(DOMAIN_CODE);
            if (module == null || category == null) {
                throw new IOException(seedFile + ": MODULE and CATEGORY are required: " + block);
            }
            store.put(code, module, category, sub, domain, fields);
        }
        return store;
    }

    /**
     * Stores a new ad and returns its new code (module prefix + number, e.g. AU1042). CREATED_ON
     * is set to today (yyyy-MM-dd) when the fields do not hold it. An empty domain becomes "lk".
     */
    public synchronized String add(String module, String category, String subCategory, String domain,
            Map<String, String> fields) {
        Map<String, String> copy = new LinkedHashMap<>(fields);
        if (copy.get("CREATED_ON") == null || copy.get("CREATED_ON").isEmpty()) {
            copy.put("CREATED_ON", LocalDate.now().toString());
        }
        return put(null, module, category, subCategory, domain, copy).code;
    }

    /** The ad with this code (ignoring case and surrounding spaces), or null. */
    public synchronized Ad get(String code) {
        if (code == null) return null;
        for (Ad ad : ads) if (ad.code.equalsIgnoreCase(code.trim())) return ad;
        return null;
    }

    /** All ads, oldest first. */
    public synchronized List<Ad> all() {
        return new ArrayList<>(ads);
    }

    /** The ads that pass the filter, oldest first. */
    public synchronized List<Ad> find(Predicate<Ad> filter) {
        List<Ad> out = new ArrayList<>();
        for (Ad ad : ads) if (filter.test(ad)) out.add(ad);
        return out;
    }

    /** How many ads pass the filter. */
    public synchronized int count(Predicate<Ad> filter) {
        int n = 0;
        for (Ad ad : ads) if (filter.test(ad)) n++;
        return n;
    }

    /** How many ads are in this module, category and domain (see {@link Ad#in}). */
    public int count(String module, String category, String domain) {
        return count(ad -> ad.in(module, category, domain));
    }

    private synchronized Ad put(String code, String module, String category, String sub, String domain,
            Map<String, String> fields) {
        if (code == null || code.isBlank()) {
            code = prefix(module) + (++lastNumber);
        } else {
            code = code.trim();
            if (get(code) != null) throw new IllegalArgumentException("duplicate ad code " + code);
            String digits = code.replaceAll("^\\D*", "");
            if (digits.matches("\\d{1,9}")) lastNumber = Math.max(lastNumber, Integer.parseInt(digits));
        }
        Ad ad = new Ad(code, trim(module), trim(category), trim(sub),
                isAny(domain) ? "lk" : domain.trim(), fields);
        ads.add(ad);
        return ad;
    }

    private static String prefix(String module) {
        switch (trim(module).toLowerCase()) {
            case "automobile": return "AU";
            case "motorcycle": return "MC";
            case "property": return "PR";
            case "market": return "MK";
            default: return "AD";
        }
    }

    static boolean isAny(String value) {
        return value == null || value.isBlank() || value.trim().equals("0");
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
