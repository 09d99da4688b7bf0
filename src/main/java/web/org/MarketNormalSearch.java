/*
 * Shows a paged list of marketplace ads fetched from a SOAP service. The mode comes from the
 * launching intent: an advanced search when it carries a "Sale" extra, or a plain category listing
 * otherwise. onCreate reads the domain code and the mode's parameters, loads page 1, and wires
 * Previous and Next buttons that request page minus or plus one from the same task type. Each task
 * sends its request off the UI thread, then unpacks a JSON envelope, fills parallel title, code,
 * image and city arrays, and rebuilds the list adapter. A row tap reads those arrays by position
 * to open the ad's detail screen.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class MarketNormalSearch extends Activity {

	/**
	 * Endpoint and namespace are filled from URLActivity in onCreate before any task starts, and
	 * both tasks read them in doInBackground.
	 */
	private static String URL;
	private static String NAMESPACE;
	/**
	 * This action and method serve SearchingProcess; the advanced pair below serves
	 * AdvanceProcess.
	 */
	private static String SOAP_ACTION1 = "http://www.adsite.example/GetAdDetails_WithoutKeyword";
	private static String METHOD_NAME1 = "GetAdDetails_WithoutKeyword";
	
	private static String METHOD_NAME_ADVANCED = "Sale_Wanted_AdvancedSearch";
    private static String SOAP_ACTION_ADVANCED = "http://www.adsite.example/Sale_Wanted_AdvancedSearch";
    
	/**
	 * Holds the last " Body " array either task parsed; it is null when the envelope lacks that
	 * key, since optJSONArray is used.
	 */
	JSONArray Market = null;
	
	static final String AD_CODE = "AD_CODE";
	static final String TITLE = "TITLE";
	static final String CREATED_ON = "CREATED_ON";
	static final String IMAGE_PATH = "IMAGE_PATH";
	
	static final String PRICE = "PRICE";
	static final String CITY = "CITY";
	static final String BODY = "Market";
	
	String image,price,modulename;
	 MarketAdapter adapters;
	 ListView lists;
	 ConnectionDetector cds;
	/**
	 * Shows the last page that loaded successfully. Both button handlers parse it to compute the
	 * next request, so it must always hold an integer string.
	 */
	TextView Pageno;
	
	String title,code,category,subcategory;
	/**
	 * Result code from the latest response; zero means the page had no rows and turns Next off.
	 */
	int res;
    ImageButton button,button1;
    
    String advertiser;
	 String cat;
	 
	 String key;
	 /**
	  * checkIntent is "Advance" in advanced mode and "" otherwise, and the button handlers branch
	  * on it to pick the task. Domaincode is sent with every request and passed on to the detail
	  * screens.
	  */
	 String checkIntent,Domaincode;
    
    int page;
    Boolean isInternetPresent = false; 
    
    
    /**
     * Parallel arrays rebuilt after each non-empty page: index i of ttl, cd, img and cty describes
     * the row at list position i, which the item click handler relies on.
     */
    private String[] ttl,cd,img,cty,create;
    
    ArrayList<String> stringArrayList= new ArrayList<String>();
	 ArrayList<String> stringArrayList1= new ArrayList<String>();
	 ArrayList<String> stringArrayList2= new ArrayList<String>();
	 ArrayList<String> stringArrayList3= new ArrayList<String>();
	 ArrayList<String> stringArrayList4= new ArrayList<String>();
	 ArrayList<String> stringArrayList5= new ArrayList<String>();

	String Text;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.carlist1);	
		
		// These must be set before the first task starts below, because doInBackground reads them.
		URLActivity url = new URLActivity();
		URL = url.getMarket();
		NAMESPACE = url.getNameSpace();
		
		lists = (ListView)findViewById(R.id.listss);
		Pageno=(TextView)findViewById(R.id.pageno);
       	
		button = (ImageButton)findViewById(R.id.btnssearch);
    	// Previous starts disabled because the first request is for page 1.
    	button.setEnabled(false);
    	button1 = (ImageButton)findViewById(R.id.btn);
    	
    	TextView txt = (TextView)findViewById(R.id.cartext);
    	Pageno.setText("1");
    	page=Integer.parseInt(Pageno.getText().toString());
       
    	// A missing or empty Domain_Code preference falls back to "lk".
    	String dom=PreferenceManager.getDefaultSharedPreferences(this).getString("Domain_Code", "");
		if(dom.equals("") || dom==null){
			Domaincode="lk";
		}
		else{
			Domaincode=dom;
		}
    	
    	// The presence of a "Sale" extra, whatever its value, selects advanced mode, and the other
    	// extras become the filters.
    	if(getIntent().hasExtra("Sale")){
    		System.out.println("Advanced Search");
    		checkIntent = "Advance";
   		 	key = getIntent().getStringExtra("Keyword");
   		 	System.out.println("Keyword=="+key);
   		 	advertiser = getIntent().getStringExtra("Advertiser");
   		 System.out.println("Advertiser=="+advertiser);
   		 	cat = getIntent().getStringExtra("CategoryID");
   		 System.out.println("CategoryID=="+cat);
   		 	subcategory = getIntent().getStringExtra("SubCategory");
   		 System.out.println("SubCategory=="+subcategory);
   		 	category = getIntent().getStringExtra("categoryname");
            System.out.println("category_Name=="+category);
            
            
            // Only "Sale" and "Wanted" set the header text; any other category leaves the title
            // view untouched.
            if(category.equals("Sale")){
        		txt.setText(category.toUpperCase());
        		txt.setTypeface(null, Typeface.BOLD);
        		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
            }
            else if(category.equals("Wanted")){
            	txt.setText(category.toUpperCase());
            	txt.setTypeface(null, Typeface.BOLD);
            	txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
            }
            
   		 	// AdvanceProcess reads only the first element, the page, from this array and rebuilds
   		 	// the filters from the fields in the same order.
   		 	String[] pass = { Integer.toString(page),key,advertiser,cat,subcategory,category};
   		 	new AdvanceProcess().execute(pass);
    	}
    	else{
    		System.out.println("Normal Search");
    		checkIntent = "";
    	    category = getIntent().getStringExtra("category");
            System.out.println("category_Name=="+category);
            // Underscores become spaces for display, so "Given_Away" shows as "GIVEN AWAY". The
            // raw value stays in category for the request and for click routing.
            txt.setText(category.toUpperCase().replace("_", " "));
            txt.setTypeface(null, Typeface.BOLD);
   		 	txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
            
            modulename = getIntent().getStringExtra("modulename");
            System.out.println("module_name="+modulename);
   		 	String[] pass = { Integer.toString(page)};
   		 	new SearchingProcess().execute(pass);
    	}
		
		  	lists.setOnItemClickListener((new AdapterView.OnItemClickListener() {
		  		
		      	    @Override
		      	    public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
		      	    	 // arg2 is the list position. It indexes cd and ttl, which match the rows
		      	    	 // on screen because both are replaced together with the adapter.
		      	    	 code=cd[arg2];
		      	    	 title=ttl[arg2];
		      	    	System.out.println(code);
		      	    	System.out.println(title);
		      	    	// Given_Away and Wanted open MarketTab1 and Sale opens MarketTab; a tap in
		      	    	// any other category opens nothing.
		      	    	if(category.equals("Given_Away") || category.equals("Wanted")){
		      	    		Intent intent = new Intent(MarketNormalSearch.this, MarketTab1.class);
			                intent.putExtra("AD_CODE", code);
			                intent.putExtra("TITLE",title);
			                intent.putExtra("category",category);
			                intent.putExtra("Domain_Code",Domaincode);
			                startActivity(intent);
		      	    	}
		      	    	else if(category.equals("Sale")){
		      	    		Intent intent = new Intent(MarketNormalSearch.this, MarketTab.class);
			                intent.putExtra("AD_CODE", code);
			                intent.putExtra("TITLE",title);
			                intent.putExtra("category",category);
			                intent.putExtra("Domain_Code",Domaincode);
			                startActivity(intent);
		      	    	}
		      	    	}
		    }));
		  	
		  	button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Going back always leaves a later page, so Next is turned on again even if an
					// empty page had disabled it.
					button1.setEnabled(true);
					
					page=Integer.parseInt(Pageno.getText().toString());
					int n=page-1;
			    	if(checkIntent.equals("Advance"))
			    	{
			    	System.out.println("PAGE "+n);
			    	// Example: from page 2 the request is for page 1, so Previous is switched off
			    	// now; onPostExecute would also set it false, since 1 is not greater than 1.
			    	if(n<=1){
			    		button.setEnabled(false);
			    	}
					String[] pass = { Integer.toString(n),key,advertiser,cat,subcategory,category};
					new AdvanceProcess().execute(pass);
			    	}
			    	else{
			    	System.out.println("PAGE "+n);
			    	if(n<=1){
			    		button.setEnabled(false);
			    	}
					String[] pass = { Integer.toString(n)};
					new SearchingProcess().execute(pass);
			    	}
				}
			});
		  	
		  	button1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Previous becomes available once a later page has loaded. Next is disabled only
					// when a page comes back empty.
					button.setEnabled(Integer.parseInt(Pageno.getText().toString())>1);
					
					// Example: a label of "3" requests page 4. If page 4 returns Result 0, Next is
					// disabled, the label stays "3" and page 3's rows remain.
					page=Integer.parseInt(Pageno.getText().toString());
					int n=page+1;
					if(checkIntent.equals("Advance"))
			    	{
						System.out.println("PAGE "+n);
						String[] pass = { Integer.toString(n),key,advertiser,cat,subcategory,category};
						new AdvanceProcess().execute(pass);
			    	}
					else{
					System.out.println("PAGE "+n);
					String[] pass = { Integer.toString(n)};
					new SearchingProcess().execute(pass);
					}
				}

		  	});
	}
	
	/**
	 * Runs the advanced search for one page. It takes the page number from params[0] and the
	 * filters from the activity's fields, then renders the response on the UI thread.
	 */
	public class AdvanceProcess extends AsyncTask<String, String, String>{
		
		ProgressDialog progressDialog;
		int PageNo;
	
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(MarketNormalSearch.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			// Only the filters come from this array. The page sent is params[0], not the page
			// field, which matters because Previous and Next pass page minus or plus one.
			String[] pass = {Integer.toString(page),key,advertiser,cat,subcategory,category};
			for(int y=0;y<pass.length;y++)
			{
				System.out.println("values of "+y+" = "+pass[y]);
			}
			System.out.println("values of page No= "+params[0]);
			// Kept so that onPostExecute writes the requested page into the label only once that
			// page has loaded.
			PageNo=Integer.parseInt(params[0]);
			
			SoapObject request6 = new SoapObject(NAMESPACE,
					 METHOD_NAME_ADVANCED);
			 request6.addProperty("DomainCode",Domaincode);
			 request6.addProperty("CategoryName",pass[5]);
			 request6.addProperty("PageNo",Integer.valueOf(params[0]));
			 request6.addProperty("AltCategoryID",pass[3]);
			 request6.addProperty("AltSubcategoryID",pass[4]);
			 request6.addProperty("Advertiser",pass[2]);	
			 request6.addProperty("Keyword",pass[1]);
			 // ShowAds and SortBy are fixed at 0 for every advanced request.
			 request6.addProperty("ShowAds",Integer.valueOf(0));
			 request6.addProperty("SortBy",Integer.valueOf(0));
			 Connection con=new Connection();
			 // checkprogress returns either the raw response text or "Timeout", and onPostExecute
			 // checks for "Timeout" first.
			 String val=con.checkprogress(request6,SOAP_ACTION_ADVANCED,URL);
			 return val;
		}
		
		 @Override
		    protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if(result.equals("Timeout"))
	        {
				Toast.makeText(MarketNormalSearch.this,"Sorry, We couldn't connect to Server. Check your internet connection",Toast.LENGTH_LONG).show();
			}
	        else
	        {      
			ArrayList<HashMap<String, String>> carlist = new ArrayList<HashMap<String, String>>();
	        	if(result!=null)
	        	{
	        		System.out.println("value=="+result);
	        	JSONObject jobj;
				try {
					// The envelope is nested: the " Header " value is itself a JSON string that
					// must be parsed again. Inside it, " Body " holds the ads and " Result" a
					// numeric string, and the keys include their spaces.
					jobj = new JSONObject(result);
					
					String	str=jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					
					Market = jobj1.optJSONArray(" Body ");
					String str1 =jobj1.getString(" Result");
					// A non-numeric Result throws here; the catch below logs it and leaves the
					// list, the label and the buttons as they were.
					res = Integer.parseInt(str1);
					System.out.println("result="+str1);
					
						
					System.out.println("Market-----"+Market);
					if(res!=0){
					// Only non-zero results reset the buffers, so an empty page never wipes the
					// rows on screen.
					stringArrayList.clear();
  				 	stringArrayList1.clear();
  				 	stringArrayList2.clear();
  				 	stringArrayList4.clear();
  				 	stringArrayList5.clear();
  				 	carlist.clear();
					String title, date,code,image_path,city;
	   				// If " Body " is absent, Market is null and this throws, and a missing field
	   				// in any ad throws from getString. Either way the catch keeps the shown page,
	   				// since the arrays and adapter are assigned only after this loop.
	   				for(int i = 0; i <Market.length(); i++){
	   					
	   					JSONObject c = Market.getJSONObject(i);
	   					title = c.getString(TITLE);
	   					date = c.getString(CREATED_ON);
	   					code = c.getString(AD_CODE);
	   					image_path= c.getString(IMAGE_PATH);
	   					city = c.getString(CITY);
	   					
	   					stringArrayList.add(title);
	   					stringArrayList1.add(date);
	   					stringArrayList2.add(code);
	   					stringArrayList4.add(image_path);
	   					stringArrayList5.add(city);
	   					System.out.println("arraylaue = "+ stringArrayList);
	   				 	System.out.println("no of iterations="+i);
	   			 	}
	  				// The label and Previous move only after a successful parse, so a failed or
	  				// empty page leaves the user on the last page that loaded.
	  				Pageno.setText(Integer.toString(PageNo));
	  				button.setEnabled(PageNo>1);
	   				ttl = stringArrayList.toArray(new String[stringArrayList.size()]);
	   				cd = stringArrayList2.toArray(new String[stringArrayList2.size()]);
	   				img = stringArrayList4.toArray(new String[stringArrayList4.size()]);
	   				cty = stringArrayList5.toArray(new String[stringArrayList5.size()]);
	   				
	   				for(int j = 0;j < cd.length; j++){
	   					System.out.println("Hello = "+ttl[j]);
	   					
	   					HashMap<String,String> map=new HashMap<String,String>();
	       				
	       				// Each row map gets only these three keys for MarketAdapter; the ad code
	       				// is not in the map, so clicks read it from cd.
	       				map.put("TITLE",ttl[j]);
	       				map.put("IMAGE_PATH",img[j]);
	       				map.put("CITY",cty[j]);
	       				
	       				carlist.add(map);
	   				 }

	   				 adapters = new MarketAdapter(MarketNormalSearch.this, carlist);
	   				 System.out.println("carlist+++"+carlist);
	   				 lists.setAdapter(adapters);

					}
	   				else{
						// Result 0 marks the end of the listing. Next is switched off, and the
						// label and rows stay on the page already shown.
						button1.setEnabled(false);
	   					Toast.makeText(MarketNormalSearch.this, "No Data Found", Toast.LENGTH_LONG).show();
	   				}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
	        	}
	        	else{
					Toast.makeText(MarketNormalSearch.this, "wrong values", Toast.LENGTH_LONG).show();
				}
	        
	        }
	}
	}
	
