// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What every posting screen shares: the sign-in (a plain stand-in over data/users.txt), the
 * packages, the picture and video uploads, and storing an inserted ad.
 */
public final class PostingMethods {
    private static List<Map<String, String>> users = List.of();

    private PostingMethods() {}

    static void register(StubService s) throws IOException {
        users = DataFiles.table(s.dataFile("users.txt"));
        List<Map<String, String>> packages = DataFiles.table(s.dataFile("packages.txt"));

        // LoginID, Password, DomainCode -> a flat {"Status":"Valid"} or {"Status":"Invalid"}.
        s.register("IsValidLogin", c -> {
            Map<String, String> user = user(c.text("LoginID"));
            boolean valid = user != null && user.get("PASSWORD").equals(c.text("Password"));
            return Json.object(Map.of("Status", valid ? "Valid" : "Invalid"));
        });

        // LoginID, ModuleName, CategoryName, DomainCode -> the packages of the module and category.
        s.register("GetPackageDetails", c -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> p : packages) {
                if (fits(p.get("MODULE"), c.text("ModuleName")) && fits(p.get("CATEGORY"), c.text("CategoryName"))) {
                    Map<String, String> row = new LinkedHashMap<>(p);
                    row.remove("MODULE");
                    row.remove("CATEGORY");
                    rows.add(row);
                }
            }
            return Reply.list(rows);
        });

        // ImageBuffer (base64 JPEG), ImageName, ModuleName -> the picture's reference, as plain text.
        s.register("AddImage", c -> s.media().add("IMG", "jpg", decode(c.get("ImageBuffer"))));

        // VideoBuffer (base64 clip), VideoName, ModuleName -> the video's reference, as plain text.
        s.register("AddVideo", c -> s.media().add("VID", "mp4", decode(c.get("VideoBuffer"))));
    }

    private static byte[] decode(String base64) {
        byte[] data = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        if (data.length == 0) throw new IllegalArgumentException("no data");
        return data;
    }

    private static boolean fits(String rowValue, String asked) {
        return rowValue.isEmpty() || rowValue.equalsIgnoreCase(asked);
    }

    /** The users.txt row of a login, or null. */
    static Map<String, String> user(String login) {
        for (Map<String, String> u : users) if (u.get("LOGIN_ID").equalsIgnoreCase(login)) return u;
        return null;
    }

    /**
     * Stores an inserted ad and returns the insert reply with its new code. Every parameter but
     * DomainCode becomes a field under its own name (LoginID as LOGIN_ID, ImageDetails as
     * IMAGE_DETAILS, VideoDetails as VIDEO_DETAILS); the poster's city is the ad's CITY; then the
     * given fields are added over them (e.g. display names for the ids the form sent).
     */
    public static String insert(StubService s, Call c, String module, String category, String subCategory,
            Map<String, String> fields) {
        Map<String, String> ad = new LinkedHashMap<>();
        for (Map.Entry<String, String> p : c.params().entrySet()) {
            String name = p.getKey();
            if (name.equals("DomainCode")) continue;
            name = name.equals("LoginID") ? "LOGIN_ID" : name.equals("ImageDetails") ? "IMAGE_DETAILS"
                    : name.equals("VideoDetails") ? "VIDEO_DETAILS" : name;
            ad.put(name, p.getValue() == null ? "" : p.getValue().trim());
        }
        Map<String, String> user = user(c.text("LoginID"));
        if (user != null) ad.putIfAbsent("CITY", user.get("City"));
        ad.putAll(fields);
        return Reply.adCode(s.store().add(module, category, subCategory, c.text("DomainCode"), ad));
    }
}
