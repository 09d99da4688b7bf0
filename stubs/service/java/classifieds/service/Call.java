// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import java.util.Collections;
import java.util.Map;

/** One incoming SOAP call: the request path, the method name and its parameters by local name. */
public final class Call {
    private final String path;
    private final String method;
    private final String namespace;
    private final Map<String, String> params;

    Call(String path, String method, String namespace, Map<String, String> params) {
        this.path = path;
        this.method = method;
        this.namespace = namespace;
        this.params = params;
    }

    /** The request path, e.g. /include/webservice/property/wsPrivate.asmx. */
    public String path() { return path; }

    /** The last path segment without ".asmx", e.g. wsPrivate (compare ignoring case). */
    public String endpoint() { return StubService.endpointOf(path); }

    /** The trimmed local name of the method element. */
    public String method() { return method; }

    /** The namespace of the method element (echoed in the response). */
    public String namespace() { return namespace; }

    /**
     * The raw text of the first child element with this local name: null when it is missing or
     * nil (i:null="true" / i:nil="true"), "" when it is empty.
     */
    public String get(String name) { return params.get(name); }

    /** Like {@link #get} but trimmed and never null. */
    public String text(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** True when the parameter is missing, nil, empty or "0": the app's way of saying "any". */
    public boolean any(String name) {
        String v = text(name);
        return v.isEmpty() || v.equals("0");
    }

    /** All parameters in request order (first occurrence of each name). */
    public Map<String, String> params() { return Collections.unmodifiableMap(params); }

    @Override
    public String toString() { return path + " " + method + " " + params; }
}
