// Stand-in for the org.ksoap2 library, written for this project from the app's own calls.
// It provides only the members the app uses; it is not the real ksoap2.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/**
 * SOAP 1.1 envelope for a {@link SoapObject} request. Request format:
 * <pre>
 * &lt;v:Envelope xmlns:i="http://www.w3.org/2001/XMLSchema-instance" xmlns:d="http://www.w3.org/2001/XMLSchema"
 *     xmlns:v="http://schemas.xmlsoap.org/soap/envelope/"&gt;&lt;v:Body&gt;
 *   &lt;Method xmlns="NAMESPACE"&gt;                         (dotNet; otherwise &lt;n0:Method xmlns:n0="NAMESPACE"&gt;)
 *     &lt;Name i:type="d:string"&gt;escaped text&lt;/Name&gt;     (any non-Integer value, written with toString())
 *     &lt;Count i:type="d:int"&gt;1&lt;/Count&gt;                 (Integer)
 *     &lt;Other i:null="true" /&gt;                          (null)
 *   &lt;/Method&gt;&lt;/v:Body&gt;&lt;/v:Envelope&gt;
 * </pre>
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    private static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

    /** True: the method element takes the namespace as its default xmlns (what .NET services expect). */
    public boolean dotNet;

    private Object bodyOut;

    /** @param version only {@link SoapEnvelope#VER11} is supported */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    public String writeRequest() throws IOException {
        if (!(bodyOut instanceof SoapObject)) {
            throw new IOException("no SoapObject set with setOutputSoapObject");
        }
        SoapObject request = (SoapObject) bodyOut;
        String method = dotNet ? request.name : "n0:" + request.name;
        String nsAttribute = dotNet ? " xmlns=\"" : " xmlns:n0=\"";

        StringBuilder xml = new StringBuilder();
        xml.append("<v:Envelope xmlns:i=\"").append(XSI_NS).append("\" xmlns:d=\"").append(XSD_NS)
                .append("\" xmlns:v=\"").append(ENV_NS).append("\"><v:Body>");
        xml.append('<').append(method).append(nsAttribute).append(escape(request.namespace)).append("\">");
        for (int i = 0; i < request.propertyNames.size(); i++) {
            String name = request.propertyNames.get(i);
            Object value = request.propertyValues.get(i);
            if (value == null) {
                xml.append('<').append(name).append(" i:null=\"true\" />");
            } else {
                String type = value instanceof Integer ? "d:int" : "d:string";
                xml.append('<').append(name).append(" i:type=\"").append(type).append("\">")
                        .append(escape(value.toString())).append("</").append(name).append('>');
            }
        }
        xml.append("</").append(method).append("></v:Body></v:Envelope>");
        return xml.toString();
    }

    @Override
    public Object parseResponse(String xml) throws IOException {
        XmlElement envelope = XmlElement.parse(xml);
        XmlElement body = envelope.child("Body");
        if (!"Envelope".equals(envelope.name) || body == null || body.children.isEmpty()) {
            throw new IOException("reply is not a SOAP envelope with a Body element");
        }
        XmlElement first = body.children.get(0);
        if ("Fault".equals(first.name)) {
            XmlElement faultstring = first.child("faultstring");
            return new SoapFault(faultstring == null ? null : faultstring.text.toString());
        }
        return toValue(first);
    }

    /** Element without child elements: its text (null if nil); otherwise a SoapObject of its children. */
    private static Object toValue(XmlElement element) {
        if (element.nil) {
            return null;
        }
        if (element.children.isEmpty()) {
            return element.text.toString();
        }
        SoapObject object = new SoapObject(null, element.name);
        for (XmlElement child : element.children) {
            object.addProperty(child.name, toValue(child));
        }
        return object;
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
