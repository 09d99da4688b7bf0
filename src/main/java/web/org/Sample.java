/*
 * Builds an advanced car search form. Its seven filter spinners are filled on demand from SOAP
 * calls, and its range boxes are checked before a result screen opens. A tap on a spinner starts a
 * SpinnerProcess task, which sends the matching request in the background. Back on the main thread
 * it parses the JSON reply into parallel id and name arrays, swaps the spinner's adapter and shows
 * a pick-list dialog whose click stores the chosen id. The search button reads every box, walks a
 * nested tree of range checks and, on success, hands the text and stored ids to searchCars, which
 * packs them into Intent extras for the next screen. All loads share one pair of scratch lists and
 * one Body field, and the static endpoint values must be set in onCreate before any tap.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Activity that owns the form, the loaders and the search hand-off. Every listener and every
 * SpinnerProcess is an inner object bound to one instance and writes that instance's fields. A
 * pick, a parsed list or a captured value therefore stays until a later load, click or search
 * overwrites it.
 */
public class Sample extends Activity{
    /**
     * ID and NAME are the keys read from every row of a Body array in onPostExecute. A row that
     * lacks either makes getString throw, and that load then ends in its inner catch block with no
     * dialog shown.
     */
    static final String ID = "ID";
    static final String AD_CODE = "AD_CODE";
    static final String NAME = "NAME";
    static final String CREATED_ON = "CREATED_ON";
    static final String TITLE = "TITLE";
    static final String CITY = "CITY";
    static final String PRICE = "PRICE";
    static final String IMAGE_PATH = "IMAGE_PATH";
    static final String BODY = "car_models";
    /**
     * Set in onCreate before any listener can start a SpinnerProcess. The background task
     * builds every request from these statics, so they must be assigned before the first tap.
     * Because they are static, every instance of this activity shares the same values.
     */
    private static String NAMESPACE;
    private static String URL;
    /**
     * Each spinner kind pairs one SOAP action with the method name that has the same digit: brand
     * uses 2, model 3, body type 4, fee class 5, color 6, wheel drift 7 and gearbox 8.
     * doInBackground passes the action to Connection.checkprogress and the method name to the
     * SoapObject, so the two have to be edited together for a kind to stay matched.
     */
    private static String SOAP_ACTION2= "http://www.marketplace.example/GetBrands";
    private static String SOAP_ACTION4= "http://www.marketplace.example/GetBodyType";
    private static String SOAP_ACTION5= "http://www.marketplace.example/GetFeeClass";
    private static String SOAP_ACTION8= "http://www.marketplace.example/GetGearBox";
    private static String SOAP_ACTION3= "http://www.marketplace.example/GetModels";
    private static String SOAP_ACTION6= "http://www.marketplace.example/GetVehicleColors";
    private static String SOAP_ACTION7= "http://www.marketplace.example/GetWheelDrift";
    /**
     * The method names are read only when doInBackground builds a SoapObject under NAMESPACE. The
     * digit in each name matches the SOAP_ACTION field used in the same branch, not the order of
     * the declarations here.
     */
    private static String METHOD_NAME2 = "GetBrands";
    private static String METHOD_NAME5 = "GetFeeClass";
    private static String METHOD_NAME4 = "GetBodyType";
    private static String METHOD_NAME8 = "GetGearBox";
    private static String METHOD_NAME3 = "GetModels";
    private static String METHOD_NAME6 = "GetVehicleColors";
    private static String METHOD_NAME7 = "GetWheelDrift";
    /**
     * The range and keyword boxes are read only as text, inside the search click. Nothing listens
     * to their edits, so their content is checked only at the moment search is pressed.
     */
    EditText keywordEdit,priceFromEdit,priceToEdit,mileageFromEdit,mileageToEdit,yearFromEdit,yearToEdit,seatsFromEdit,seatsToEdit;
    /**
     * Each spinner is tied to one kind string in its touch listener. That string picks both the
     * request built in doInBackground and the parsing branch run in onPostExecute.
     */
    Spinner brand,model,bodytype,feeclass,color,wheeldrift,gearbox;
    /**
     * Spinner labels captured on each search click. searchCars compares each one with "-SELECT-"
     * to decide whether the matching id is replaced with "0".
     */
    String brandName,modelName,bodytypeName,feeclassName,colorName,wheeldriftName,gearboxName;
    /**
     * Both come from the starting Intent's extras and are added as ModuleName and CategoryName to
     * most requests. category is also forwarded to the result screen. getStringExtra gives null
     * when an extra is absent, and that null is passed on as it is.
     */
    String modulename,category;
    /**
     * Ids of the current picks. Each is written by the dialog click for its kind and overwritten
     * with "0" by searchCars when the spinner still shows "-SELECT-". They start null. brandId is
     * also what the model request sends, so a model load uses whichever brand was picked last.
     */
    String brandId,modelId,colorId,bodytypeId,feeclassId,wheeldriftId,gearboxId;
    /**
     * Raw box text captured on each search click. searchCars rewrites empty ones to "0" in place,
     * but the next click reads the boxes again, so the rewrite never reaches the form or a later
     * search.
     */
    String priceFromText,priceToText,mileageFromText,mileageToText,yearFromText,yearToText,seatsFromText,seatsToText,keywordText,spareText;
    /**
     * For each kind the names and ids arrays are parallel: entry i of brandNames is shown in the
     * dialog, and entry i of brandIds is stored when it is clicked. Every array built by a load
     * starts with the "-SELECT-" label and id "0", because each successful load seeds the lists
     * with that pair first.
     */
    String [] brandNames,bodytypeNames,feeclassNames,colorNames,wheeldriftNames,modelNames,gearboxNames;
    String [] brandIds,bodytypeIds,feeclassIds,colorIds,wheeldriftIds,gearboxIds,modelIds;
    Button search,reset;
    /**
     * res keeps the Result of the latest load of any kind. The int range values are filled only on
     * the validation paths that parse them, so after a click they may still hold numbers from an
     * earlier click; searchCars reads the text fields, not these.
     */
    int res,priceFromValue,priceToValue,mileageFromValue,mileageToValue,yearFromValue,yearToValue,seatsFromValue,seatsToValue;
    private String[] titles,prices,images,cities,createNames;


    /**
     * Holds the Body array of the most recent load of any kind; each parse overwrites it. It is
     * null after a reply without an array under " Body ", since optJSONArray is used to read it.
     */
    JSONArray carinformation;
    /**
     * Created once in onCreate and asked again on every tap, so connectivity is checked at the
     * moment of each request rather than remembered from an earlier one.
     */
    ConnectionDetector connectionDetector;
    Boolean  isInternetPresent = false;
    /**
     * page is passed to searchCars as pageNo on every search that passes validation. Nothing in
     * this class changes it from 1.
     */
    int page=1;
    ArrayList<String> selectLabels = new ArrayList<String>();
    /**
     * Scratch lists shared by every kind. Each successful load clears and reseeds them, then
     * copies them into its own arrays, so a kind's options live on in the arrays after another
     * kind reuses the lists. onPostExecute runs on the main thread, so two finished loads never
     * fill the lists at the same moment.
     */
    ArrayList<String> idList = new ArrayList<String>();
    ArrayList<String> nameList = new ArrayList<String>();

