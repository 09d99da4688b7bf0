/*
 * Supplies the web service addresses, all built on one base address read from the web.org.service
 * system property with a fallback, plus the SOAP namespace. Each getter stores its value in
 * currentUrl and returns it, so currentUrl holds whatever the last call on that instance asked
 * for.
 */
package web.org;

import android.app.Application;

public class URLActivity extends Application{
	
	/**
	 * Shared by all getters of one instance, including getNameSpace, which stores the namespace
	 * here too.
	 */
	String currentUrl;
	/**
	 * The service's address, set with the system property web.org.service.
	 */
	private static String SERVICE=System.getProperty("web.org.service","http://webservice.classifieds.example");
	/**
	 * Static addresses are built once when the class loads, so the property must be set before
	 * then; the two instance addresses are built for each new instance from the same base.
	 */
	private static String URLautomobile=SERVICE+"/include/webservice/wsAutomobile.asmx";
	private String URLmotorcycle=SERVICE+"/include/webservice/wsMotorcycle.asmx";
	private String URLcommon=SERVICE+"/include/webservice/wsCommon.asmx";
	private static String URLProperty=SERVICE+"/include/webservice/property/wsPrivate.asmx";
	private static String URLcommercial=SERVICE+"/include/webservice/property/wsCommercial.asmx";
	private static String URLgovernment=SERVICE+"/include/webservice/property/wsGovernment.asmx";
	private static String URLnewhouses=" "+SERVICE+"/include/webservice/property/wsNewHouses.asmx";
	private static String URLholiday=SERVICE+"/include/webservice/property/wsHoliday.asmx";
	private static String URLMarket=" "+SERVICE+"/include/webservice/wsMarket.asmx";
	
	/**
	 * Returned by getNameSpace; callers use it when building SoapObject requests.
	 */
	private static String NAMESPACE ="http://www.classifieds.example/";
	
	
	
	public String getUrls(){
		currentUrl=URLmotorcycle;
		return currentUrl;
	}
	public String getNameSpace(){
		currentUrl=NAMESPACE;
		return currentUrl;
	}
	public String getcommon(){
		currentUrl=URLcommon;
		return currentUrl;
	}
	public String getauto(){
		currentUrl=URLautomobile;
		return currentUrl;
	}
	public String getProperty(){
		currentUrl=URLProperty;
		return currentUrl;
	}
	public String getcommercial(){
		currentUrl=URLcommercial;
		return currentUrl;
	}
	public String getGovernment(){
		currentUrl=URLgovernment;
		return currentUrl;
	}
	public String getNewhouses(){
		currentUrl=URLnewhouses;
		return currentUrl;
	}
	public String getHoliday(){
		currentUrl=URLholiday;
		return currentUrl;
	}

	public String getMarket() {
		currentUrl=URLMarket;
		
		return currentUrl;
	}
}
