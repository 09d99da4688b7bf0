// Stand-in for the org.ksoap2 library, written for this project from the app's own calls.
// It provides only the members the app uses; it is not the real ksoap2.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Minimal XML reader for SOAP replies (no javax.xml, so it runs the same on Android and in tests).
 * Handles elements, attributes, text, CDATA, comments, processing instructions and the entities
 * &amp;lt; &amp;gt; &amp;amp; &amp;quot; &amp;apos; &amp;#N; &amp;#xN;. Namespace prefixes are dropped: names are local names.
 */
final class XmlElement {

    final String name;
    final List<XmlElement> children = new ArrayList<>();
    final StringBuilder text = new StringBuilder();
    /** Has an i:nil="true" (or i:null="true") attribute. */
    boolean nil;

    private XmlElement(String name) {
        this.name = name;
    }

    /** First child element with this local name, or null. */
    XmlElement child(String localName) {
        for (XmlElement child : children) {
            if (child.name.equals(localName)) {
                return child;
            }
        }
        return null;
    }

    /** Parses a document and returns its root element. */
    static XmlElement parse(String xml) throws IOException {
        XmlElement root = null;
        Deque<XmlElement> open = new ArrayDeque<>();
        int p = 0;
        while (p < xml.length()) {
            int lt = xml.indexOf('<', p);
            int textEnd = lt < 0 ? xml.length() : lt;
            if (!open.isEmpty()) {
                open.peek().text.append(decode(xml.substring(p, textEnd)));
            }
            if (lt < 0) {
                break;
            }
            if (xml.startsWith("<!--", lt)) {
                p = after(xml, "-->", lt);
            } else if (xml.startsWith("<![CDATA[", lt)) {
                p = after(xml, "]]>", lt);
                if (!open.isEmpty()) {
                    open.peek().text.append(xml, lt + 9, p - 3);
                }
            } else if (xml.startsWith("<?", lt)) {
                p = after(xml, "?>", lt);
            } else if (xml.startsWith("<!", lt)) {
                p = after(xml, ">", lt);
            } else if (xml.startsWith("</", lt)) {
                p = after(xml, ">", lt);
                String closing = localName(xml.substring(lt + 2, p - 1).trim());
                if (open.isEmpty() || !open.peek().name.equals(closing)) {
                    throw new IOException("unexpected end tag </" + closing + "> in reply");
                }
                open.pop();
            } else {
                p = endOfStartTag(xml, lt);
                String tag = xml.substring(lt + 1, p - 1);
                boolean selfClosing = tag.endsWith("/");
                XmlElement element = startTag(selfClosing ? tag.substring(0, tag.length() - 1) : tag);
                if (!open.isEmpty()) {
                    open.peek().children.add(element);
                } else if (root == null) {
                    root = element;
                } else {
                    throw new IOException("more than one root element in reply");
                }
                if (!selfClosing) {
                    open.push(element);
                }
            }
        }
        if (root == null || !open.isEmpty()) {
            throw new IOException("incomplete XML reply");
        }
        return root;
    }

    /** Index just past the next occurrence of end at or after from. */
    private static int after(String xml, String end, int from) throws IOException {
        int i = xml.indexOf(end, from);
        if (i < 0) {
            throw new IOException("unterminated markup in XML reply");
        }
        return i + end.length();
    }

    /** Index just past the '>' closing the start tag at lt (quoted attribute values may contain '>'). */
    private static int endOfStartTag(String xml, int lt) throws IOException {
        char quote = 0;
        for (int i = lt + 1; i < xml.length(); i++) {
            char c = xml.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '>') {
                return i + 1;
            }
        }
        throw new IOException("unterminated start tag in XML reply");
    }

    /** Builds an element from the inside of a start tag: name followed by attributes. */
    private static XmlElement startTag(String tag) throws IOException {
        int i = 0;
        int n = tag.length();
        while (i < n && !Character.isWhitespace(tag.charAt(i))) {
            i++;
        }
        if (i == 0) {
            throw new IOException("element without a name in XML reply");
        }
        XmlElement element = new XmlElement(localName(tag.substring(0, i)));
        while (true) {
            while (i < n && Character.isWhitespace(tag.charAt(i))) {
                i++;
            }
            if (i >= n) {
                return element;
            }
            int eq = tag.indexOf('=', i);
            if (eq < 0) {
                throw new IOException("bad attribute in XML reply: " + tag);
            }
            String attribute = localName(tag.substring(i, eq).trim());
            i = eq + 1;
            while (i < n && Character.isWhitespace(tag.charAt(i))) {
                i++;
            }
            if (i >= n || (tag.charAt(i) != '"' && tag.charAt(i) != '\'')) {
                throw new IOException("unquoted attribute value in XML reply: " + tag);
            }
            int close = tag.indexOf(tag.charAt(i), i + 1);
            if (close < 0) {
                throw new IOException("unterminated attribute value in XML reply: " + tag);
            }
            String value = decode(tag.substring(i + 1, close)).trim();
            if ((attribute.equals("nil") || attribute.equals("null")) && value.equals("true")) {
                element.nil = true;
            }
            i = close + 1;
        }
    }

    private static String localName(String qualifiedName) {
        return qualifiedName.substring(qualifiedName.indexOf(':') + 1);
    }

    /** Replaces the predefined and numeric character references; unknown ones are left as they are. */
    private static String decode(String s) {
        int amp = s.indexOf('&');
        if (amp < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        int p = 0;
        while (amp >= 0) {
            sb.append(s, p, amp);
            int semi = s.indexOf(';', amp);
            String ref = semi < 0 ? "" : s.substring(amp + 1, semi);
            String replacement = replacement(ref);
            if (replacement == null) {
                sb.append('&');
                p = amp + 1;
            } else {
                sb.append(replacement);
                p = semi + 1;
            }
            amp = s.indexOf('&', p);
        }
        return sb.append(s, p, s.length()).toString();
    }

    private static String replacement(String ref) {
        switch (ref) {
            case "lt": return "<";
            case "gt": return ">";
            case "amp": return "&";
            case "quot": return "\"";
            case "apos": return "'";
            default:
                if (!ref.startsWith("#") || ref.length() < 2) {
                    return null;
                }
                try {
                    int codePoint = ref.charAt(1) == 'x' || ref.charAt(1) == 'X'
                            ? Integer.parseInt(ref.substring(2), 16)
                            : Integer.parseInt(ref.substring(1));
                    return new String(Character.toChars(codePoint));
                } catch (IllegalArgumentException e) {
                    return null;
                }
        }
    }
}
