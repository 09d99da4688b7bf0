// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The methods of wsCommon.asmx that are not tied to one module. */
final class CommonMethods {
    private CommonMethods() {}

    static void register(StubService s) throws IOException {
        List<Map<String, String>> categories = DataFiles.table(s.dataFile("categories.txt"));

        // DomainCode, ModuleName -> rows {ID, NAME, DISPLAY_TEXT, COUNT} in the file's order;
        // COUNT = the module's ads of that category and domain. Unknown module: Result 0.
        s.register("GetCategoryCount", c -> {
            String module = c.text("ModuleName");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> cat : categories) {
                if (!cat.get("MODULE").equalsIgnoreCase(module)) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("ID", cat.get("ID"));
                row.put("NAME", cat.get("NAME"));
                row.put("DISPLAY_TEXT", cat.get("DISPLAY_TEXT"));
                row.put("COUNT", String.valueOf(s.store().count(module, cat.get("NAME"), c.get("DomainCode"))));
                rows.add(row);
            }
            return Reply.list(rows);
        });
    }
}
