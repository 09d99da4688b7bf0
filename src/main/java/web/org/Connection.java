/*
 * Sends a prepared ksoap2 request to a SOAP 1.1 endpoint and returns the first property of the
 * response body as text. The caller builds the request and supplies the action and URL. Any
 * exception during the call returns "Timeout" instead.
 */
package web.org;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Connection {
	/**
	 * Instance fields that hold the last response after the call returns.
	 */
	protected SoapObject result;
	protected String returnvalue;

	public String checkprogress(SoapObject request, String SOAP_ACTION, String URL) 
		{

			try {
				System.out.println("url==" + URL);
				System.out.println("Entering into connection classs.............");
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				// dotNet tells ksoap2 to encode parameters the way .NET-style services expect.
				envelope.dotNet = true;
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.call(SOAP_ACTION, envelope);
				
				// A fault is only logged here; casting it to SoapObject below then throws, so the
				// method returns "Timeout".
				if (envelope.bodyIn instanceof SoapFault) {
					String str = ((SoapFault) envelope.bodyIn).faultstring;
					Log.i("", str);
				} else {
					SoapObject root = (SoapObject) envelope.bodyIn;
					Log.d("WS", String.valueOf(root));

				}
				result = (SoapObject) envelope.bodyIn;
				// Takes the response's first child, which the caller treats as a JSON string.
				returnvalue = result.getProperty(0).toString();
				System.out.println("returnresult = " + returnvalue);
				
			} catch (Exception e) {
				e.printStackTrace();
				returnvalue = "Timeout";
				System.out.println("returnresult = " + returnvalue);
			}

		return returnvalue;

		}
	
}
