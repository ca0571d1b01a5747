package com.talvedex.coccoc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads images from their URLs off the main thread into image views.
 */
public class ImageLoader {
	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * The view is tagged with the URL, so a recycled row shows only the image asked for last.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setTag(url);
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null && url.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.execute();
	}
}
