/*
 * Fetches one ad's details from the property SOAP service and shows seven label/value rows: title,
 * location, type, price range, creation date and city. onCreate reads the ad code, category and
 * domain code from the intent, sets the static NAMESPACE and URL, and starts DetailsProcess only
 * if ConnectionDetector reports a connection. The task sends DomainCode, Adcode and an empty
 * LoginID via Connection.checkprogress on a background thread. It then unwraps the nested JSON on
 * the UI thread and pairs each field with a fixed label by list position before giving the rows to
 * lazycontactadapter.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Houseinfopage6 extends Activity {

    private static String SOAP_ACTION1 = "http://www.adservice.example/GetAdDetails_of_Adcode";
    private static String METHOD_NAME1 = "GetAdDetails_of_Adcode";
    private static String NAMESPACE;
    /**
     * Assigned in onCreate from URLActivity.getProperty and read by doInBackground, so it must be
     * set before execute.
     */
    private static String URL;
    String code, Domain, category, title;
    // ALL JSON node names
    static final String TITLE = "Title";
    static final String LOCATION = "Location";
    static final String TYPE = "Type";
    static final String PRICEFROM = "PriceFrom";
    static final String PRICETO = "PriceTo";
    static final String CREATED_ON = "Created_On";
    static final String CITY = "City";
    static final String BODY = "private_details";
    JSONArray Private_models = null;
    lazycontactadapter adapter;
    /**
     * Values in display order; headervalue holds the matching labels at the same indexes.
     */
    ArrayList<String> headertext = new ArrayList<String>();
    ArrayList<String> headervalue = new ArrayList<String>();
    ConnectionDetector cd;
    /**
     * Keys of each row map: KEY_TITLE holds the label and KEY_ARTIST the value.
     */
    static final String KEY_TITLE = "title";
    static final String KEY_ARTIST = "artist";
    Boolean isInternetPresent = false;
    ListView listView;
	String[] title_text;
	String[] title_value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.car2);
        URLActivity url = new URLActivity();
        NAMESPACE = url.getNameSpace();
        // Set to the property service address regardless of the category extra, which is only
        // printed.
        URL = url.getProperty();

        cd = new ConnectionDetector(getApplicationContext());
        listView = (ListView) findViewById(R.id.carlistxml);
        code = getIntent().getStringExtra("code");
        System.out.println("Adcode2=" + code);
        category = getIntent().getStringExtra("Category_Name");
        System.out.println("Category_name2=" + category);
        // Domain is needed before the task runs because doInBackground sends it as DomainCode.
        Domain = getIntent().getStringExtra("Domain_Code");
        System.out.println("domaincode=" + Domain);

        // Passed as the varargs of execute; doInBackground takes params[0].
        String[] code1 = { code };
        isInternetPresent = cd.isConnectingToInternet();
        // If no connection is reported, no task is started and only the toast appears.
        if (isInternetPresent) {
            new DetailsProcess().execute(code1);
        } else {
            Toast.makeText(
                    getApplicationContext(),
                    "Sorry, we couldn't connect to server, please check your internet connection",
                    Toast.LENGTH_LONG).show();
        }

    }

    public class DetailsProcess extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;
        String code;

        /**
         * UI-thread setup before the request; onPostExecute dismisses the dialog before checking
         * the result.
         */
        protected void onPreExecute() {
            dialog = new ProgressDialog(Houseinfopage6.this);
            dialog.setMessage("Please wait...");
            dialog.setIndeterminate(true);
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            code = params[0];

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
            // Domain comes from the enclosing activity and code from the task argument; LoginID is
            // sent as an empty string.
            request.addProperty("DomainCode", Domain);
            request.addProperty("Adcode", code);
            request.addProperty("LoginID", "");
            Connection con = new Connection();
            // A null return skips parsing and shows the "no values" toast.
            String val = con.checkprogress(request, SOAP_ACTION1, URL);
            return val;
        }

        protected void onPostExecute(String result) {
            dialog.dismiss();
            if (result != null) {
                try {
                    // Three parses: the reply, then the string under " Header ", then the string
                    // under " Body " (the keys include their spaces); c is the object with the ad
                    // fields.
                    JSONObject jobj = new JSONObject(result);

                    String str = jobj.getString(" Header ");
                    JSONObject jobj1 = new JSONObject(str);
                    String details = jobj1.getString(" Body ");
                    System.out.println("private_details-----" + details);

                    JSONObject c = new JSONObject(details);

                    System.out.println("private_details-----" + c);
                    // Storing each json item in variable
                    String title = c.getString(TITLE);
                    System.out.println("title=" + title);
                    String Location = c.getString(LOCATION);
                    System.out.println("Location=" + Location);
                    // Like the other getString calls here, this throws JSONException when the key
                    // is missing, which abandons all seven rows.
                    String type = c.getString(TYPE);
                    String PriceFrom = c.getString(PRICEFROM);
                    String PriceTo = c.getString(PRICETO);
                    String created_on = c.getString(CREATED_ON);
                    String city = c.getString(CITY);

                    // Seven labels, in the same order as the seven value appends below; adding a
                    // field means adding one label and one value at matching positions.
                    headervalue.add("Title");
                    headervalue.add("Location");
                    headervalue.add("Type");
                    headervalue.add("Price From");
                    headervalue.add("Price To");
                    headervalue.add("Created On");
                    headervalue.add("City");

                    if (!title.equals(""))
                        headertext.add(title);
                    else
                        headertext.add("-");
                    if (!Location.equals(""))
                        headertext.add(Location);
                    else
                        headertext.add("-");

                    if (!type.equals(""))
                        headertext.add(type);
                    else
                        headertext.add("-");

                    // Empty strings become "-"; a reply with PriceFrom "" and PriceTo "5000" shows
                    // Price From / - and Price To / 5000.
                    if (!PriceFrom.equals(""))
                        headertext.add(PriceFrom);
                    else
                        headertext.add("-");
                    if (!PriceTo.equals(""))
                        headertext.add(PriceTo);
                    else
                        headertext.add("-");
                    if (!created_on.equals(""))
                        headertext.add(created_on);
                    else
                        headertext.add("-");

                    if (!city.equals(""))
                        headertext.add(city);
                    else
                        headertext.add("-");



                    // Array conversion for index access in the loop; both arrays hold seven
                    // entries here.
                    title_text = headervalue.toArray(new String[headervalue
                            .size()]);
                    title_value = headertext
                            .toArray(new String[headertext.size()]);

                    ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

                    // Builds maps such as {title=Type, artist=-} in display order.
                    for (int i0 = 0; i0 < title_text.length; i0++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(KEY_TITLE, title_text[i0]);
                        map.put(KEY_ARTIST, title_value[i0]);

                        songsList.add(map);
                    }

                    adapter = new lazycontactadapter(Houseinfopage6.this,
                            songsList);
                    // The list gets rows only when every field parsed; parse errors fall to the
                    // catch block.
                    listView.setAdapter(adapter);

                } catch (JSONException e) {
                    // A parse failure is logged and reported, and the list gets no adapter.
                    e.printStackTrace();
                    Toast.makeText(Houseinfopage6.this, "no values",
                            Toast.LENGTH_LONG).show();
                }
            } else
                Toast.makeText(Houseinfopage6.this, "no values",
                        Toast.LENGTH_LONG).show();
        }
    }
}
