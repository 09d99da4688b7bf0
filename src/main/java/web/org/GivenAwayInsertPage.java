/*
 * Lets a user post a give-away market ad. Three spinners for package, category and subcategory are
 * filled on demand from SOAP lookups, a title is typed, and the chosen IDs are sent to an insert
 * service. Touching a spinner starts SpinnerProcess with a tag naming which list to fetch. Its
 * onPostExecute parses the JSON reply, refills that spinner and opens a dialog whose pick stores
 * the matching ID in packageID, catID or subcatID. The save button checks the form and passes
 * those IDs to InsertLoading, which posts the ad and returns to PostMarketList. A subcategory
 * lookup sends catID, so a category must be picked before it.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Form state lives in fields that both inner tasks share, and the tasks' result handlers run on
 * the UI thread.
 */
public class GivenAwayInsertPage extends Activity{
	/**
	 * Key of the ad code inside the insert reply body. The spaces are part of the key and must
	 * match the server text exactly.
	 */
	static final String ADCODE = " AdCode ";
	EditText Title,packageprice;
	Spinner Package,CategorySpinner,SubCategory;
	Button save,reset;
	String category,title,cat,subcat,Img_price,video_currtype,img_currtype,domaincode,pack,vv;
	/**
	 * Each SOAP action and method name pair serves one call, used with NAMESPACE: three lookups in
	 * SpinnerProcess and the insert in InsertLoading.
	 */
	private static String SOAP_ACTION1 ="http://www.classifieds.example/GetPackageDetails";
	private static String METHOD_NAME1 = "GetPackageDetails";
	private static String SOAP_ACTION2 ="http://www.classifieds.example/GetMarketCategory";
	private static String METHOD_NAME2 = "GetMarketCategory";
	private static String SOAP_ACTION3 ="http://www.classifieds.example/GetMarketSubCategory";
	private static String METHOD_NAME3 = "GetMarketSubCategory";
	private static String GivenAwaySOAP ="http://www.classifieds.example/GivenawayInsertAd";
	private static String GivenAwayMETHOD = "GivenawayInsertAd";
	String subcatID,catID,packageID;
	
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	/**
	 * Set in onCreate from URLActivity. URL serves the three lookups and MARKETURL serves the
	 * insert.
	 */
	private static String NAMESPACE;
	private static String URL;
	private static String MARKETURL;
	JSONArray Marketinformation;
	String username,modulename;
	/**
	 * selectItems is the single "-SELECT-" placeholder. The other arrays are copies of the lists
	 * below and are indexed by the position picked in a dialog.
	 */
	String[] selectItems = { "-SELECT-" },PackageID,ID1,Name1,ID,Name,DisplayText,currencytype,prc,val_from,val_to;
	String id,disp_txt,curr_type,prce,value_from,value_to,page,videoprice,Text;
	int res;
	/**
	 * Scratch lists rebuilt on each reply. stringArrayList holds IDs and stringArrayList1 display
	 * names, while 2 to 5 hold package currency, price, value from and value to. The category and
	 * subcategory replies reuse the first two; each dialog reads from its own array copy made
	 * after its own reply.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2= new ArrayList<String>();
	ArrayList<String> stringArrayList3= new ArrayList<String>();
	ArrayList<String> stringArrayList4= new ArrayList<String>();
	ArrayList<String> stringArrayList5= new ArrayList<String>();
	String add_on_image,add_on_video;
	String[] add_video,add_img;
	String[] img_type,img_price,video_type,video_price;

	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); {
			 // Runs before setContentView, because window features can't be requested once content
			 // is set.
			 requestWindowFeature(Window.FEATURE_NO_TITLE);
		} 
		setContentView(R.layout.givenawayinsertxml);
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		MARKETURL=url.getMarket();
		cd = new ConnectionDetector(getApplicationContext());
		// The username is written to the default preferences with commit(), which writes
		// synchronously before onCreate goes on.
		SharedPreferences pref =PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = pref.edit();   
		// Only an intent carrying "fromIntent" fills username, module, category and domain code.
		// Without it those fields stay null and the requests built later use them as they are.
		if(getIntent().hasExtra("fromIntent"))
		{
			username = getIntent().getExtras().getString("username");
			editor.putString("username", username);
			editor.commit();
			System.out.println("username "+username);
			modulename=getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+modulename);
			category=getIntent().getStringExtra("categoryname");
			System.out.println("categoryname=="+category);
			TextView txt=new TextView(this);
			txt = (TextView)findViewById(R.id.givenawaytext);
			vv = "MARKET GIVEN AWAY POST PAGE";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			domaincode=getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname=="+domaincode);
		}
		Package=(Spinner)findViewById(R.id.givenawaypackage);
		CategorySpinner=(Spinner)findViewById(R.id.givenawaycategory);
		SubCategory=(Spinner)findViewById(R.id.givenawaysubcategory);
		save=(Button)findViewById(R.id.givenawaypost);
		reset=(Button)findViewById(R.id.givenawayreset);
		Title=(EditText)findViewById(R.id.givenawaytitle);
		packageprice=(EditText)findViewById(R.id.givenawaypackageprice);
		// The price box is display-only; only the package dialog fills it.
		packageprice.setEnabled(false);
		// All three spinners start with the same one-item adapter, so each shows "-SELECT-" until
		// its list is loaded. The save checks compare against that text.
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, selectItems);
		Package.setAdapter(spin_adapter1);
		CategorySpinner.setAdapter(spin_adapter1);
		SubCategory.setAdapter(spin_adapter1);
		spin_adapter1
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Each touch listener acts only on ACTION_UP and returns true, which consumes the touch so
		// the spinner's own dropdown never opens. The list is shown instead in the dialog built
		// after the fetch.
		Package.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					// After a package has been picked, checkpack is true and the list can't be
					// fetched again. Only reset clears it.
					if(checkpack==false){
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent) {
							String[] checksp={"Package"};
							new SpinnerProcess().execute(checksp);
						} else {
							Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(getApplicationContext(),"You cannot deselect the package, once selected",Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		CategorySpinner.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp={"Category"};
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		SubCategory.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					// The subcategory lookup sends catID, so it is refused while the category
					// spinner still shows the placeholder.
					String cat = CategorySpinner.getSelectedItem().toString().trim();
					if (cat.equals("-SELECT-")){
						Toast.makeText(getApplicationContext(),"Select the Category!",Toast.LENGTH_LONG).show();
					}
					else{
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent) {
							String[] checksp={"SubCategory"};
							new SpinnerProcess().execute(checksp);
						} else {
							Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
						}
					}
				}
				return true;
			}
		});
		
		
		save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				title=Title.getText().toString().trim();
				System.out.println("title="+title);
				pack = Package.getSelectedItem().toString();
				System.out.println("Package="+pack);
				cat = CategorySpinner.getSelectedItem().toString();
				System.out.println("CategorySpinner="+cat);
				subcat = SubCategory.getSelectedItem().toString();
				System.out.println("SubCategory="+subcat);
				// Checks run in the order package, title, category, subcategory. The first failure
				// shows a toast and nothing is sent.
				if (pack.equals("-SELECT-")) {
					Toast.makeText(GivenAwayInsertPage.this, "Select the Package",Toast.LENGTH_LONG).show();
				}else if(title.equals("")){
					Toast.makeText(GivenAwayInsertPage.this, "Enter Title",Toast.LENGTH_LONG).show();
					Title.requestFocus();
				}else if (cat.equals("-SELECT-")) {
					Toast.makeText(GivenAwayInsertPage.this, "Select Category!",Toast.LENGTH_LONG).show();
				}else if (subcat.equals("-SELECT-")) {
					Toast.makeText(GivenAwayInsertPage.this, "Select SubCategory!",Toast.LENGTH_LONG).show();
				}else {
					System.out.println("Package Id"+packageID);
					System.out.println("Title= "+title);
					System.out.println("Category="+catID);
					System.out.println("SubCategory="+subcatID);
					// The server gets the IDs chosen in the dialogs, not the spinner texts. The
					// order must match params[0..3] in InsertLoading.
					String[] insertATV={packageID,title,catID,subcatID};
					new InsertLoading().execute(insertATV);
				}
			}
		});
		
		reset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset clears the texts, unlocks the package list and puts the placeholder back
				// in all three spinners. The stored IDs are kept, but save refuses placeholders,
				// so new picks through the dialogs replace those IDs before any insert.
				packageprice.setText("");
				packageprice.setEnabled(false);  
				Title.setText("");
				checkpack=false;
				String[] selectItems1 = {"-SELECT-"};
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(GivenAwayInsertPage.this, android.R.layout.simple_spinner_item, selectItems1);
				
				Package.setAdapter(spin_adapter);
				CategorySpinner.setAdapter(spin_adapter);
				SubCategory.setAdapter(spin_adapter);
				packageprice.requestFocus();
			}
		});
	    

		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean res=false;
			// Back is handled here and returns true, so the key is consumed. It goes to
			// PostMarketList with FLAG_ACTIVITY_CLEAR_TOP and passes module and domain back, then
			// finishes this page.
			if (keyCode == KeyEvent.KEYCODE_BACK)// Back key pressed
			{
				Intent in=new Intent(this,PostMarketList.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("modulename", modulename);
				in.putExtra("Domain_Code", domaincode);
				startActivity(in);
				finish();
				res=true;
			}else{
				res=super.onKeyDown(keyCode, event);
			}
			return res; 
		}	@Override
		public void onBackPressed() {
			// Same navigation as the back key branch in onKeyDown, so both paths leave the list
			// page with the same extras.
			Intent in=new Intent(this,PostMarketList.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("modulename", modulename);
			in.putExtra("Domain_Code", domaincode);
			startActivity(in);
			finish();
		}
	/**
	 * Fetches one list in the background. The tag in params[0] is kept in checks; it picks the
	 * service here and picks the parser again in onPostExecute. A progress dialog is shown for the
	 * whole call.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String>{
		ProgressDialog dialog;
		String checks;
	    @Override  
	    protected void onPreExecute() {
	        super.onPreExecute();
	        dialog=new ProgressDialog(GivenAwayInsertPage.this);
	        dialog.setMessage("Please wait...");
	        dialog.show();
	    }
			@Override
			protected String doInBackground(String... params) {
				String val=null;
		try{
			// Any exception, including a failed connection, turns the result into "Timeout", which
			// onPostExecute passes over without a message.
			checks=params[0];
			if(checks.equals("Package")){
				SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME1);
				request.addProperty("LoginID", username);
				request.addProperty("ModuleName", modulename);
				request.addProperty("CategoryName", category);
				request.addProperty("DomainCode", domaincode);
				System.out.println("modulename-"+modulename);
				System.out.println("categoryname-"+category);
				System.out.println("LoginID-"+username);
				System.out.println("DomainCode-"+domaincode);
				Connection con=new Connection();
				val=con.checkprogress(request, SOAP_ACTION1,URL);
			}else if(checks.equals("Category")){
	        	SoapObject request6 = new SoapObject(NAMESPACE,METHOD_NAME2 );
	        	request6.addProperty("ModuleName",modulename.toString().trim());
	        	request6.addProperty("CategoryName",category.toString().trim());
	        	Connection con=new Connection();
	        	val=con.checkprogress(request6,SOAP_ACTION2,URL);
	        }else if(checks.equals("SubCategory")){
	        	SoapObject request6 = new SoapObject(NAMESPACE,METHOD_NAME3);
	        	request6.addProperty("ModuleName",modulename.toString().trim());
	        	request6.addProperty("CategoryName",category.toString().trim());
	        	request6.addProperty("AltCategoryID",catID.toString().trim());
	        	request6.addProperty("DomainCode",domaincode.toString().trim());
	        	Connection con=new Connection();
	        	val=con.checkprogress(request6,SOAP_ACTION3,URL);
	        }
		}catch (Exception e) {
			e.printStackTrace();
			val="Timeout";
		}
			return val;
	}
	    
	    @Override
	    public void  onPostExecute(String result){
	    	// The dialog is dismissed first, so it closes whatever the outcome, including
	    	// "Timeout" and parse errors.
	    	dialog.dismiss();
	    	try{
	    	if(!result.equals("Timeout")){
	    	if(checks.equals("Package")){
	    	try{
	    		if (result!=null) {
	    			// The reply is a JSON object whose " Header " value is itself JSON text. That
	    			// inner object carries the " Body " array and a " Result" number, and a Result
	    			// of 0 leads to "Values not found". The key spellings, spaces included, must
	    			// match the server.
	    			JSONObject jobj=new JSONObject(result);
		    		String str=jobj.getString(" Header ");
		    		JSONObject jobj1=new JSONObject(str);
		    		Marketinformation=jobj1.optJSONArray(" Body ");
		    		String str1=jobj1.getString(" Result");
		    		res=Integer.parseInt(str1);
		    		if(res!=0){
		    			stringArrayList.clear();
		    			stringArrayList1.clear();
		    			stringArrayList2.clear();
		    			stringArrayList3.clear();
		    			stringArrayList4.clear();
		    			stringArrayList5.clear();
		    			stringArrayList12.clear();
		    			System.out.println("result="+str1);
		    			System.out.println("Market_models-----"+Marketinformation);
		    			// Index 0 of the ID, name, value-from and value-to lists is a placeholder,
		    			// so list positions line up with dialog items. The currency and price
		    			// lists have no placeholder.
		    			stringArrayList1.add("-SELECT-");
		    			stringArrayList.add("0");
		    			stringArrayList4.add("");
		    			stringArrayList5.add("0");
		    			for(int i=0;i<Marketinformation.length();i++){
		    				JSONObject c=Marketinformation.getJSONObject(i);
		    				 id= c.getString("PackageID");
		    				disp_txt= c.getString("DisplayText");
		    				curr_type= c.getString("CurrencyType");
		    				 prce= c.getString("Price");
		    				 value_from= c.getString("ValueFrom");
		    				 value_to= c.getString("ValueTo");
		    				System.out.println("id="+id);
		    				System.out.println("no of iterations="+i);
					    stringArrayList.add(id);
				    	stringArrayList1.add(disp_txt);
					   stringArrayList2.add(curr_type);
					   stringArrayList3.add(prce);
					   stringArrayList4.add(value_from);
					   stringArrayList5.add(value_to);
		    		}
		    			// With more than three packages, the fourth one from the server is
		    			// dropped. It sits at index 4 in the lists with a placeholder and at index
		    			// 3 in those without. Example: five packages give six names, and the
		    			// removal leaves "-SELECT-" plus packages 1, 2, 3 and 5.
		    			if(stringArrayList1.size()>4){
			    			stringArrayList1.remove(4);
			    			stringArrayList.remove(4);
			    			stringArrayList2.remove(3);
			    			stringArrayList3.remove(3);
		    			}
		    			 // The leading "0" stands for the placeholder row, so dialog item i maps
		    			 // to entry i of this list. Picking item 0 puts "0" in the price box.
		    			 stringArrayList12.add("0");
		    			 // price shown for each package: "<currency> <price>"
		    			 for(int i=0;i<stringArrayList2.size();i++){
		    			 String prc_format=(stringArrayList2.get(i));
		    			 prc_format+=" ";
		    			 prc_format+=stringArrayList3.get(i);
		    			 stringArrayList12.add(prc_format);
		    			 }
		    			 
		    			 // The lists are copied to arrays so the dialog callback can still index
		    			 // them after a later lookup clears the shared lists.
		    			 PackageID=stringArrayList.toArray(new String[stringArrayList.size()]);
		    			 DisplayText=stringArrayList1.toArray(new String[stringArrayList1.size()]);
		    			 currencytype=stringArrayList2.toArray(new String[stringArrayList2.size()]);
		    			 prc=stringArrayList3.toArray(new String[stringArrayList3.size()]);
		    			 val_from=stringArrayList4.toArray(new String[stringArrayList4.size()]);
		    			 val_to=stringArrayList5.toArray(new String[stringArrayList5.size()]);
		    			 ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(GivenAwayInsertPage.this,
						    			android.R.layout.simple_spinner_item, DisplayText);
						    		Package.setAdapter(spin_adapter1);
						    		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						    		 AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(GivenAwayInsertPage.this);
								     alertDialogBuilder1.setTitle("Select an option");
			    			// The dialog lists the same texts as the spinner, so one item index
			    			// selects the spinner row, the price text and the package ID together.
			    			alertDialogBuilder1.setItems(DisplayText, new DialogInterface.OnClickListener() {
				    			public void onClick(DialogInterface dialog, int item) {
				    				    Package.setSelection(item);
				    				    packageprice.setText(stringArrayList12.get(item));
				    				    packageID=PackageID[item];
				    				    if(packageID!="0"){
				    				    checkpack=true;
				    				    }
				    				    System.out.println("ed1++"+packageprice);
				    				    System.out.println("packID=="+packageID);
		    		    				    			    		}
		    		    			});
				    			   AlertDialog alertDialog = alertDialogBuilder1.create();
				    			    alertDialog.show();	    		    		
		    		}else{
		    			Toast.makeText(GivenAwayInsertPage.this, "Values not found",Toast.LENGTH_LONG).show();
		    			
		    		}
	    	}else{
	    		Toast.makeText(GivenAwayInsertPage.this, "Values not found",Toast.LENGTH_LONG).show();
    		}
	    	}catch(Exception e){
	    		 e.printStackTrace();
	    		}
	    	}else if(checks.equals("Category")){
	    		try{
	    			if (result!=null) {
	    		JSONObject jobj=new JSONObject(result);
	    		String str=jobj.getString(" Header ");
	    		JSONObject jobj1=new JSONObject(str);
	    		Marketinformation=jobj1.optJSONArray(" Body ");
	    		String str1=jobj1.getString(" Result");
	    		res=Integer.parseInt(str1);
	    		// Parsed like the package reply, but each entry carries ID and NAME. After the
	    		// loop, ID1 and Name1 hold the placeholder plus every entry in server order.
	    		if(res!=0){
	    			stringArrayListE.clear();
	    			stringArrayList1.clear();
	    			stringArrayList.clear();
	    			stringArrayList.add("0");
	    			stringArrayList1.add("-SELECT-");
	    			System.out.println("result="+str1);
	    			System.out.println("market_details-----"+Marketinformation);
	    			for(int i=0;i<Marketinformation.length();i++){
	    				JSONObject c=Marketinformation.getJSONObject(i);
	    				String unique= c.getString("ID");
	    				String unique_name= c.getString("NAME");
	    		       stringArrayListE.add("SELECT");
					   stringArrayList.add(unique);
				       stringArrayList1.add(unique_name);
				       ID1=stringArrayList.toArray(new String[stringArrayList.size()]);
					   Name1=stringArrayList1.toArray(new String[stringArrayList1.size()]);
					   ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(GivenAwayInsertPage.this,
			    					android.R.layout.simple_spinner_item, Name1);
					    		    CategorySpinner.setAdapter(spin_adapter1);
					    		    spin_adapter1
				    		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					    	    	 // The subcategory spinner goes back to the placeholder
					    	    	 // whenever categories load, so a subcategory from an earlier
					    	    	 // category is no longer shown.
					    	    	 ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(GivenAwayInsertPage.this,
								    			android.R.layout.simple_spinner_item, selectItems);
							    SubCategory.setAdapter(spin_adapter);
							    spin_adapter1
				    		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    		    }
	    			 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GivenAwayInsertPage.this);
	    			    
	    			   
					     alertDialogBuilder.setTitle("Select an Option");
		    			alertDialogBuilder.setItems(Name1, new DialogInterface.OnClickListener() {
			    			public void onClick(DialogInterface dialog, int item) {
			    				
			    				CategorySpinner.setSelection(item);
			    		    		// ID1[0] is "0", so picking the placeholder row stores "0" as
			    		    		// catID while the spinner shows "-SELECT-".
			    		    		catID=ID1[item];
			    		    		System.out.println(catID);
			    		    		
	    		    }
	    		});
			    			   AlertDialog alertDialog = alertDialogBuilder.create();
			    			    alertDialog.show();
	    		}else{
	    			Toast.makeText(GivenAwayInsertPage.this, "Values not found",Toast.LENGTH_LONG).show();
	    		}
	    		}else{
	    			Toast.makeText(GivenAwayInsertPage.this, "wrong values",Toast.LENGTH_LONG).show();
	    		}
	    		}catch (Exception e) {
	    			e.printStackTrace();
	    		}
	    	}else if(checks.equals("SubCategory")){
	    		try{
	    			if (result!=null) {
	    		JSONObject jobj=new JSONObject(result);
	    		String str=jobj.getString(" Header ");
	    		JSONObject jobj1=new JSONObject(str);
	    		Marketinformation=jobj1.optJSONArray(" Body ");
	    		String str1=jobj1.getString(" Result");
	    		res=Integer.parseInt(str1);
	    		// Same parsing as for categories, but into ID and Name, and the dialog pick sets
	    		// subcatID.
	    		if(res!=0){
	    			stringArrayListE.clear();
	    			stringArrayList1.clear();
	    			stringArrayList.clear();
	    			stringArrayList.add("0");
	    			stringArrayList1.add("-SELECT-");
	    			System.out.println("result="+str1);
	    			System.out.println("Market_details-----"+Marketinformation);
	    			for(int i=0;i<Marketinformation.length();i++){
	    				JSONObject c=Marketinformation.getJSONObject(i);
	    				String unique= c.getString("ID");
	    				String unique_name= c.getString("NAME");
	    		       stringArrayListE.add("SELECT");
					   stringArrayList.add(unique);
				       stringArrayList1.add(unique_name);
				       ID=stringArrayList.toArray(new String[stringArrayList.size()]);
					   Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
					   ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(GivenAwayInsertPage.this,
			    					android.R.layout.simple_spinner_item, Name);
					    		SubCategory.setAdapter(spin_adapter1);
					    		spin_adapter1
				    		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    		    }
	    			 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GivenAwayInsertPage.this);
	    			    
	    			   
					     alertDialogBuilder.setTitle("Select an Option");
		    			alertDialogBuilder.setItems(Name, new DialogInterface.OnClickListener() {
			    			public void onClick(DialogInterface dialog, int item) {
			    				
			    				SubCategory.setSelection(item);
			    		    		subcatID=ID[item];
			    		    		System.out.println(subcatID);
	    		    }
	    		});
			    			   AlertDialog alertDialog = alertDialogBuilder.create();
			    			    alertDialog.show();
	    		}else{
	    			Toast.makeText(GivenAwayInsertPage.this, "Values not found",Toast.LENGTH_LONG).show();
	    		}
	    		}else{
	    			Toast.makeText(GivenAwayInsertPage.this, "wrong values",Toast.LENGTH_LONG).show();
	    		}
	    		}catch (Exception e) {
	    			e.printStackTrace();
	    		}
	    	}
	    	}
	    	}
	    	catch (Exception e) {
				System.out.println(e.toString());
			}
		}
	    	
	}

	/**
	 * Posts the ad. The params must be package ID, title, category ID and subcategory ID. They go
	 * with the domain code and login ID to the insert method at MARKETURL.
	 */
	public class InsertLoading extends AsyncTask<String, Void, String> {
		ProgressDialog dialog; String checks;
	    @Override  
	    protected void onPreExecute() {
	        super.onPreExecute();
	        dialog=new ProgressDialog(GivenAwayInsertPage.this);
	        dialog.setMessage("Please wait...");
	        dialog.show();
	    }
			@Override
			protected String doInBackground(String... params) {
				String val=null;
				try{
					SoapObject request6 = new SoapObject(NAMESPACE, GivenAwayMETHOD);
				    request6.addProperty("DomainCode",domaincode);
				    request6.addProperty("LoginID",username);
				    request6.addProperty("PackageID",params[0]);
				    request6.addProperty("Title",params[1]);
				    request6.addProperty("AltCategoryID",params[2]);
				    request6.addProperty("AltSubcategory",params[3]);
					Connection con=new Connection();
					val=con.checkprogress(request6, GivenAwaySOAP ,MARKETURL );
			}catch(Exception e){
				System.out.println(e);
				// A failed call becomes "Timeout", which onPostExecute reports as a failed post.
				val="Timeout";
				}
			return val;
				}
	    @Override
	    public void  onPostExecute(String result){
	    	try{
	    		// On null or "Timeout" a message is shown, and the form stays open with its values.
	    		if(result!=null&&!result.equals("Timeout")){
	    			System.out.println("Result= "+result);
	    			// Here " Body " is JSON text for an object, not an array. Its ADCODE entry is
	    			// the code shown to the user.
	    			JSONObject jobj=new JSONObject(result);
	    			String str=jobj.getString(" Header ");
	    			JSONObject jobj1=new JSONObject(str);
	    			String str1=jobj1.getString(" Body ");
	    			System.out.println("Market_details-----"+str1);
	    			JSONObject jobj2=new JSONObject(str1);
	    			String ads=jobj2.getString(ADCODE);
	    			System.out.println("Final adcode=="+ads);
	    			Toast.makeText(getApplicationContext(),"Ad Posted Successfully..Your AdCode is :"+ads,Toast.LENGTH_LONG).show();
	    			// After a successful post the form closes. PostMarketList starts with
	    			// activities above it cleared and gets the module and domain it needs.
	    			Intent intent = new Intent();
			    	intent.setClass(GivenAwayInsertPage.this, PostMarketList.class);	
			    	intent.putExtra("modulename", modulename);
			    	intent.putExtra("Domain_Code", domaincode);
			    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 startActivity(intent);
					 finish();
	    		}else{
	    			Toast.makeText(getApplicationContext(),"Sorry, the ad could not be posted, please try again",Toast.LENGTH_LONG).show();
	    		}
	    	}catch(JSONException e){
	    		e.printStackTrace();
	    	}
	    	// The dismissal sits after the try, so the dialog closes on success, failure and JSON
	    	// errors alike.
	    	dialog.dismiss();
	    }
	}
	/**
	 * Price texts aligned with DisplayText. The package reply fills this list and the package
	 * dialog reads it.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	/**
	 * Set by the package dialog after a pick and cleared by reset. While it is set, touching the
	 * package spinner only shows a toast.
	 */
	boolean checkpack=false;
}
