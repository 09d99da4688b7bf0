/*
 * Shows one category's truck ads in a ListView, one page at a time, fetched by SOAP from the
 * automobile web service. onCreate reads the launching Intent to choose a plain or an advanced
 * search, then starts the matching AsyncTask for page 1. It also wires the back and next buttons,
 * which read the current page from the Pageno text view and start a task for the page beside it.
 * Each task sends its request off the UI thread, then on the UI thread parses the JSON reply into
 * parallel arrays, rebuilds carlist for LazyAdapter and writes the fetched page back to Pageno.
 * Tapping a row opens Tabpage1 for the ad at that position.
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

public class TrucksSearch extends Activity {

	ListView lists;
	String code;
	/**
	 * Parallel arrays rebuilt after each page that has rows: index i of codes, prce, ttl, img and
	 * cities all describe the i-th list row, so the item click handler can find the tapped ad by
	 * its position alone.
	 */
	private String[] codes;
	private String[] prce;
	private String[] ttl;
	private String[] img;
	private String[] cities;
	private String[] create; 
	JSONArray Truck_models = null;
	/**
	 * Scratch lists filled row by row from a reply and then copied into the arrays above; both
	 * tasks clear them before refilling, so they hold only the page last shown.
	 */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2 = new ArrayList<String>();
	ArrayList<String> stringArrayList3 = new ArrayList<String>();
	ArrayList<String> stringArrayList4 = new ArrayList<String>();
	ArrayList<String> stringArrayList5 = new ArrayList<String>();

	/**
	 * JSON keys read from each Body row; TITLE and AD_CODE also name the extras passed to
	 * Tabpage1.
	 */
	static final String TITLE="TITLE";
	static final String CREATED_ON="CREATED_ON";
	static final String AD_CODE="AD_CODE";
	static final String PRICE="PRICE";
	static final String IMAGE_PATH="IMAGE_PATH";
	static final String CITY="CITY";
	static final String BODY="Truck_models";

	/**
	 * Set in onCreate from URLActivity to the automobile service address and the SOAP namespace,
	 * before any task is started.
	 */
	private static  String URL;
	private static String NAMESPACE;
	private static String SOAP_ACTION1 = "http://www.classifieds.example/GetAdDetails_WithoutKeyword";
	private static String METHOD_NAME1 = "GetAdDetails_WithoutKeyword";
	LazyAdapter adapters;  
	/**
	 * Row maps handed to LazyAdapter, one per ad, each with TITLE, IMAGE_PATH, PRICE and CITY.
	 */
	ArrayList<HashMap<String, String>> carlist=new ArrayList<HashMap<String,String>>();
	/**
	 * Page last parsed from Pageno; the page actually requested comes from each task's own
	 * argument.
	 */
	int page;
	private static String METHOD_NAME_ADVANCED = "Trucks_AdvancedSearch"; 
	private static String SOAP_ACTION_ADVANCED = "http://www.classifieds.example/"+METHOD_NAME_ADVANCED;
	TextView Pageno;
	/**
	 * checkIntent is "Advance" after a launch with the fromsample extra and empty otherwise; the
	 * paging buttons use it to pick which task to start.
	 */
	String category,checkIntent;
	ImageButton buttontruck,button1truck;
	String modulename;
	/**
	 * Advanced filters, read once from the Intent and reused by every TrucksAdvanceProcess, so
	 * paging keeps the same filters.
	 */
	String Brand,VehicleGroup,YearFrom,YearTo,MileageFrom,MileageTo,PriceFrom,PriceTo,Keyword;
	/**
	 * Numeric Result of the last reply; 0 is treated as no data.
	 */
	int res;
	String title,Text,Domaincode;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.trucklist);
		
		URLActivity url = new URLActivity();
        URL     = url.getauto();
        NAMESPACE = url.getNameSpace();
        

		lists=(ListView)findViewById(R.id.list1);     
		Pageno=(TextView)findViewById(R.id.page);


		buttontruck=(ImageButton)findViewById(R.id.btnstruck);
        // Page 1 has nothing before it, so the back button starts disabled.
        buttontruck.setEnabled(false);
		button1truck=(ImageButton)findViewById(R.id.btntruck);
		// Pageno both shows the page and stores it: the buttons parse it back to find the current
		// page, so it must always hold a plain integer.
		Pageno.setText("1");
		page=Integer.parseInt(Pageno.getText().toString());
		
		SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(this);
	    	pref.edit();
	    	
	    	// The Domain_Code preference goes with every request; when it is empty, "lk" is sent
	    	// instead.
	    	String dom=pref.getString("Domain_Code", "");
	    	if(!dom.equals("")&&dom!=null)
	    	{
	    		Domaincode=dom;
	    	}
	    	else{
	    		Domaincode="lk";
	    	}
	    
		// The fromsample extra marks a launch from the advanced search form, whose filter extras
		// are copied into fields so later pages can resend them.
		if(getIntent().hasExtra("fromsample"))
		{	
			System.out.println("Advanced Search");
			checkIntent="Advance";
			Brand=getIntent().getStringExtra("Brand");
			System.out.println("Brand=="+Brand);
			
			VehicleGroup=getIntent().getStringExtra("VehicleGroup");
			System.out.println("VehicleGroup=="+VehicleGroup);
			
			YearFrom=getIntent().getStringExtra("YearFrom");
			System.out.println("YearFrom=="+YearFrom);
			
            YearTo=getIntent().getStringExtra("YearTo");
			System.out.println("YearTo=="+YearTo);
			
			MileageFrom=getIntent().getStringExtra("MileageFrom");
			System.out.println("MileageFrom=="+MileageFrom);
			
			MileageTo=getIntent().getStringExtra("MileageTo");
			System.out.println("MileageTo=="+MileageTo);
			
			PriceFrom=getIntent().getStringExtra("PriceFrom");
			System.out.println("PriceFrom=="+PriceFrom);
			
			PriceTo=getIntent().getStringExtra("PriceTo");
			System.out.println("PriceTo=="+PriceTo);
			
			Keyword=getIntent().getStringExtra("Keyword");
			System.out.println("Keyword=="+Keyword);
			
			category=getIntent().getStringExtra("category");
			System.out.println("category_Name=="+category);
			
			TextView txt=new TextView(this);
			txt=(TextView)findViewById(R.id.trucktext);
			// The category extra is required in both branches: it is upper-cased for this heading
			// and sent as CategoryName.
			txt.setText(category.toUpperCase());
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
			
			// The task reads only element 0, the page; it rebuilds the filters from the fields.
			String[] pass={Integer.toString(page),Brand,VehicleGroup,YearFrom,YearTo,
					MileageFrom,MileageTo,PriceFrom,PriceTo,Keyword};
			new TrucksAdvanceProcess().execute(pass);
		}
		    
		else
		{
			System.out.println("Normal Search");
			checkIntent="";
			category=getIntent().getStringExtra("category");
			System.out.println("category_Name=="+category);
			
			TextView txt=new TextView(this);
			txt=(TextView)findViewById(R.id.trucktext);
			txt.setText(category.toUpperCase());
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
			
			modulename=getIntent().getStringExtra("modulename");
			System.out.println("module_name="+modulename);
			
			// A plain search needs only the page; category and domain come from the fields.
			String[] pass={Integer.toString(page)};
			new SearchingProcess().execute(pass);
		}
		
		
		lists.setOnItemClickListener(new OnItemClickListener() {

			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				
				 // arg2 is the row position, which indexes the parallel arrays of the page on
				 // screen.
				 code=codes[arg2];
				 title=ttl[arg2];
				System.out.println(code);
				Intent intent=new Intent(TrucksSearch.this,Tabpage1.class);
				intent.putExtra(AD_CODE, code);
				intent.putExtra(TITLE, title);
				intent.putExtra("category", category); 
				intent.putExtra("Domain_Code", Domaincode);
				
				startActivity(intent);
			}
		});

		buttontruck.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) { 
				
				// Going back always leaves a later page, so next is re-enabled.
				button1truck.setEnabled(true);
				// Example: Pageno shows 3, so n is 2; page 2 is requested and, as 2 > 1, back
				// stays enabled. At 2, n is 1 and back is disabled before the request; at 1, n is
				// 0 and nothing is requested.
				page=Integer.parseInt(Pageno.getText().toString());

				int n = page - 1;
				if (n < 1) {
					buttontruck.setEnabled(false);
					return;
				}
				
				if(checkIntent.equals("Advance"))
    			{
    				System.out.println("PAGE kojiojio"+n);
    				if (n <= 1){
    					buttontruck.setEnabled(false);	
    				}					
    				String[] pass={Integer.toString(n)};
    				new TrucksAdvanceProcess().execute(pass);
    			}
    			else{
    				System.out.println("PAGE "+n);
    				if (n <= 1){
    					buttontruck.setEnabled(false);	
    				}
    				String[] pass={Integer.toString(n)};
    				new SearchingProcess().execute(pass);
    			}
			}
		});
		button1truck.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				
				// Moving forward always leaves an earlier page, so back is re-enabled. Next is
				// disabled only when a reply has Result 0; Pageno then keeps its old value, so the
				// same arithmetic still applies.
				buttontruck.setEnabled(true);
				page=Integer.parseInt(Pageno.getText().toString());
				int n1 = page + 1;
				
				if(checkIntent.equals("Advance"))
    			{
    				System.out.println("AdvPAGE "+n1);
    				String[] pass={Integer.toString(n1)};
    				new TrucksAdvanceProcess().execute(pass);
    			}
    			else
    			{
    				System.out.println("PAGE "+n1);
    				String[] pass={Integer.toString(n1)};
    				new SearchingProcess().execute(pass);
    			}
			}
		});
	}

	/**
	 * Checks the whole Body before any state is touched: false for a null array or for any entry
	 * that is not an object or lacks one of the six keys, otherwise true, including for an empty
	 * array.
	 */
	private boolean rowsComplete(JSONArray rows) {
		if (rows == null) return false;
		for (int i = 0; i < rows.length(); i++) {
			JSONObject c = rows.optJSONObject(i);
			if (c == null || !c.has(TITLE) || !c.has(CREATED_ON) || !c.has(AD_CODE)
					|| !c.has(PRICE) || !c.has(IMAGE_PATH) || !c.has(CITY)) return false;
		}
		return true;
	}

	/**
	 * Runs one advanced search for the page in its first argument, using the activity's filter
	 * fields.
	 */
	public class TrucksAdvanceProcess extends AsyncTask<String, String, String>
	{
		/**
		 * Shown in onPreExecute and dismissed first in onPostExecute, so it closes on every
		 * outcome.
		 */
		ProgressDialog progressDialog=null;
		int PageNo;
		
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(TrucksSearch.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
			
		}
		@Override
		protected String doInBackground(String... param) {
			// Filters come from the activity fields, not from param, which is why the paging
			// buttons can pass only a page number; element 0 here is the field page, used only for
			// logging.
			String[] pass={Integer.toString(page),Brand,VehicleGroup,YearFrom,YearTo,
					MileageFrom,MileageTo,PriceFrom,PriceTo,Keyword};
			
			System.out.println("page++"+page);
			
			for(int y=0;y<pass.length;y++)
			{
				System.out.println("values of "+y+" = "+pass[y]);
				
			}
			
			System.out.println("values of page No= "+param[0]);  
			
			// Kept so onPostExecute writes the requested page, not the field page, into Pageno.
			PageNo=Integer.parseInt(param[0]);
			System.out.println("adv pageno=="+PageNo);
			SoapObject request6 = new SoapObject(NAMESPACE, METHOD_NAME_ADVANCED);
			System.out.println("adv pageno=="+PageNo);
			request6.addProperty("DomainCode",Domaincode);
			request6.addProperty("CategoryName",category);
			request6.addProperty("PageNo",Integer.valueOf(param[0]));  
			request6.addProperty("Brand",pass[1]);  
			request6.addProperty("VehicleGroup",pass[2]);
			request6.addProperty("YearFrom",pass[3]);
			request6.addProperty("YearTo",pass[4]);
			request6.addProperty("MileageFrom",pass[5]);
			request6.addProperty("MileageTo",pass[6]);
			request6.addProperty("PriceFrom",pass[7]);
			request6.addProperty("PriceTo",pass[8]);
			request6.addProperty("Keyword",pass[9]);
			request6.addProperty("ShowAds",0);
			request6.addProperty("SortBy",0);

			System.out.println("entering into connection class");

			Connection con = new Connection();
			// The returned string goes to onPostExecute, which treats "Timeout" as a connection
			// failure and null as a bad reply.
			String val = con.checkprogress(request6, SOAP_ACTION_ADVANCED, URL);
			return val;
		}
		@Override
		protected void onPostExecute(String result)
		{
			progressDialog.dismiss();

			// Calling equals on the literal means a null result does not throw here and reaches
			// the null branch.
			if(!"Timeout".equals(result))
			{

				if((result!=null))
				{
					System.out.println("value=="+result);
					try
					{
						// The reply nests JSON text: the " Header " value is itself a JSON object
						// string holding " Body " and " Result"; keys must match exactly, spaces
						// included.
						JSONObject jobj=new JSONObject(result);
						String str=jobj.getString(" Header ");
						JSONObject jobj1=new JSONObject(str);
						// optJSONArray gives null when Body is absent. Such a response, or a row
						// missing a field, is reported before any list is cleared, and the previous
						// rows stay on screen.
						Truck_models = jobj1.optJSONArray(" Body ");
						String str1=jobj1.getString(" Result");


						// A non-numeric Result throws and is caught below, leaving the list and
						// Pageno unchanged.
						res=Integer.parseInt(str1);
						System.out.println("result="+str1);
						System.out.println("Truck_models-----"+Truck_models);
						if(res!=0)
						{
							if(!rowsComplete(Truck_models))
							{
								Toast.makeText(TrucksSearch.this, "wrong values", Toast.LENGTH_LONG).show();
								return;
							}
							// Clearing waits until validation passes, so every getString in the
							// loop below finds its key.
							stringArrayList.clear();
							stringArrayList1.clear();
							stringArrayList2.clear();
							stringArrayList3.clear();
							stringArrayList4.clear();
							stringArrayList5.clear();
							carlist.clear();
							for(int i = 0; i < Truck_models.length(); i++){

								JSONObject c = Truck_models.getJSONObject(i);

								String title  = c.getString(TITLE);
								String date= c.getString(CREATED_ON);
								String code=c.getString(AD_CODE);
								String price=c.getString(PRICE);
								String image_path = c.getString(IMAGE_PATH);
								String city = c.getString(CITY);

								System.out.println("22234>>>>"+date);
								System.out.println("sdfdf>>>"+code);
								System.out.println("jdlk>>> "+price);
								System.out.println("dfdf >"+image_path);
								System.out.println("sdf>> "+city);
								stringArrayList.add(title); 
								stringArrayList1.add(date);
								stringArrayList2.add(code);
								stringArrayList3.add(price);
								stringArrayList4.add(image_path);
								stringArrayList5.add(city);
								System.out.println("arraylaue = "+stringArrayList);
								System.out.println("no of iterations="+i);

							}

							// Pageno changes only after a page with rows arrives, which keeps the
							// buttons' arithmetic tied to what is shown.
							Pageno.setText(Integer.toString(PageNo));
							ttl=stringArrayList.toArray(new String[stringArrayList.size()]);
							codes=stringArrayList2.toArray(new String[stringArrayList2.size()]);
							prce=stringArrayList3.toArray(new String[stringArrayList3.size()]);
							img=stringArrayList4.toArray(new String[stringArrayList4.size()]);
							cities=stringArrayList5.toArray(new String[stringArrayList5.size()]);

							for(int j=0;j<codes.length;j++)
							{
								System.out.println("Hello = "+ttl[j]);
								HashMap<String, String> map=new HashMap<String, String>();
								map.put(TITLE, ttl[j]);
								map.put(IMAGE_PATH, img[j]);
								map.put(PRICE, prce[j]);
								map.put(CITY, cities[j]);
								carlist.add(map);


							}
							// A new adapter over the refilled carlist replaces the previous one on
							// every page.
							adapters=new LazyAdapter(TrucksSearch.this, carlist);


							System.out.println("carlist+++"+carlist);
							lists.setAdapter(adapters);
						}
						else
						{
							// With Result 0 the next button is disabled, while the old rows and
							// page number stay.
							button1truck.setEnabled(false);
							System.out.println("advance search");
							Toast.makeText(TrucksSearch.this,"No Data Found" , Toast.LENGTH_LONG).show();
							
						}
					}catch(Exception e){e.printStackTrace();}
				}
				else
				{
					Toast.makeText(TrucksSearch.this, "wrong values", Toast.LENGTH_LONG).show();}	
			}
			else
			{
				Toast.makeText(TrucksSearch.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();	
			}


		}
	}
	/**
	 * Runs a plain category search for one page; its reply handling matches TrucksAdvanceProcess
	 * step for step.
	 */
	public class SearchingProcess extends AsyncTask<String, String, String>
	{

		ProgressDialog progressDialog=null;
		int PageNo;

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(TrucksSearch.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			// params[0] is the page to fetch; it is stored so onPostExecute can show it once rows
			// arrive.
			PageNo=Integer.parseInt(params[0]);

			System.out.println("pg=="+PageNo);
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			
			// Domain code and category are trimmed before sending; only these two and the page
			// make up a plain search.
			request.addProperty("DomainCode",Domaincode.toString().trim());
			request.addProperty("CategoryName", category.toString().trim());
			request.addProperty("PageNo",PageNo);
			
			Connection con = new Connection();
			String val = con.checkprogress(request,SOAP_ACTION1,URL);
			return val;
		}

		// used to update UI    
		@Override  
		protected void onPostExecute(String result)
		{
			progressDialog.dismiss();
			if(!"Timeout".equals(result))
			{
				if((result!=null))
				{
					System.out.println("value=="+result);
					try
					{
						JSONObject jobj=new JSONObject(result);
						String str=jobj.getString(" Header ");
						JSONObject jobj1=new JSONObject(str);
						// A missing Body gives null here, which rowsComplete rejects before any
						// list is cleared.
						Truck_models = jobj1.optJSONArray(" Body ");
						String str1=jobj1.getString(" Result");


						res=Integer.parseInt(str1);
						System.out.println("result="+str1);
						System.out.println("truck_models-----"+Truck_models);


						if(res!=0)
						{
							if(!rowsComplete(Truck_models))
							{
								Toast.makeText(TrucksSearch.this, "wrong values", Toast.LENGTH_LONG).show();
								return;
							}
							stringArrayList.clear();
							stringArrayList1.clear();
							stringArrayList2.clear();
							stringArrayList3.clear();
							stringArrayList4.clear();
							stringArrayList5.clear();
							carlist.clear();
							for(int i = 0; i < Truck_models.length(); i++){

								JSONObject c = Truck_models.getJSONObject(i);

								String title  = c.getString(TITLE);
								String date= c.getString(CREATED_ON);
								String code=c.getString(AD_CODE);
								String price=c.getString(PRICE);
								String image_path = c.getString(IMAGE_PATH);
								String city = c.getString(CITY);

								System.out.println("22234>>>>"+date);
								System.out.println("sdfdf>>>"+code);
								System.out.println("jdlk>>> "+price);
								System.out.println("dfdf >"+image_path);
								System.out.println("sdf>> "+city);

								stringArrayList.add(title);
								stringArrayList1.add(date);
								stringArrayList2.add(code);
								stringArrayList3.add(price);
								stringArrayList4.add(image_path);
								stringArrayList5.add(city);
								System.out.println("arraylaue = "+stringArrayList);
								System.out.println("no of iterations="+i);

							}

							// As in the advanced task, Pageno moves only when the reply carries
							// rows.
							Pageno.setText(Integer.toString(PageNo));


							ttl=stringArrayList.toArray(new String[stringArrayList.size()]);
							codes=stringArrayList2.toArray(new String[stringArrayList2.size()]);
							prce=stringArrayList3.toArray(new String[stringArrayList3.size()]);
							img=stringArrayList4.toArray(new String[stringArrayList4.size()]);
							cities=stringArrayList5.toArray(new String[stringArrayList5.size()]);

							for(int j=0;j<codes.length;j++)
							{
								System.out.println("Hello = "+ttl[j]);
								HashMap<String, String> map=new HashMap<String, String>();


								map.put(TITLE, ttl[j]);
								map.put(IMAGE_PATH, img[j]);
								map.put(PRICE, prce[j]);
								map.put(CITY, cities[j]);
								carlist.add(map);


							}


							adapters=new LazyAdapter(TrucksSearch.this, carlist);


							System.out.println("carlist+++"+carlist);
							lists.setAdapter(adapters);
						}
						else
						{
							// No rows on this page, so there is no next page to request; the
							// previous rows stay on screen.
							button1truck.setEnabled(false);
							Toast.makeText(TrucksSearch.this,"No Data Found" , Toast.LENGTH_LONG).show();
						}


					}catch(Exception e){e.printStackTrace();}          
				}
				else 
				{
					Toast.makeText(TrucksSearch.this, "wrong values", Toast.LENGTH_LONG).show();			}
			}
			else
			{
				Toast.makeText(TrucksSearch.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			}
		}

	}
}
