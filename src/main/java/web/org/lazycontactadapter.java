package web.org;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Label and value rows of an ad's details: the label under "title" (such as "Price") and the value
 * under "artist". The rows are for reading only and cannot be clicked or selected.
 */
public class lazycontactadapter extends LazyAdapter {

	public lazycontactadapter(Activity a, ArrayList<HashMap<String, String>> d) {
		super(a, d);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.contactlistrow, parent, false);
		}
		HashMap<String, String> item = data.get(position);
		((TextView) row.findViewById(R.id.contacttitle)).setText(LazyAdapter.value(item, "title"));
		((TextView) row.findViewById(R.id.contactartist)).setText(LazyAdapter.value(item, "artist"));
		return row;
	}
}
