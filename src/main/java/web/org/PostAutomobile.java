package web.org;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The POST tab of Firstpage: the same four modules as the SEARCH tab (same layout). A tap opens
 * that module's post list with the module name in the "modulename" extra.
 */
public class PostAutomobile extends Activity {

	static final Class<?>[] SCREENS = { PostCarList.class, PostMotorlist.class,
			PostPropertylist.class, PostMarketList.class };

	ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.automobile);
		list = (ListView) findViewById(R.id.autolists);
		list.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, Automobile.MODULES));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in = new Intent(PostAutomobile.this, SCREENS[position]);
				in.putExtra("modulename", Automobile.MODULES[position]);
				startActivity(in);
			}
		});
	}
}
