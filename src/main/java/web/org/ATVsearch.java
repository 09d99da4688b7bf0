/*
 * Shows a paged list of vehicle ads for one category, fetched from a SOAP service. In normal mode
 * onCreate starts SearchingProcess with only a page number; in advanced mode it starts
 * AdvanceProcess with a 12-element filter array. Both tasks parse the same nested JSON reply and
 * refill shared parallel lists, the click-lookup arrays and the list adapter. The Pageno text view
 * holds the current page, and the previous/next buttons read it to compute the next request. The
 * item click handler then uses the arrays filled by whichever task finished last.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * The two AsyncTasks write straight into this activity's fields, so the list, the arrays and the
 * page label always reflect the most recently completed request.
 */
public class ATVsearch extends Activity {
	
	/**
	 * NAMESPACE and URL are filled in onCreate and read by both tasks' doInBackground, so onCreate
	 * must run before any request starts.
	 */
	private static String NAMESPACE ;
	private static String URL ;
	/**
	 * Each SOAP_ACTION pairs with the METHOD_NAME of the same suffix: 1 is plain category
	 * browsing, 2 serves ATV and Snowmobile, 3 serves MC, and the unnumbered pair serves Scooter.
	 */
	private static  String SOAP_ACTION1 = "http://www.adsportal.example/GetAdDetails_WithoutKeyword";
	private static  String SOAP_ACTION2 = "http://www.adsportal.example/ATV_SnowMobile_AdvancedSearch";
	private static  String SOAP_ACTION3 = "http://www.adsportal.example/MC_AdvancedSearch";
	private static  String SOAP_ACTION = "http://www.adsportal.example/Scooter_AdvancedSearch";
	private static  String METHOD_NAME1 = "GetAdDetails_WithoutKeyword";
	private static  String METHOD_NAME2 = "ATV_SnowMobile_AdvancedSearch";
	private static  String METHOD_NAME3 = "MC_AdvancedSearch";
	private static String METHOD_NAME = "Scooter_AdvancedSearch";
	 /**
	  * Parallel arrays rebuilt after each successful response; index i in each matches row i of
	  * the list view.
	  */
	 private String[] cd;
	 private String[] ttl;
	 private String[] img;
	 private String[] prce;
	 private String[] cty;
	 private String[] create;
	 /**
	  * Search filters and mode shared between onCreate, the button handlers and the tasks;
	  * checkIntent is "Normal" or "Advance" and decides which task the paging buttons start.
	  */
	 String minprice, maxprice,minmil,maxmil,minyear,maxyear,mineng,maxeng,keyword,brand,categoryname,page,type,checkIntent,Domaincode,Text,title,code;
	 /**
	  * res is the numeric " Result" from the last response; a value of 0 means no ads.
	  */
	 int res,pageno;
	 ImageButton button,button1;
	
	/*** obj of lazyadapter ***/
	LazyAdapter adapters;
	
	/*** Taking JSOn array to get values ***/
	JSONArray ATV_models = null;
	
	// Contect Detector
    ConnectionDetector cds;
    
    //internet connection detector
    Boolean isInternetPresent = false;
	/*** Taking Array List to get and set the values ***/
	ArrayList<String> stringArrayList = new ArrayList<>();
	/**
	 * stringArrayList holds titles; these five hold, in order, created dates, ad codes, prices,
	 * image paths and cities, all cleared and appended together so index i names one ad.
	 */
	ArrayList<String> stringArrayList1 = new ArrayList<>();
	ArrayList<String> stringArrayList2 = new ArrayList<>();
	ArrayList<String> stringArrayList3 = new ArrayList<>();
	ArrayList<String> stringArrayList4 = new ArrayList<>();
	ArrayList<String> stringArrayList5 = new ArrayList<>();
	
	
	/*** Taking ListView to diplay the results ***/
	ListView lists;
	/**
	 * The label's text is the current page, and both paging buttons parse it back to an int, so it
	 * must always hold a plain number.
	 */
	TextView Pageno;
	
	/*** creating hashmap ***/
	ArrayList<HashMap<String,String>>carlist = new ArrayList<HashMap<String,String>>();
	
	/*** Taking keys for ATVs_models ***/
	