/**
 * Same flow as AdvanceProcess, but for the plain category listing: the request carries only
 * domain, category and page, and the response is handled the same way.
 */
public class SearchingProcess extends AsyncTask<String, String, String>{
		
		ProgressDialog progressDialog;
		int PageNo;
	
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(MarketNormalSearch.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			// The page comes from params[0], while domain and category come from the fields set in
			// onCreate.
			PageNo=Integer.parseInt(params[0]);
		       	System.out.println("pg=="+PageNo);
			   SoapObject request = new SoapObject(NAMESPACE,
						 METHOD_NAME1);
			   request.addProperty("DomainCode",Domaincode);
			   request.addProperty("CategoryName",category);	
			   request.addProperty("PageNo",Integer.valueOf(PageNo));
			   
			   Connection con=new Connection();
			   String val=con.checkprogress(request,SOAP_ACTION1,URL);
			   return val;
		}
		
		 @Override
		    protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if(result.equals("Timeout"))
	        {
				Toast.makeText(MarketNormalSearch.this,"Sorry, We couldn't connect to Server. Check your internet connection",Toast.LENGTH_LONG).show();
			}
	        else
	        {      
			   ArrayList<HashMap<String, String>> carlist = new ArrayList<HashMap<String, String>>();
	        	if(result!=null)
	        	{
	        		System.out.println("value=="+result);
	        	JSONObject jobj;
				try {
					jobj = new JSONObject(result);
					
					String	str=jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					
					// Same envelope and failure handling as the advanced search: a nested header
					// string, spaced keys, and any parse error leaves the current page on screen.
					Market = jobj1.optJSONArray(" Body ");
					String str1 =jobj1.getString(" Result");
					res = Integer.parseInt(str1);
					System.out.println("result="+str1);
					
						
					System.out.println("Market-----"+Market);
					if(res!=0){
					stringArrayList.clear();
  				 	stringArrayList1.clear();
  				 	stringArrayList2.clear();
  				 	stringArrayList4.clear();
  				 	stringArrayList5.clear();
  				 	carlist.clear();
					String title, date,code,image_path,city;
	   				for(int i = 0; i <Market.length(); i++){
	   					
	   					JSONObject c = Market.getJSONObject(i);
	   					title = c.getString(TITLE);
	   					date = c.getString(CREATED_ON);
	   					code = c.getString(AD_CODE);
	   					image_path= c.getString(IMAGE_PATH);
	   					city = c.getString(CITY);
	   					
	   					stringArrayList.add(title);
	   					stringArrayList1.add(date);
	   					stringArrayList2.add(code);
	   					stringArrayList4.add(image_path);
	   					stringArrayList5.add(city);
	   					System.out.println("arraylaue = "+ stringArrayList);
	   				 	System.out.println("no of iterations="+i);
	   			 	}
	  				Pageno.setText(Integer.toString(PageNo));
	  				button.setEnabled(PageNo>1);
	   				ttl = stringArrayList.toArray(new String[stringArrayList.size()]);
	   				cd = stringArrayList2.toArray(new String[stringArrayList2.size()]);
	   				img = stringArrayList4.toArray(new String[stringArrayList4.size()]);
	   				cty = stringArrayList5.toArray(new String[stringArrayList5.size()]);
	   				
	   				for(int j = 0;j < cd.length; j++){
	   					System.out.println("Hello = "+ttl[j]);
	   					
	   					HashMap<String,String> map=new HashMap<String,String>();
	       				
	       				map.put("TITLE",ttl[j]);
	       				map.put("IMAGE_PATH",img[j]);
	       				map.put("CITY",cty[j]);
	       				
	       				carlist.add(map);
	   				 }

	   				 adapters = new MarketAdapter(MarketNormalSearch.this, carlist);
	   				 System.out.println("carlist+++"+carlist);
	   				 lists.setAdapter(adapters);

					}
	   				else{
						button1.setEnabled(false);
	   					Toast.makeText(MarketNormalSearch.this, "No Data Found", Toast.LENGTH_LONG).show();
	   				}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
	        	}
	        	else{
					Toast.makeText(MarketNormalSearch.this, "wrong values", Toast.LENGTH_LONG).show();
				}
	        
	        }
	}
	}




}
