// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small XML reader for SOAP requests (elements, attributes, text, CDATA, comments, entities)
 * and the escaping used when writing replies. No DTDs, no validation.
 */
public final class Xml {
    private Xml() {}

    /** One element: its qualified name as written (trimmed), attributes, child elements and text. */
    public static final class Element {
        public final String name;
        public final Element parent;
        public final Map<String, String> attrs = new LinkedHashMap<>();
        public final List<Element> children = new ArrayList<>();
        final StringBuilder text = new StringBuilder();

        Element(String name, Element parent) {
            this.name = name;
            this.parent = parent;
        }

        /** The name without its prefix. */
        public String local() {
            int i = name.indexOf(':');
            return i < 0 ? name : name.substring(i + 1);
        }

        /** The namespace URI bound to this element's prefix (or the default one), "" if none. */
        public String namespace() {
            int i = name.indexOf(':');
            String key = i < 0 ? "xmlns" : "xmlns:" + name.substring(0, i);
            for (Element e = this; e != null; e = e.parent) {
                String ns = e.attrs.get(key);
                if (ns != null) return ns;
            }
            return "";
        }

        /** The value of the first attribute with this local name, or null. */
        public String attr(String localName) {
            for (Map.Entry<String, String> a : attrs.entrySet()) {
                String n = a.getKey();
                int i = n.indexOf(':');
                if ((i < 0 ? n : n.substring(i + 1)).equals(localName)) return a.getValue();
            }
            return null;
        }

        /** True for i:nil="true" or i:null="true". */
        public boolean isNil() {
            return "true".equals(attr("nil")) || "true".equals(attr("null"));
        }

        /** The element's own text (entities resolved), without the text of its children. */
        public String text() { return text.toString(); }

        /** The first child element with this local name, or null. */
        public Element child(String localName) {
            for (Element c : children) if (c.local().equals(localName)) return c;
            return null;
        }

        /** The first element with this local name in this element and its descendants, or null. */
        public Element find(String localName) {
            if (local().equals(localName)) return this;
            for (Element c : children) {
                Element f = c.find(localName);
                if (f != null) return f;
            }
            return null;
        }
    }

    /** Parses a document and returns its root element; throws IllegalArgumentException if malformed. */
    public static Element parse(String xml) {
        return new Parser(xml).document();
    }

    /** Escapes text for element content. */
    public static String escape(String s) {
        return escape(s, false);
    }

    /** Escapes text for a double-quoted attribute value. */
    public static String escapeAttribute(String s) {
        return escape(s, true);
    }

