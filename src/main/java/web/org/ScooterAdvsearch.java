/*
 * Opens a screen with the mcadxml layout and no title bar and loads the shared service namespace
 * and address from URLActivity; onCreate does nothing more.
 */
package web.org;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;

public class ScooterAdvsearch extends Activity {

	/**
	 * Static, so every instance shares these; each onCreate overwrites them with the values from
	 * URLActivity.
	 */
	private static String URL;
	private static String NAMESPACE;
	/**
	 * Its SOAP action URL differs from the one the category-count screens use.
	 */
	private static String SOAP_ACTION2 = "http://tempuri.org/GetBrands";
	private static String METHOD_NAME2 = "GetBrands";
	Spinner brand, type;
	String[] name;
	int res;
	String spinbrand, spintype;
	String category, modulename, brandID, typeID;
	EditText min_price, max_price, min_mil, max_mil, min_eng, max_eng,
			min_year, max_year, keyword;
	String minprice, maxprice, minmil, maxmil, mineng, maxeng, minyear,
			maxyear, key;
	Button search, reset;
	JSONArray Motorinformation;
	static final String BODY = "motor_models";
	static final String ID = "ID";
	static final String NAME = "NAME";
	static final String TITLE = "TITLE";
	static final String PRICE = "PRICE";
	static final String IMAGE_PATH = "IMAGE_PATH";
	static final String CREATED_ON = "CREATED_ON";
	static final String CITY = "CITY";
	static final String AD_CODE = "AD_CODE";
	private String[] ttl, prce, img, create, cty;
	String[] uni;
	String page;
	int pageno;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mcadxml);
		URLActivity url=new URLActivity();
		NAMESPACE=url.getNameSpace();
		URL=url.getcommon();
	}
}
