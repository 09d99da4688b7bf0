/*
 * Collects optional rent and size ranges plus a keyword for a commercial listing search, then
 * opens HouseListPage with them as extras. onCreate reads the category, module name and domain
 * code from the launching Intent, sets a bold heading for two known categories, and wires a reset
 * button and a search button. The search listener compares each min/max pair only when both of its
 * fields are filled, showing a toast when min is not below max. Otherwise it calls callMethod,
 * which turns blank fields into "0" and starts the list screen. The string fields carry the
 * trimmed input from the listener into callMethod.
 */
package web.org;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ComForRent extends Activity {
	EditText r_minrent, r_maxrent, r_minsize, r_maxsize, r_keyword;
	String keyword, maxsize, minsize, maxrent, minrent, Text,
			Domaincode, vv, ModuleName, adsearch, categoryname;
	Button rent_reset, rent_search;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.com_forrent);
	
		this.ModuleName = getIntent().getStringExtra("modulename");
		this.categoryname = getIntent().getStringExtra("categoryname");
		
		TextView txt = new TextView(ComForRent.this);
		txt = (TextView)findViewById(R.id.comforrentadvtext);
		
		// Any other category value leaves the heading text as the layout defines it.
		if(categoryname.equals("Commercial/ForRent"))
		{
			vv = "COMMERCIAL FOR RENT ADVANCE SEARCH";	
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the heading is 18 pixels, not 18sp.
			txt.setTextSize(0, 18);
		}
		else if(categoryname.equals("Commercial/ForSale"))
		{
			vv = "COMMERCIAL FOR SALE ADVANCE SEARCH";	
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(0, 18);
		}
		this.Domaincode = getIntent().getStringExtra("Domain_Code");
		this.adsearch = getIntent().getStringExtra("Advancedsearch");
		this.r_minrent = (EditText) findViewById(R.id.rentminrent);
		this.r_maxrent = (EditText) findViewById(R.id.rentmaxrent);
		this.r_minsize = (EditText) findViewById(R.id.rentminsize);
		this.r_maxsize = (EditText) findViewById(R.id.rentmaxsize);
		this.r_keyword = (EditText) findViewById(R.id.rentkeyword);
		this.rent_reset = (Button) findViewById(R.id.rentresetbtn);
		this.rent_search = (Button) findViewById(R.id.rentsearchbtn);
		this.rent_reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ComForRent.this.r_minrent.setText("");
				ComForRent.this.r_maxrent.setText("");
				ComForRent.this.r_minsize.setText("");
				ComForRent.this.r_maxsize.setText("");
				ComForRent.this.r_keyword.setText("");
				// After clearing all five inputs, focus returns to the first field so the user can
				// start over.
				ComForRent.this.r_minrent.requestFocus();
			}
		});
		this.rent_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// These values are stored in the activity fields so that callMethod can read them
				// after validation.
				keyword = ComForRent.this.r_keyword.getText().toString().trim();
				minrent = ComForRent.this.r_minrent.getText().toString().trim();
				maxrent = ComForRent.this.r_maxrent.getText().toString().trim();
				minsize = ComForRent.this.r_minsize.getText().toString().trim();
				maxsize = ComForRent.this.r_maxsize.getText().toString().trim();
				
				// parseInt throws NumberFormatException on non-digit text or values outside int
				// range. The single catch shows one toast and starts nothing.
				try {
				if(!minrent.equals("")){
					if(!maxrent.equals("")){
						// The comparison is strict, so equal bounds such as 500 and 500 are
						// rejected with the toast below.
						if(Integer.parseInt(minrent) < Integer.parseInt(maxrent)){
							if(!minsize.equals("")){
								if(!maxsize.equals("")){
									if(Integer.parseInt(minsize) < Integer.parseInt(maxsize)){
										callMethod();
									}else{
										Toast.makeText(getApplicationContext(), "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
										r_maxsize.requestFocus();
									}
								}else{
									callMethod();
								}
							}else{
								callMethod();
							}
						}else{
							Toast.makeText(getApplicationContext(), "Max Rent should be greater than Min Rent", Toast.LENGTH_LONG).show();
							r_maxrent.requestFocus();
							}
					}else{
						if(!minsize.equals("")){
							if(!maxsize.equals("")){
								if(Integer.parseInt(minsize) < Integer.parseInt(maxsize)){
									callMethod();
								}else{
									Toast.makeText(getApplicationContext(), "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
									r_maxsize.requestFocus();
								}
							}else{
								callMethod();
							}
						}else{
							callMethod();
						}
					}
				}else{
					if(!maxrent.equals("")){
						if(!minsize.equals("")){
							if(!maxsize.equals("")){
								if(Integer.parseInt(minsize) < Integer.parseInt(maxsize)){
									callMethod();
								}else{
									Toast.makeText(getApplicationContext(), "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
									r_maxsize.requestFocus();
								}
							}else{
								callMethod();
							}
						}else{
							callMethod();
						}
					}else{
						if(!minsize.equals("")){
							if(!maxsize.equals("")){
								if(Integer.parseInt(minsize) < Integer.parseInt(maxsize)){
									callMethod();
								}else{
									Toast.makeText(getApplicationContext(), "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
									r_maxsize.requestFocus();
								}
							}else{
								callMethod();
							}
						}else{
							// Every field but the keyword is empty here, and both branches search
							// with all bounds set to "0".
							if(!maxsize.equals("")){
								callMethod();
							}else{
								callMethod();
							}
						}
					}
				}
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(), "Please enter a valid number", Toast.LENGTH_LONG).show();
				}
			}
			// Blank inputs are replaced by "0" so each extra is always a string. For example, only
			// max rent 2000 gives Min_Rent "0" and Max_Rent "2000". The EditTexts are read again
			// here rather than the stored values.
			private void callMethod(){

				if (ComForRent.this.r_minrent.getText().toString().trim().equals("")) {
					ComForRent.this.minrent = "0";
				}
				if (ComForRent.this.r_maxrent.getText().toString().trim().equals("")) {
					ComForRent.this.maxrent = "0";
				}
				if (ComForRent.this.r_minsize.getText().toString().trim().equals("")) {
					ComForRent.this.minsize = "0";
				}
				if (ComForRent.this.r_maxsize.getText().toString().trim().equals("")) {
					ComForRent.this.maxsize = "0";
				}
				if (ComForRent.this.r_keyword.getText().toString().trim().equals("")) {
					ComForRent.this.keyword = "";
				}
				// Prints the final filter values to standard output.
				System.out.println(ComForRent.this.minrent);
				System.out.println(ComForRent.this.maxrent);
				System.out.println(ComForRent.this.minsize);
				System.out.println(ComForRent.this.maxsize);
				System.out.println(ComForRent.this.keyword);

				Intent intent = new Intent(ComForRent.this, HouseListPage.class);
				intent.putExtra("categoryname", ComForRent.this.categoryname);
				intent.putExtra("Min_Rent", ComForRent.this.minrent);
				intent.putExtra("Max_Rent", ComForRent.this.maxrent);
				intent.putExtra("Min_Size", ComForRent.this.minsize);
				intent.putExtra("Max_Size", ComForRent.this.maxsize);
				intent.putExtra("Keyword", ComForRent.this.keyword);
				// This extra is the fixed "ForRent" whatever the category, while the category
				// itself travels in "categoryname".
				intent.putExtra("Commercial/ForRent", "ForRent");
				intent.putExtra("modulename", ComForRent.this.ModuleName);
				// The list starts at page "1", passed as a string like the other values.
				intent.putExtra("page", "1");
				intent.putExtra("Domain_Code", ComForRent.this.Domaincode);
				System.out.println("Domaincode= "+ComForRent.this.Domaincode);
				// finish() is not called, so back navigation returns to this form with its inputs.
				ComForRent.this.startActivity(intent);
			}
		});
	}
}
