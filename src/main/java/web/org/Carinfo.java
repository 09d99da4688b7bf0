/*
 * Lists classified car ads for one category, one server page at a time, fetched by SOAP calls in
 * background tasks. onCreate picks the mode: when the launching intent carries "fromsample" it
 * reads advanced-search filters into fields and runs AdvanceProcess, otherwise it runs
 * SearchingProcess with only domain, category and page. Both tasks share the activity's state:
 * they send a request through Connection.checkprogress, parse the JSON reply into parallel lists
 * and arrays, set a new LazyAdapter on the list and write the loaded page number into the Pageno
 * text view. The previous and next buttons read that text view, so paging starts from the last
 * page that loaded, and tapping a row opens Tabpage with that row's ad code and title.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Carinfo extends Activity {

	/**
	 * These keys name the fields read from each ad object in the JSON reply, and AD_CODE and TITLE
	 * also serve as the extra names when a row is handed to Tabpage.
	 */
	static final String TITLE = "TITLE";
	static final String BODY = "car_models";
	static final String CREATED_ON = "CREATED_ON";
	static final String AD_CODE = "AD_CODE";
	static final String PRICE = "PRICE";
	static final String IMAGE_PATH = "IMAGE_PATH";
	static final String CITY = "CITY";
	ListView lists;
	JSONArray car_models= null;
	/**
	 * Set in onCreate from URLActivity together with NAMESPACE, and read by both tasks when they
	 * build and send a request.
	 */
	private static String URL;
	String code,category;
	String title;
	private String[] ttl;
	private String[] cd;
	private String[] prce;
	private String[] create;
	ImageButton button,button1;
	String image;
	private String[] img;
	String price;
	private String[] cty;
	 /**
	  * The search filters from the launching intent, copied into fields so AdvanceProcess can
	  * rebuild the same request on every page change.
	  */
	 String year_from,year_to,mileage_to,mileage_from;;
	  String keyword,seats_from,seats_to,price_From,price_to;
	LazyAdapter adapters;
	TextView Pageno;
	 String brandId,modelId,bodytypeId,feeclassId,colorId,wheeldriftId,gearboxId;
    private static String NAMESPACE;
    /**
     * The page number as last read from the Pageno text view, not a separate counter; the buttons
     * re-read the view before each use.
     */
    int page;
    int res;
    /**
     * Parallel lists refilled on each successful load: index i of every list holds the title,
     * creation date, ad code, price, image path and city of the same ad.
     */
    ArrayList<String> stringArrayList=new ArrayList<String>();
    ArrayList<String> stringArrayList1=new ArrayList<String>();
    ArrayList<String> stringArrayList2=new ArrayList<String>();
    ArrayList<String> stringArrayList3=new ArrayList<String>();
    ArrayList<String> stringArrayList4=new ArrayList<String>();
    ArrayList<String> stringArrayList5=new ArrayList<String>();
    private static String SOAP_ACTION1="http://www.listings.example/GetAdDetails_WithoutKeyword";
	private static String METHOD_NAME1="GetAdDetails_WithoutKeyword";
	private static String METHOD_NAME_ADVANCED="Car_AdvancedSearch";
	private static String SOAP_ACTION_ADVANCED="http://www.listings.example/Car_AdvancedSearch";
	/**
	 * Holds "Advance" in advanced mode and "" otherwise; the paging buttons test it to choose
	 * which task to start.
	 */
	String checkIntent;
	String Text;
	String Domaincode,modulename;
	
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.carlist1);
	        
	        URLActivity url  = new URLActivity();
	       
	        URL = url.getauto(); 
	        NAMESPACE = url.getNameSpace();
	        lists=(ListView)findViewById(R.id.listss);
	           
	        Pageno = (TextView) findViewById(R.id.pageno);
    	    
	        button=(ImageButton)findViewById(R.id.btnssearch);
	        // The previous-page button starts disabled because the screen always opens on page 1.
	        // It is enabled again once a page after the first has loaded.
	        button.setEnabled(false);
    	    button1=(ImageButton)findViewById(R.id.btn);
          
    	    Pageno.setText("1");
    	    // The page counter lives in the text view and starts at "1", so the first request of
    	    // either mode asks for page 1.
    	    page = Integer.parseInt(Pageno.getText().toString());
    	   
	        SharedPreferences DomainCode = PreferenceManager.getDefaultSharedPreferences(Carinfo.this);
		    String dom= DomainCode.getString("Domain_Code", "");
		    // An empty stored Domain_Code falls back to "lk", so every request carries a domain
		    // code.
		    if((dom.equals("")) || (dom == null)){
		    { 
		    	Domaincode = "lk";
		    }
		    }
		    else
		    {
		    	 
		    	Domaincode = dom;
		    }
		   // The "fromsample" extra is the only switch between the advanced search and the plain
		   // category listing.
		   if(getIntent().hasExtra("fromsample"))
			{
			   System.out.println("Advanced Search");
			   checkIntent = "Advance";
			   price_From = getIntent().getStringExtra("PriceFrom");
			   System.out.println("pricefrom=="+ price_From);
			   price_to = getIntent().getStringExtra("PriceTo");
			   System.out.println("priceto=="+ price_to);
			    mileage_from = getIntent().getStringExtra("MileageFrom");
			   System.out.println("mileage_from=="+ mileage_from);
			   mileage_to = getIntent().getStringExtra("MileageTo");
			   System.out.println("mileageto=="+ mileage_to);
			   year_from = getIntent().getStringExtra("YearFrom");
			   System.out.println("yearfrom=="+ year_from);
			   year_to = getIntent().getStringExtra("YearTo");
			   System.out.println("yearto=="+ year_to);
			   seats_from = getIntent().getStringExtra("SeatsFrom");
			   System.out.println("seats_from=="+ seats_from);
			   seats_to = getIntent().getStringExtra("SeatsTo");
			   System.out.println("seatsto=="+ seats_to);
			   keyword = getIntent().getStringExtra("Keyword");
			   System.out.println("keyword=="+ keyword);
			   brandId = getIntent().getStringExtra("Brand");
			   System.out.println("brand=="+brandId);
			   modelId = getIntent().getStringExtra("Model");
			   System.out.println("model=="+modelId);
			   bodytypeId = getIntent().getStringExtra("BodyType");
			   System.out.println("bodytype=="+bodytypeId);
			   feeclassId = getIntent().getStringExtra("FeeClass");
			   System.out.println("feeclass=="+feeclassId);
			   colorId = getIntent().getStringExtra("Color");
			   System.out.println("colorid=="+colorId);
			   wheeldriftId = getIntent().getStringExtra("WheelDrift");
			   System.out.println("wheeldrift=="+wheeldriftId);
			   gearboxId = getIntent().getStringExtra("GearBox");
			   System.out.println("gearbox=="+gearboxId);
			   category = getIntent().getStringExtra("category");
			   System.out.println("category_Name=="+category);
			   
				TextView txt = new TextView(this);
			    txt =(TextView)findViewById(R.id.cartext);
		        // The "category" extra must be present, since the title is set from
		        // category.toUpperCase() and the same value is sent as CategoryName.
		        txt.setText((category.toUpperCase()));
		        txt.setTypeface(null,txt.getTypeface().BOLD);
		        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the title is 20 pixels rather than 20
		        // sp.
		        txt.setTextSize(0,20);
		        // AdvanceProcess reads only element 0 of this array, the page number;
		        // doInBackground rebuilds the filter values from the fields.
		        String[] pass={Integer.toString(page),price_From,price_to,mileage_from,mileage_to,year_from,year_to,seats_from,seats_to,keyword,brandId,modelId,bodytypeId,feeclassId,colorId,wheeldriftId,gearboxId};
				new AdvanceProcess().execute(pass);
			}
		   else
		   {
			   System.out.println("Normal Search");
			   checkIntent = "";
			   
			   category = getIntent().getStringExtra("category");
			   System.out.println("category_Name=="+category);
			   
				TextView txt = new TextView(this);
			    txt =(TextView)findViewById(R.id.cartext);
		        txt.setText((category.toUpperCase()));
		        txt.setTypeface(null,txt.getTypeface().BOLD);
		        txt.setTextSize(0,20); 
		        modulename = getIntent().getStringExtra("modulename");
		        System.out.println("module_name="+modulename);
		        String[] pass={Integer.toString(page)};
				new SearchingProcess().execute(pass);
		   }
        
	        lists.setOnItemClickListener(new OnItemClickListener() {

			    @Override
			    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			      // The row position indexes cd and ttl, which the last successful load built in
			      // the same order as the adapter's rows.
			      code= cd[arg2];
			      title = ttl[arg2];
			      
                  System.out.println(code);
                  System.out.println(title);
                  
			      Intent intent = new Intent(Carinfo.this, Tabpage.class);
			      intent.putExtra(AD_CODE, code);
				  intent.putExtra(TITLE, title);
				  intent.putExtra("category", category);
				  // The resolved domain code is passed on so the detail screen uses the same
				  // domain as this list.
				  intent.putExtra("Domain_Code", Domaincode);
				  startActivity(intent);
			    }
			});
	        
	        button.setOnClickListener(new OnClickListener() {

	    		@Override
	    		public void onClick(View arg0) {
	    			// Going back re-enables "next", which an empty result for a later page may
	    			// have disabled.
	    			button1.setEnabled(true);
	    			
	    			
	       		    // Reading the text view ties paging to the page actually shown: it changes
	       		    // only after a load succeeds, so a failed request does not move the counter.
	       		    page=Integer.parseInt(Pageno.getText().toString());
	    		    int n=page-1;
	    		    

	    		    if (checkIntent.equals("Advance")) {
	    		    	System.out.println("PAGE "+ n);
	    		    	// The button is disabled at once when the target is page 1. For example,
	    		    	// from page 2, n is 1 and the button turns off; from page 3, n is 2 and it
	    		    	// stays on. onPostExecute sets it again from the loaded page.
	    		    	if(n<=1)
	    		    	{
	    		    		button.setEnabled(false);
	    		    	}
	    		        String[] pass={Integer.toString(n)};
	    		        new AdvanceProcess().execute(pass);
	    		  
	    		    } else {
	    		    	System.out.println("PAGE "+ n);
	    		    	if(n<=1)
	    		    	{
	    		    		button.setEnabled(false);
	    		    	}
	    		        String[] pass={Integer.toString(n)};
	    		        new SearchingProcess().execute(pass);
	    		  
	    		    }
	    		}

	    });
	        button1.setOnClickListener(new OnClickListener() {

	    		@Override
	    		public void onClick(View arg0) {
	    			// The previous button is enabled once the next page has loaded.
	    			 
	    		    page=Integer.parseInt(Pageno.getText().toString());
	    		    // There is no known last page: "next" always asks for page+1, and only a reply
	    		    // with Result 0 disables this button.
	    		    int n1=page+1;
	    		    
	    		    if (checkIntent.equals("Advance")) {
	    		    	System.out.println("PAGE "+ n1);
	    		        String[] pass={Integer.toString(n1)};
	    		        new AdvanceProcess().execute(pass);
	    		  
	    		    } else {
	    		    	System.out.println("PAGE "+ n1);
	    		        String[] pass={Integer.toString(n1)};
	    		        new SearchingProcess().execute(pass);
	    		  
	    		    }
	    		    
	    		}

	    });
	    }	        
	
	 /**
	  * Runs the advanced search for one page: it sends every filter field plus the page number
	  * and, on success, replaces the list contents and the page counter.
	  */
	 public class AdvanceProcess extends AsyncTask<String,String,String>
	 {

	 		/**
	 		 * Parsed in doInBackground and read in onPostExecute, so the page shown matches the
	 		 * page this task requested.
	 		 */
	 		int PageNo;
	 		ProgressDialog progressDialog ;
	 		
	 		
	 		@Override
	 	    protected void onPreExecute() {
	 	         // Show Progress Dialog

	 			progressDialog = new ProgressDialog(Carinfo.this);
	 			progressDialog.setMessage("Please wait...");
	 			progressDialog.setIndeterminate(true);
	 			progressDialog.show();

	 	        }
	 		
	 		@Override
	 		protected String doInBackground(String... params) {
	 			// Element 0 here is the page field and is only logged; the PageNo property sent
	 			// below comes from params[0], and indexes 1 to 16 supply the filters in the order
	 			// the properties are added.
	 			String[] pass={Integer.toString(page),price_From,price_to,mileage_from,mileage_to,year_from,year_to,seats_from,seats_to,keyword,brandId,modelId,bodytypeId,feeclassId,colorId,wheeldriftId,gearboxId};
	 			for (int y = 0 ; y<pass.length;y++)
	  			 {
	  				System.out.println("values of "+y+" = "+pass[y]);
	  			 }
	  			
	  			
	  			System.out.println("values of page No= "+params[0]);
	 		    

	 			PageNo=Integer.parseInt(params[0]);
	 			
	  			SoapObject request6 = new SoapObject(NAMESPACE,METHOD_NAME_ADVANCED);
	          	request6.addProperty("DomainCode", Domaincode);
				request6.addProperty("CategoryName",category);
				request6.addProperty("PageNo",Integer.valueOf(params[0]));
				request6.addProperty("PriceFrom",pass[1]);
				request6.addProperty("PriceTo",pass[2]);
				request6.addProperty("MileageFrom",pass[3]);
				request6.addProperty("MileageTo",pass[4]);
				request6.addProperty("YearFrom",pass[5]);
				request6.addProperty("YearTo",pass[6]);
				request6.addProperty("SeatsFrom",pass[7]);
				request6.addProperty("SeatsTo",pass[8]);
				request6.addProperty("Keyword",pass[9]);
				// ShowAds and SortBy are always sent as 0.
				request6.addProperty("ShowAds",Integer.valueOf(0));
				request6.addProperty("SortBy",Integer.valueOf(0));
				request6.addProperty("Brand",pass[10]);
				request6.addProperty("Model",pass[11]);
				request6.addProperty("BodyType",pass[12]);
				request6.addProperty("FeeClass",pass[13]);
				request6.addProperty("Color",pass[14]);
				request6.addProperty("WheelDrift",pass[15]);
				request6.addProperty("GearBox", pass[16]);
	  	        
	  	        Connection con=new Connection();
	  			// Runs off the UI thread; the returned string is either the raw reply or the
	  			// literal "Timeout", which onPostExecute checks first.
	  			String val= con.checkprogress(request6, SOAP_ACTION_ADVANCED, URL);
	  			
	 			return val;
	 		}
	 		@Override
	 		protected void onPostExecute(String result)
	 		{
	 			progressDialog.dismiss();
	 			// A timeout only shows a toast, leaving the list, the page counter and both
	 			// buttons as they were.
	 			if(result.equals("Timeout"))
	 			{
	 				Toast.makeText(Carinfo.this,"Sorry, We couldn't connect to Server. Check your internet connection",Toast.LENGTH_LONG).show();
	 				
	 			}
	 			else
	 			{
	 			ArrayList<HashMap<String, String>> carlist = new ArrayList<HashMap<String, String>>();
	 			
	 			if (result != null) {
	 				System.out.println("value=="+result);
	 				try {
	 					JSONObject jobj = new JSONObject(result);
	 					// The keys include their surrounding spaces and must match exactly; the
	 					// Header value is itself a JSON string and is parsed a second time.
	 					String str = jobj.getString(" Header ");
	 					JSONObject jobj1 = new JSONObject(str);
	 					car_models = jobj1.optJSONArray(" Body ");
	 					String str1 = jobj1.getString(" Result");
	 					// A non-numeric Result throws, which the catch below handles by logging,
	 					// leaving the screen unchanged.
	 					res=Integer.parseInt(str1);
	 					System.out.println("result="+str1);
	 					System.out.println("car_models-----"+ car_models);
	 					// A non-zero Result means the Body array holds ads for this page; 0 means
	 					// the page is empty.
	 					if(res!=0)
	 					{
	 						// The lists are shared fields, so clearing them first stops rows from
	 						// the page shown before from adding to the new page.
	 						stringArrayList.clear();  
	 						stringArrayList1.clear(); 
	 						stringArrayList2.clear(); 
	 						stringArrayList3.clear(); 
	 						stringArrayList4.clear(); 
	 						stringArrayList5.clear();
	 						carlist.clear();

		     			for(int i = 0; i < car_models.length(); i++)
		     			{
		     				JSONObject c = car_models.getJSONObject(i);
		     				String title = c.getString(TITLE);

		     				String date = c.getString(CREATED_ON);
		     				String code = c.getString(AD_CODE);
		     				// Unlike the plain search, this stores each price into the activity's
		     				// price field, so it ends up holding the last ad's price.
		     				price = c.getString(PRICE);
		     				String image_path = c.getString(IMAGE_PATH);
		     				String city = c.getString(CITY);
                            
		     				stringArrayList.add(title);
		     				stringArrayList1.add(date);
		     				stringArrayList2.add(code);
		     				stringArrayList3.add(price);
		     				stringArrayList4.add(image_path);
		     				stringArrayList5.add(city);
		     				
		     				System.out.println("arraylaue = "+stringArrayList);
		    				System.out.println("no of iterations="+i);
		     			}
		     			// The counter and the previous button change only after every ad has
		     			// parsed, so a reply that throws midway keeps the old page number.
		     			Pageno.setText(Integer.toString(PageNo));
		     			button.setEnabled(PageNo > 1);
		     			
	 					// The click handler reads these arrays, and they are replaced only here,
	 					// so an exception in the loop above leaves the old arrays, still matching
	 					// the adapter's old rows.
	 					ttl = stringArrayList.toArray(new String[stringArrayList.size()]);
		     			cd = stringArrayList2.toArray(new String[stringArrayList2.size()]);
		     			prce = stringArrayList3.toArray(new String[stringArrayList3.size()]);
		     			img = stringArrayList4.toArray(new String[stringArrayList4.size()]);
		     			cty = stringArrayList5.toArray(new String[stringArrayList5.size()]);
		     			

		     			for(int j=0; j<cd.length;j++)
		     			{
		     				// Each row map carries only title, image path, price and city; the ad
		     				// code and title for the click handler come from cd and ttl instead.
		     				HashMap<String, String> map = new HashMap<String, String>();
		     				System.out.println("Hello = "+ttl[j]);
		     			    map.put(TITLE, ttl[j]);
		     			    map.put(IMAGE_PATH, img[j]);
		     			    map.put(PRICE, prce[j]);
		     			    map.put(CITY, cty[j]);
		     			   		     				
		     				carlist.add(map);
		     			}
		     			adapters = new LazyAdapter(Carinfo.this,carlist);
		     			System.out.println("carlist+++"+carlist);
		     			lists.setAdapter(adapters);
	 				}
	 				else
	 				{
	 					// An empty page disables "next" and keeps the previous rows and page
	 					// number. For example, on page 4, asking for page 5 with Result 0 leaves
	 					// page 4 shown.
	 					button1.setEnabled(false);
	 					Toast.makeText(Carinfo.this, "No Data Found", Toast.LENGTH_LONG).show();
	 				}

	 			}catch (Exception e) {
	 				e.printStackTrace();
	 			}
	 			}
	 			else
	 			{
	 				// Shown when the task returns null instead of a reply or "Timeout".
	 				Toast.makeText(Carinfo.this, "wrong values", Toast.LENGTH_LONG).show();

	 			} 
	     }
	    }


	   }
    
	 /**
	  * Runs the plain category listing for one page, sending only domain code, category and page
	  * number, and handles the reply the same way as AdvanceProcess.
	  */
	 public class SearchingProcess extends AsyncTask<String,String,String>
	 {

	 		int PageNo;
	 		ProgressDialog progressDialog ;
	 		
	 		
	 		@Override
	 	    protected void onPreExecute() {
	 	         // Show Progress Dialog

	 			progressDialog = new ProgressDialog(Carinfo.this);
	 			progressDialog.setMessage("Please wait...");
	 			progressDialog.setIndeterminate(true);
	 			progressDialog.show();

	 	        }
	 		

			protected String doInBackground(String... params) {
	 			// The page number comes only from params[0], which the callers fill with 1 at
	 			// start or with the page before or after the one shown.
	 			PageNo=Integer.parseInt(params[0]);
	 			
	 			System.out.println("pg=="+PageNo);
	 			
	  			SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME1);
	          	request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName",category);
				request.addProperty("PageNo",Integer.valueOf(PageNo));
				
	  	        
	  	        Connection con=new Connection();
	  			// As in the advanced search, the result is the raw reply, the literal "Timeout",
	  			// or null.
	  			String val= con.checkprogress(request, SOAP_ACTION1, URL);
	  			
	 			return val;
	 		}
	 		@Override
	 		protected void onPostExecute(String result)
	 		{
                progressDialog.dismiss();
	 			// A timeout keeps the current rows and counter and only shows a toast.
	 			if(result.equals("Timeout"))
	 			{
	 				Toast.makeText(Carinfo.this,"Sorry, We couldn't connect to Server. Check your internet connection",Toast.LENGTH_LONG).show();
	 				
	 			}
	 			else
	 			{
	 			ArrayList<HashMap<String, String>> carlist = new ArrayList<HashMap<String, String>>();
	 			
	 			if (result != null) {
	 				System.out.println("value=="+result);
	 				try {
	 					JSONObject jobj = new JSONObject(result);
	 					// The keys include their surrounding spaces; the Header value is a JSON
	 					// string that has to be parsed again to reach Body and Result.
	 					String str = jobj.getString(" Header ");
	 					JSONObject jobj1 = new JSONObject(str);
	 					car_models = jobj1.optJSONArray(" Body ");
	 					String str1 = jobj1.getString(" Result");
	 					res=Integer.parseInt(str1);
	 					System.out.println("result="+str1);
	 					System.out.println("car_models-----"+ car_models);
	 					// Result 0 means no ads for this page and leads to the "No Data Found"
	 					// branch.
	 					if(res!=0)
	 					{
	 						// The shared lists are cleared so the new page replaces the previous
	 						// rows.
	 						stringArrayList.clear();  
	 						stringArrayList1.clear(); 
	 						stringArrayList2.clear(); 
	 						stringArrayList3.clear(); 
	 						stringArrayList4.clear(); 
	 						stringArrayList5.clear();
	 						carlist.clear();

		     			for(int i = 0; i < car_models.length(); i++)
		     			{
		     				JSONObject c = car_models.getJSONObject(i);
		     				String title = c.getString(TITLE);
		     				String date = c.getString(CREATED_ON);
		     				String code = c.getString(AD_CODE);
		     				String price = c.getString(PRICE);
		     				String image_path = c.getString(IMAGE_PATH);
		     				String city = c.getString(CITY);

                            
		     				stringArrayList.add(title);
		     				stringArrayList1.add(date);
		     				stringArrayList2.add(code);
		     				stringArrayList3.add(price);
		     				stringArrayList4.add(image_path);
		     				stringArrayList5.add(city);
		     				
		     				System.out.println("arraylaue = "+stringArrayList);
		    				System.out.println("no of iterations="+i);
		     			}
		     			// The counter moves to the loaded page only after all ads parsed, so the
		     			// paging buttons then work from this page.
		     			Pageno.setText(Integer.toString(PageNo));
		     			// Page 1 turns "previous" off and any later page turns it on, whichever
		     			// button started the load.
		     			button.setEnabled(PageNo > 1);

	 					// The click handler indexes these arrays, so they are rebuilt together
	 					// with the adapter to keep row positions aligned.
	 					ttl = stringArrayList.toArray(new String[stringArrayList.size()]);
		     			cd = stringArrayList2.toArray(new String[stringArrayList2.size()]);
		     			prce = stringArrayList3.toArray(new String[stringArrayList3.size()]);
		     			img = stringArrayList4.toArray(new String[stringArrayList4.size()]);
		     			cty = stringArrayList5.toArray(new String[stringArrayList5.size()]);
		     			

		     			for(int j=0; j<cd.length;j++)
		     			{    				
		     				HashMap<String, String> map = new HashMap<String, String>();
		     				System.out.println("Hello = "+ttl[j]);
		     			    map.put(TITLE, ttl[j]);
		     			    map.put(IMAGE_PATH, img[j]);
		     			    map.put(PRICE, prce[j]);
		     			    map.put(CITY, cty[j]);
		     			   		     				
		     				carlist.add(map);
		     			}
		     			adapters = new LazyAdapter(Carinfo.this,carlist);
		     			System.out.println("carlist+++"+carlist);
		     			lists.setAdapter(adapters);
	 				}
	 				else
	 				{
	 					// Disabling "next" on an empty page stops further forward requests until
	 					// "previous" is pressed.
	 					button1.setEnabled(false);
	 					Toast.makeText(Carinfo.this, "No Data Found", Toast.LENGTH_LONG).show();
	 				}

	 			}catch (Exception e) {
	 				// JSON errors such as a missing ad field are only logged; a failure midway
	 				// leaves the lists partly filled but the arrays and adapter unchanged.
	 				e.printStackTrace();
	 			}
	 			}
	 			else
	 			{
	 				Toast.makeText(Carinfo.this, "wrong values", Toast.LENGTH_LONG).show();

	 			} 
	     }
	    }


	   }

}
