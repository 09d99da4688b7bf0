// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The classifieds web service stand-in: answers SOAP 1.1 POSTs on any path on 127.0.0.1. The
 * method is the trimmed local name of the first element in soap:Body (SOAPAction and namespaces
 * are ignored); its child elements are the parameters. The reply is the .NET asmx shape
 * {M}Response/{M}Result holding the method's text; an unknown method gets a SOAP Fault (HTTP 500).
 *
 * <p>Methods are registered by area classes (CommonMethods, ...), either for every path or for
 * one endpoint only (the last path segment without ".asmx", e.g. wsPrivate); an endpoint's own
 * method wins over the one for every path.
 */
public final class StubService {
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final File dataDir;
    private final AdStore store;
    private final Media media;
    private final Map<String, Method> methods = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private StubService(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.store = AdStore.load(new File(dataDir, "ads.txt"));
        this.media = new Media(new File(dataDir, "media"));
    }

    /** Starts the service on 127.0.0.1:port (0 = a free port) with the data files of dataDir. */
    public static StubService start(int port, File dataDir) throws IOException {
        StubService s = new StubService(dataDir);
        CommonMethods.register(s);
        AdMethods.register(s);
        Lookups.register(s);
        PostingMethods.register(s);
        AutomobilePostMethods.register(s);
        MotorcyclePostMethods.register(s);
        MotorcycleMethods.register(s);
        MarketPostMethods.register(s);
        MarketMethods.register(s);
        PropertyPostMethods.register(s);
        PropertyMethods.register(s);
        AutomobileMethods.register(s);
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::handle);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-service");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    /** http://127.0.0.1:PORT */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public AdStore store() { return store; }

    /** The ads' pictures and videos, served at /media/REF. */
    public Media media() { return media; }

    public File dataDir() { return dataDir; }

    /** A file under the data directory. */
    public File dataFile(String name) { return new File(dataDir, name); }

    /** Registers a method for every endpoint path. */
    public void register(String name, Method m) {
        methods.put(name, m);
    }

    /** Registers a method for one endpoint only, e.g. register("wsPrivate", "HouseRentInsertAd", m). */
    public void register(String endpoint, String name, Method m) {
        methods.put(endpoint.toLowerCase(Locale.ROOT) + "/" + name, m);
    }

    /** The last path segment without ".asmx": /include/webservice/wsCommon.asmx -> wsCommon. */
    static String endpointOf(String path) {
        String p = path == null ? "" : path;
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        String last = p.substring(p.lastIndexOf('/') + 1);
        return last.toLowerCase(Locale.ROOT).endsWith(".asmx") ? last.substring(0, last.length() - 5) : last;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestMethod().equalsIgnoreCase("POST")) {
                String path = ex.getRequestURI().getPath();
                byte[] data = path.startsWith("/media/") ? media.get(path.substring(7)) : null;
                if (data == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not found");
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
                ex.sendResponseHeaders(200, data.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
                return;
            }
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String path = ex.getRequestURI().getPath();
            Call call;
            try {
                call = parse(path, body);
            } catch (IllegalArgumentException e) {
                send(ex, 500, "text/xml; charset=utf-8", fault("soap:Client", e.getMessage()));
                return;
            }
            Method m = methods.get(endpointOf(path).toLowerCase(Locale.ROOT) + "/" + call.method());
            if (m == null) m = methods.get(call.method());
            if (m == null) {
                send(ex, 500, "text/xml; charset=utf-8",
                        fault("soap:Client", "Unknown method " + call.method() + " at " + path));
                return;
            }
            String result;
            try {
                result = m.call(call);
                if (result == null) throw new IllegalStateException("no result");
            } catch (Exception e) {
                System.err.println("stub service: " + call + " failed: " + e);
                send(ex, 500, "text/xml; charset=utf-8",
                        fault("soap:Server", call.method() + " failed: " + e.getMessage()));
                return;
            }
            send(ex, 200, "text/xml; charset=utf-8", response(call, result));
        } finally {
            ex.close();
        }
    }

    /** Reads the method element of a SOAP envelope into a Call. */
    static Call parse(String path, String xml) {
        Xml.Element root = Xml.parse(xml);
        Xml.Element soapBody = root.find("Body");
        if (soapBody == null || soapBody.children.isEmpty()) {
            throw new IllegalArgumentException("no method element in soap:Body");
        }
        Xml.Element request = soapBody.children.get(0);
        Map<String, String> params = new LinkedHashMap<>();
        for (Xml.Element child : request.children) {
            // The first element of a name wins; some screens append a stray duplicate.
            params.putIfAbsent(child.local().trim(), child.isNil() ? null : child.text());
        }
        return new Call(path, request.local().trim(), request.namespace(), params);
    }

    private static String response(Call call, String result) {
        String m = call.method();
        String ns = call.namespace().isEmpty() ? "http://tempuri.org/" : call.namespace();
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                + "<" + m + "Response xmlns=\"" + Xml.escapeAttribute(ns) + "\">"
                + "<" + m + "Result>" + Xml.escape(result) + "</" + m + "Result>"
                + "</" + m + "Response></soap:Body></soap:Envelope>";
    }

    private static String fault(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body><soap:Fault>"
                + "<faultcode>" + code + "</faultcode>"
                + "<faultstring>" + Xml.escape(String.valueOf(message)) + "</faultstring>"
                + "<detail /></soap:Fault></soap:Body></soap:Envelope>";
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: StubService [PORT [DATA_DIR]]; PORT 0 or absent = a free port, DATA_DIR defaults to stubs/service/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : "stubs/service/data");
        if (!data.isDirectory()) {
            System.err.println("no data directory: " + data.getAbsolutePath());
            System.exit(2);
        }
        StubService s = start(port, data);
        System.out.println(s.baseUrl());
        // The HTTP threads are daemons, so keep the main thread alive.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }
}