	  static final String BODY = "ATV_models";
	  /**
	   * Keys read from each ad object in the JSON " Body " array; TITLE, PRICE, CITY and
	   * IMAGE_PATH are also the row keys handed to LazyAdapter.
	   */
	  static final String AD_CODE = "AD_CODE";
	  static final String PRICE = "PRICE";
	  static final String TITLE = "TITLE";
	  static final String CREATED_ON = "CREATED_ON";
	  static final String IMAGE_PATH = "IMAGE_PATH";
	  static final String CITY = "CITY";
	
	

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.carlist1);
	
	cds = new ConnectionDetector(getApplicationContext());
	
	URLActivity url=new URLActivity();
	// Set before any task is executed, since the tasks build their requests from these statics.
	NAMESPACE=url.getNameSpace();
	URL=url.getUrls();
	
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    // The preference defaults to an empty string, so a missing or empty domain falls back to the
    // fixed default "lk".
    String dom=prefs.getString("Domain_Code","");
    if(!dom.equals("")&&dom!=null)
    {
    	Domaincode=dom;
    }
    else
    {
    	Domaincode="lk";
    }
	

    
    lists = (ListView) findViewById(R.id.listss);
    Pageno=(TextView) findViewById(R.id.pageno);
     
     /*** obj for image buttons ***/
     button = (ImageButton) findViewById(R.id.btnssearch);
     // Previous starts disabled and is enabled once a page after the first has loaded.
     button.setEnabled(false);
     // button is "previous" and button1 is "next"; both page relative to the number shown in
     // Pageno.
     button1 = (ImageButton) findViewById(R.id.btn);
     
   
     // The caller chooses the mode: the presence of a "Normalsearch" extra means category
     // browsing, anything else is treated as an advanced search.
     if(getIntent().hasExtra("Normalsearch"))
     {
    	 // Normal mode reads the category from "ATV1", while advanced mode reads it from
    	 // "category_Name"; toUpperCase below throws if the extra is absent.
    	 categoryname = getIntent().getStringExtra("ATV1");
    	 System.out.println("category_Name=="+categoryname);
    	 
    	 TextView th=new TextView(this);
    	 th=(TextView)findViewById(R.id.cartext);
    	 th.setText(categoryname.toUpperCase());
    	 th.setTypeface(null, Typeface.BOLD);
    	 th.setTextSize(0,20.0f);
    	 
    	 // The page stays a string here and SearchingProcess parses it, so a non-numeric value
    	 // fails inside the background task.
    	 page = getIntent().getStringExtra("Page");
    	 System.out.println("pageNo=="+page);
    	 
    	 checkIntent="Normal";

		 String[] code={page};
		 // Only this normal-mode start checks connectivity before starting its task.
		 isInternetPresent = cds.isConnectingToInternet();

	     if (isInternetPresent) 
		 {
			new SearchingProcess().execute(code);
		 }
		 else
		 {
		     Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
		 }
    	 
     }
     else
     {
    	 System.out.println("Advanced Search");
    	 
    	 checkIntent="Advance";
    	 
    	 
    	 // Any filter extra may be null; the values go unchanged into the SOAP request properties.
    	 minprice=getIntent().getStringExtra("Min_Price");
    	 System.out.println("min_price=="+minprice);
    	 
    	 maxprice=getIntent().getStringExtra("Max_Price");
    	 System.out.println("max_price=="+maxprice);
    	 
    	 minmil=getIntent().getStringExtra("Min_Mileage");
    	 System.out.println("min_mil=="+minmil);
    	 
    	 maxmil=getIntent().getStringExtra("Max_Mileage");
    	 System.out.println("max_mil=="+maxmil);
    	 
    	 minyear=getIntent().getStringExtra("Min_Year");
    	 System.out.println("min_year=="+minyear);
    	 
    	 maxyear=getIntent().getStringExtra("Max_Year");
    	 System.out.println("max_year=="+maxyear);
    	 

         mineng=getIntent().getStringExtra("Min_EngineDisplacement");
    	 System.out.println("min_eng=="+mineng);
    	 
    	 maxeng=getIntent().getStringExtra("Max_EngineDisplacement");
    	 System.out.println("max_eng=="+maxeng);
    	 
         keyword=getIntent().getStringExtra("Keyword");
    	 System.out.println("keyword="+keyword);
    	 
         brand=getIntent().getStringExtra("Brand");
    	 System.out.println("Brand="+brand);
    	 
         categoryname = getIntent().getStringExtra("category_Name");
    	 System.out.println("categoryname="+categoryname);
    	 
    	 TextView th=new TextView(this);
    	 th=(TextView)findViewById(R.id.cartext);
    	 th.setText(categoryname.toUpperCase());
    	 th.setTypeface(null, Typeface.BOLD);
    	 th.setTextSize(0,20.0f);

    	 page = getIntent().getStringExtra("page");
    	 System.out.println("pageNo=="+page);
    	 
    	 // parseInt throws NumberFormatException if the "page" extra is missing or not a number.
    	 pageno=Integer.parseInt(page);
     
    	 // Only ATV, Snowmobile, MC and Scooter start a request; any other category leaves the
    	 // list empty.
    	 if(categoryname.equals("ATV") || categoryname.equals("Snowmobile"))
    	 {
    	 // Index 0 is the page, 1 to 8 are min/max price, mileage, year and engine size, 9 is
    	 // keyword, 10 is brand and 11 is the category that AdvanceProcess branches on.
    	 String[] pass = {Integer.toString(pageno),minprice,maxprice,minmil,maxmil,minyear,maxyear,mineng,maxeng,keyword,brand,categoryname};
       
    	 new AdvanceProcess().execute(pass);
    	 }
    	 else if(categoryname.equals("MC") || categoryname.equals("Scooter"))
    	 {
    		 String[] pass1 = { Integer.toString(pageno), minprice,maxprice,minmil,maxmil,minyear,maxyear,mineng,maxeng,keyword,brand,categoryname };
    		    // type is read into the field before execute because doInBackground reads the
    		    // field, not the array, for the MC "Type" and Scooter "ScooterType" properties.
    		    type=getIntent().getStringExtra("Type");
    		    System.out.println("Type="+type);
    		    new AdvanceProcess().execute(pass1);
    	 }
     }
     
     lists.setOnItemClickListener(new OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// position indexes the arrays from the last successful load; they line up with the
			// adapter rows because both come from the same lists.
			code = cd[position];
			title=ttl[position];
			System.out.println(code);
			
			Intent intent = new Intent(ATVsearch.this, MTabpage.class);
			intent.putExtra("AD_CODE", code);
			intent.putExtra("TITLE", title);
			intent.putExtra("Category_Name", categoryname);
			intent.putExtra("Domain_Code", Domaincode);
			
			startActivity(intent);
			
		}
	});
     
     button.setOnClickListener(new OnClickListener() {
    	 
		
		@Override
		public void onClick(View arg0) {
			
     		// Going back always re-enables next, which a "No Data Found" response may have
     		// disabled.
     		button1.setEnabled(true);
			
			// Example: with "3" shown, n is 2 and previous stays enabled; with "2" shown, n is 1
			// and previous is disabled before the request even returns.
			String currentText = Pageno.getText().toString();
    	 	pageno=Integer.parseInt(currentText);
	 	    int n=pageno-1;
	 	    
	 	   if(checkIntent.equals("Advance"))
	 	   {
	 	   System.out.println("PAGE " +n );
	 	   if(n<=1)
 		   {
 			   button.setEnabled(false);
 		   }
	 	   // Rebuilds the same 12-element array as onCreate, with only the page changed, so the
	 	   // filters persist across pages.
	 	   if(categoryname.equals("ATV") || categoryname.equals("Snowmobile"))
      	  {
      	 String[] pass = {Integer.toString(n),minprice,maxprice,minmil,maxmil,minyear,maxyear,mineng,maxeng,keyword,brand,categoryname};
         
       	 
      	 new AdvanceProcess().execute(pass);
      	  }
      	 else if(categoryname.equals("MC") || categoryname.equals("Scooter"))
      	 {
      		 String[] pass1 = { Integer.toString(n), minprice,maxprice,minmil,maxmil,minyear,maxyear,mineng,maxeng,keyword,brand,categoryname };
      		    type=getIntent().getStringExtra("Type");
      		    System.out.println("Type="+type);
      		    new AdvanceProcess().execute(pass1);
      	 } 
	 	   }
	 	   else
	 	   {
	 		  System.out.println("PAGE " +n );
	 		   if(n<=1)
	 		   {
	 			   button.setEnabled(false);
	 		   }
	 		   // Normal mode sends only the page, because the category and domain come from
	 		   // fields.
	 		   String[] pass = {Integer.toString(n)};
	 		   new SearchingProcess().execute(pass);
	 	   }
	 	   
		}
	});
     
     // Next does not check for a last page itself; the server's Result of 0 is what disables
     // button1.
     button1.setOnClickListener(new OnClickListener() {
    	 
		
    	 @Override
    	 public void onClick(View arg0) {
         
			// Previous is enabled once the next page has loaded.
         
			String currentText = Pageno.getText().toString();
			pageno=Integer.parseInt(currentText);
			// Example: "3" shown gives n1 = 4; if page 4 has no ads, next is disabled and Pageno
			// still shows 3, so previous then requests page 2.
			int n1=pageno+1;
			
          if(checkIntent.equals("Advance"))
          {
			System.out.println("PAGE " +n1 );
			if(categoryname.equals("ATV") || categoryname.equals("Snowmobile"))
	      	  {
	      	 String[] pass = {Integer.toString(n1),minprice,maxprice,minmil,maxmil,minyear,maxyear,mineng,maxeng,keyword,brand,categoryname};
	         
	       	 
	      	 new AdvanceProcess().execute(pass);
	      	  }
	      	 else if(categoryname.equals("MC") || categoryname.equals("Scooter"))
	      	 {
	      		 String[] pass1 = { Integer.toString(n1), minprice,maxprice,minmil,maxmil,minyear,maxyear,mineng,maxeng,keyword,brand,categoryname };
	      		    type=getIntent().getStringExtra("Type");
	      		    System.out.println("Type="+type);
	      		    new AdvanceProcess().execute(pass1);
	      	 } 
          }
          else
          {
          	   System.out.println("PAGE " +n1 );
          	   String[] pass = {Integer.toString(n1)};
    		 	
          	   new SearchingProcess().execute(pass);
          }
		}
	});
}

