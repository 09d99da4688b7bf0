// Stand-in for the org.ksoap2 library, written for this project from the app's own calls.
// It provides only the members the app uses; it is not the real ksoap2.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/** Sends a SOAP 1.1 request with an HTTP POST and reads the reply into the envelope. */
public class HttpTransportSE {

    private static final int TIMEOUT_MILLIS = 20_000;

    private final String url;

    /** @param url service endpoint; surrounding spaces are ignored */
    public HttpTransportSE(String url) {
        this.url = url.trim();
    }

    /**
     * Posts the envelope's request and sets {@code envelope.bodyIn} to the reply body (a SoapFault for a
     * Fault, including one sent with HTTP 500). Network errors, other HTTP errors and unreadable replies
     * throw IOException.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        envelope.bodyIn = null;
        byte[] request = envelope.writeRequest().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(request.length);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }

            int status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            if (!ok && status != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status + " without a body from " + url);
            }
            String reply = new String(readAll(in), charset(connection.getContentType()));

            Object body;
            try {
                body = envelope.parseResponse(reply);
            } catch (IOException e) {
                throw ok ? e : new IOException("HTTP " + status + " from " + url, e);
            }
            if (!ok && !(body instanceof SoapFault)) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            envelope.bodyIn = body;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    /** Charset named in a Content-Type header, UTF-8 if none or unknown. */
    private static Charset charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