    /**
     * Builds the form: sets the static endpoint values, reads the starting extras, looks up every
     * view, gives each spinner a one-item "-SELECT-" adapter, and wires the touch, search and
     * reset listeners. Nothing is requested from the server here; the first request waits for a
     * spinner tap.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects a window
        // feature request once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.caradvsearchxml);
        // URLActivity is created with new only to read the namespace and the endpoint. Nothing in
        // this class starts it as an activity.
        URLActivity url=new URLActivity();
        // Has to happen before any spinner tap, since SpinnerProcess builds every request
        // from NAMESPACE and URL.
        NAMESPACE = url.getNameSpace();
        URL= url.getcommon();
        // A missing extra leaves category or modulename null. The value is still added as a
        // request property and forwarded to the result screen unchanged.
        category= getIntent().getStringExtra("category");
        System.out.println("category_Name=="+category);
        modulename= getIntent().getStringExtra("modulename");
        System.out.println("module_name="+modulename);


        // connectionDetector must be assigned before any touch listener can fire, since every tap
        // calls it before deciding whether to start a task.
        connectionDetector=new ConnectionDetector(getApplicationContext());
        // The ids come from the caradvsearchxml layout set above. findViewById gives null for an
        // id that layout lacks, and the first use of such a field would then throw.
        brand=(Spinner)findViewById(R.id.spin1);
        model=(Spinner)findViewById(R.id.spin2);
        bodytype=(Spinner)findViewById(R.id.spin3);
        feeclass=(Spinner)findViewById(R.id.spin4);
        color=(Spinner)findViewById(R.id.spin5);
        wheeldrift=(Spinner)findViewById(R.id.spin6);
        gearbox=(Spinner)findViewById(R.id.spin7);
        search=(Button)findViewById(R.id.search);
        reset=(Button)findViewById(R.id.reset);
        priceFromEdit=(EditText)findViewById(R.id.prc);
        priceToEdit=(EditText)findViewById(R.id.dates);
        mileageFromEdit=(EditText)findViewById(R.id.from);
        mileageToEdit =(EditText)findViewById(R.id.to);
        yearFromEdit=(EditText)findViewById(R.id.yf);
        yearToEdit=(EditText)findViewById(R.id.yt);
        seatsFromEdit=(EditText)findViewById(R.id.sefr);
        seatsToEdit =(EditText)findViewById(R.id.seto);
        keywordEdit=(EditText)findViewById(R.id.k);

        brand.setEnabled(true);

        // Every spinner starts with the single label "-SELECT-". The model touch listener and
        // searchCars compare against this exact text, and every load puts the same text first, so
        // all copies of the literal have to stay identical.
        String st[] = {"-SELECT-"};
        ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, st);
        brand.setAdapter(spin_adapter1);
        spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        String st1[] = {"-SELECT-"};
        ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, st1);
        // No dropdown view resource is set for model, here or after a model load. Because every
        // touch is consumed, only the spinner's closed view is ever drawn, so the missing resource
        // does not show.
        model.setAdapter(spin_adapter2);

        String st2[] = {"-SELECT-"};
        ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, st2);
        bodytype.setAdapter(spin_adapter3);
        spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        String st3[] = {"-SELECT-"};
        ArrayAdapter<String> spin_adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, st3);
        feeclass.setAdapter(spin_adapter4);
        spin_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        String st4[] = {"-SELECT-"};
        ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, st4);
        color.setAdapter(spin_adapter5);
        spin_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        String st5[] = {"-SELECT-"};
        ArrayAdapter<String> spin_adapter6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, st5);
        wheeldrift.setAdapter(spin_adapter6);
        spin_adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        String st6[] = {"-SELECT-"};
        ArrayAdapter<String> spin_adapter7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, st6);
        gearbox.setAdapter(spin_adapter7);
        spin_adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        // Each spinner is driven by touch rather than by its own dropdown. On ACTION_UP the
        // handler checks connectivity and starts a fresh SpinnerProcess for this kind. Every
        // tap sends a new request, and nothing is cached between taps. Returning true for every
        // event consumes it, so the spinner's own dropdown never opens. The selection changes only
        // through the dialog shown after the load.
        brand.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release of a touch starts a load, so one tap sends one request. The
                // down and move events are swallowed without doing anything.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The connectivity check runs on the main thread just before each request. Its
                    // answer is also stored in isInternetPresent, which every listener overwrites
                    // in turn.
                    isInternetPresent = connectionDetector.isConnectingToInternet();
                    if (isInternetPresent){
                        // The kind string is the task's only parameter. It must equal one of the
                        // literals tested in doInBackground and onPostExecute; otherwise the task
                        // returns null, and no kind branch runs.
                        String[] checksp={"brand"};
                        // A new task object is needed per tap because an AsyncTask instance can be
                        // executed only once. Quick repeated taps start several tasks, each with
                        // its own progress dialog and its own pick-list dialog.
                        new SpinnerProcess().execute(checksp);
                    } else {
                        // When there is no connection no task is started, and the spinner keeps
                        // its current list and selection.
                        Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            }
        });

        // The model spinner loads only after a brand has been chosen, because its request carries
        // brandId.
        model.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The check reads the brand spinner's label, not brandId. After reset the
                    // label returns to "-SELECT-", so model stays blocked until a brand is picked
                    // again through its dialog.
                    if(brand.getSelectedItem().toString().equals("-SELECT-")){
                        Toast.makeText(getApplicationContext(),"Select the brand!",Toast.LENGTH_LONG).show();
                    }
                    else{
                        // Connectivity is checked only after the brand rule passes, so a user with
                        // no brand and no network sees the brand message first.
                        isInternetPresent = connectionDetector.isConnectingToInternet();
                        if (isInternetPresent){
                            String[] checksp={"model"};
                            new SpinnerProcess().execute(checksp);
                        } else {
                            Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return true;
            }
        });
        // Body type loads need no earlier pick. The request carries only module and category, and
        // the reply fills bodytypeIds and bodytypeNames.
        bodytype.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isInternetPresent = connectionDetector.isConnectingToInternet();
                    if (isInternetPresent){
                        String[] checksp={"bodytype"};
                        new SpinnerProcess().execute(checksp);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            }
        });
        // Fee class follows the same path. Its reply fills feeclassIds and feeclassNames, and the
        // dialog click stores feeclassId.
        feeclass.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isInternetPresent = connectionDetector.isConnectingToInternet();
                    if (isInternetPresent){
                        String[] checksp={"feeclass"};
                        new SpinnerProcess().execute(checksp);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            }
        });
        // Color loads start the same way, but the request doInBackground builds for them has no
        // properties, so module and category are not sent.
        color.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isInternetPresent = connectionDetector.isConnectingToInternet();
                    if (isInternetPresent){
                        String[] checksp={"color"};
                        new SpinnerProcess().execute(checksp);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            }
        });
        // Wheel drift loads send module and category, and their reply fills the wheeldrift arrays
        // and the wheeldriftId picked in the dialog.
        wheeldrift.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isInternetPresent = connectionDetector.isConnectingToInternet();
                    if (isInternetPresent){
                        String[] checksp={"wheeldrift"};
                        new SpinnerProcess().execute(checksp);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            }
        });
        // Gearbox loads send module and category. The reply fills gearboxIds and gearboxNames, and
        // the dialog click stores gearboxId.
        gearbox.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isInternetPresent = connectionDetector.isConnectingToInternet();
                    if (isInternetPresent){
                        String[] checksp={"gearbox"};
                        new SpinnerProcess().execute(checksp);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            }
        });
        // Validates the entered ranges before starting the search
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All nine text boxes and seven labels are copied into fields before any check
                // runs, because searchCars reads these fields rather than the views.
                priceFromText=priceFromEdit.getText().toString();
                System.out.println("s2="+priceFromText);
                priceToText=priceToEdit.getText().toString();
                System.out.println("s3="+priceToText);
                mileageFromText=mileageFromEdit.getText().toString();
                System.out.println("s4="+mileageFromText);
                mileageToText=mileageToEdit.getText().toString();
                System.out.println("s5="+mileageToText);
                yearFromText=yearFromEdit.getText().toString();
                System.out.println("s6="+yearFromText);
                yearToText=yearToEdit.getText().toString();
                System.out.println("s7="+yearToText);
                seatsFromText=seatsFromEdit.getText().toString();
                System.out.println("s8="+seatsFromText);
                seatsToText=seatsToEdit.getText().toString();
                System.out.println("s9="+seatsToText);
                keywordText=keywordEdit.getText().toString();
                System.out.println("s10="+keywordText);
                // Each spinner always holds an adapter with at least the "-SELECT-" item, so a
                // label is always there to read. It is either the name picked in the last dialog
                // or "-SELECT-".
                brandName=brand.getSelectedItem().toString();
                System.out.println("b1="+brandName);
                modelName=model.getSelectedItem().toString();
                System.out.println("b2="+modelName);
                bodytypeName=bodytype.getSelectedItem().toString();
                System.out.println("b3="+bodytypeName);
                feeclassName=feeclass.getSelectedItem().toString();
                System.out.println("b4="+feeclassName);
                colorName=color.getSelectedItem().toString();
                System.out.println("b5="+colorName);
                wheeldriftName=wheeldrift.getSelectedItem().toString();
                System.out.println("b6="+wheeldriftName);
                gearboxName=gearbox.getSelectedItem().toString();
                System.out.println("b7="+gearboxName);


                // The try spans the whole tree. A parse that throws stops the checks at that
                // point, and no search is started for that click.
                try {
                // The tree first splits on the two price boxes: both filled, only From, only To,
                // or neither. Each branch then repeats the same order of checks for mileage, years
                // and seats, so a rule change has to be made in every copy. Example: price 100 to
                // 200, year 2005 to empty, seats empty passes the price test, skips mileage, finds
                // 2005 above 1950 and searches.
                if(!priceFromText.equals("")) {
                    // Both price bounds are present. Only this branch parses and compares prices;
                    // with just one bound the price text is forwarded as typed.
                    if(!priceToText.equals("")) {
                        // Integer.valueOf throws NumberFormatException for text that is not a
                        // plain decimal int, such as "12.5", "1 000" or anything above 2147483647.
                        // The catch at the end of this listener turns it into a toast, for this
                        // and every parse further down the tree.
                        priceFromValue = Integer.valueOf(priceFromText);
                        System.out.println(priceFromValue);
                        priceToValue = Integer.valueOf(priceToText);
                        // The comparison is strict, so equal bounds are rejected: 500 to 500 gives
                        // the PriceTo message, while 500 to 501 goes on to the next checks.
                        if (priceToValue > priceFromValue) {
                            // With neither MileageFrom nor either year filled, control drops to
                            // the seats check further down. A lone MileageTo is then not read at
                            // all.
                            if(!mileageFromText.equals("") || !yearFromText.equals("") || !yearToText.equals("")) {
                                // Mileage is parsed and compared only when both bounds are filled.
                                // With just one bound the year checks run without any mileage
                                // test.
                                if (!mileageFromText.equals("") && !mileageToText.equals("")) {
                                    mileageFromValue = Integer.valueOf(mileageFromText);
                                    mileageToValue=Integer.valueOf(mileageToText);
                                    // Strict again: 10000 to 10000 is rejected with the MileageTo
                                    // message, while 10000 to 20000 continues to the years.
                                    if (mileageToValue > mileageFromValue) {
                                        if(!yearFromText.equals("")) {
                                            yearFromValue=Integer.valueOf(yearFromText);
                                            System.out.println("yearFrom=="+yearFromValue);
                                            // The lower limit is exclusive: 1950 is rejected and
                                            // 1951 passes. The same limit is applied to a lone
                                            // YearTo in the branches below.
                                            if(yearFromValue>1950) {
                                                System.out.println(yearFromValue);
                                                if (!yearToText.equals("")) {
                                                    yearToValue=Integer.valueOf(yearToText);
                                                    // Example: 2005 to 2010 passes; 2010 to 2005, or
                                                    // 2010 to 2010, shows the YearTo message and puts
                                                    // focus on YearTo.
                                                    if (yearToValue > yearFromValue) {
                                                        // Seats are compared only when both boxes are
                                                        // filled. A lone From or To value is forwarded to
                                                        // searchCars without a check.
                                                        if(!seatsFromText.equals("")) {
                                                            if(!seatsToText.equals("")) {
                                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                                seatsToValue=Integer.valueOf(seatsToText);
                                                                // Example: 2 to 5 searches, while 5 to 5 or 5 to 2
                                                                // shows the SeatsTo message.
                                                                if (seatsToValue > seatsFromValue) {
                                                                    // Every leaf that passes ends in this same call with
                                                                    // the page value unchanged. searchCars itself does
                                                                    // no range checks, so everything it needs checked
                                                                    // has to be checked before this call.
                                                                    searchCars(page);
                                                                } else {
                                                                    // Each rejection shows one message and moves focus
                                                                    // to the box at fault. The tree is a chain of if and
                                                                    // else, so one click never shows two messages and
                                                                    // never searches after a rejection.
                                                                    Toast.makeText(Sample.this, "SeatsTo Should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                                    seatsToEdit.requestFocus();
                                                                }
                                                            }
                                                            else{
                                                                searchCars(page);
                                                            }
                                                        }
                                                        else{
                                                            searchCars(page);
                                                        }
                                                    } else {
                                                        Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                                        yearToEdit.requestFocus();
                                                    }
                                                }
                                                else if(!seatsFromText.equals("")) {
                                                    if(!seatsToText.equals("")) {
                                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                                        seatsToValue=Integer.valueOf(seatsToText);
                                                        if (seatsToValue > seatsFromValue) {
                                                            searchCars(page);
                                                        } else {
                                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                            seatsToEdit.requestFocus();
                                                        }
                                                    }
                                                    else{
                                                        searchCars(page);
                                                    }
                                                }
                                                else{
                                                    searchCars(page);
                                                }
                                            }
                                            else
                                            {
                                                Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                                yearFromEdit.requestFocus();
                                            }
                                        }
                                        else if(!yearToText.equals("")) {
                                            yearToValue=Integer.valueOf(yearToText);
                                            System.out.println("nnnnnnnnn"+yearToValue);
                                            if(yearToValue>1950) {
                                                if (!seatsFromText.equals("")) {
                                                    if(!seatsToText.equals("")) {
                                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                                        seatsToValue=Integer.valueOf(seatsToText);
                                                        if (seatsToValue > seatsFromValue) {
                                                            searchCars(page);
                                                        } else {
                                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                            seatsToEdit.requestFocus();
                                                        }
                                                    }
                                                    else{
                                                        searchCars(page);
                                                    }
                                                }
                                                else{
                                                    searchCars(page);
                                                }
                                            }
                                            else {
                                                Toast.makeText(Sample.this,"YearTo should be greater than 1950",Toast.LENGTH_LONG).show();
                                                yearToEdit.requestFocus();
                                            }
                                        }
                                        else if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else {
                                            // Valid prices and mileage with no year or seat input:
                                            // the search starts with those bounds.
                                            searchCars(page);
                                        }
                                    } else {
                                        // Reached only when both mileage values parsed and To is
                                        // not greater than From. The year and seat boxes are not
                                        // looked at.
                                        Toast.makeText(Sample.this, "MileageTo should be greater than MileageFrom", Toast.LENGTH_LONG).show();
                                        mileageToEdit.requestFocus();
                                    }
                                }
                                else if(!yearFromText.equals("")) {
                                    // At least one mileage side is empty, so mileage is
                                    // neither parsed nor compared. The year and seat checks run as
                                    // in the branch above.
                                    yearFromValue=Integer.valueOf(yearFromText);
                                    if(yearFromValue>1950) {
                                        System.out.println(yearFromValue);
                                        if (!yearToText.equals("")) {
                                            yearToValue=Integer.valueOf(yearToText);
                                            if (yearToValue > yearFromValue) {
                                                if(!seatsFromText.equals("")) {
                                                    if(!seatsToText.equals("")) {
                                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                                        seatsToValue=Integer.valueOf(seatsToText);
                                                        if (seatsToValue > seatsFromValue) {
                                                            searchCars(page);
                                                        } else {
                                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                            seatsToEdit.requestFocus();
                                                        }
                                                    }
                                                    else{
                                                        searchCars(page);
                                                    }
                                                }
                                                else{
                                                    searchCars(page);
                                                }
                                            } else {
                                                Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                                yearToEdit.requestFocus();
                                            }
                                        }
                                        else if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else {
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                        yearFromEdit.requestFocus();
                                    }
                                }
                                else if(!yearToText.equals("")) {
                                    yearToValue=Integer.valueOf(yearToText);
                                    if(yearToValue>1950)
                                    {
                                        System.out.println(yearToValue);
                                        if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be grater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                                        yearToEdit.requestFocus();
                                    }
                                }
                                else if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else{
                                    // Valid prices plus a lone MileageFrom: nothing else is
                                    // filled, so the search starts.
                                    searchCars(page);
                                }
                            }
                            else if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                // Valid prices with no other range input start the search
                                // directly.
                                searchCars(page);
                            }
                        }
                        else {
                            // Reached when both prices parsed and PriceTo is not greater than
                            // PriceFrom. The rest of the form is not checked on this click.
                            Toast.makeText(Sample.this, "PriceTo should be greater than PriceFrom", Toast.LENGTH_LONG).show();
                            priceToEdit.requestFocus();
                        }
                    }
                    else if(!mileageFromText.equals("")) {
                        // Both mileage bounds are filled, so they are parsed and compared exactly
                        // as in the two-price branch.
                        if (!mileageToText.equals("")) {
                            mileageFromValue = Integer.valueOf(mileageFromText);
                            mileageToValue=Integer.valueOf(mileageToText);
                            if (mileageToValue > mileageFromValue) {
                                if(!yearFromText.equals("")) {
                                    yearFromValue=Integer.valueOf(yearFromText);
                                    if(yearFromValue>1950) {
                                        System.out.println(yearFromValue);
                                        if (!yearToText.equals("")) {
                                            yearToValue=Integer.valueOf(yearToText);
                                            if (yearToValue > yearFromValue) {
                                                if(!seatsFromText.equals("")) {
                                                    if(!seatsToText.equals("")) {
                                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                                        seatsToValue=Integer.valueOf(seatsToText);
                                                        if (seatsToValue > seatsFromValue) {
                                                            searchCars(page);
                                                        } else {
                                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                            seatsToEdit.requestFocus();
                                                        }
                                                    }
                                                    else{
                                                        searchCars(page);
                                                    }
                                                }
                                                else{
                                                    searchCars(page);
                                                }
                                            } else {
                                                Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                                yearToEdit.requestFocus();
                                            }
                                        }
                                        else if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else
                                        {
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                        yearFromEdit.requestFocus();
                                    }
                                }
                                else if(!yearToText.equals("")) {
                                    yearToValue=Integer.valueOf(yearToText);
                                    if(yearToValue>1950) {
                                        if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else
                                        {
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                                        yearToEdit.requestFocus();
                                    }
                                }
                                else if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            } else {
                                Toast.makeText(Sample.this, "MileageTo should be greater than MileageFrom", Toast.LENGTH_LONG).show();
                                mileageToEdit.requestFocus();
                            }
                        }
                        else if(!yearFromText.equals("")) {
                            yearFromValue=Integer.valueOf(yearFromText);
                            if(yearFromValue>1950) {
                                System.out.println(yearFromValue);
                                if (!yearToText.equals("")) {
                                    yearToValue=Integer.valueOf(yearToText);
                                    if (yearToValue > yearFromValue) {
                                        if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    } else {
                                        Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                        yearToEdit.requestFocus();
                                    }
                                }
                                else if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                yearFromEdit.requestFocus();
                            }
                        }
                        else if(!yearToText.equals("")){
                            yearToValue=Integer.valueOf(yearToText);
                            if(yearToValue>1950) {
                                if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                yearToEdit.requestFocus();
                            }
                        }
                        else if(!seatsFromText.equals("")) {
                            if(!seatsToText.equals("")) {
                                seatsFromValue=Integer.valueOf(seatsFromText);
                                seatsToValue=Integer.valueOf(seatsToText);
                                if (seatsToValue > seatsFromValue) {
                                    searchCars(page);
                                } else {
                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                    seatsToEdit.requestFocus();
                                }
                            }
                            else{
                                searchCars(page);
                            }
                        }
                        else
                        {
                            // A lone PriceFrom and a lone MileageFrom with nothing else filled:
                            // both are forwarded unchecked.
                            searchCars(page);
                        }
                    }
                    else if(!mileageToText.equals("")) {
                        if(!yearFromText.equals("")) {
                            yearFromValue=Integer.valueOf(yearFromText);
                            if(yearFromValue>1950) {
                                System.out.println(yearFromValue);
                                if (!yearToText.equals("")) {
                                    yearToValue=Integer.valueOf(yearToText);
                                    if (yearToValue > yearFromValue) {
                                        if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    } else {
                                        Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                        yearToEdit.requestFocus();
                                    }
                                }
                                else if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else {
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                yearFromEdit.requestFocus();
                            }
                        }
                        else if(!yearToText.equals("")) {
                            yearToValue=Integer.valueOf(yearToText);
                            if(yearToValue>1950)
                            {
                                if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                                yearToEdit.requestFocus();
                            }
                        }
                        else if(!seatsFromText.equals("")) {
                            if(!seatsToText.equals("")) {
                                seatsFromValue=Integer.valueOf(seatsFromText);
                                seatsToValue=Integer.valueOf(seatsToText);
                                if (seatsToValue > seatsFromValue) {
                                    searchCars(page);
                                } else {
                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                    seatsToEdit.requestFocus();
                                }
                            }
                            else {
                                searchCars(page);
                            }
                        }
                        else
                        {
                            searchCars(page);
                        }
                    }
                    else if(!yearFromText.equals("")) {
                        yearFromValue=Integer.valueOf(yearFromText);
                        if(yearFromValue>1950)
                        {
                            System.out.println(yearFromValue);
                            if (!yearToText.equals("")) {
                                yearToValue=Integer.valueOf(yearToText);
                                if (yearToValue > yearFromValue) {
                                    if(!seatsFromText.equals("")) {
                                        if(!seatsToText.equals("")) {
                                            seatsFromValue=Integer.valueOf(seatsFromText);
                                            seatsToValue=Integer.valueOf(seatsToText);
                                            if (seatsToValue > seatsFromValue) {
                                                searchCars(page);
                                            } else {
                                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                seatsToEdit.requestFocus();
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        searchCars(page);
                                    }
                                }
                                else{
                                    Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                    yearToEdit.requestFocus();
                                }
                            }
                            else if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                searchCars(page);
                            }
                        }
                        else
                        {
                            Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                            yearFromEdit.requestFocus();
                        }
                    }
                    else if(!yearToText.equals("")) {
                        yearToValue=Integer.valueOf(yearToText);
                        if(yearToValue>1950) {
                            if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else {
                                searchCars(page);
                            }
                        }
                        else
                        {
                            Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                            yearToEdit.requestFocus();
                        }
                    }
                    else if(!seatsFromText.equals("")) {
                        if(!seatsToText.equals("")) {
                            seatsFromValue=Integer.valueOf(seatsFromText);
                            seatsToValue=Integer.valueOf(seatsToText);
                            if (seatsToValue > seatsFromValue) {
                                searchCars(page);
                            } else {
                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                seatsToEdit.requestFocus();
                            }
                        }
                        else{
                            searchCars(page);
                        }
                    }
                    else
                    {
                        // A lone PriceFrom with every other range box empty goes straight to the
                        // search.
                        searchCars(page);
                    }
                }
                else if(!priceToText.equals("")) {
                    if(!mileageFromText.equals("")) {
                        // Both mileage bounds are present, so mileage is the first range parsed
                        // under a lone PriceTo.
                        if (!mileageToText.equals("")) {
                            mileageFromValue = Integer.valueOf(mileageFromText);
                            mileageToValue=Integer.valueOf(mileageToText);
                            // Example: MileageFrom 30000 and MileageTo 60000 continue to the
                            // years; 60000 and 30000 stop with the MileageTo message.
                            if (mileageToValue > mileageFromValue) {
                                if(!yearFromText.equals("")) {
                                    yearFromValue=Integer.valueOf(yearFromText);
                                    if(yearFromValue>1950) {
                                        System.out.println(yearFromValue);
                                        if (!yearToText.equals("")) {
                                            yearToValue=Integer.valueOf(yearToText);
                                            if (yearToValue > yearFromValue) {
                                                if(!seatsFromText.equals("")) {
                                                    if(!seatsToText.equals("")) {
                                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                                        seatsToValue=Integer.valueOf(seatsToText);
                                                        if (seatsToValue > seatsFromValue) {
                                                            searchCars(page);
                                                        } else {
                                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                            seatsToEdit.requestFocus();
                                                        }
                                                    }
                                                    else{
                                                        searchCars(page);
                                                    }
                                                }
                                                else{
                                                    searchCars(page);
                                                }
                                            } else {
                                                Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                                yearToEdit.requestFocus();
                                            }
                                        }
                                        else if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else
                                        {
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                        yearFromEdit.requestFocus();
                                    }
                                }
                                else if(!yearToText.equals("")) {
                                    // No YearFrom under valid mileage, so YearTo is checked only
                                    // against 1950.
                                    yearToValue=Integer.valueOf(yearToText);
                                    if(yearToValue>1950)
                                    {
                                        if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else
                                        {
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                                        yearToEdit.requestFocus();
                                    }
                                }
                                else if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            } else {
                                Toast.makeText(Sample.this, "MileageTo should be greater than MileageFrom", Toast.LENGTH_LONG).show();
                                mileageToEdit.requestFocus();
                            }
                        }
                        else if(!yearFromText.equals("")) {
                            yearFromValue=Integer.valueOf(yearFromText);
                            if(yearFromValue>1950) {
                                System.out.println(yearFromValue);
                                if (!yearToText.equals("")) {
                                    yearToValue=Integer.valueOf(yearToText);
                                    if (yearToValue > yearFromValue) {
                                        if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    } else {
                                        Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                        yearToEdit.requestFocus();
                                    }
                                }
                                else if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                yearFromEdit.requestFocus();
                            }
                        }
                        else if(!yearToText.equals("")){
                            yearToValue=Integer.valueOf(yearToText);
                            if(yearToValue>1950) {
                                if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                                yearToEdit.requestFocus();
                            }
                        }
                        else if(!seatsFromText.equals("")) {
                            if(!seatsToText.equals("")) {
                                seatsFromValue=Integer.valueOf(seatsFromText);
                                seatsToValue=Integer.valueOf(seatsToText);
                                if (seatsToValue > seatsFromValue) {
                                    searchCars(page);
                                } else {
                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                    seatsToEdit.requestFocus();
                                }
                            }
                            else{
                                searchCars(page);
                            }
                        }
                        else
                        {
                            searchCars(page);
                        }
                    }
                    else if(!mileageToText.equals("")) {
                        if(!yearFromText.equals("")) {
                            yearFromValue=Integer.valueOf(yearFromText);
                            if(yearFromValue>1950) {
                                System.out.println(yearFromValue);
                                if (!yearToText.equals("")) {
                                    yearToValue=Integer.valueOf(yearToText);
                                    if (yearToValue > yearFromValue) {
                                        if(!seatsFromText.equals("")) {
                                            if(!seatsToText.equals("")) {
                                                seatsFromValue=Integer.valueOf(seatsFromText);
                                                seatsToValue=Integer.valueOf(seatsToText);
                                                if (seatsToValue > seatsFromValue) {
                                                    searchCars(page);
                                                } else {
                                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                    seatsToEdit.requestFocus();
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    } else {
                                        Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                        yearToEdit.requestFocus();
                                    }
                                }
                                else if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                yearFromEdit.requestFocus();
                            }
                        }
                        else if(!yearToText.equals("")) {
                            yearToValue=Integer.valueOf(yearToText);
                            if(yearToValue>1950)
                            {
                                if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                                yearToEdit.requestFocus();
                            }
                        }
                        else if(!seatsFromText.equals("")) {
                            if(!seatsToText.equals("")) {
                                seatsFromValue=Integer.valueOf(seatsFromText);
                                seatsToValue=Integer.valueOf(seatsToText);
                                if (seatsToValue > seatsFromValue) {
                                    searchCars(page);
                                } else {
                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                    seatsToEdit.requestFocus();
                                }
                            }
                            else{
                                searchCars(page);
                            }
                        }
                        else
                        {
                            searchCars(page);
                        }
                    }
                    else if(!yearFromText.equals("")) {
                        yearFromValue=Integer.valueOf(yearFromText);
                        if(yearFromValue>1950)
                        {
                            System.out.println(yearFromValue);
                            if (!yearToText.equals("")) {
                                yearToValue=Integer.valueOf(yearToText);
                                if (yearToValue > yearFromValue) {
                                    if(!seatsFromText.equals("")) {
                                        if(!seatsToText.equals("")) {
                                            seatsFromValue=Integer.valueOf(seatsFromText);
                                            seatsToValue=Integer.valueOf(seatsToText);
                                            if (seatsToValue > seatsFromValue) {
                                                searchCars(page);
                                            } else {
                                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                seatsToEdit.requestFocus();
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                } else {
                                    Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                    yearToEdit.requestFocus();
                                }
                            }
                            else if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                searchCars(page);
                            }
                        }
                        else
                        {
                            Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                            yearFromEdit.requestFocus();
                        }
                    }
                    else if(!yearToText.equals("")){
                        yearToValue=Integer.valueOf(yearToText);
                        if(yearToValue>1950) {
                            if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                searchCars(page);
                            }
                        }
                        else {
                            Toast.makeText(Sample.this, " YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                            yearToEdit.requestFocus();
                        }
                    }
                    else if(!seatsFromText.equals("")) {
                        if(!seatsToText.equals("")) {
                            seatsFromValue=Integer.valueOf(seatsFromText);
                            seatsToValue=Integer.valueOf(seatsToText);
                            if (seatsToValue > seatsFromValue) {
                                searchCars(page);
                            } else {
                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                seatsToEdit.requestFocus();
                            }
                        }
                        else{
                            searchCars(page);
                        }
                    }
                    else
                    {
                        // A lone PriceTo with nothing else filled starts the search at once.
                        searchCars(page);
                    }
                }
                else if(!mileageFromText.equals("")) {
                    if (!mileageToText.equals("")) {
                        mileageFromValue = Integer.valueOf(mileageFromText);
                        mileageToValue=Integer.valueOf(mileageToText);
                        // Example: MileageFrom 50000 and MileageTo 40000 stop here with the
                        // MileageTo message and focus on that box.
                        if (mileageToValue > mileageFromValue) {
                            if(!yearFromText.equals("")) {
                                yearFromValue=Integer.valueOf(yearFromText);
                                if(yearFromValue>1950) {
                                    System.out.println(yearFromValue);
                                    if (!yearToText.equals("")) {
                                        yearToValue=Integer.valueOf(yearToText);
                                        if (yearToValue > yearFromValue) {
                                            if(!seatsFromText.equals("")) {
                                                if(!seatsToText.equals("")) {
                                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                                    seatsToValue=Integer.valueOf(seatsToText);
                                                    if (seatsToValue > seatsFromValue) {
                                                        searchCars(page);
                                                    } else {
                                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                        seatsToEdit.requestFocus();
                                                    }
                                                }
                                                else{
                                                    searchCars(page);
                                                }
                                            }
                                            else{
                                                searchCars(page);
                                            }
                                        } else {
                                            Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                            yearToEdit.requestFocus();
                                        }
                                    }
                                    else if(!seatsFromText.equals("")) {
                                        if(!seatsToText.equals("")) {
                                            seatsFromValue=Integer.valueOf(seatsFromText);
                                            seatsToValue=Integer.valueOf(seatsToText);
                                            if (seatsToValue > seatsFromValue) {
                                                searchCars(page);
                                            } else {
                                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                seatsToEdit.requestFocus();
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                                    yearFromEdit.requestFocus();
                                }
                            }
                            else if(!yearToText.equals("")) {
                                // No prices, valid mileage and no YearFrom: the lone YearTo is
                                // checked against 1950.
                                yearToValue=Integer.valueOf(yearToText);
                                if(yearToValue>1950)
                                {
                                    if(!seatsFromText.equals("")) {
                                        if(!seatsToText.equals("")) {
                                            seatsFromValue=Integer.valueOf(seatsFromText);
                                            seatsToValue=Integer.valueOf(seatsToText);
                                            if (seatsToValue > seatsFromValue) {
                                                searchCars(page);
                                            } else {
                                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                seatsToEdit.requestFocus();
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    }
                                    else
                                    {
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                                    yearToEdit.requestFocus();
                                }
                            }
                            else if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                searchCars(page);
                            }
                        } else {
                            Toast.makeText(Sample.this, "MileageTo should be greater than MileageFrom", Toast.LENGTH_LONG).show();
                            mileageToEdit.requestFocus();
                        }
                    }
                    else if(!yearFromText.equals("")) {
                        yearFromValue=Integer.valueOf(yearFromText);
                        if(yearFromValue>1950) {
                            System.out.println(yearFromValue);
                            if (!yearToText.equals("")) {
                                yearToValue=Integer.valueOf(yearToText);
                                if (yearToValue > yearFromValue) {
                                    if(!seatsFromText.equals("")) {
                                        if(!seatsToText.equals("")) {
                                            seatsFromValue=Integer.valueOf(seatsFromText);
                                            seatsToValue=Integer.valueOf(seatsToText);
                                            if (seatsToValue > seatsFromValue) {
                                                searchCars(page);
                                            } else {
                                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                seatsToEdit.requestFocus();
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                } else {
                                    Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                    yearToEdit.requestFocus();
                                }
                            }
                            else if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                searchCars(page);
                            }
                        }
                        else
                        {
                            Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                            yearFromEdit.requestFocus();
                        }
                    }
                    else if(!yearToText.equals("")){
                        yearToValue=Integer.valueOf(yearToText);
                        if(yearToValue>1950) {
                            if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                searchCars(page);
                            }
                        }
                        else {
                            Toast.makeText(Sample.this, " YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                            yearToEdit.requestFocus();
                        }
                    }
                    else if(!seatsFromText.equals("")) {
                        if(!seatsToText.equals("")) {
                            seatsFromValue=Integer.valueOf(seatsFromText);
                            seatsToValue=Integer.valueOf(seatsToText);
                            if (seatsToValue > seatsFromValue) {
                                searchCars(page);
                            } else {
                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                seatsToEdit.requestFocus();
                            }
                        }
                        else{
                            searchCars(page);
                        }
                    }
                    else
                    {
                        searchCars(page);
                    }
                }
                else if(!mileageToText.equals("")) {
                    if(!yearFromText.equals("")) {
                        yearFromValue=Integer.valueOf(yearFromText);
                        if(yearFromValue>1950) {
                            System.out.println(yearFromValue);
                            if (!yearToText.equals("")) {
                                yearToValue=Integer.valueOf(yearToText);
                                if (yearToValue > yearFromValue) {
                                    if(!seatsFromText.equals("")) {
                                        if(!seatsToText.equals("")) {
                                            seatsFromValue=Integer.valueOf(seatsFromText);
                                            seatsToValue=Integer.valueOf(seatsToText);
                                            if (seatsToValue > seatsFromValue) {
                                                searchCars(page);
                                            } else {
                                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                                seatsToEdit.requestFocus();
                                            }
                                        }
                                        else{
                                            searchCars(page);
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                } else {
                                    Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                    yearToEdit.requestFocus();
                                }
                            }
                            else if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else {
                                searchCars(page);
                            }
                        }
                        else
                        {
                            Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                            yearFromEdit.requestFocus();
                        }
                    }
                    else if(!yearToText.equals("")) {
                        yearToValue=Integer.valueOf(yearToText);
                        if(yearToValue>1950)
                        {
                            if(!seatsFromText.equals("")) {
                                if(!seatsToText.equals("")) {
                                    seatsFromValue=Integer.valueOf(seatsFromText);
                                    seatsToValue=Integer.valueOf(seatsToText);
                                    if (seatsToValue > seatsFromValue) {
                                        searchCars(page);
                                    } else {
                                        Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                        seatsToEdit.requestFocus();
                                    }
                                }
                                else{
                                    searchCars(page);
                                }
                            }
                            else
                            {
                                searchCars(page);
                            }
                        }
                        else
                        {
                            Toast.makeText(Sample.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
                            yearToEdit.requestFocus();
                        }
                    }
                    else if(!seatsFromText.equals("")) {
                        if(!seatsToText.equals("")) {
                            seatsFromValue=Integer.valueOf(seatsFromText);
                            seatsToValue=Integer.valueOf(seatsToText);
                            if (seatsToValue > seatsFromValue) {
                                searchCars(page);
                            } else {
                                Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                seatsToEdit.requestFocus();
                            }
                        }
                        else {
                            searchCars(page);
                        }
                    }
                    else
                    {
                        searchCars(page);
                    }
                }
                else if(!yearFromText.equals("")) {
                    yearFromValue=Integer.valueOf(yearFromText);
                    if(yearFromValue>1950)
                    {
                        System.out.println(yearFromValue);
                        if (!yearToText.equals("")) {
                            yearToValue=Integer.valueOf(yearToText);
                            if (yearToValue > yearFromValue) {
                                if(!seatsFromText.equals("")) {
                                    if(!seatsToText.equals("")) {
                                        seatsFromValue=Integer.valueOf(seatsFromText);
                                        seatsToValue=Integer.valueOf(seatsToText);
                                        if (seatsToValue > seatsFromValue) {
                                            searchCars(page);
                                        } else {
                                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                            seatsToEdit.requestFocus();
                                        }
                                    }
                                    else{
                                        searchCars(page);
                                    }
                                }
                                else
                                {
                                    searchCars(page);
                                }
                            }
                            else{
                                Toast.makeText(Sample.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
                                yearToEdit.requestFocus();
                            }
                        }
                        else if(!seatsFromText.equals("")) {
                            if(!seatsToText.equals("")) {
                                seatsFromValue=Integer.valueOf(seatsFromText);
                                seatsToValue=Integer.valueOf(seatsToText);
                                if (seatsToValue > seatsFromValue) {
                                    searchCars(page);
                                } else {
                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                    seatsToEdit.requestFocus();
                                }
                            }
                            else{
                                searchCars(page);
                            }
                        }
                        else
                        {
                            searchCars(page);
                        }
                    }
                    else
                    {
                        Toast.makeText(Sample.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
                        yearFromEdit.requestFocus();
                    }
                }
                else if(!yearToText.equals(""))
                {
                    // YearTo is the only year filled and nothing before it. It must exceed 1950;
                    // for example 1950 shows the "Enter YearTo" message.
                    yearToValue=Integer.valueOf(yearToText);
                    System.out.println("nnnnnnnn"+yearToValue);
                    if(yearToValue>1950) {
                        if(!seatsFromText.equals("")) {
                            if(!seatsToText.equals("")) {
                                seatsFromValue=Integer.valueOf(seatsFromText);
                                seatsToValue=Integer.valueOf(seatsToText);
                                if (seatsToValue > seatsFromValue) {
                                    searchCars(page);
                                } else {
                                    Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                                    seatsToEdit.requestFocus();
                                }
                            }
                            else{
                                searchCars(page);
                            }
                        }
                        else {
                            searchCars(page);
                        }
                    }
                    else
                    {
                        Toast.makeText(Sample.this, "Enter YearTo greater than 1950", Toast.LENGTH_LONG).show();
                        yearToEdit.requestFocus();
                    }
                }
                else if(!seatsFromText.equals("")) {
                    if(!seatsToText.equals("")) {
                        seatsFromValue=Integer.valueOf(seatsFromText);
                        seatsToValue=Integer.valueOf(seatsToText);
                        if (seatsToValue > seatsFromValue) {
                            searchCars(page);
                        } else {
                            Toast.makeText(Sample.this, "SeatsTo should be greater than SeatsFrom", Toast.LENGTH_LONG).show();
                            seatsToEdit.requestFocus();
                        }
                    }
                    else{
                        searchCars(page);
                    }
                }
                else
                {
                    // Every range box is empty, so the search starts at once, and searchCars sends
                    // "0" for each bound.
                    searchCars(page);
                }
                } catch (NumberFormatException e) {
                    Toast.makeText(Sample.this, "Please enter whole numbers in the range fields", Toast.LENGTH_LONG).show();
                }
            }

        });
        // Reset clears the form without contacting the server: every box is emptied and each
        // spinner gets back a one-item "-SELECT-" list.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priceFromEdit.setText("");
                priceToEdit.setText("");
                mileageFromEdit.setText("");
                mileageToEdit.setText("");
                yearFromEdit.setText("");
                yearToEdit.setText("");
                seatsFromEdit.setText("");
                seatsToEdit.setText("");
                keywordEdit.setText("");
                // One adapter object is shared by all seven spinners here, unlike onCreate, where
                // each spinner gets its own. The next load of a kind replaces that spinner's
                // adapter, so the sharing lasts only until then.
                String st[] = {"-SELECT-"};
                ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Sample.this, android.R.layout.simple_spinner_item, st);
                // The id fields keep their last values, but every label now reads "-SELECT-", so
                // searchCars turns each id into "0" on the next search. The name and id arrays
                // from earlier loads also remain until the next load of that kind.
                brand.setAdapter(spin_adapter2);
                model.setAdapter(spin_adapter2);
                bodytype.setAdapter(spin_adapter2);
                feeclass.setAdapter(spin_adapter2);
                color.setAdapter(spin_adapter2);
                wheeldrift.setAdapter(spin_adapter2);
                gearbox.setAdapter(spin_adapter2);
                // Focus goes back to the first price box so the form can be filled again from the
                // top.
                priceFromEdit.requestFocus();
            }
        });

    }
    /**
     * Fills in defaults and opens Carinfo with the form values as String extras. It relies on the
     * search click having filled every text and label field first, and it changes those fields in
     * place. Example: price "" and "9000" with a picked brand whose stored id is "12" sends
     * PriceFrom "0", PriceTo "9000" and Brand "12".
     */
    private void searchCars(int pageNo) {
        System.out.println("entering into method....");
        // An empty bound is sent as "0". For example, MileageFrom "" and MileageTo "80000" go out
        // as "0" and "80000". The same rule holds for every range box.
        if(priceFromText.equals("")) {
            priceFromText = "0";
        }
        System.out.println("s2:"+priceFromText);

        if(priceToText.equals("")) {
            priceToText = "0";
        }
        System.out.println("s3:"+priceToText);

        if(mileageFromText.equals("")) {
            mileageFromText = "0";
        }
        System.out.println("s4:"+mileageFromText);

        if(mileageToText.equals("")) {
            mileageToText = "0";
        }
        System.out.println("s5:"+mileageToText);

        if(yearFromText.equals("")) {
            yearFromText = "0";
        }
        System.out.println("s6:"+yearFromText);

        if(yearToText.equals("")){
            yearToText="0";
        }
        System.out.println("s7:"+yearToText);

        if(seatsFromText.equals("")) {
            seatsFromText="0";
        }
        System.out.println("s8:"+seatsFromText);

        if(seatsToText.equals("")){
            seatsToText="0";
        }
        System.out.println("s9:"+seatsToText);

        // The keyword stays an empty string when nothing was typed. It is the only text value that
        // is not turned into "0".
        if(keywordText.equals("")){
            keywordText="";
        }
        System.out.println("s10:"+keywordText);

        // A spinner still showing "-SELECT-" sends id "0". Otherwise the id is the one stored by
        // that kind's dialog click; for example, picking the second listed brand stores
        // brandIds[2], because index 0 is the "-SELECT-" entry.
        if(brandName.equals("-SELECT-")) {
            brandId = "0";
        }
        System.out.println("b1:"+brandName);

        if(modelName.equals("-SELECT-")) {
            modelId = "0";
        }
        System.out.println("b2:"+modelName);

        if(bodytypeName.equals("-SELECT-")) {
            bodytypeId = "0";
        }
        System.out.println("b3:"+bodytypeName);

        if(feeclassName.equals("-SELECT-")) {
            feeclassId = "0";
        }
        System.out.println("b4:"+feeclassName);

        if(colorName.equals("-SELECT-")) {
            colorId = "0";
        }
        System.out.println("b5:"+colorName);

        if(wheeldriftName.equals("-SELECT-")) {
            wheeldriftId = "0";
        }
        System.out.println("b6:"+wheeldriftName);

        if(gearboxName.equals("-SELECT-")) {
            gearboxId = "0";
        }
        System.out.println("b7:"+gearboxName);

        // Every extra is a String, including the ids and each numeric bound. The key names written
        // here are the only link between these values and the screen that opens.
        Intent intent = new Intent(Sample.this, Carinfo.class);

        intent.putExtra("PriceFrom", priceFromText);
        intent.putExtra("PriceTo", priceToText);
        intent.putExtra("MileageFrom", mileageFromText);
        intent.putExtra("MileageTo", mileageToText);
        intent.putExtra("YearFrom", yearFromText);
        intent.putExtra("YearTo", yearToText);
        intent.putExtra("SeatsFrom", seatsFromText);
        intent.putExtra("SeatsTo", seatsToText);
        intent.putExtra("Keyword",keywordText);
        intent.putExtra("Brand",brandId);
        intent.putExtra("Model", modelId);
        intent.putExtra("BodyType", bodytypeId);
        intent.putExtra("FeeClass", feeclassId);
        intent.putExtra("Color", colorId);
        intent.putExtra("WheelDrift", wheeldriftId);
        intent.putExtra("GearBox", gearboxId);
        // A fixed extra whose key and value are both "fromsample" is added, together with the
        // category from the starting Intent.
        intent.putExtra("fromsample","fromsample");
        intent.putExtra("category",category);

        // This activity is not finished, so going back returns to the filled form with its picks
        // and ids as they were.
        startActivity(intent);
    }