/*** class for the normal category search ***/

 
 public class SearchingProcess extends AsyncTask<String, String, String>{
	 /**
	  * Kept on the task so onPostExecute can show the page that was actually requested.
	  */
	 int PageNo;
	 ProgressDialog progressDialog;
     
	@Override
	protected void onPreExecute() {
		// The dialog is created on the UI thread before the background call and dismissed first
		// thing in onPostExecute.
		progressDialog = new ProgressDialog(ATVsearch.this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}
	
	@Override
	protected String doInBackground(String... params) {
		
		
			PageNo = Integer.parseInt(params[0]);
		
			// Normal browsing sends only domain, category and page number.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
		
			request.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode=="+Domaincode);
			request.addProperty("CategoryName", categoryname);
			request.addProperty("PageNo", PageNo);
		
		Connection con=new Connection();
		// The returned string is either the JSON body or "Timeout", which onPostExecute checks
		// first.
		String val=con.checkprogress(request,SOAP_ACTION1,URL);
		
		return val;
	}
	
	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		
		/*** check for network **/
		if (result.equals("Timeout")) {
			// A timeout leaves the current list, arrays and page label untouched.
			Toast.makeText(
					ATVsearch.this,
							"Sorry, We couldn't connect to Server. Check your internet connection",
							Toast.LENGTH_LONG).show();

		} else if (result != null) {
			System.out.println("value==" + result);
			try {
				
				// The reply nests a JSON string under " Header " (with spaces); that string is
				// parsed again to reach " Body " and " Result", whose keys must match exactly or
				// getString throws into the catch below.
				JSONObject jobj = new JSONObject(result);
				
				String str = jobj.getString(" Header ");
				JSONObject jobj1 = new JSONObject(str);
				
				// optJSONArray returns null if " Body " is missing or not an array; the loop then
				// throws and the catch handles it.
				ATV_models = jobj1.optJSONArray(" Body ");
				
				String str1 = jobj1.getString(" Result");
				res = Integer.parseInt(str1);
				
				System.out.println("result=" + str1);
				System.out.println(("motorcycle_models-----" + ATV_models));
			   
			   // Everything is cleared only when ads came back, so a zero Result keeps the
			   // previous page visible.
			   if(res!=0){
					stringArrayList.clear();
					stringArrayList1.clear();
					stringArrayList2.clear();
					stringArrayList3.clear();
					stringArrayList4.clear();
					stringArrayList5.clear();
					carlist.clear();
					
					
					for (int i = 0; i < ATV_models.length(); i++) {
	
						JSONObject c = ATV_models.getJSONObject(i);
	
						// Storing each json item in variable
						
						 String title = c.getString(TITLE);
						 String date=c.getString(CREATED_ON);
						 String code=c.getString(AD_CODE);
						 String price=c.getString(PRICE);
						 String image_path=c.getString(IMAGE_PATH);
						 String city=c.getString(CITY);
						 
						 
						stringArrayList.add(title);
					    stringArrayList1.add(date);
					    stringArrayList2.add(code);
					    stringArrayList3.add(price);
					    stringArrayList4.add(image_path);
					    stringArrayList5.add(city);
					    
				    
						System.out.println("arraylaue = " + stringArrayList);
						System.out.println("no of iterations=" + i);
					}
					 
					 // The label advances only on success, so a failed or empty page does not move
					 // the paging origin.
					 Pageno.setText(Integer.toString(PageNo));
					 // Previous is enabled exactly when the loaded page is above 1, whichever
					 // button started the request.
					 button.setEnabled(PageNo > 1);
	
					ttl = stringArrayList.toArray(new String[stringArrayList.size()]);
					cd=stringArrayList2.toArray(new String[stringArrayList2.size()]);
					prce=stringArrayList3.toArray(new String[stringArrayList3.size()]);
					img=stringArrayList4.toArray(new String[stringArrayList4.size()]);
					cty=stringArrayList5.toArray(new String[stringArrayList5.size()]);
					
					// Rows carry no ad code; the click handler reads codes from cd at the same
					// index.
					for (int i = 0; i < cd.length; i++) {
						System.out.println("Hello = " + ttl[i]);
						HashMap<String, String> map = new HashMap<String, String>();
	
						/** Adding each child node to HashMap key => value */
						map.put(TITLE, ttl[i]);
						map.put(IMAGE_PATH, img[i]);
						map.put(PRICE, prce[i]);
						map.put(CITY, cty[i]);
	
						/** Adding HashList to ArrayList */
						carlist.add(map); 
						
						
					}

					// A new adapter is set each time rather than notifying the old one, because
					// carlist was cleared and refilled in place.
					adapters = new LazyAdapter(ATVsearch.this, carlist);
					System.out.println("carlist+++" + carlist);
					lists.setAdapter(adapters);

			   }
				else
				{
					// A zero Result disables next, which marks the end of results when paging
					// forward.
					button1.setEnabled(false);
					Toast.makeText(ATVsearch.this, "No Data Found",
							Toast.LENGTH_LONG).show();
				}
			   }
			 catch(Exception ex)
			 {
					ex.printStackTrace();
					// If a parse error happens after carlist was cleared, or before anything
					// loaded, empty arrays and an empty adapter keep the click handler and list
					// consistent.
					if (carlist.isEmpty()) {
						cd = new String[0];
						ttl = new String[0];
						adapters = new LazyAdapter(ATVsearch.this, carlist);
						lists.setAdapter(adapters);
					}
					Toast.makeText(ATVsearch.this, "wrong values",
							Toast.LENGTH_LONG).show();
			 }			
		}
		else
		{
			Toast.makeText(ATVsearch.this, "wrong values",
					Toast.LENGTH_LONG).show();
		}
	}
}


 
 /**
  * Runs the category-specific advanced search from a 12-element parameter array and renders the
  * reply with the same parsing as SearchingProcess.
  */
 public class AdvanceProcess extends AsyncTask<String, String, String> {
		int PageNo;
		ProgressDialog progressDialog;
		
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(ATVsearch.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			
			// Stays null if params[11] matches none of the four categories.
			String val = null;
			
			for(int y=0;y<params.length;y++)
	        {
	        	System.out.println("values of "+y+" = "+params[y]);
	        }
	        
	        System.out.println("values of page No= "+params[0]);
	       
	        // Stored for onPostExecute; the request itself re-parses params[0] with
	        // Integer.valueOf.
	        PageNo=Integer.parseInt(params[0]);
	       
	        
	        
	        // The SOAP method depends on params[11], but CategoryName is sent from the
	        // categoryname field; both hold the same value because every caller puts categoryname
	        // at index 11.
	        if(params[11].equals("ATV") || params[11].equals("Snowmobile"))
	        {
	        	System.out.println("ATV Advance Search page");
	        	
	        	 SoapObject request6 = new SoapObject(NAMESPACE, METHOD_NAME2);
		         request6.addProperty("DomainCode", Domaincode);
		         // ATV and Snowmobile share one method and send ShowAds and SortBy as integer 0.
		         request6.addProperty("CategoryName", categoryname);
		       	 request6.addProperty("PageNo", Integer.valueOf(params[0]));
		       	 request6.addProperty("Min_Price", params[1]);
			     request6.addProperty("Max_Price", params[2]);
			     request6.addProperty("Min_Mileage", params[3]);
			     request6.addProperty("Max_Mileage", params[4]);
			     request6.addProperty("Min_Year", params[5]);
			     request6.addProperty("Max_Year", params[6]);
			     request6.addProperty("Min_EngineDisplacement",params[7]);
			     request6.addProperty("Max_EngineDisplacement", params[8]);
			     request6.addProperty("Keyword", params[9]);
			     request6.addProperty("ShowAds", 0);
			     request6.addProperty("SortBy", 0);
			     request6.addProperty("Brand", params[10]);
		         Connection con = new Connection();
		         val = con.checkprogress(request6, SOAP_ACTION2, URL);
	        }
	        else 
	        {
		        if(params[11].equals("MC"))
		        {
		        	System.out.println("MC Advance Search page");
		        	
		        	 SoapObject request6 = new SoapObject(NAMESPACE, METHOD_NAME3);
			         request6.addProperty("DomainCode", Domaincode);
			         request6.addProperty("CategoryName", categoryname);
			       	 request6.addProperty("PageNo", Integer.valueOf(params[0]));
			       	 request6.addProperty("Min_Price", params[1]);
				     request6.addProperty("Max_Price", params[2]);
				     request6.addProperty("Min_Mileage", params[3]);
				     request6.addProperty("Max_Mileage", params[4]);
				     request6.addProperty("Min_Year", params[5]);
				     request6.addProperty("Max_Year", params[6]);
				     request6.addProperty("Min_EngineDisplacement",params[7]);
				     request6.addProperty("Max_EngineDisplacement", params[8]);
				     request6.addProperty("Keyword", params[9]);
				     request6.addProperty("ShowAds", 0);
				     request6.addProperty("SortBy", 0);
				     request6.addProperty("Brand", params[10]);
				     // MC adds the vehicle type, read from the field that the caller set just
				     // before execute.
				     request6.addProperty("Type", type);
			         Connection con = new Connection();
			         val = con.checkprogress(request6, SOAP_ACTION3, URL);
		        	
		        }
		        else
		        {
		        	 if(params[11].equals("Scooter"))
		        	 {
		        		 System.out.println("Scooter Advance Search page");
		     			
		            	 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		                
		                 request.addProperty("DomainCode",Domaincode);
		                 System.out.println("domaincode=="+Domaincode);
		                 request.addProperty("CategoryName", categoryname);
		                 System.out.println("categoryname=="+categoryname);
		                 request.addProperty("PageNo",Integer.valueOf(params[0]));
		                 System.out.println("PageNo=="+Integer.valueOf(params[0]));
		                 request.addProperty("Brand",params[10]);
		                 // Scooter sends the type under "ScooterType", in a different property
		                 // order, and passes ShowAds and SortBy as the string "0" instead of an
		                 // integer.
		                 request.addProperty("ScooterType",type);
		                 request.addProperty("Min_Price",params[1]);
		                 request.addProperty("Max_Price", params[2]);
		                 request.addProperty("Min_Mileage",params[3]);
		                 request.addProperty("Max_Mileage", params[4]);
		                 request.addProperty("Min_Year",params[5]);
		                 request.addProperty("Max_Year",params[6]);
		                 request.addProperty("Min_EngineDisplacement", params[7]);
		                 request.addProperty("Max_EngineDisplacement",params[8]);
		                 request.addProperty("Keyword", params[9]);
		                 request.addProperty("ShowAds","0");
		                 request.addProperty("SortBy", "0");
		                 
		                 Connection con = new Connection();
		                 val = con.checkprogress(request, SOAP_ACTION, URL);
		            	 
		        	 }
		        }
	        }

			return val;
		}
		
		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			System.out.println("val==" + result);
			// Same handling as SearchingProcess: timeout, parse, rebuild or report, with the same
			// JSON keys and state updates.
			if (result.equals("Timeout")) {
				Toast.makeText(
						ATVsearch.this,
						"Sorry, We couldn't connect to Server. Check your internet connection",
						Toast.LENGTH_LONG).show();

			} else if (result != null) {
				System.out.println("value==" + result);
				try {

					JSONObject jobj = new JSONObject(result);
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					
					ATV_models = jobj1.optJSONArray(" Body ");
					
					String str1 = jobj1.getString(" Result");
					res = Integer.parseInt(str1);
					
					System.out.println("result=" + str1);
					System.out.println(("Motor_models-----" + ATV_models));

					// A zero Result leaves the previous results and page label in place.
					if (res != 0) {
						
						stringArrayList.clear();
						stringArrayList1.clear();
						stringArrayList2.clear();
						stringArrayList3.clear();
						stringArrayList4.clear();
						stringArrayList5.clear();
						carlist.clear();

						for (int i = 0; i < ATV_models.length(); i++) {

							JSONObject c = ATV_models.getJSONObject(i);

							// Storing each json item in variable
							
							 String title = c.getString(TITLE);
							 String date=c.getString(CREATED_ON);
							 String code=c.getString(AD_CODE);
							 String price=c.getString(PRICE);
							 String image_path=c.getString(IMAGE_PATH);
							 String city=c.getString(CITY);
							 
							stringArrayList.add(title);
						    stringArrayList1.add(date);
						    stringArrayList2.add(code);
						    stringArrayList3.add(price);
						    stringArrayList4.add(image_path);
						    stringArrayList5.add(city);
							
						    
							
							
							System.out.println("arraylaue = " + stringArrayList);
							System.out.println("no of iterations=" + i);
						}
						
						// Updating the label and previous button only here keeps paging based on
						// the last page that returned ads.
						Pageno.setText(Integer.toString(PageNo));
						button.setEnabled(PageNo > 1);
						
						ttl = stringArrayList.toArray(new String[stringArrayList.size()]);
						cd=stringArrayList2.toArray(new String[stringArrayList2.size()]);
						prce=stringArrayList3.toArray(new String[stringArrayList3.size()]);
						img=stringArrayList4.toArray(new String[stringArrayList4.size()]);
						cty=stringArrayList5.toArray(new String[stringArrayList5.size()]);
						
						// Rows use the four display keys; ad codes and titles for the detail
						// screen stay in cd and ttl.
						for (int i = 0; i < cd.length; i++) {
							
							System.out.println("Hello = " + ttl[i]);
							HashMap<String, String> map = new HashMap<String, String>();

							/** Adding each child node to HashMap key => value */
							map.put(TITLE, ttl[i]);
							map.put(IMAGE_PATH, img[i]);
							map.put(PRICE, prce[i]);
							map.put(CITY, cty[i]);

							/** Adding HashList to ArrayList */
							carlist.add(map); 
							
						}

						adapters = new LazyAdapter(ATVsearch.this, carlist);
						System.out.println("carlist+++" + carlist);
						lists.setAdapter(adapters);
						

					} else {
						
						// Disabling next on an empty page stops further forward requests until
						// previous is pressed.
						button1.setEnabled(false);
						Toast.makeText(ATVsearch.this, "No Data Found",
								Toast.LENGTH_LONG).show();
					}

				} catch (Exception ex) {
					ex.printStackTrace();
					// Resets to empty arrays and an empty adapter only when nothing is loaded, so
					// an error does not wipe a page that is already shown.
					if (carlist.isEmpty()) {
						cd = new String[0];
						ttl = new String[0];
						adapters = new LazyAdapter(ATVsearch.this, carlist);
						lists.setAdapter(adapters);
					}
					Toast.makeText(ATVsearch.this, "wrong values",
							Toast.LENGTH_LONG).show();
				}

			} else {

				Toast.makeText(ATVsearch.this, "wrong values",
						Toast.LENGTH_LONG).show();

			}
		}

	}
}
