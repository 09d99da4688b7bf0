/*
 * Sends a ready-built SOAP request to the given URL as a SOAP 1.1 envelope and returns the first
 * property of the response body as text. Any exception during the call or the cast of the response
 * gives null instead.
 */
package web.org;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Soap {

	/**
	 * Holds the last response body; it is set only inside the try, so the return below runs only
	 * after a successful call.
	 */
	SoapObject result;
         
     	public String  checkprogress(SoapObject value, String SOAP_ACTION1, String URL){
         
              try{
                   
                   SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);  	    			    	  
                      
                   envelope.setOutputSoapObject(value);
                   
                   
                   // Switches ksoap2 to the encoding that .NET web services expect.
                   envelope.dotNet = true;
                   HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                   androidHttpTransport.call(SOAP_ACTION1, envelope);
                    result = (SoapObject) envelope.bodyIn;
                   System.out.println("reuslt = "+result);		  
                                  }catch(Exception e){
                                       System.out.println("Exception ="+e);              	
                                       return null;
                                  }
              
              // Only the first property is returned; any other properties of the response are
              // dropped.
              return result.getProperty(0).toString() ;
       
                                                                    }	
	}
