/*
 * Shows one page of ads for a category in a list, fetched over SOAP by either a plain category
 * search or an advanced search with year, price, keyword and brand filters; the presence of the
 * fromConsadv extra chooses the mode. onCreate picks the mode, loads page 1, and wires the
 * previous and next buttons so each starts a new task for the page beside the number in the page
 * label. Each task sends its request in the background. On the UI thread it then parses the JSON
 * reply, rebuilds the shared parallel lists, arrays and row maps, updates the label and binds a
 * new adapter. Tapping a row opens the detail tab with that row's ad code.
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
import android.util.TypedValue;
import android.view.View;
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

public class Constructioninfo extends Activity{
	
	/**
	 * Keys read from each ad object in the JSON body. TITLE, IMAGE_PATH, PRICE and CITY are also
	 * the keys of the row maps given to LazyAdapter, and AD_CODE and TITLE name the extras sent to
	 * the detail screen.
	 */
	static final String TITLE = "TITLE";
	static final String IMAGE_PATH = "IMAGE_PATH";
	static final String CREATED_ON = "CREATED_ON";
	static final String AD_CODE = "AD_CODE";
	static final String PRICE = "PRICE";
	static final String CITY = "CITY";
    static final String BODY = "construction_models";
    
    /**
     * SOAP action and method for the plain category search, sent by SearchingProcess.
     */
    private static String SOAP_ACTION1 = "http://www.classifieds.example/GetAdDetails_WithoutKeyword";
    private static String METHOD_NAME1 = "GetAdDetails_WithoutKeyword";
    
    
    /**
     * SOAP action and method for the filtered search, sent by AdvanceProcess.
     */
    private static String SOAP_ACTION_ADVANCED = "http://www.classifieds.example/Construction_AdvancedSearch";
    private static String METHOD_NAME_ADVANCED = "Construction_AdvancedSearch";
    
    /**
     * Body array of the last parsed reply; both tasks overwrite it.
     */
    JSONArray body = null;
	/**
	 * URL and NAMESPACE are set in onCreate from URLActivity and are static, so every instance of
	 * this activity shares them.
	 */
	private static String URL;
	private static String NAMESPACE;
	/**
	 * Page number read from the label in onCreate and by the paging buttons.
	 */
	int page;
	ListView lists;
	/**
	 * Advanced-search filters from the launching intent. AdvanceProcess reads them from these
	 * fields for every page, so paging only has to pass the page number.
	 */
	String price_From,keyword,price_to,brandId;
	String category,year_from,year_to;
	/**
	 * Per-field columns of the current page (title, date, code, price, image path, city). They are
	 * cleared and refilled together, so index i in each describes the same ad.
	 */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2 = new ArrayList<String>();
	ArrayList<String> stringArrayList3 = new ArrayList<String>();
	ArrayList<String> stringArrayList4 = new ArrayList<String>();
	ArrayList<String> stringArrayList5 = new ArrayList<String>();
	LazyAdapter adapters;
	 String code;
		/**
		 * Array copies of the columns. cd and ttl are indexed by list position in the item click
		 * handler, so they must match the rows bound to the adapter.
		 */
		private String[] img;
		private String[] ttl;
		private String[] cd;
		private String[] prce;
		private String[] cty;
		ImageButton button,button1;
		TextView Pageno;
		String title;
		/**
		 * Parsed Result field of the last reply; 0 means no data.
		 */
		int res;
		/**
		 * Set to "Advance" in advanced mode and empty otherwise; the paging buttons use it to
		 * choose which task to run.
		 */
		String checkIntent;
		String Text;
		String Domaincode;
		String modulename;
		
	    /**
	     * Row maps handed to LazyAdapter. The same list object is cleared and reused for every
	     * successful page.
	     */
	    ArrayList<HashMap<String, String>> constructionlist=new ArrayList<HashMap<String, String>>();

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);  
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.conslist1);
        URLActivity url =new URLActivity();
        URL=url.getauto();
        NAMESPACE=url.getNameSpace();
        lists=(ListView)findViewById(R.id.listconst);
        Pageno=(TextView)findViewById(R.id.constpageno);
        button=(ImageButton)findViewById(R.id.constbtns);
	    // Previous starts disabled on page 1; the tasks enable it again when a page above 1 loads.
	    button.setEnabled(false);
	    button1=(ImageButton)findViewById(R.id.constbtn);
	    // The label is the record of the current page. Paging buttons read it, and tasks set it
	    // only after a page loads, so a failed request leaves it on the last page shown.
	    Pageno.setText("1");
	    page = Integer.parseInt(Pageno.getText().toString());
	    SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(Constructioninfo.this);
		prefs.edit();
		// An empty Domain_Code preference falls back to "lk"; otherwise the stored value is sent
		// as DomainCode.
		String dom = prefs.getString("Domain_Code", "");
		if(!dom.equals(""))
		{
			if(dom!=null)
			{
				Domaincode = dom;
			}
			else
			{
				Domaincode = "lk";
			}
		}
		else
		{
			Domaincode = "lk";
		}
		 // Only the presence of fromConsadv is checked, not its value.
		 if (getIntent().hasExtra("fromConsadv"))
	        {
	        	System.out.println("Advanced Search");
	        	checkIntent = "Advance";
	        	year_from=getIntent().getStringExtra("YearFrom");
				System.out.println("yearfrom=="+year_from);
			    year_to=getIntent().getStringExtra("YearTo");
				System.out.println("yearto=="+year_to);
				price_From=getIntent().getStringExtra("PriceFrom");
				System.out.println("pricefrom=="+price_From);
				price_to=getIntent().getStringExtra("PriceTo");
				System.out.println("priceto=="+price_to);
				keyword=getIntent().getStringExtra("Keyword");
				System.out.println("keyword=="+keyword);
				category=getIntent().getStringExtra("category");
				System.out.println("category_Name=="+category);
				brandId=getIntent().getStringExtra("Brand");
			    System.out.println("brand=="+brandId);
			    TextView txt = new TextView(Constructioninfo.this);
				txt = (TextView)findViewById(R.id.constructiontext);
			    // The category extra must be present in both modes, because it is upper-cased for
			    // the heading.
			    txt.setText(category.toUpperCase());
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
				// The task reads only pass[0]; the filters come from the fields just set.
				String[] pass = {Integer.toString(page),year_from,year_to,price_From,price_to,keyword,brandId};
				new AdvanceProcess().execute(pass);
	        }
	    else
	    {
	    		System.out.println("Normal Search");
			    checkIntent = "";
			    category=getIntent().getStringExtra("category");
				System.out.println("category_Name=="+category);
				modulename = getIntent().getStringExtra("modulename");
				System.out.println("module_name="+modulename);
				
				TextView txt = new TextView(Constructioninfo.this);
				txt = (TextView)findViewById(R.id.constructiontext);
			    txt.setText(category.toUpperCase());
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
				String[] pass = {Integer.toString(page)};
				new SearchingProcess().execute(pass);
	    }
		 lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
			    {
		    		// arg2 is the tapped row's position, which indexes cd and ttl from the last
		    		// successful load.
		    		code = cd[arg2];
		    		title = ttl[arg2];
			    	System.out.println(code);
			    	System.out.println(title);
				    	Intent int3 = new Intent(Constructioninfo.this,Tabpage3.class);
				    	int3.putExtra(AD_CODE, code);
				    	int3.putExtra(TITLE,title);	
				    	int3.putExtra("category", category);
				    	// The domain code is forwarded so the detail screen queries the same site.
				    	int3.putExtra("Domain_Code", Domaincode);
						startActivity(int3);
			    }
					
		  });
	        button.setOnClickListener(new View.OnClickListener() {
		    public void onClick (View arg0) {
		    	// Next is enabled again here, because an earlier "No Data" reply may have disabled
		    	// it.
		    	button1.setEnabled(true);
		    	page = Integer.parseInt(Pageno.getText().toString());
		    	// Example: the label shows 3, so n = 2. Previous stays enabled, and the task keeps
		    	// it enabled because 2 > 1. From page 2, n = 1 and Previous is disabled at once.
		    	int n = page-1;
		    	if(checkIntent.equals("Advance"))
				{
		    		System.out.println("PAGE "+n);
		    		if(n<=1)
		    		{
		    			button.setEnabled(false);
		    		}
		    		String[] pass = {Integer.toString(n)};
					new AdvanceProcess().execute(pass);
	        	}
	        	else
	        	{
	        		System.out.println("PAGE "+n);
	        		if(n<=1)
		    		{
		        		button.setEnabled(false);
		    		}
	        		String[] pass = {Integer.toString(n)};
					new SearchingProcess().execute(pass);
	        	}
		    	}	
		    });
	        button1.setOnClickListener(new View.OnClickListener() {
			    public void onClick (View arg0) {
			    	// The previous button is enabled once the next page has loaded.
			    	page = Integer.parseInt(Pageno.getText().toString());
			    	// No upper bound is checked. A page whose Result is 0 disables Next and keeps
			    	// the current rows and label.
			    	int n = page+1;
			    	if(checkIntent.equals("Advance"))
			    	{
			    		System.out.println("PAGE "+n);
			    		String[] pass = {Integer.toString(n)};
						new AdvanceProcess().execute(pass);
		        	}
		        	else
		        	{
		        		System.out.println("PAGE "+n);
		        		String[] pass = {Integer.toString(n)};
						new SearchingProcess().execute(pass);
		        	}
		    	}
			
			
			});
	    }
		/**
		 * Dialog of the most recently started task, dismissed in onDestroy. Each task overwrites
		 * it, so only the latest dialog is tracked.
		 */
		ProgressDialog loadingDialog;
		@Override
		protected void onDestroy()
		{
			if (loadingDialog != null && loadingDialog.isShowing())
			{
				loadingDialog.dismiss();
			}
			super.onDestroy();
		}
		/**
		 * Runs the filtered search for one page. onPreExecute shows a dialog, doInBackground sends
		 * the request, and onPostExecute parses the reply and rebinds the list.
		 */
		public class AdvanceProcess extends AsyncTask<String,String,String>
		{
			ProgressDialog progressDialog;
			protected void onPreExecute() 
			{

					progressDialog = new ProgressDialog(Constructioninfo.this);
					progressDialog.setMessage("Please wait...");
					progressDialog.setIndeterminate(true);
					progressDialog.show();
					loadingDialog = progressDialog;
			}
			/**
			 * Page requested by this task; it is parsed in the background and shown in the label
			 * on success.
			 */
			int PageNo ;
			@Override
			protected String doInBackground(String... params) {
				String value = null;
				 // Filters are read from the activity fields rather than params, so the
				 // one-element arrays from the paging buttons are enough. pass[0] holds the field
				 // page and is not sent.
				 String[] pass = {Integer.toString(page),year_from,year_to,price_From,price_to,keyword,brandId};
					for (int y = 0; y < params.length; y++) {
						System.out.println("values of " + y + " = " + params[y]);
					}
					System.out.println("values of page No= " + params[0]);
					// params[0] must be a numeric string, and this parse sits outside the try
					// below.
					PageNo = Integer.parseInt(params[0]);
					
					try {
						SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME_ADVANCED);
						request.addProperty("DomainCode",Domaincode);
						request.addProperty("CategoryName",category);
						request.addProperty("PageNo", Integer.valueOf(params[0]));
						request.addProperty("YearFrom", pass[1]);
						request.addProperty("YearTo", pass[2]);
						request.addProperty("PriceFrom", pass[3]);
						request.addProperty("PriceTo", pass[4]);
						request.addProperty("Keyword", pass[5]);
						// ShowAds and SortBy are always sent as "0".
						request.addProperty("ShowAds", "0");
						request.addProperty("SortBy", "0");
						request.addProperty("Brand", pass[6]);
						Connection con = new Connection();
						// Any exception while the request is built or sent leaves value null,
						// which onPostExecute reports as "wrong values".
						value = con.checkprogress(request, SOAP_ACTION_ADVANCED, URL);
					} catch (Exception e) {
						e.printStackTrace();
					}

					return value;
			}
			@SuppressWarnings("deprecation")
			protected void onPostExecute(String result) 
			 {
				progressDialog.dismiss();
				 // A "Timeout" reply shows the connection message and leaves the list, label and
				 // buttons unchanged.
				 if("Timeout".equals(result))
					{
						Toast.makeText(Constructioninfo.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
					}
					else
					{
						if(result!= null){
							System.out.println("value=="+result);
			    	      try
			    	      {
			    	    	  JSONObject jobj = new JSONObject(result);
				    		     // The reply is nested. The " Header " key (spaces included) holds
				    		     // JSON text, which is parsed again to reach the " Body " array
				    		     // and the " Result" count string.
				    		     String str = jobj.getString(" Header ");
			               	 	  JSONObject jobj1 = new JSONObject(str);
			               	  body = jobj1.optJSONArray(" Body ");
			               	  String str1=jobj1.getString(" Result");
			               	  res= Integer.parseInt(str1);
			               	  System.out.println("result="+str1);
			    				System.out.println("construction_models-----" + body);
			    				// A Result of zero disables Next and keeps the previous page's
			    				// rows, arrays and label.
			    				if(res==0)
				               	  {
			    					button1.setEnabled(false);
				               	  Toast.makeText(Constructioninfo.this, "No Data Found", Toast.LENGTH_LONG).show();
				               	  }
			    				else
				               	  {
			    					// All columns and rows are cleared before the refill so they
			    					// stay aligned with the new body.
			    					stringArrayList.clear();
			    					stringArrayList1.clear();
			    					stringArrayList2.clear();
			    					stringArrayList3.clear();
			    					stringArrayList4.clear();
			    					stringArrayList5.clear();
			    					constructionlist.clear();
		    				   // Every ad must carry all six keys; a missing key throws and jumps
		    				   // to the catch with the lists partly refilled. A missing Body makes
		    				   // optJSONArray return null, so body.length() throws and also
		    				   // reaches the catch.
		    				   for(int i=0; i<body.length(); i++){
					            		JSONObject c = body.getJSONObject(i);
					            		String title = c.getString(TITLE);
			    					    String date = c.getString(CREATED_ON);
			    					    String code = c.getString(AD_CODE);
			    					    String price =  c.getString(PRICE);
			    					    String image_path =  c.getString(IMAGE_PATH);
			    					    String city=c.getString(CITY);
			    					    stringArrayList.add(title);
			    					    stringArrayList1.add(date);
			    					    stringArrayList2.add(code);
			    					    stringArrayList3.add(price);
			    					    stringArrayList4.add(image_path);
			    					    stringArrayList5.add(city);
			    					    System.out.println("arraylaue = "+stringArrayList);
			    					    System.out.println("no of iterations="+i);
					           }
					    	   // The label and Previous follow the page just loaded: page 2
					    	   // enables Previous, and page 1 disables it.
					    	   Pageno.setText(Integer.toString(PageNo));
					    	   button.setEnabled(PageNo > 1);
			    	     ttl=stringArrayList.toArray(new String [stringArrayList.size()]);
			    	     cd=stringArrayList2.toArray(new String [stringArrayList2.size()]);
			    	     prce=stringArrayList3.toArray(new String [stringArrayList3.size()]);
			    	     img=stringArrayList4.toArray(new String [stringArrayList4.size()]);
			    	     cty=stringArrayList5.toArray(new String [stringArrayList5.size()]);
			    	     
				            // Each map holds only title, image path, price and city. The ad code
				            // stays in cd for the click handler.
				            for(int i=0;i<cd.length;i++)
				            {
				            	System.out.println("Hello = "+ttl[i]);
				            	HashMap<String, String> map = new HashMap<String, String>();
				            	map.put(TITLE,ttl[i]);
				            	map.put(IMAGE_PATH, img[i]);
				            	map.put(PRICE, prce[i]);
				            	map.put(CITY, cty[i]);
				            		
				            	   constructionlist.add(map);
				            					  
				            }

				            // A new adapter over the same list is set on each load.
				            adapters=new LazyAdapter(Constructioninfo.this,constructionlist);
				            System.out.println("constructionlist+++"+constructionlist);
				            lists.setAdapter(adapters);			           
				          
	                	  }
			    } catch (Exception e) {
	                  e.printStackTrace();
	                  // constructionlist may already be cleared, so the list is rebound to it.
	                  adapters=new LazyAdapter(Constructioninfo.this,constructionlist);
	                  lists.setAdapter(adapters);
	                  Toast.makeText(Constructioninfo.this, "wrong values", Toast.LENGTH_LONG).show();
			         } 
					}
						else
						{
							// A null result, from a failed request, shows the same message as a
							// parse failure.
							Toast.makeText(Constructioninfo.this, "wrong values", Toast.LENGTH_LONG).show();
						}
					}
			}
	}
		
		/**
		 * Runs the plain category search for one page, with the same dialog, parsing and binding
		 * steps as AdvanceProcess. Only the domain, category and page are sent.
		 */
		public class SearchingProcess extends AsyncTask<String,String,String>
		{
			ProgressDialog progressDialog;
			protected void onPreExecute() 
			{

					progressDialog = new ProgressDialog(Constructioninfo.this);
					progressDialog.setMessage("Please wait...");
					progressDialog.setIndeterminate(true);
					progressDialog.show();
					loadingDialog = progressDialog;
			}
			int PageNo ;
			@Override
			protected String doInBackground(String... params) {

				String value = null;
				try {
					 // Here the page parse is inside the try, so a bad page string leaves value
					 // null and ends in "wrong values".
					 PageNo = Integer.parseInt(params[0]);
					 System.out.println("pg=="+PageNo);
	            	SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME1);
	            	// Domain and category are trimmed before sending.
	            	request.addProperty("DomainCode",Domaincode.toString().trim());
	            	request.addProperty("CategoryName",category.toString().trim());
	            	request.addProperty("PageNo", Integer.valueOf(PageNo));
	            	Connection con = new Connection();
	                    value = con.checkprogress(request, SOAP_ACTION1, URL);
					} catch (Exception e) {
	                   e.printStackTrace();
					}
				return value;
			}
			@SuppressWarnings("deprecation")
			protected void onPostExecute(String result) 
			 {
				progressDialog.dismiss();
				 // The reply is handled as in AdvanceProcess: the timeout message, a Result of 0
				 // keeping the old page, or a full rebuild of rows, arrays, label and buttons.
				 if("Timeout".equals(result))
					{
						Toast.makeText(Constructioninfo.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
					}
					else
					{
						if(result!= null){
							System.out.println("value=="+result);
			    	      try
			    	      {
			    	    	  JSONObject jobj = new JSONObject(result);
				    		     String str = jobj.getString(" Header ");
			               	 	  JSONObject jobj1 = new JSONObject(str);
			               	  body = jobj1.optJSONArray(" Body ");
			               	  String str1=jobj1.getString(" Result");
			               	  res= Integer.parseInt(str1);
			               	  System.out.println("result="+str1);
			    				System.out.println("construction_models-----" + body);
			    				if(res==0)
				               	  {
			    					button1.setEnabled(false);
				               	  Toast.makeText(Constructioninfo.this, "No Data Found", Toast.LENGTH_LONG).show();
				               	  }
			    				else
				               	  {
			    					stringArrayList.clear();
			    					stringArrayList1.clear();
			    					stringArrayList2.clear();
			    					stringArrayList3.clear();
			    					stringArrayList4.clear();
			    					stringArrayList5.clear();
			    					constructionlist.clear();
		    				   // The same six keys are required for each ad as in the advanced
		    				   // search.
		    				   for(int i=0; i<body.length(); i++){
					            		JSONObject c = body.getJSONObject(i);
					            		String title = c.getString(TITLE);
			    					    String date = c.getString(CREATED_ON);
			    					    String code = c.getString(AD_CODE);
			    					    String price =  c.getString(PRICE);
			    					    String image_path =  c.getString(IMAGE_PATH);
			    					    String city=c.getString(CITY);
			    					    stringArrayList.add(title);
			    					    stringArrayList1.add(date);
			    					    stringArrayList2.add(code);
			    					    stringArrayList3.add(price);
			    					    stringArrayList4.add(image_path);
			    					    stringArrayList5.add(city);
					           }
					    	   // Only now does the label move to the requested page, so later
					    	   // paging starts from a page that actually loaded.
					    	   Pageno.setText(Integer.toString(PageNo));
					    	   button.setEnabled(PageNo > 1);
			    	     ttl=stringArrayList.toArray(new String [stringArrayList.size()]);
			    	     cd=stringArrayList2.toArray(new String [stringArrayList2.size()]);
			    	     prce=stringArrayList3.toArray(new String [stringArrayList3.size()]);
			    	     img=stringArrayList4.toArray(new String [stringArrayList4.size()]);
			    	     cty=stringArrayList5.toArray(new String [stringArrayList5.size()]);
			    	     
				            for(int i=0;i<cd.length;i++)
				            {
				            	System.out.println("Hello = "+ttl[i]);
				            	HashMap<String, String> map = new HashMap<String, String>();
				            	map.put(TITLE,ttl[i]);
				            	map.put(IMAGE_PATH, img[i]);
				            	map.put(PRICE, prce[i]);
				            	map.put(CITY, cty[i]);
				            		
				            	   constructionlist.add(map);
				            					  
				            }

				            adapters=new LazyAdapter(Constructioninfo.this,constructionlist);
				            System.out.println("constructionlist+++"+constructionlist);
				            lists.setAdapter(adapters);			           
				          
	                	  }
			    } catch (Exception e) {
	                  e.printStackTrace();
	                  // constructionlist may already be cleared, so the list is rebound to it.
	                  adapters=new LazyAdapter(Constructioninfo.this,constructionlist);
	                  lists.setAdapter(adapters);
	                  Toast.makeText(Constructioninfo.this, "wrong values", Toast.LENGTH_LONG).show();
			         } 
					}
						else
						{
							// A null result from doInBackground shows the same message as a parse
							// error.
							Toast.makeText(Constructioninfo.this, "wrong values", Toast.LENGTH_LONG).show();
						}
					}
			}
	}
}
