// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON replies the app parses. The outer object is {" Header ": H}, H being a JSON string that
 * holds the inner object {" Result":"N"," Body ":B}; the spaces in the keys are exact.
 */
public final class Reply {
    private Reply() {}

    /** A list reply: Body is a JSON array of the rows, Result the row count ("0" when empty). */
    public static String list(List<? extends Map<String, String>> rows) {
        return header(String.valueOf(rows.size()), Json.array(rows), null);
    }

    /** No data: Result "0" and an empty Body array. */
    public static String none() {
        return header("0", "[]", null);
    }

    /**
     * A one-object reply (details, contact, ...): Result "1" and Body a JSON string holding the
     * object's text, since the app reads Body with getString. A null object gives {@link #none()}.
     */
    public static String object(Map<String, String> fields) {
        if (fields == null) return none();
        return header("1", Json.quote(Json.object(fields)), null);
    }

    /**
     * The reply to an *InsertAd method: Body holds {" AdCode ":"code"}. It carries both " Result"
     * and " Result " because one insert screen reads the key with a trailing space.
     */
    public static String adCode(String code) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put(" AdCode ", code);
        return header("1", Json.quote(Json.object(body)), "1");
    }

    /** Builds {" Header ":"{\" Result\":\"N\",[\" Result \":\"N\",]\" Body \":BODY}"}; body is raw JSON. */
    private static String header(String result, String body, String spacedResult) {
        StringBuilder inner = new StringBuilder("{");
        inner.append(Json.quote(" Result")).append(':').append(Json.quote(result)).append(',');
        if (spacedResult != null) {
            inner.append(Json.quote(" Result ")).append(':').append(Json.quote(spacedResult)).append(',');
        }
        inner.append(Json.quote(" Body ")).append(':').append(body).append('}');
        return "{" + Json.quote(" Header ") + ":" + Json.quote(inner.toString()) + "}";
    }
}
