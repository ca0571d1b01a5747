/*
 * Builds one row per HomeItem for the more-app list. Recycled rows reuse their child views through
 * a ViewHolder kept in the view's tag. Each row gets its title and description, asks ImageLoader
 * to show the icon, and lights up to five stars to match the rating.
 */
package com.talvedex.coccoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MoreAppAdapter extends ArrayAdapter<HomeItem> {

	Context context;
	ArrayList<HomeItem> data;
	/**
	 * One loader per adapter, shared by every row it binds.
	 */
	ImageLoader imageLoader;
	public MoreAppAdapter(Context context, int resource,
			ArrayList<HomeItem> objects) {
		super(context, resource, objects);
		this.context = context;
		this.data = objects;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View v = convertView;
		// A row is inflated only when there is no recycled view; later calls read the holder from
		// the tag and skip findViewById.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.gv_home_item_layout, null);
			holder = new ViewHolder();
			holder.ivIcon = (ImageView) v.findViewById(R.id.ivIcon);

			holder.stars[0] = (ImageView) v.findViewById(R.id.star1);
			holder.stars[1] = (ImageView) v.findViewById(R.id.star2);
			holder.stars[2] = (ImageView) v.findViewById(R.id.star3);
			holder.stars[3] = (ImageView) v.findViewById(R.id.star4);
			holder.stars[4] = (ImageView) v.findViewById(R.id.star5);
			holder.tvTitle = (TextView) v.findViewById(R.id.tvTitle);
			holder.tvDes = (TextView) v.findViewById(R.id.tvDes);
			
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		HomeItem item = data.get(position);
		holder.tvDes.setText(item.getDescription());
		holder.tvTitle.setText(item.getName());
		imageLoader.DisplayImage(item.getIcon(), holder.ivIcon);
		// A recycled row clears the stars above this item's rating.
		for (int i = 0; i < holder.stars.length; i++) {
			// With rating 3, stars 0 to 2 turn gold and stars 3 and 4 are cleared; a rating of 5
			// or more fills all five, and 0 or less clears them all.
			holder.stars[i].setBackgroundResource(i < item.getRating() ? R.drawable.star_gold : 0);
		}
		return v;
	}
	
	class ViewHolder {
		ImageView ivIcon;
		TextView tvTitle;
		TextView tvDes;
		ImageView[] stars = new ImageView[5];
	}

}
