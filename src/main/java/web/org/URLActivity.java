package web.org;

import android.app.Application;

/**
 * Gives the web service endpoints and the SOAP namespace. The getters only read values set at
 * construction, so a plain new instance can serve them.
 */
public class URLActivity extends Application{
	
	/**
	 * Holds whichever value was requested last, whether an endpoint or the namespace.
	 */
	String currentUrl;
	private static String URLautomobile="http://webservice.classifieds.example/include/webservice/wsAutomobile.asmx";
	private String URLmotorcycle="http://webservice.classifieds.example/include/webservice/wsMotorcycle.asmx";
	private String URLcommon="http://webservice.classifieds.example/include/webservice/wsCommon.asmx";
	private static String URLProperty="http://webservice.classifieds.example/include/webservice/property/wsPrivate.asmx";
	private static String URLcommercial="http://webservice.classifieds.example/include/webservice/property/wsCommercial.asmx";
	private static String URLgovernment="http://webservice.classifieds.example/include/webservice/property/wsGovernment.asmx";
	private static String URLnewhouses=" http://webservice.classifieds.example/include/webservice/property/wsNewHouses.asmx";
	private static String URLholiday="http://webservice.classifieds.example/include/webservice/property/wsHoliday.asmx";
	private static String URLMarket=" http://webservice.classifieds.example/include/webservice/wsMarket.asmx";
	
	private static String NAMESPACE ="http://www.classifieds.example/";
	
	
	
	public String getUrls(){
		currentUrl=URLmotorcycle;
		return currentUrl;
	}
	/**
	 * Returns the SOAP namespace rather than an endpoint, and still overwrites currentUrl with it.
	 */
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
