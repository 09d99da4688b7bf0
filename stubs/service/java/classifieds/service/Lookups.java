// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ID/NAME lookup lists (GetBrands, GetModels, GetFuelType, ...) from data/lookups.txt. A row
 * answers a call when its MODULE and CATEGORY are empty or match the request's ModuleName and
 * CategoryName (a category such as Private/HouseSale also matches a row of Private), and, for a
 * method with a parent, when its PARENT is the request's parent id (e.g. the models of BrandID).
 */
public final class Lookups {
    /** The request parameter that names a method's parent row. */
    private static final Map<String, String> PARENTS = Map.of("GetModels", "BrandID",
            "GetMarketSubCategory", "AltCategoryID");

    private static List<Map<String, String>> rows = List.of();

    private Lookups() {}

    static void register(StubService s) throws IOException {
        rows = DataFiles.table(s.dataFile("lookups.txt"));
        for (Map<String, String> row : rows) {
            String method = row.get("METHOD");
            s.register(method, c -> Reply.list(find(method, c)));
        }
    }

    /** The rows {ID, NAME} of the method that answer the call. */
    static List<Map<String, String>> find(String method, Call c) {
        String parent = PARENTS.get(method);
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (row.get("METHOD").equals(method) && fits(row.get("MODULE"), c.text("ModuleName"))
                    && fits(row.get("CATEGORY"), c.text("CategoryName"))
                    && (parent == null || row.get("PARENT").equals(c.text(parent)))) {
                found.add(Map.of("ID", row.get("ID"), "NAME", row.get("NAME")));
            }
        }
        return found;
    }

    private static boolean fits(String rowValue, String asked) {
        return rowValue.isEmpty() || asked.isEmpty() || rowValue.equalsIgnoreCase(asked)
                || asked.toLowerCase().startsWith(rowValue.toLowerCase() + "/");
    }

    /** The NAME of a method's row with this ID, or "" (the app sends ids; ads keep names). */
    public static String name(String method, String id) {
        for (Map<String, String> row : rows) {
            if (row.get("METHOD").equals(method) && row.get("ID").equals(id == null ? "" : id.trim())) {
                return row.get("NAME");
            }
        }
        return "";
    }
}
