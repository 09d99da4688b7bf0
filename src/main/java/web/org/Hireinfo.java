/*
 * Lists the ads of one category a page at a time and opens a tapped ad in Tabpage2. onCreate sets
 * the heading from the category extra, takes the domain code from default shared preferences and
 * starts LoadingProcess for page 1. The previous and next buttons each start a new LoadingProcess
 * for the page one below or above the number shown in Pageno. LoadingProcess fetches the page over
 * SOAP in the background, parses the reply into parallel lists and binds them through LazyAdapter.
 * Pageno's text is the current page and changes only after a page loads with data.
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

public class Hireinfo extends Activity {
	/**
	 * Field names read from each ad object in the reply; TITLE, IMAGE_PATH, PRICE and CITY double
	 * as the row map keys handed to LazyAdapter.
	 */
	static final String AD_CODE = "AD_CODE";
	static final String IMAGE_PATH = "IMAGE_PATH";
	static final String CREATED_ON = "CREATED_ON";
	static final String  PRICE = "PRICE";
	static final String TITLE="TITLE";
	static final String CITY="CITY";
	static final String BODY="hirepurchase";
	/**
	 * SOAP action and method name of the call that returns one page of ads for a domain code and
	 * category.
	 */
	private static String SOAP_ACTION1="http://www.classifieds.example/GetAdDetails_WithoutKeyword";
	private static String METHOD_NAME1="GetAdDetails_WithoutKeyword";
	 
	JSONArray body=null;
	ListView lists;
	ImageButton button,button1;
	/**
	 * page is the number read back from Pageno before a request; res is the reply's Result value,
	 * where 0 means the page has no data.
	 */
	int page,res;
	TextView Pageno;
	String category,Domaincode,modulename,code,title;
	/**
	 * Parallel lists, one entry per ad in reply order: title, date, code, price, image path and
	 * city. They are cleared before a page with data is parsed, so two pages never mix.
	 */
	ArrayList<String>stringArrayList=new ArrayList<String>();
	ArrayList<String>stringArrayList1=new ArrayList<String>();
	ArrayList<String>stringArrayList2=new ArrayList<String>();
	ArrayList<String>stringArrayList3=new ArrayList<String>();
	ArrayList<String>stringArrayList4=new ArrayList<String>();
	ArrayList<String>stringArrayList5=new ArrayList<String>();
	ArrayList<HashMap<String, String>>hirelist=new ArrayList<HashMap<String, String>>();
	
	/**
	 * Array snapshots of the lists, taken after a page parses; they keep the last good page for
	 * the click handler and the error path.
	 */
	private String[] ttl;
	private String[] cd;
	private String[] prce;
	private String[] img;
	private String[] cty;
	LazyAdapter adapters;
	private static String URL = null;
	private static String NAMESPACE = null;
	String Text;
   public void onCreate(Bundle savedInstanceState){
	   super.onCreate(savedInstanceState);
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
	   setContentView(R.layout.conslist1);
	   URLActivity url = new URLActivity();
		URL = url.getauto();
		NAMESPACE = url.getNameSpace();
	   lists=(ListView)findViewById(R.id.listconst);
	   Pageno=(TextView)findViewById(R.id.constpageno);
	   button=(ImageButton)findViewById(R.id.constbtns);
		// Previous starts disabled because the first request is for page 1.
		button.setEnabled(false);
		button1=(ImageButton)findViewById(R.id.constbtn);
		category=getIntent().getStringExtra("category");
		System.out.println("category_Name=="+category);
		TextView txt=new TextView(this);
		txt=(TextView)findViewById(R.id.constructiontext);
		// For example, a category of "hire_purchase" is shown as "HIRE PURCHASE"; the category
		// extra must be present or this line throws.
		txt.setText((category.replace("_"," ")).toUpperCase());
		txt.setTypeface(null,Typeface.BOLD);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		Pageno.setText("1");
		page=Integer.parseInt(Pageno.getText().toString());
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
	     // Domain code saved in default shared preferences; when it is unset the default ""
	     // applies and the code falls back to "lk".
	     String DomainCode1 = sharedpreferences.getString("Domain_Code","");
	    if(!DomainCode1.equals("") && DomainCode1 != null){
	    	Domaincode=DomainCode1;
	    }else{
	    	Domaincode="lk";
	    }
		System.out.println("DomainCode="+Domaincode);
		modulename=getIntent().getStringExtra("modulename");
		System.out.println("module_name="+modulename);
		String[] pass={Integer.toString(page)};
		 new LoadingProcess().execute(pass);
		lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
            	// position indexes cd and ttl directly, which holds because hirelist was built
            	// from these arrays in the same order; the intent forwards the ad code, title,
            	// category and domain code.
            	code=cd[position];
            	title=ttl[position];
            	System.out.println(code);
                Intent i=new Intent(Hireinfo.this,Tabpage2.class);
                i.putExtra("AD_CODE",code);
                i.putExtra("TITLE", title);
                i.putExtra("category",category);
                i.putExtra("Domain_Code",Domaincode);
                startActivity(i);
            }
        });
		button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				button1.setEnabled(true);
				// Reads the page from Pageno's text. From "3" it requests page 2 and leaves
				// previous enabled; from "2" it requests page 1 and disables previous at once.
				// Pageno itself changes only when the reply has data.
				page = Integer.parseInt(Pageno.getText().toString());
				int n = page - 1;
				System.out.println("PAGE " + n);
				if (n <= 1) {
					button.setEnabled(false);
				}
				String[] pass = { Integer.toString(n) };
				new LoadingProcess().execute(pass);
			}
		});
		button1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Always re-enables previous and requests the next page, e.g. "2" gives 3. If page
				// 3 has no data, the zero result disables next and Pageno keeps "2".
				button.setEnabled(true);
				page = Integer.parseInt(Pageno.getText().toString());
				int n1 = page + 1;
				System.out.println("PAGE " + n1);
				String[] pass = { Integer.toString(n1) };
				new LoadingProcess().execute(pass);
			}
		});

   }
   class LoadingProcess extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		/**
		 * Page this task requested, kept so onPostExecute can write it to Pageno once the page
		 * loads.
		 */
		int PageNo=0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(Hireinfo.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		  protected String doInBackground(String... params) {
			String val = null;
		   try
			{
				// params[0] is the page number as text; if parsing or the call throws, val stays
				// null and onPostExecute shows "wrong values".
				PageNo=Integer.parseInt(params[0]);
				System.out.println("pg=="+PageNo);
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName", category);
				request.addProperty("PageNo", Integer.valueOf(PageNo));
				  Connection con=new Connection();
				val=con.checkprogress(request,SOAP_ACTION1,URL);

			} catch (Exception e) { 
				e.printStackTrace();
			}
			return val;
		}

		protected void onPostExecute(String result) {
			progressDialog.dismiss();
            // A "Timeout" reply gets the connection message; a null reply gets "wrong values".
            if(!"Timeout".equals(result))
            {
			if (result != null) {
                System.out.println("value=="+result);
				try {
				    JSONObject jobj = new JSONObject(result);
					
					// " Header " holds a JSON string parsed again; " Body " is read with
					// optJSONArray, which gives null when absent, and " Result" has only a leading
					// space in its key.
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					body=jobj1.optJSONArray(" Body ");
					 String str1 = jobj1.getString(" Result");
					 res=Integer.parseInt(str1);
					 System.out.println("result="+str1);
					 System.out.println( "Hire Purchase-----"+body);
					 // A nonzero result rebuilds the list; if the body array is absent,
					 // body.length() throws and the catch path redraws the previous page.
					 if(res!=0){
							stringArrayList.clear();
							stringArrayList1.clear();
							stringArrayList2.clear();
							stringArrayList3.clear();
							stringArrayList4.clear();
							stringArrayList5.clear();
							hirelist.clear();
							for (int i = 0; i < body.length(); i++) {
								JSONObject c = body.getJSONObject(i);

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
								System.out.println("no of iterations=" + i);
							
							}
							// Pageno is only updated here, after every ad on the page parsed.
							Pageno.setText(Integer.toString(PageNo));	
							// The arrays are built only after the loop, so a field missing
							// mid-page leaves the previous page's arrays intact for the catch
							// block.
							ttl = stringArrayList.toArray(new String[stringArrayList.size()]);
							cd = stringArrayList2.toArray(new String[stringArrayList2.size()]);
							prce = stringArrayList3.toArray(new String[stringArrayList3.size()]);
							img = stringArrayList4.toArray(new String[stringArrayList4.size()]);
							cty = stringArrayList5.toArray(new String[stringArrayList5.size()]);
						
							for (int i = 0; i < cd.length; i++) {
								System.out.println("Hello = "+ttl[i]);
								HashMap<String, String> map = new HashMap<String, String>();
								map.put(TITLE, ttl[i]);
								map.put(IMAGE_PATH, img[i]);
								map.put( PRICE, prce[i]);
								map.put(CITY, cty[i]);
								hirelist.add(map);
									
							}
							adapters = new LazyAdapter(Hireinfo.this, hirelist);
							System.out.println("hirelist+++"+hirelist);
							lists.setAdapter(adapters);
							    
							
						}else{
							// No data: next is disabled and Pageno is unchanged, so the user stays
							// on the last page that had ads.
							button1.setEnabled(false);
							Toast.makeText(Hireinfo.this,"No Data Found",Toast.LENGTH_LONG).show();
						}
				} catch (Exception e) {	
					e.printStackTrace();
					// Rebuilds the list from the last good arrays; if no page has loaded yet, cd
					// is null and the list ends up empty.
					hirelist.clear();
					for (int i = 0; cd != null && i < cd.length; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put(TITLE, ttl[i]);
						map.put(IMAGE_PATH, img[i]);
						map.put( PRICE, prce[i]);
						map.put(CITY, cty[i]);
						hirelist.add(map);
					}
					adapters = new LazyAdapter(Hireinfo.this, hirelist);
					lists.setAdapter(adapters);
					Toast.makeText(Hireinfo.this,"wrong values",Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(Hireinfo.this,"wrong values",Toast.LENGTH_LONG).show();
			}
            }
            else
            {
            	Toast.makeText(Hireinfo.this,"Sorry, We couldn't connect to Server. Check your internet connection",Toast.LENGTH_LONG).show();
            
            }
            // Runs on every outcome and sets previous from the page actually shown. For example,
            // from "2" the previous click requests page 1 and disables previous; if that load
            // fails, Pageno still reads "2" and previous is enabled again.
            button.setEnabled(Integer.parseInt(Pageno.getText().toString()) > 1);
		}
}
}
