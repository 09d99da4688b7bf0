// Stand-in for the org.ksoap2 library, written for this project from the app's own calls.
// It provides only the members the app uses; it is not the real ksoap2.
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault received in a reply. */
public class SoapFault extends IOException {

    /** Text of the Fault's faultstring element (null if it had none). */
    public String faultstring;

    public SoapFault(String faultstring) {
        super(faultstring);
        this.faultstring = faultstring;
    }
}
