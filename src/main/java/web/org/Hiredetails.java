/*
 * Shows the details of one ad (terms such as deposit and monthly amount, plus vehicle fields) as a
 * two-column list of labels and values. onCreate reads the domain code from the launching intent
 * and starts LoadingProcess only when ConnectionDetector reports a connection; otherwise it shows
 * a toast and the list stays empty. LoadingProcess shows a progress dialog and sends a SOAP
 * request for the ad code in the background. Back on the UI thread it unwraps the nested JSON
 * reply, reads seventeen fields and binds them through lazycontactadapter.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Hiredetails extends  Activity {
	

	/**
	 * Map keys under which each row's label and value are handed to lazycontactadapter; the
	 * adapter has to read the same keys.
	 */
	static final String KEY_TITLE = "title"; 
	static final String KEY_ARTIST = "artist";
	/**
	 * Field names looked up in the reply's innermost JSON object; lookups are exact and
	 * case-sensitive, so these must match the service's spelling. The body type is read through
	 * BODY1.
	 */
	static final String TITLE = "Title";
	static final String DEPOSITS = "Deposits";
	static final String MONTHLYAMOUNT = "MonthlyAmount";
	static final String BRAND = "Brand";
	static final String MODEL = "Model";
	static final String YEAR = "Year";
	static final String BODY = "hire_details";
	static final String BODY1 = "Body";
	static final String FEE_CLASS = "Fee_Class";
	static final String MILEAGE = "Mileage";
	static final String FUEL = "Fuel";
	static final String GEARBOX = "GearBox";
	static final String WHEELDRIVE = "WheelDrive";
	static final String COLOR = "Color";
	static final String SEATS = "Seats";
	static final String ROADTAX_INCLUDED = "RoadTax_Included";
	static final String CREATED_ON = "Created_On";
	static final String CITY = "City";
	ListView list;
	lazycontactadapter adapter;
	/**
	 * SOAP action and method name of the call that fetches one ad's details; both go to the
	 * SoapObject and to Connection.checkprogress.
	 */
	private static String SOAP_ACTION1="http://www.classifieds.example/GetAdDetails_of_Adcode";
	private static String METHOD_NAME1="GetAdDetails_of_Adcode";
    String domaincode;
    String category;
    /**
     * headervalue holds the row labels and headertext the matching values, in the same order;
     * onPostExecute pairs them by index, so each field must add exactly one entry to each list.
     */
    ArrayList<String>headertext=new ArrayList<String>();
    ArrayList<String>headervalue=new ArrayList<String>();
	String[] title_text;
	String[] title_value;
	 ConnectionDetector cd;
		
	    /**
	     * Raw reply string set by doInBackground; it stays null if the call throws before
	     * assigning it, and onPostExecute treats null as no data.
	     */
	    String val;
	    
	    /**
	     * Static, so shared by every instance; onCreate fills both from URLActivity before the
	     * task starts, and doInBackground reads them.
	     */
	    private static String URL = null;
		private static String NAMESPACE = null;
		
    Boolean isInternetPresent = false; // boolean condition for internet connection
	JSONArray hire_details = null;
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hirelist);
		URLActivity url = new URLActivity();
		URL = url.getauto();
		NAMESPACE = url.getNameSpace();
		category=getIntent().getStringExtra("Category_Name");
		System.out.println("category="+category);
		domaincode=getIntent().getStringExtra("Domain_Code");
		list=(ListView)findViewById(R.id.hirelistxml);
		cd = new ConnectionDetector(getApplicationContext());
		// Connectivity is checked once here; without a connection no request is sent and the
		// progress dialog never appears.
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			  new LoadingProcess().execute();
		} else {
			Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		}
	}
	class LoadingProcess extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(Hiredetails.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// The ad code comes from the intent's "code" extra and is read on the background
				// thread; together with the domain code it selects the ad.
				String	code = getIntent().getStringExtra("code");
				System.out.println("Adcode="+code);
				SoapObject request = new SoapObject(NAMESPACE,
						METHOD_NAME1);
				request.addProperty("Adcode", code);
				request.addProperty("DomainCode", domaincode);
				request.addProperty("LoginID", "");
				  Connection con=new Connection();
					 // Any exception while building or sending the request is only printed, so
					 // onPostExecute decides solely by whether the result is null.
					 val=con.checkprogress(request,SOAP_ACTION1,URL);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return val;

		}

		@Override
		public void onPostExecute(String result) {
			try{
			if(result!=null){
				// The reply is nested: the top object's " Header " entry is a JSON string, whose "
				// Body " entry is another JSON string holding the ad's fields. The keys include
				// the leading and trailing spaces and must match exactly.
				JSONObject jobj = new JSONObject(result);
				
				 String str = jobj.getString(" Header ");	 
				 
				 JSONObject jobj1 = new JSONObject(str);
				 
				  String details = jobj1.getString(" Body ");
				  System.out.println("Hire_details-----"+details);
				
				  JSONObject c = new JSONObject(details);
				  System.out.println("Hire_details-----"+c);
					// getString throws if any field is missing. The catch below then skips the
					// whole list and shows a message, so no rows are shown.
					String Title = c.getString(TITLE);
					System.out.println("title="+Title);
					String Deposits = c.getString(DEPOSITS);
					System.out.println("Deposits="+Deposits);
					String MonthlyAmount = c.getString(MONTHLYAMOUNT);
					String Brand = c.getString(BRAND);
					String Model = c.getString(MODEL);
					String Year = c.getString(YEAR);
					String Body = c.getString(BODY1);
					String Fee_Class = c.getString(FEE_CLASS);
					String Mileage = c.getString(MILEAGE);
					String Fuel = c.getString(FUEL);
					String GearBox = c.getString(GEARBOX);
					String WheelDrive = c.getString(WHEELDRIVE);
					String Color = c.getString(COLOR);
					String Seats = c.getString(SEATS);
					String RoadTax_Included = c.getString(ROADTAX_INCLUDED);
					String Created_On = c.getString(CREATED_ON);
					String City = c.getString(CITY);
					
					// Labels are added in the same order as the values below; row i shows label i
					// beside value i, so adding, removing or reordering a field means changing
					// both blocks together.
					headervalue.add("Title");
					headervalue.add("Deposit");
					headervalue.add("Monthly Amount");
					headervalue.add("Brand");
					headervalue.add("Model");
					headervalue.add("Year");
					headervalue.add("Body Type");
					headervalue.add("Fee Class");
					headervalue.add("Mileage");
					headervalue.add("Fuel Type");
					headervalue.add("Gearbox");
					headervalue.add("Wheel Drive");
					headervalue.add("Color");
					headervalue.add("Seats");
					headervalue.add("Road Tax");
					headervalue.add("Created On");
					headervalue.add("City");
					
					
					// An empty field becomes "-" so its row is still shown. For example, an empty
					// Mileage gives the row "Mileage" / "-". Each branch adds exactly one entry,
					// which keeps headertext at seventeen entries like headervalue.
					if(!Title.equals("")){
						headertext.add(Title);
					}
					else{
						headertext.add("-");
					}if(!Deposits.equals("")){
						headertext.add(Deposits);
					}
					else{
						headertext.add("-");
					}if(!MonthlyAmount.equals("")){
						headertext.add(MonthlyAmount);
					}
					else{
						headertext.add("-");
					}if(!Brand.equals("")){
						headertext.add(Brand);
					}
					else{
						headertext.add("-");
					}if(!Model.equals("")){
						headertext.add(Model);
					}
					else{
						headertext.add("-");
					}if(!Year.equals("")){
						headertext.add(Year);
					}
					else{
						headertext.add("-");
					}if(!Body.equals("")){
						headertext.add(Body);
					}
					else{
						headertext.add("-");
					}if(!Fee_Class.equals("")){
						headertext.add(Fee_Class);
					}
					else{
						headertext.add("-");
					}if(!Mileage.equals("")){
						headertext.add(Mileage);
					}
					else{
						headertext.add("-");
					}if(!Fuel.equals("")){
						headertext.add(Fuel);
					}
					else{
						headertext.add("-");
					}if(!GearBox.equals("")){
						headertext.add(GearBox);
					}
					else{
						headertext.add("-");
					}if(!WheelDrive.equals("")){
						headertext.add(WheelDrive);
					}
					else{
						headertext.add("-");
					}if(!Color.equals("")){
						headertext.add(Color);
					}
					else{
						headertext.add("-");
					}if(!Seats.equals("")){
						headertext.add(Seats);
					}
					else{
						headertext.add("-");
					}if(!RoadTax_Included.equals("")){
						headertext.add(RoadTax_Included);
					}
					else{
						headertext.add("-");
					}if(!Created_On.equals("")){
						headertext.add(Created_On);
					}
					else{
						headertext.add("-");
					}if(!City.equals("")){
						headertext.add(City);
					}
					else{
						headertext.add("-");
					}
					

					// Both arrays hold seventeen entries; the loop below indexes title_value with
					// the same i as title_text, which relies on their equal length.
					title_text = headervalue.toArray(new String[headervalue.size()]);
					title_value = headertext.toArray(new String[headertext.size()]);
				
					// One map per row, label under KEY_TITLE and value under KEY_ARTIST, in
					// display order.
					ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
					for(int i=0;i<title_text.length;i++){
						HashMap<String, String> map = new HashMap<String, String>();
						map.put(KEY_TITLE, title_text[i]);
						map.put(KEY_ARTIST, title_value[i]);
						songsList.add(map);
					}
				
					adapter=new lazycontactadapter(Hiredetails.this,songsList);
					list.setAdapter(adapter);
					
					
			}
			else{
				// A null result means the request threw or returned nothing.
				Toast.makeText(Hiredetails.this, "no values", Toast.LENGTH_LONG).show();
			}
				
			}catch (Exception e) {
			// Errors in the outer Header and Body layers also land here, with the same message and
			// no rows bound.
			e.printStackTrace();
			Toast.makeText(Hiredetails.this, "no values", Toast.LENGTH_LONG).show();
			}
			// Placed after both branches and the catch, so the dialog closes on success, on a null
			// result and on a parse failure alike.
			progressDialog.dismiss();
		}
	}

}
