/*
 * Turns a list of media objects into rows showing each item's link and name, and lets the user
 * start a download from a row. Pressing a row darkens it until release or cancel, and the release
 * fires the row's click. The click opens a dialog with an editable file name taken from the link's
 * last path segment. Confirming passes the link and the entered name to the LightningView's
 * downloadFile. The list is shared with the caller, so addItem and clearData change what the
 * adapter shows.
 */
package acr.browser.lightning;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.talvedex.coccoc.R;

import java.util.List;

public class X_ListVideoAdapter extends ArrayAdapter<X_MediaObject>{
	private Context context;
	/**
	 * Same list object that is handed to super, so edits through this field are the rows the
	 * adapter draws.
	 */
	public List<X_MediaObject> data;
	public LightningView lightningView;

	public X_ListVideoAdapter(Context context, List<X_MediaObject> data, LightningView lightningView) {
		super(context, R.layout.row_video_download, data);
		this.context = context;
		this.data = data;
		this.lightningView = lightningView;
	}
	public void addItem(X_MediaObject item){
		// Does not call notifyDataSetChanged, so the new row appears on the next refresh.
		data.add(item);
	}
	public void clearData(){
		data.clear();
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so only a freshly inflated row gets the white base color here. The
		// listeners below are set again on every call, so a reused row always acts on its current
		// item.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_video_download, parent, false);
			convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		final X_MediaObject item = data.get(position);
		((TextView)convertView.findViewById(R.id.textView)).setText(item.getLink());
		((TextView)convertView.findViewById(R.id.textView2)).setText(item.getName());
		final View finalConvertView = convertView;
		finalConvertView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = true;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: //when screen is clicking
						finalConvertView.setBackgroundColor(context.getResources().getColor(R.color.black75PercentColor));
						break;
					case MotionEvent.ACTION_CANCEL:
						finalConvertView.setBackgroundColor(context.getResources().getColor(R.color.white));
						break;
					case MotionEvent.ACTION_UP:
						finalConvertView.setBackgroundColor(context.getResources().getColor(R.color.white));
						// This listener returns true for ACTION_UP, so the view's own touch
						// handling never sees the release. The click listener therefore runs only
						// through this call.
						finalConvertView.performClick();
						break;
					default:
						// Moves and other actions return false and leave the color as it is.
						result = false;
						break;
				}
				return result;
			}
		});
		finalConvertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(context.getResources().getString(R.string.dialog_download));
				final EditText input = new EditText(context);
				input.setSelectAllOnFocus(true);
				String fileName = item.getLink().substring(item.getLink().lastIndexOf("/")+1);
				input.setText(fileName);
				builder.setView(input);
				builder.setPositiveButton(context.getResources().getString(R.string.action_ok), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name =  input.getText().toString();
						lightningView.downloadFile(item.getLink(), name);
						dialog.dismiss();
					}
				});
				builder.setNegativeButton(context.getResources().getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
		return finalConvertView;
	}
}