    /**
     * Loads the option list for one spinner kind. The progress dialog opens on the main thread,
     * the SOAP call runs in the background, and then JSON parsing, the adapter swap and a
     * pick-list dialog happen back on the main thread. The kind string passed to execute selects
     * the branch in both halves.
     */
    public class SpinnerProcess extends AsyncTask<String, Void, String> {
        /**
         * Created in onPreExecute and dismissed first thing in onPostExecute, so it stays up for
         * exactly the span of one request.
         */
        ProgressDialog dialog;
        /**
         * Written in doInBackground from params[0] and read in onPostExecute. AsyncTask makes
         * fields set in the background visible to onPostExecute.
         */
        String checks;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built with the activity as context, because a dialog needs a window owned by an
            // activity.
            dialog = new ProgressDialog(Sample.this);
            dialog.setMessage("Please wait...");
            dialog.show();

        }
        @Override
        protected String doInBackground(String... params){
            // val stays null when the kind matches no branch, and that null is what onPostExecute
            // receives.
            String val = null;
            try{

                // Only the first parameter is read; anything passed after it is ignored.
                checks=params[0];
                if (checks.equals("brand")) {
                    // Brand request: GetBrands under NAMESPACE, with the module and category taken
                    // from the starting Intent.
                    SoapObject req2 = new SoapObject(NAMESPACE, METHOD_NAME2);
                    req2.addProperty("ModuleName",modulename);
                    req2.addProperty("CategoryName", category);
                    // A new Connection is made per request. checkprogress receives the request,
                    // the SOAP action and the endpoint URL, and its String return goes straight to
                    // onPostExecute.
                    Connection con = new Connection();
                    val = con.checkprogress(req2, SOAP_ACTION2, URL);
                }
                else if (checks.equals("model")) {
                    // A fixed DomainCode literal goes with every model request; calling toString
                    // on it gives back the same text.
                    String DomainCode = "lk";

                    SoapObject req3 = new SoapObject(NAMESPACE, METHOD_NAME3);
                    req3.addProperty("ModuleName", modulename);
                    req3.addProperty("CategoryName",category);
                    // brandId is whatever the brand dialog stored last. The model touch listener
                    // checks only that the brand label is not "-SELECT-".
                    req3.addProperty("BrandID",brandId);
                    req3.addProperty("DomainCode",DomainCode.toString());
                    Connection con = new Connection();
                    val = con.checkprogress(req3, SOAP_ACTION3, URL);

                } else if (checks.equals("bodytype")) {
                    // The body type request carries the same two properties as the brand request.
                    SoapObject req4 = new SoapObject(NAMESPACE, METHOD_NAME4);
                    req4.addProperty("ModuleName", modulename);
                    req4.addProperty("CategoryName", category);
                    Connection con = new Connection();
                    val = con.checkprogress(req4, SOAP_ACTION4, URL);

                }
                else if(checks.equals("feeclass")){
                    // The fee class request also carries module and category and nothing else.
                    SoapObject req5 = new SoapObject(NAMESPACE, METHOD_NAME5);
                    req5.addProperty("ModuleName", modulename);
                    req5.addProperty("CategoryName",category);
                    Connection con = new Connection();
                    val = con.checkprogress(req5, SOAP_ACTION5, URL);
                }
                else if(checks.equals("color")){
                    // The color request is sent with no properties, so neither module nor category
                    // is part of it.
                    SoapObject req6 = new SoapObject(NAMESPACE, METHOD_NAME6);
                    Connection con = new Connection();
                    val = con.checkprogress(req6, SOAP_ACTION6, URL);
                }
                else if(checks.equals("wheeldrift")){
                    // The wheel drift request carries module and category, like brand.
                    SoapObject req7  = new SoapObject(NAMESPACE,METHOD_NAME7);
                    req7.addProperty("ModuleName", modulename);
                    req7.addProperty("CategoryName",category);
                    Connection con = new Connection();
                    val = con.checkprogress(req7, SOAP_ACTION7, URL);
                }
                else if(checks.equals("gearbox")){
                    // The gearbox request carries module and category, like brand.
                    SoapObject req8  = new SoapObject(NAMESPACE,METHOD_NAME8);
                    req8.addProperty("ModuleName",modulename);
                    req8.addProperty("CategoryName",category);
                    Connection con = new Connection();
                    val = con.checkprogress(req8, SOAP_ACTION8, URL);
                }

            }
            catch (Exception e){
                // Any exception becomes its toString text as the result. onPostExecute then fails
                // to read that text as JSON, and the kind's inner catch only prints it, so the
                // user sees no message.
                e.printStackTrace();
                val=e.toString();
            }
            return val;
        }
        @Override
        public void onPostExecute(String result) {
            // The progress dialog is dismissed before any parsing, so it closes even when parsing
            // fails.
            dialog.dismiss();
            try{
                // Only the exact text "Timeout" gets the server message. A null result fails on
                // this equals call and goes to the outer catch, which only prints it.
                if (!result.equals("Timeout")) {

                    // Brand branch. The other six branches repeat the same parse with their own
                    // arrays, spinner and messages.
                    if(checks.equals("brand")){
                        try {
                            if (result != null) {
                                // The reply is read in two layers. The top object's " Header "
                                // value is read as a string and parsed again, and that inner
                                // object holds " Body " and " Result". The keys include the spaces
                                // shown, so they must match the reply exactly.
                                JSONObject jobj = new JSONObject(result);
                                String str = jobj.getString(" Header ");
                                JSONObject jobj1 = new JSONObject(str);
                                // optJSONArray gives null when " Body " is missing or is not an
                                // array. The loop's length call then throws, and the inner catch
                                // ends the load.
                                carinformation = jobj1.optJSONArray(" Body ");
                                String str1 = jobj1.getString(" Result");
                                // Result is read as text and parsed as an int. "0" means no values
                                // and shows the message below; any other number goes on. Text that
                                // is not a number throws into the inner catch.
                                res = Integer.parseInt(str1);

                                if (res != 0) {
                                    // The lists are cleared and seeded with the "-SELECT-" pair,
                                    // so index 0 of the new arrays is the no-pick option with id
                                    // "0".
                                    selectLabels.clear();
                                    idList.clear();
                                    nameList.clear();
                                    idList.add("0");
                                    nameList.add("-SELECT-");

                                    System.out.println("result="+str1);
                                    System.out.println("car_models-----"+carinformation);

                                    // Worked example: a Body of two rows, one with ID "7" and NAME
                                    // "A" and one with ID "9" and NAME "B", ends with brandIds
                                    // ["0","7","9"] and brandNames ["-SELECT-","A","B"].
                                    for(int i = 0;i < carinformation.length();i++)
                                    {
                                        JSONObject c = carinformation.getJSONObject(i);
                                        String unique = c.getString(ID);
                                        String unique_name=c.getString(NAME);
                                        System.out.println("no of iterations="+i);

                                        selectLabels.add("SELECT");
                                        idList.add(unique);
                                        nameList.add(unique_name);
                                        // The arrays and the adapter are rebuilt on every pass, so
                                        // after the last pass they hold all rows. With an empty
                                        // Body the loop never runs, and brandNames keeps what an
                                        // earlier brand load left.
                                        brandIds = idList.toArray(new String[idList.size()]);
                                        brandNames = nameList.toArray(new String[nameList.size()]);

                                        String st[] = brandNames;
                                        ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Sample.this, android.R.layout.simple_spinner_item, st);
                                        // The spinner gets a new adapter on each pass. A row that
                                        // throws part way leaves the spinner showing only the rows
                                        // before it, and no dialog appears.
                                        brand.setAdapter(spin_adapter1);
                                        spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    }


                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Sample.this);
                                    alertDialogBuilder.setTitle("Select an option");
                                    // The dialog lists brandNames including "-SELECT-" at index 0,
                                    // so picking that entry sets the spinner back and stores id
                                    // "0".
                                    alertDialogBuilder.setItems(brandNames,new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int item) {
                                            // The spinner position and the id are set together
                                            // from the same index. brandIds is read when the item
                                            // is clicked, not when the dialog is built. The model
                                            // goes back to "-SELECT-", so searchCars sends id "0".
                                            brand.setSelection(item);
                                            model.setSelection(0);
                                            brandId=brandIds[item];
                                            System.out.println(brandId);
                                        }
                                    });
                                    // create().show() puts up the list. An item click runs the
                                    // listener above, which sets the spinner and the id from the
                                    // same index.
                                    alertDialogBuilder.create().show();

                                }
                                else {
                                    // A Result of 0 leaves the brand spinner and the brand arrays
                                    // as they were.
                                    Toast.makeText(Sample.this, "Values not found", Toast.LENGTH_LONG).show();
                                }

                            }
                            else
                            {
                                Toast.makeText(Sample.this, "wrong values", Toast.LENGTH_LONG).show();
                            }

                        }
                        catch (Exception e)
                        {
                            // Parse failures only print the trace. No message is shown, and the
                            // progress dialog is already gone.
                            e.printStackTrace();
                        }

                    }
                    else if(checks.equals("model")){
                        try {
                            if (result != null) {
                                JSONObject jobj = new JSONObject(result);
                                String str = jobj.getString(" Header ");
                                JSONObject jobj1 = new JSONObject(str);
                                carinformation = jobj1.optJSONArray(" Body ");
                                String str1 = jobj1.getString(" Result");
                                res = Integer.parseInt(str1);

                                if (res != 0) {
                                    idList.clear();
                                    nameList.clear();
                                    idList.add("0");
                                    nameList.add("-SELECT-");

                                    System.out.println("result="+str1);
                                    System.out.println("car_models-----"+carinformation);

                                    for(int i = 0;i < carinformation.length();i++)
                                    {
                                        JSONObject c = carinformation.getJSONObject(i);
                                        String unique = c.getString(ID);
                                        String unique_name=c.getString(NAME);
                                        System.out.println("no of iterations="+i);

                                        idList.add(unique);
                                        nameList.add(unique_name);
                                        modelIds = idList.toArray(new String[idList.size()]);
                                        modelNames = nameList.toArray(new String[nameList.size()]);

                                        String st[] = modelNames;
                                        ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Sample.this, android.R.layout.simple_spinner_item, st);
                                        model.setAdapter(spin_adapter2);
                                    }
                                    // Because of this rebuild, an empty Body still gives modelIds
                                    // ["0"] and modelNames ["-SELECT-"], so the dialog opens with
                                    // just that option. The model adapter, set only in the loop,
                                    // stays as before.
                                    modelIds = idList.toArray(new String[idList.size()]);
                                    modelNames = nameList.toArray(new String[nameList.size()]);


                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Sample.this);
                                    alertDialogBuilder.setTitle("Select an option");
                                    alertDialogBuilder.setItems(modelNames,new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int item) {
                                            // Unlike the brand click, this click touches only the
                                            // model spinner and modelId.
                                            model.setSelection(item);
                                            modelId=modelIds[item];
                                            System.out.println(modelId);
                                        }
                                    });
                                    alertDialogBuilder.create().show();

                                }
                                else {
                                    // A Result of 0 for models shows the Invalid Brand message,
                                    // and the model spinner keeps its previous list.
                                    Toast.makeText(Sample.this, "Invalid Brand", Toast.LENGTH_LONG).show();
                                }

                            }
                            else
                            {
                                Toast.makeText(Sample.this, "wrong values", Toast.LENGTH_LONG).show();
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else if(checks.equals("bodytype")) {
                        System.out.println("spinner3 loadssss..");

                        try {
                            if (result != null) {
                                JSONObject jobj = new JSONObject(result);
                                String str = jobj.getString(" Header ");
                                JSONObject jobj1 = new JSONObject(str);
                                carinformation = jobj1.optJSONArray(" Body ");
                                String str1 = jobj1.getString(" Result");
                                res = Integer.parseInt(str1);

                                if (res != 0) {
                                    idList.clear();
                                    nameList.clear();
                                    idList.add("0");
                                    nameList.add("-SELECT-");

                                    System.out.println("result="+str1);
                                    System.out.println("car_models-----"+carinformation);

                                    for(int i = 0;i < carinformation.length();i++)
                                    {
                                        JSONObject c = carinformation.getJSONObject(i);
                                        String unique = c.getString(ID);
                                        String unique_name=c.getString(NAME);
                                        System.out.println("no of iterations="+i);

                                        idList.add(unique);
                                        nameList.add(unique_name);
                                        // Only this kind's arrays are replaced. Arrays built
                                        // earlier for other kinds stay, even though they were
                                        // copied from the same shared lists.
                                        bodytypeIds = idList.toArray(new String[idList.size()]);
                                        bodytypeNames = nameList.toArray(new String[nameList.size()]);

                                        String st[] = bodytypeNames;
                                        ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(Sample.this, android.R.layout.simple_spinner_item, st);
                                        bodytype.setAdapter(spin_adapter3);
                                        spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    }


                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Sample.this);
                                    alertDialogBuilder.setTitle("Select an option");
                                    alertDialogBuilder.setItems(bodytypeNames,new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int item) {
                                            bodytype.setSelection(item);
                                            // Example: with bodytypeIds ["0","4","6"], picking the
                                            // third entry stores "6", which searchCars later sends
                                            // as BodyType.
                                            bodytypeId=bodytypeIds[item];
                                            System.out.println(bodytypeId);
                                        }
                                    });
                                    alertDialogBuilder.create().show();

                                }
                                else {
                                    Toast.makeText(Sample.this, "Values not found", Toast.LENGTH_LONG).show();
                                }

                            }
                            else
                            {
                                Toast.makeText(Sample.this, "wrong values", Toast.LENGTH_LONG).show();
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else if(checks.equals("feeclass")){
                        try {
                            if (result != null) {
                                JSONObject jobj = new JSONObject(result);
                                String str = jobj.getString(" Header ");
                                JSONObject jobj1 = new JSONObject(str);
                                carinformation = jobj1.optJSONArray(" Body ");
                                String str1 = jobj1.getString(" Result");
                                res = Integer.parseInt(str1);

                                if (res != 0) {
                                    idList.clear();
                                    nameList.clear();
                                    idList.add("0");
                                    nameList.add("-SELECT-");

                                    System.out.println("result="+str1);
                                    System.out.println("car_models-----"+carinformation);

                                    for(int i = 0;i < carinformation.length();i++)
                                    {
                                        JSONObject c = carinformation.getJSONObject(i);
                                        String unique = c.getString(ID);
                                        String unique_name=c.getString(NAME);
                                        System.out.println("no of iterations="+i);

                                        idList.add(unique);
                                        nameList.add(unique_name);
                                        feeclassIds = idList.toArray(new String[idList.size()]);
                                        feeclassNames = nameList.toArray(new String[nameList.size()]);

                                        String st[] = feeclassNames;
                                        ArrayAdapter<String> spin_adapter4 = new ArrayAdapter<String>(Sample.this, android.R.layout.simple_spinner_item, st);
                                        feeclass.setAdapter(spin_adapter4);
                                        spin_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    }


                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Sample.this);
                                    alertDialogBuilder.setTitle("Select an option");
                                    alertDialogBuilder.setItems(feeclassNames,new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int item) {
                                            feeclass.setSelection(item);
                                            // The stored id comes from the same index as the
                                            // spinner position, so the label and the id sent later
                                            // describe the same entry.
                                            feeclassId=feeclassIds[item];
                                            System.out.println(feeclassId);
                                        }
                                    });
                                    alertDialogBuilder.create().show();

                                }
                                else {
                                    Toast.makeText(Sample.this, "Values not found", Toast.LENGTH_LONG).show();
                                }

                            }
                            else
                            {
                                Toast.makeText(Sample.this, "wrong values", Toast.LENGTH_LONG).show();
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else if(checks.equals("color")){
                        try {
                            if (result != null) {
                                JSONObject jobj = new JSONObject(result);
                                String str = jobj.getString(" Header ");
                                JSONObject jobj1 = new JSONObject(str);
                                carinformation = jobj1.optJSONArray(" Body ");
                                String str1 = jobj1.getString(" Result");
                                res = Integer.parseInt(str1);

                                if (res != 0) {
                                    idList.clear();
                                    nameList.clear();
                                    idList.add("0");
                                    nameList.add("-SELECT-");

                                    System.out.println("result="+str1);
                                    System.out.println("car_models-----"+carinformation);

                                    for(int i = 0;i < carinformation.length();i++)
                                    {
                                        JSONObject c = carinformation.getJSONObject(i);
                                        String unique = c.getString(ID);
                                        String unique_name=c.getString(NAME);
                                        System.out.println("no of iterations="+i);

                                        idList.add(unique);
                                        nameList.add(unique_name);
                                        colorIds = idList.toArray(new String[idList.size()]);
                                        colorNames = nameList.toArray(new String[nameList.size()]);

                                        String st[] = colorNames;
                                        ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(Sample.this, android.R.layout.simple_spinner_item, st);
                                        color.setAdapter(spin_adapter5);
                                        spin_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    }


                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Sample.this);
                                    alertDialogBuilder.setTitle("select an option");
                                    alertDialogBuilder.setItems(colorNames,new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int item) {
                                            color.setSelection(item);
                                            // The color id is stored only here. If no color is
                                            // ever picked, searchCars sends "0" while the label
                                            // reads "-SELECT-".
                                            colorId=colorIds[item];
                                            System.out.println(colorId);
                                        }
                                    });
                                    alertDialogBuilder.create().show();

                                }
                                else {
                                    Toast.makeText(Sample.this, "Values not found", Toast.LENGTH_LONG).show();
                                }

                            }
                            else
                            {
                                Toast.makeText(Sample.this, "wrong values", Toast.LENGTH_LONG).show();
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else if(checks.equals("wheeldrift")){
                        try {
                            if (result != null) {
                                JSONObject jobj = new JSONObject(result);
                                String str = jobj.getString(" Header ");
                                JSONObject jobj1 = new JSONObject(str);
                                carinformation = jobj1.optJSONArray(" Body ");
                                String str1 = jobj1.getString(" Result");
                                res = Integer.parseInt(str1);

                                if (res != 0) {
                                    idList.clear();
                                    nameList.clear();
                                    idList.add("0");
                                    nameList.add("-SELECT-");

                                    System.out.println("result="+str1);
                                    System.out.println("car_models-----"+carinformation);

                                    for(int i = 0;i < carinformation.length();i++)
                                    {
                                        JSONObject c = carinformation.getJSONObject(i);
                                        String unique = c.getString(ID);
                                        String unique_name=c.getString(NAME);
                                        System.out.println("no of iterations="+i);

                                        idList.add(unique);
                                        nameList.add(unique_name);
                                        wheeldriftIds = idList.toArray(new String[idList.size()]);
                                        wheeldriftNames = nameList.toArray(new String[nameList.size()]);

                                        String st[] = wheeldriftNames;
                                        ArrayAdapter<String> spin_adapter6 = new ArrayAdapter<String>(Sample.this, android.R.layout.simple_spinner_item, st);
                                        wheeldrift.setAdapter(spin_adapter6);
                                        spin_adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    }


                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Sample.this);
                                    alertDialogBuilder.setTitle("Select an option");
                                    alertDialogBuilder.setItems(wheeldriftNames,new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int item) {
                                            wheeldrift.setSelection(item);
                                            // The clicked index picks both the spinner row and
                                            // wheeldriftIds[item], so the two stay in step.
                                            wheeldriftId=wheeldriftIds[item];
                                            System.out.println(wheeldriftId);
                                        }
                                    });
                                    alertDialogBuilder.create().show();

                                }
                                else {
                                    Toast.makeText(Sample.this, "Values not found", Toast.LENGTH_LONG).show();
                                }

                            }
                            else
                            {
                                Toast.makeText(Sample.this, "wrong values", Toast.LENGTH_LONG).show();
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else if(checks.equals("gearbox")){
                        try {
                            if (result != null) {
                                JSONObject jobj = new JSONObject(result);
                                String str = jobj.getString(" Header ");
                                JSONObject jobj1 = new JSONObject(str);
                                carinformation = jobj1.optJSONArray(" Body ");
                                String str1 = jobj1.getString(" Result");
                                res = Integer.parseInt(str1);

                                if (res != 0) {
                                    idList.clear();
                                    nameList.clear();
                                    idList.add("0");
                                    nameList.add("-SELECT-");

                                    System.out.println("result="+str1);
                                    System.out.println("car_models-----"+carinformation);

                                    for(int i = 0;i < carinformation.length();i++)
                                    {
                                        JSONObject c = carinformation.getJSONObject(i);
                                        String unique = c.getString(ID);
                                        String unique_name=c.getString(NAME);
                                        System.out.println("no of iterations="+i);

                                        idList.add(unique);
                                        nameList.add(unique_name);
                                        gearboxIds = idList.toArray(new String[idList.size()]);
                                        gearboxNames = nameList.toArray(new String[nameList.size()]);

                                        String st[] = gearboxNames;
                                        ArrayAdapter<String> spin_adapter7 = new ArrayAdapter<String>(Sample.this, android.R.layout.simple_spinner_item, st);
                                        gearbox.setAdapter(spin_adapter7);
                                        spin_adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    }


                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Sample.this);
                                    alertDialogBuilder.setTitle("Select an option");
                                    alertDialogBuilder.setItems(gearboxNames,new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int item) {
                                            gearbox.setSelection(item);
                                            // Example: with gearboxIds ["0","3"], picking the
                                            // second entry stores "3", which searchCars later
                                            // sends as GearBox.
                                            gearboxId=gearboxIds[item];
                                            System.out.println(gearboxId);
                                        }
                                    });
                                    alertDialogBuilder.create().show();

                                }
                                else {
                                    Toast.makeText(Sample.this, "Values not found", Toast.LENGTH_LONG).show();
                                }

                            }
                            else
                            {
                                Toast.makeText(Sample.this, "wrong values", Toast.LENGTH_LONG).show();
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else{
                    // Shown only when the background result is exactly "Timeout". The spinner
                    // keeps its current list and selection.
                    Toast.makeText(Sample.this, "Server not found, Please check your internet connection", Toast.LENGTH_LONG).show();
                }

            }
            catch (Exception e)
            {
                // The outer catch covers a null result and anything the inner catches miss. It
                // only prints the error and does not tell the user.
                System.out.println(e.toString());
            }

        }
    }
}
