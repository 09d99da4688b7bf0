package web.org;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Locale;

/**
 * The SETTINGS tab of Firstpage: shows and saves the domain code (preference "Domain_Code") that
 * the search and post screens send with their requests. Readers fall back to "lk" when it is unset.
 */
public class Settings extends Activity {

	static final String DOMAIN_CODE = "Domain_Code";

	EditText domain;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		domain = (EditText) findViewById(R.id.domain);
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		domain.setText(prefs.getString(DOMAIN_CODE, "lk"));

		Button save = (Button) findViewById(R.id.save_domain);
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String code = domain.getText().toString().trim().toLowerCase(Locale.US);
				// An empty code is not stored: some readers use the stored value as it is.
				if (code.length() == 0) {
					Toast.makeText(Settings.this, "Please enter a domain code", Toast.LENGTH_LONG).show();
					return;
				}
				prefs.edit().putString(DOMAIN_CODE, code).commit();
				domain.setText(code);
				Toast.makeText(Settings.this, "Domain code saved: " + code, Toast.LENGTH_LONG).show();
			}
		});
	}
}