    private static String escape(String s, boolean attribute) {
        StringBuilder b = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '\r': b.append("&#13;"); break;
                default:
                    if (ch == '"' && attribute) {
                        b.append("&quot;");
                    } else if (ch >= 0x20 || ch == '\n' || ch == '\t') {
                        b.append(ch); // other control characters are not allowed in XML 1.0
                    }
            }
        }
        return b.toString();
    }

    /** Resolves the five named entities and numeric character references. */
    public static String unescape(String s) {
        if (s.indexOf('&') < 0) return s;
        StringBuilder b = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char ch = s.charAt(i);
            // An '&' with no later ';' is kept as plain text, where XML 1.0 makes a bare '&' a
            // well-formedness error; if a ';' does follow anywhere later, everything up to it is
            // read as the entity name, so "a & b;" throws as the unknown entity " b".
            int semi = ch == '&' ? s.indexOf(';', i) : -1;
            if (semi < 0) {
                b.append(ch);
                i++;
                continue;
            }
            String ent = s.substring(i + 1, semi);
            switch (ent) {
                case "lt": b.append('<'); break;
                case "gt": b.append('>'); break;
                case "amp": b.append('&'); break;
                case "quot": b.append('"'); break;
                case "apos": b.append('\''); break;
                default:
                    if (ent.startsWith("#x") || ent.startsWith("#X")) {
                        b.appendCodePoint(Integer.parseInt(ent.substring(2), 16));
                    } else if (ent.startsWith("#")) {
                        b.appendCodePoint(Integer.parseInt(ent.substring(1)));
                    } else {
                        throw new IllegalArgumentException("unknown entity &" + ent + ";");
                    }
            }
            i = semi + 1;
        }
        return b.toString();
    }

    private static final class Parser {
        private final String s;
        private int pos;

        Parser(String s) { this.s = s; }

        Element document() {
            skipMisc();
            if (!s.startsWith("<", pos)) throw error("no root element");
            Element root = element(null);
            skipMisc();
            if (pos < s.length()) throw error("content after the root element");
            return root;
        }

        /** Skips white space, the XML declaration, processing instructions, comments and DOCTYPE. */
        private void skipMisc() {
            while (true) {
                while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
                if (s.startsWith("\uFEFF", pos)) pos++;
                else if (s.startsWith("<?", pos)) pos = after("?>");
                else if (s.startsWith("<!--", pos)) pos = after("-->");
                else if (s.startsWith("<!", pos)) pos = after(">");
                else return;
            }
        }

        private Element element(Element parent) {
            pos++; // '<'
            Element e = new Element(name(), parent);
            if (e.name.isEmpty()) throw error("missing element name");
            while (true) {
                skipSpace();
                if (s.startsWith("/>", pos)) {
                    pos += 2;
                    return e;
                }
                if (s.startsWith(">", pos)) {
                    pos++;
                    break;
                }
                String attr = name();
                if (attr.isEmpty()) throw error("bad attribute in <" + e.name + ">");
                skipSpace();
                expect('=');
                skipSpace();
                char q = pos < s.length() ? s.charAt(pos) : 0;
                if (q != '"' && q != '\'') throw error("unquoted attribute " + attr);
                int end = s.indexOf(q, pos + 1);
                if (end < 0) throw error("unterminated attribute " + attr);
                // Attribute values are stored without XML 1.0 attribute-value normalization: tabs
                // and newlines stay as written, not turned into spaces. A '<' inside the value is
                // accepted, which XML 1.0 forbids. A repeated attribute overwrites the earlier one
                // instead of being rejected.
                e.attrs.put(attr, unescape(s.substring(pos + 1, end)));
                pos = end + 1;
            }
            while (true) {
                if (pos >= s.length()) throw error("unclosed <" + e.name + ">");
                if (s.startsWith("</", pos)) {
                    int end = s.indexOf('>', pos);
                    if (end < 0) throw error("unterminated end tag");
                    String closing = s.substring(pos + 2, end).trim();
                    // The end tag must match the start tag's name exactly as written (prefix
                    // included) after trimming. Both tags may use different prefixes bound to the
                    // same namespace, and such a document is still refused.
                    if (!closing.equals(e.name)) throw error("</" + closing + "> closes <" + e.name + ">");
                    pos = end + 1;
                    return e;
                } else if (s.startsWith("<!--", pos)) {
                    pos = after("-->");
                } else if (s.startsWith("<![CDATA[", pos)) {
                    int end = s.indexOf("]]>", pos);
                    if (end < 0) throw error("unterminated CDATA");
                    e.text.append(s, pos + 9, end);
                    pos = end + 3;
                } else if (s.startsWith("<?", pos)) {
                    pos = after("?>");
                } else if (s.startsWith("<", pos)) {
                    e.children.add(element(e));
                } else {
                    int end = s.indexOf('<', pos);
                    if (end < 0) end = s.length();
                    e.text.append(unescape(s.substring(pos, end)));
                    pos = end;
                }
            }
        }

        private String name() {
            int start = pos;
            while (pos < s.length()) {
                char ch = s.charAt(pos);
                if (Character.isWhitespace(ch) || ch == '/' || ch == '>' || ch == '=' || ch == '<') break;
                pos++;
            }
            return s.substring(start, pos);
        }

        private void skipSpace() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
        }

        private void expect(char ch) {
            if (pos >= s.length() || s.charAt(pos) != ch) throw error("expected '" + ch + "'");
            pos++;
        }

        private int after(String end) {
            int i = s.indexOf(end, pos);
            if (i < 0) throw error("missing " + end);
            return i + end.length();
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("bad XML at " + pos + ": " + what);
        }
    }
}
