// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.List;
import java.util.Map;

/** A small JSON writer for flat objects whose values are all strings (null is written as ""). */
public final class Json {
    private Json() {}

    /** The value as a JSON string literal, quotes included. */
    public static String quote(String s) {
        if (s == null) s = "";
        StringBuilder b = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                case '\b': b.append("\\b"); break;
                case '\f': b.append("\\f"); break;
                default:
                    if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                        b.append(String.format("\\u%04x", (int) ch));
                    } else {
                        b.append(ch);
                    }
            }
        }
        return b.append('"').toString();
    }

    /** {"k":"v",...} in the map's order. */
    public static String object(Map<String, String> fields) {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (b.length() > 1) b.append(',');
            b.append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return b.append('}').toString();
    }

    /** [{...},{...}] */
    public static String array(List<? extends Map<String, String>> rows) {
        StringBuilder b = new StringBuilder("[");
        for (Map<String, String> row : rows) {
            if (b.length() > 1) b.append(',');
            b.append(object(row));
        }
        return b.append(']').toString();
    }
}
