package web.org;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of ads for the search result lists: title, price and city from the keys "TITLE", "PRICE"
 * and "CITY" (a missing key shows empty), and a thumbnail downloaded off the UI thread from the URL
 * under "IMAGE_PATH". The placeholder image_unavailable shows while loading, and stays when the path
 * is empty or the download fails. Rows take no clicks themselves: taps reach the ListView's
 * OnItemClickListener with the position in the caller's list.
 */
public class LazyAdapter extends BaseAdapter {

	/** Longest side, in pixels, a thumbnail is decoded to (at least). */
	static final int THUMB_SIZE = 160;
	/** Decoded thumbnails by path, shared by all lists; sized at 1/16 of the heap. */
	static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
			(int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 16)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	protected Activity activity;
	protected ArrayList<HashMap<String, String>> data;
	protected LayoutInflater inflater;

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
		inflater = LayoutInflater.from(a);
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.carinfo, parent, false);
		}
		HashMap<String, String> item = data.get(position);
		((TextView) row.findViewById(R.id.title)).setText(value(item, "TITLE"));
		((TextView) row.findViewById(R.id.price)).setText(value(item, "PRICE"));
		((TextView) row.findViewById(R.id.city)).setText(value(item, "CITY"));
		showImage((ImageView) row.findViewById(R.id.list_image), value(item, "IMAGE_PATH"));
		return row;
	}

	static String value(HashMap<String, String> item, String key) {
		String v = item.get(key);
		return v == null ? "" : v;
	}

	/**
	 * Shows the cached picture for path at once, else the placeholder and starts a background
	 * load. The view's tag holds the path it is meant to show, so a recycled row never receives the
	 * picture of the row it showed before, and a path already loading is not fetched twice.
	 */
	protected void showImage(ImageView view, String path) {
		if (path.equals(view.getTag())) {
			return;
		}
		view.setTag(path);
		Bitmap cached = path.length() == 0 ? null : CACHE.get(path);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageResource(R.drawable.image_unavailable);
		if (path.length() > 0) {
			new ImageTask(view, path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * Downloads and decodes the picture at url (run off the UI thread). Returns null unless the
	 * server answers 200 with an image.
	 */
	protected Bitmap loadBitmap(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = conn.getInputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			byte[] bytes = out.toByteArray();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
			opts.inSampleSize = sampleSize(opts);
			opts.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
		} finally {
			conn.disconnect();
		}
	}

	/** The largest power of two that keeps both sides of the bounds at least THUMB_SIZE. */
	static int sampleSize(BitmapFactory.Options bounds) {
		int sample = 1;
		while (bounds.outWidth / (sample * 2) >= THUMB_SIZE
				&& bounds.outHeight / (sample * 2) >= THUMB_SIZE) {
			sample *= 2;
		}
		return sample;
	}

	class ImageTask extends AsyncTask<Void, Void, Bitmap> {
		final ImageView view;
		final String path;

		ImageTask(ImageView view, String path) {
			this.view = view;
			this.path = path;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				Bitmap bitmap = loadBitmap(path);
				if (bitmap != null) {
					CACHE.put(path, bitmap);
				}
				return bitmap;
			} catch (Exception e) {
				// Any failure leaves the placeholder in place.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null && path.equals(view.getTag())) {
				view.setImageBitmap(bitmap);
			}
		}
	}
}
