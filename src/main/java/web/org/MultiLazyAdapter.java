package web.org;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the pictures chosen for an ad in Multipleimg: each shows a down-sampled preview of the
 * local file under "thumb_url", decoded off the UI thread (placeholder while decoding, or when the
 * file is missing or unreadable). The count is read live from the caller's list, which the caller
 * changes right after setAdapter.
 */
public class MultiLazyAdapter extends LazyAdapter {

	public MultiLazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		super(a, d);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.multilistrow, parent, false);
		}
		showImage((ImageView) row.findViewById(R.id.listimg_image),
				value(data.get(position), "thumb_url"));
		return row;
	}

	/** Decodes the local file at path, down-sampled to about THUMB_SIZE; null if it can't. */
	@Override
	protected Bitmap loadBitmap(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			return null;
		}
		opts.inSampleSize = sampleSize(opts);
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}
}
