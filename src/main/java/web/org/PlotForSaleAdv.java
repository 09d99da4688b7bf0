/*
 * Shows an advanced search form for private plots for sale, collects the typed criteria, fills
 * blanks with defaults and passes everything as extras to HouseListPage. onCreate takes the
 * category, module, page and domain code from the launching intent, wires the form and shows a
 * spinner that holds only the -SELECT- placeholder. Touching the spinner runs SpinnerProcess,
 * which calls the GetAdvertiser SOAP method and parses the JSON reply into the parallel ID and
 * Name arrays. It then shows a picker whose choice sets advertiserID. The search button checks the
 * rent range before enteringmethod builds and starts the result intent.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class PlotForSaleAdv extends Activity{
	
	private static String SOAP_ACTION1 = "http://www.listings.example/GetAdvertiser";
	private static String METHOD_NAME1 = "GetAdvertiser";
	
	String modulename,page,maxrent,minrent;
	String[] ID,Name;
	JSONArray Privateinformation;
	EditText min_rent,max_rent,keyword,munino,propertyno;
	Button search,reset;
	String category,domaincode;
	Spinner Advertiser;
	int res,pageno;
	String adv, advertiserID,muni,property,key,vv,Text;
	Boolean isInternetPresent = false;
	ArrayList< String > stringArrayListE = new ArrayList< String >();
    /**
     * stringArrayList and stringArrayList1 are parallel, so index k holds the ID and NAME of the
     * same advertiser. Index 0 is the placeholder pair 0 and -SELECT-.
     */
    ArrayList< String > stringArrayList = new ArrayList< String >();
    ArrayList< String > stringArrayList1 = new ArrayList< String >();
	/**
	 * NAMESPACE and URL are static and are set in onCreate. SpinnerProcess needs both, and it can
	 * only start after onCreate has wired the spinner.
	 */
	private static String NAMESPACE;
    private static String URL;
    
    ConnectionDetector cd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plotforsalexml);
		 
		URLActivity url = new URLActivity();
		 NAMESPACE = url.getNameSpace();
		 URL = url.getcommon();
		
		// Only an intent that carries the Advancedsearch extra sets category, module, page and
		// domain code. Without it these stay null and pageno keeps its default of 0.
		if(getIntent().hasExtra("Advancedsearch"))
		{
			category = getIntent().getStringExtra("categoryname");
			System.out.println("category_Name=="+category);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("module_name="+modulename);
			page = getIntent().getStringExtra("Page");
			System.out.println("page_no="+page);
			// Page must be a numeric string, because parseInt throws on null or non-digit text.
			pageno=Integer.parseInt(page);
			TextView txt = new TextView(PlotForSaleAdv.this);
			txt = (TextView) findViewById(R.id.plotforsaletext);
			vv ="PRIVATE PLOT FOR SALE ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(18);
			domaincode=getIntent().getStringExtra("Domain_Code");
		}
		

		cd = new ConnectionDetector(getApplicationContext());
		Advertiser = (Spinner) findViewById(R.id.plotforsaleadvertiser);
		
		search = (Button) findViewById(R.id.plotforsalesearch);
		reset = (Button) findViewById(R.id.plotforsalereset);
		
		min_rent = (EditText) findViewById(R.id.plotforsaleminrent);	
		max_rent = (EditText) findViewById(R.id.plotforsalemaxrent);
		keyword = (EditText) findViewById(R.id.plotforsalekeyword);
		munino = (EditText) findViewById(R.id.plotforsalemuni);
		propertyno = (EditText) findViewById(R.id.plotforsalepropertyno);
		
		// Until the list loads, getSelectedItem returns this placeholder, which enteringmethod
		// treats as no advertiser.
		String spinnervalue = "-SELECT-";
		String[] st = { spinnervalue };
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(PlotForSaleAdv.this,android.R.layout.simple_spinner_item, st);
		Advertiser.setAdapter(spin_adapter1);

		// Touching the advertiser spinner loads the advertiser list from the server
		Advertiser.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acting only on the finger lift means one tap starts one fetch. Returning true
				// consumes the touch, so the spinner's own dropdown does not open and the
				// AlertDialog built after loading serves as the picker.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						// This label is stored in SpinnerProcess.checks.
						String checksp[] = { "Advertiser" };
						new SpinnerProcess().execute(checksp);
					} else {
						Toast toast = Toast
								.makeText(getApplicationContext(),
										"Sorry, we couldn't connect to server, please check your internet connection",
										Toast.LENGTH_LONG);
						toast.show();
					}

				}
				return true;
			}
		});

		search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				minrent = min_rent.getText().toString();
				System.out.println("minrent="+minrent);
				maxrent = max_rent.getText().toString();
				
				System.out.println("maxrent="+maxrent);
				key  = keyword.getText().toString();
				
				System.out.println("keyword="+key);
				adv = (String) Advertiser.getSelectedItem().toString();
				
				System.out.println("advertiser="+adv);
				muni = munino.getText().toString();
				
				System.out.println("municipalityno="+muni);
				property = propertyno.getText().toString();
				
				System.out.println("propertyno="+property);
				
				// If either rent field is empty, the range check is skipped. Only when both are
				// filled are they compared as integers. For example, min 500 and max 1000
				// searches, while min 1000 and max 1000 shows the warning because max must be
				// strictly greater.
				if(minrent.equals("")){
					
					if(maxrent.equals(""))
					{
						enteringmethod(pageno);
					}
					else
					{
						enteringmethod(pageno);
					}
				}
				else{
					if(maxrent.equals("")){
						
						if(maxrent.equals(""))
						{
							enteringmethod(pageno);
						}
						
					}
					else{
						
						// Integer.valueOf throws NumberFormatException on text such as 12.5 or a
						// value beyond the int range.
						int i = Integer.valueOf(minrent).intValue();
						System.out.println(i);
						
				        int j = Integer.valueOf(maxrent).intValue();
				        
				       
				        if(j>i)
				        {
				        	enteringmethod(pageno);
				        }
				        else
				        {
				        	Toast.makeText(PlotForSaleAdv.this, "Max Rent should be greater than Min Rent", Toast.LENGTH_LONG).show();
							
							max_rent.requestFocus();
				        }
					}
				}
			}
		});
		
		reset.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				min_rent.setText("");
				max_rent.setText("");
				keyword.setText("");
				munino.setText("");
				propertyno.setText("");
				
				String spinnervalue = "-SELECT-";
				String[] st = { spinnervalue };
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(PlotForSaleAdv.this,android.R.layout.simple_spinner_item, st);
				Advertiser.setAdapter(spin_adapter2);
				
				munino.requestFocus();
			}
		});
	}

	/**
	 * Replaces empty numeric criteria with 0 and an unselected advertiser with an empty ID. It
	 * then opens HouseListPage with the criteria plus the context values that came from the
	 * launching intent.
	 */
	private void enteringmethod(int pageno) {
		
		System.out.println("entering into method....");
		
		if(minrent.equals("")){
			minrent="0";
		}
		System.out.println("minrent:"+minrent);
		if(maxrent.equals(""))
		{
			maxrent="0";
		}
		
		System.out.println("maxrent:"+maxrent);
		if(key.equals(""))
		{
			key="";
		}
		System.out.println("keyword:"+key);
		if(muni.equals(""))
		{
			muni="0";
		}
		System.out.println("Municipality No:"+muni);
		// The ID is cleared only while the placeholder is showing. Otherwise advertiserID keeps
		// whatever the picker dialog last stored.
		if(adv.equals("-SELECT-"))
		{

			advertiserID="";

		}
		System.out.println("Advertiser:"+advertiserID);
		if(property.equals(""))
		{
			property="0";
		}
		System.out.println("Property No:"+property);

		Intent i = new Intent(PlotForSaleAdv.this,HouseListPage.class);
		// The category is sent under two keys, Private/PlotForSale and categoryname.
		i.putExtra("Private/PlotForSale", category);
		i.putExtra("Min_Rent", minrent);
		i.putExtra("Max_Rent", maxrent);
		i.putExtra("Keyword", key);
		i.putExtra("Municipality", muni);
		i.putExtra("Advertiser", advertiserID);
		i.putExtra("PropertyNo", property);
		i.putExtra("categoryname", category);
		i.putExtra("modulename", modulename);
		i.putExtra("page", page);
		i.putExtra("Domain_Code", domaincode);
		startActivity(i);
		
	}

	/**
	 * Fetches the advertisers for the current module and category and lets the user pick one.
	 * */

	public class SpinnerProcess extends AsyncTask<String, Void, String> {

		/**
		 * Shown in onPreExecute and dismissed first thing in onPostExecute, on the UI thread both
		 * times.
		 */
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(PlotForSaleAdv.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String val="";
			try {
				// Records the caller's label, and the spinner touch handler passes only
				// Advertiser.
				checks = params[0];
				// spinner web method passing values
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				// Module and category come from the launching intent. If either is null, the
				// exception is caught below and its text becomes the result.
				request.addProperty("ModuleName", modulename.toString().trim());
				request.addProperty("CategoryName", category.toString().trim());

				Connection con = new Connection();
				// Any exception inside the try is turned into its toString text, so onPostExecute
				// receives that text instead of a reply.
				val = con.checkprogress(request, SOAP_ACTION1, URL);

			} catch (Exception e) {
				e.printStackTrace();
				val = e.toString();
			}
			return val;
		}

		@Override
		public void onPostExecute(String result) {

			dialog.dismiss();

			try {
				// A literal Timeout is reported as Server not found. Any other text is parsed as
				// JSON, and a parse failure reaches the inner catch, which shows the same message.
				if (result.equals("Timeout")) {
					Toast.makeText(PlotForSaleAdv.this, "Server not found", Toast.LENGTH_LONG).show();
				} else {
					try {
						if (result != null) {
							JSONObject jobj = new JSONObject(result);
							// The keys include their surrounding spaces exactly as written. A
							// reply without them makes getString throw, which ends in Server not
							// found.
							String res1 = jobj.getString(" Header ");

							// The header holds a nested JSON string with the body and result count
							JSONObject jobj1 = new JSONObject(res1);
							
							Privateinformation = jobj1.optJSONArray(" Body ");
						
							String result1 = jobj1.getString(" Result");
							
						// Result holds a count as text. Zero skips list building and shows Values
						// not found.
						res=Integer.parseInt(result1);
							
							if (res != 0) {

								// The lists are cleared first so that repeated taps rebuild them
								// instead of appending. The placeholder goes in at index 0, so
								// ID[k] and Name[k] match spinner position k.
								stringArrayListE.clear();
								stringArrayList.clear();
								stringArrayList1.clear();
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result="+result1);
								System.out.println("housewanted_models-----" + Privateinformation);

								for (int i = 0; i < Privateinformation.length(); i++) {
									JSONObject c = Privateinformation.getJSONObject(i);

									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");

									stringArrayListE.add("SELECT");
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									// The arrays and adapter are rebuilt on each pass, and the
									// final pass leaves one more entry than Body has. For example,
									// three advertisers give four entries.
									ID = stringArrayList.toArray(new String[stringArrayList.size()]);
									Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(PlotForSaleAdv.this,android.R.layout.simple_spinner_item, Name);
									Advertiser.setAdapter(spin_adapter1);
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								}
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PlotForSaleAdv.this);
								alertDialogBuilder
										.setTitle("Select an option");
								// Picking item k selects spinner position k and stores ID[k]. For
								// example, choosing the second advertiser at k=2 stores its ID,
								// and choosing -SELECT- at k=0 stores 0.
								alertDialogBuilder.setItems(Name,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int item) {
												Advertiser.setSelection(item);
												advertiserID = ID[item];
												System.out.println(advertiserID);
											}
										});
								AlertDialog alert = alertDialogBuilder
										.create();
								alert.show();

							}
							else{
								Toast.makeText(PlotForSaleAdv.this, "Values not found", Toast.LENGTH_LONG).show();
							}
						}
						else{
							Toast.makeText( PlotForSaleAdv.this, "wrong values",Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(PlotForSaleAdv.this, "Server not found", Toast.LENGTH_LONG).show();
					}

				}

			}

			catch (Exception e) {
				// Errors outside the inner try, including a null result reaching equals, are only
				// printed, and no toast is shown.
				System.out.println(e.toString());
			}

		}
	}
	
}
