// Stand-in for the org.ksoap2 library, written for this project from the app's own calls.
// It provides only the members the app uses; it is not the real ksoap2.
package org.ksoap2;

import java.io.IOException;

/** A SOAP envelope: turns the request into XML and the reply XML into {@link #bodyIn}. */
public abstract class SoapEnvelope {

    /** SOAP 1.1, the only version this stand-in writes. */
    public static final int VER11 = 110;

    /** After a call: the first element of the reply's soap Body, or a {@link SoapFault}. */
    public Object bodyIn;

    /** The complete request envelope as XML text. */
    public abstract String writeRequest() throws IOException;

    /** Reads a reply envelope and returns what {@link #bodyIn} should hold. */
    public abstract Object parseResponse(String xml) throws IOException;
}
