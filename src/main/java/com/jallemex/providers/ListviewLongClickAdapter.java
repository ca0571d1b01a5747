/*
 * Fills each row of a string list: a row view is inflated from the layout resource given to the
 * constructor, or a recycled row is reused, and the string at that position is written into its
 * tvCustomLongClickPopup TextView.
 */
package com.jallemex.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvedex.coccoc.R;

import java.util.ArrayList;

public class ListviewLongClickAdapter extends ArrayAdapter<String> {


    Context context;
    int layoutRes;
    ArrayList<String> arr;

    public ListviewLongClickAdapter(Context context, int resource,
                                    ArrayList<String> objects) {
        super(context, resource, objects);
        this.context = context;
        this.layoutRes = resource;
        this.arr = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled row is reused as it is, so every row
        // must come from a layout that holds that TextView.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(layoutRes, null);
        }
        TextView tv = (TextView) convertView
                .findViewById(R.id.tvCustomLongClickPopup);
        tv.setText(arr.get(position));

        return convertView;

    }
}
