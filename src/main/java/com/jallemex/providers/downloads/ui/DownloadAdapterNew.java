/*
 * Shows downloads from a DownloadManager cursor as list rows and lets the user pause, resume or
 * delete one through a popup menu. newView inflates a row and caches its child views in a
 * ViewHolder, and bindView fills that row from the cursor, using column indexes looked up once in
 * the constructor. Tapping a row or its option button stores the row's cursor position and
 * download id, picks the paused or running menu and shows the popup. The menu listener built in
 * initPopup moves the shared cursor back to that stored position, so it must be set before the
 * popup shows.
 */
package com.jallemex.providers.downloads.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import arc.browser.lightning.download.SQLiteUtils;

import com.jallemex.providers.DownloadManager;
import com.jallemex.providers.ListviewLongClickAdapter;
import com.talvedex.coccoc.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DownloadAdapterNew extends CursorAdapter implements View.OnClickListener {

	/**
	 * Last ACTION_DOWN x coordinate inside a touched row; the row click listener uses it as the
	 * popup's horizontal offset.
	 */
	float x;
	private Context mContext;
	private Cursor mCursor;
	DownloadManager mDownloadManager;
	private Resources mResources;
	private DateFormat mDateFormat;
	private DateFormat mTimeFormat;
	PopupWindow popup;
	ArrayList<String> arrMenuOption;
	ArrayList<String> arrMenuPausing;
	ArrayList<String> arrMenuRunning;
	ListviewLongClickAdapter adapterPausing;
	ListviewLongClickAdapter adapterRunning;
	ImageButton ibOptionDownloading;
	/**
	 * Cursor position of the row the popup was opened for; every menu and dialog action moves
	 * mCursor here before reading columns.
	 */
	int popupPosition;
	ListView lvPopup;
	/**
	 * Download id of the row the popup was opened for, compared by dismissPopup.
	 */
	long popupForId;
	private Activity ac;

	/**
	 * Builds the two menus and the single popup that shows one of them at a time. Both menus put
	 * the state change at index 0 and delete at index 1, and the item listener's switch relies on
	 * that order.
	 */
	public void initPopup() {
		this.arrMenuPausing = new ArrayList<>();
		this.arrMenuPausing.add(this.mContext.getResources().getString(R.string.continu));
		this.arrMenuPausing.add(this.mContext.getResources().getString(R.string.action_delete));

		this.arrMenuRunning = new ArrayList<>();
		this.arrMenuRunning.add(this.mContext.getResources().getString(R.string.pause));
		this.arrMenuRunning.add(this.mContext.getResources().getString(R.string.action_delete));
		this.arrMenuOption = this.arrMenuRunning;

		final LayoutInflater inflater = (LayoutInflater) this.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View popupview = inflater.inflate(
				R.layout.long_click_popup, null);

		// The final true makes the popup focusable, and setOutsideTouchable lets a touch outside
		// it dismiss it.
		this.popup = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override public void onDismiss() {
			}
		});
		this.popup.setBackgroundDrawable(new BitmapDrawable());
		this.popup.setOutsideTouchable(true);
		this.lvPopup = ((ListView) popupview
				.findViewById(R.id.lvPopup));

		this.adapterPausing = new ListviewLongClickAdapter(this.ac,
				R.layout.custom_lv_longclick_popup, this.arrMenuPausing);
		this.adapterRunning = new ListviewLongClickAdapter(this.ac,
				R.layout.custom_lv_longclick_popup, this.arrMenuRunning);

		// The running menu is only the starting content; each click handler sets the adapter that
		// matches the row's status before showing the popup.
		this.lvPopup.setAdapter(this.adapterRunning);

		this.lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> adapterView,
											  View view, int i, long l) {
				popup.dismiss();
				// i is the clicked menu position: 0 is continue or pause, 1 is delete, in both
				// menus.
				switch (i) {
					case 0:
						// Resume when paused, pause when running
						mCursor.moveToPosition(popupPosition);
						int status = mCursor
								.getInt(mStatusColumnId);
						// getStatusStringId shows STATUS_PAUSED as paused or queued and
						// STATUS_RUNNING as running. Any other status leaves the download unchanged.
						if (status == DownloadManager.STATUS_PAUSED) {
							mDownloadManager
									.resumeDownload(mCursor
											.getLong(mIdColumnId));
						} else if (status == DownloadManager.STATUS_RUNNING) {
							mDownloadManager.pauseDownload(mCursor
									.getLong(mIdColumnId));
						}
						break;
					case 1:
						// Pause while asking, then delete or resume
						mCursor.moveToPosition(popupPosition);
						int status1 = mCursor
								.getInt(mStatusColumnId);
						// A running download is paused while the dialog is open. Answering No
						// resumes it, and a download that was already paused stays paused.
						if (status1 == DownloadManager.STATUS_RUNNING) {
							mDownloadManager.pauseDownload(mCursor
									.getLong(mIdColumnId));
						}
						// Yes marks the download's uri as downloadable through SQLiteUtils,
						// broadcasts its id, cancels its notification and removes it from the
						// DownloadManager. No only moves the cursor back and resumes the download
						// if this menu had paused it.
						new AlertDialog.Builder(mContext)
								.setTitle(
										mContext.getResources().getString(R.string.action_delete))
								.setMessage(
										mContext.getResources().getString(
												R.string.delete_this_download))
								.setPositiveButton(
										mContext.getResources().getString(R.string.yes),
										new DialogInterface.OnClickListener() {
											@Override public void onClick(DialogInterface dialog, int which) {
												mCursor.moveToPosition(popupPosition);
												SQLiteUtils.updateStatus(mContext, mCursor.getString(mUriColumnId),
														"downloadable");
												NotificationManager notificationManager =
														(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
												// The broadcast carries the download id under the
												// key "id" for any receiver of this action.
												Intent _intent = new Intent("com.thanh.lightning.update");
												_intent.putExtra("id", mCursor.getLong(mIdColumnId));
												mContext.sendBroadcast(_intent);
												// The notification is cancelled under the download
												// id narrowed to int.
												notificationManager.cancel((int) mCursor.getLong(mIdColumnId));
												mDownloadManager.remove(mCursor
														.getLong(mIdColumnId));
											}
										})
								.setNegativeButton(
										mContext.getResources().getString(R.string.no),
										new DialogInterface.OnClickListener() {
											@Override public void onClick(DialogInterface arg0,
																		  int arg1) {
												mCursor.moveToPosition(popupPosition);
												if (status1 == DownloadManager.STATUS_RUNNING) {
													mDownloadManager
															.resumeDownload(mCursor
																	.getLong(mIdColumnId));
												}
											}
										}).setOnCancelListener(null).show();
						break;
				}
			}
		});
	}

	/**
	 * Queries only downloads visible in the downloads UI, largest total_size first, and returns
	 * the new cursor without giving it to the adapter.
	 */
	private Cursor updateCursor() {
		DownloadManager.Query baseQuery = new DownloadManager.Query()
				.setOnlyIncludeVisibleInDownloadsUi(true);
		return this.mDownloadManager.query(baseQuery.orderBy("total_size", DownloadManager.Query.ORDER_DESCENDING));
	}

	/**
	 * Closes the popup only when it was last opened for download dId, so updates for other
	 * downloads leave it open.
	 */
	public void dismissPopup(long dId) {
		if (dId == this.popupForId) this.popup.dismiss();
	}

	/**
	 * Formats the current row's last-modified time: a time before local midnight today uses the
	 * short date format, and a later one uses the short time format, so a download modified this
	 * morning shows only its time.
	 */
	private String getDateString() {
		Date date = new Date(this.mCursor.getLong(this.mDateColumnId));
		return (date.before(getStartOfToday())) ?
				this.mDateFormat.format(date) :
				this.mTimeFormat.format(date);
	}

	private Date getStartOfToday() {
		Calendar today = new GregorianCalendar();
		// The result is local midnight today.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today.getTime();
	}

	public int getProgressValue(long totalBytes, long currentBytes) {
		// An unknown size of -1, or a size of 0, shows as 0. Otherwise the result is a percentage,
		// so 50 of 200 bytes gives 25.
		return (totalBytes <= 0L) ? 0 : (int) (currentBytes * 100L /
				totalBytes);
	}

	/**
	 * A negative size, such as -1 for an unknown size, gives an empty string instead of a
	 * formatted size.
	 */
	private String getSizeText(long totalBytes) {
		String sizeText = "";
		if (totalBytes >= 0L) {
			sizeText = Formatter.formatFileSize(this.mContext, totalBytes);
		}
		return sizeText;
	}

	/**
	 * Maps a DownloadManager status to a string resource. For STATUS_PAUSED it also reads the
	 * reason column of mCursor's current row, so the cursor must be on the row being described.
	 */
	private int getStatusStringId(int status) {
		switch (status) {
			case DownloadManager.STATUS_PENDING:
			case DownloadManager.STATUS_RUNNING:
				return R.string.download_running;
			// While paused, reason 3 is shown as queued and any other reason as paused.
			case DownloadManager.STATUS_PAUSED:
				return this.mCursor
						.getInt(this.mReasonColumnId) ==
						3 ? R.string.download_queued :
						R.string.download_paused;
			case DownloadManager.STATUS_SUCCESSFUL:
				return R.string.download_success;
			case DownloadManager.STATUS_FAILED:
				return R.string.download_error;
		}
		// Any status other than the five above throws.
		throw new IllegalStateException("Unknown status: " +
				this.mCursor.getInt(this.mStatusColumnId));
	}

	/**
	 * Column indexes looked up once in the constructor and used with mCursor for every row.
	 */
	private final int mIdColumnId;
	private final int mTitleColumnId;
	private final int mStatusColumnId;
	private final int mReasonColumnId;
	private final int mTotalBytesColumnId;
	private final int mCurrentBytesColumnId;
	private final int mMediaTypeColumnId;
	private final int mDateColumnId;
	private final int mUriColumnId;

	/**
	 * Picks the icon from the media type by substring, and the first match wins: video, then
	 * audio, then the document types, then image, then an octet-stream type whose uri contains
	 * chiasenhac, and otherwise the unknown-file icon. The view stays invisible when the media
	 * type is null.
	 */
	private void retrieveAndSetIcon(View iconView) {
		String mediaType = this.mCursor.getString(this.mMediaTypeColumnId);
		String uri = mCursor.getString(mUriColumnId);
		iconView.setVisibility(View.INVISIBLE);
		if (mediaType == null)
			return;
		if (mediaType.contains("video")) {
			iconView.setBackgroundResource(R.drawable.icon_video_normal);
		} else if (mediaType.contains("audio")) {
			iconView.setBackgroundResource(R.drawable.icon_mp3_normal);
		} else if (mediaType.contains("pdf")
				|| mediaType
				.contains("application/vnd.ms-powerpoint")
				|| mediaType
				.contains("application/vnd.ms-powerpoint")
				|| mediaType.contains("text")
				|| mediaType
				.contains("application/vnd.ms-excel")
				|| mediaType
				.contains("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
				|| mediaType.contains("msword")
				|| mediaType.contains("csv")
				|| mediaType
				.contains("vnd.openxmlformats-officedocument")) {
			iconView.setBackgroundResource(R.drawable.icon_doc_normal);
		} else if (mediaType.contains("image")) {
			iconView.setBackgroundResource(R.drawable.icon_image_normal);
		}else if(uri.contains("chiasenhac") &&
				(mediaType.contains("application/octet-stream") || mediaType.contains("applicaton/octet-stream"))){
			iconView.setBackgroundResource(R.drawable.icon_mp3_normal);
		} else {
			iconView.setBackgroundResource(R.drawable.icon_filekhongxacdinh_normal);
		}
		iconView.setVisibility(View.VISIBLE);
	}

	/**
	 * Looks textViewId up under parent. Callers pass the TextView itself with its own id, and
	 * findViewById on a view returns that view when the id matches.
	 */
	private void setTextForView(View parent, int textViewId, String text) {
		TextView view = (TextView) parent.findViewById(textViewId);
		view.setText(text);
	}


	/**
	 * Each new row is inflated without a parent and gets a ViewHolder as its tag, which bindView
	 * reads back instead of searching the view tree on every bind.
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		ViewHolder holder;
		View viewTmp = LayoutInflater.from(mContext).inflate(R.layout.download_listitem_new, null);
		holder = new ViewHolder();
		holder.tvName = (TextView) viewTmp.findViewById(R.id.download_title_new);
		holder.tvSize = (TextView) viewTmp.findViewById(R.id.download_detail_new);
		holder.ibOption = (ImageButton) viewTmp.findViewById(R.id.ibOptionDowloading);
		holder.ivIcon = (ImageView) viewTmp.findViewById(R.id.download_icon_new);
		holder.progressBar = (ProgressBar) viewTmp.findViewById(R.id.download_progress_new);

		viewTmp.setTag(holder);
		return viewTmp;
	}

	/**
	 * Reads the row from mCursor, the cursor given to the constructor. This relies on it being the
	 * adapter's cursor, which CursorAdapter moves to the bound row before calling bindView.
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		int status;
		long id;
		ViewHolder holder = (ViewHolder) view.getTag();

		id = mCursor.getLong(mIdColumnId);
		retrieveAndSetIcon(holder.ivIcon);
		String title = mCursor.getString(mTitleColumnId);
		long totalBytes = mCursor.getLong(mTotalBytesColumnId);
		long currentBytes = mCursor.getLong(mCurrentBytesColumnId);
		status = mCursor.getInt(mStatusColumnId);
		mCursor.getString(mUriColumnId);

		if (title.length() == 0) {
			title = mResources.getString(R.string.missing_title);
		}
		setTextForView(holder.tvName, R.id.download_title_new, title);
		// This is the size in megabytes, cut to two decimals without rounding. For example,
		// 1234567 bytes gives 1.1773... and shows as "1.17 Mb", and 500 bytes, in plain decimal
		// notation 0.00047..., shows as "0.00 Mb". An unknown size (-1) shows as "0.0 Mb".
		String sizeString = BigDecimal.valueOf(Math.max(totalBytes, 0L) / 1048576.0).toPlainString();

		// Keep at most two decimals of the size in megabytes
		setTextForView(holder.tvSize, R.id.download_detail_new, sizeString.substring(0,
				Math.min(sizeString.indexOf(".") + 3, sizeString.length())) + " Mb");

		int progress = getProgressValue(totalBytes, currentBytes);
		// A pending download shows an indeterminate bar, and every other status shows the computed
		// percentage.
		boolean indeterminate = (status == DownloadManager.STATUS_PENDING);
		holder.progressBar.setIndeterminate(indeterminate);
		if (!indeterminate) {
			holder.progressBar.setProgress(progress);
		}

		// The entry of a failed download is deleted from SQLiteUtils storage under its id as text.
		// The cursor is then requeried and the list told to refresh, which binds the rows again.
		if (status == DownloadManager.STATUS_FAILED) {
			holder.progressBar.setVisibility(View.GONE);
			SQLiteUtils.delete(mContext, id+"");
			mCursor.requery();
			notifyDataSetChanged();

		} else if (status == DownloadManager.STATUS_SUCCESSFUL) {

			holder.progressBar.setVisibility(View.GONE);


		} else {

			holder.progressBar.setVisibility(View.VISIBLE);


		}
		// The option button carries its row position as its tag, and onClick reads it to find the
		// row.
		holder.ibOption.setTag(mCursor.getPosition());
		holder.ibOption.setOnClickListener(this);

		if (status == DownloadManager.STATUS_PAUSED) {
			arrMenuOption = arrMenuPausing;
		} else {
			arrMenuOption = arrMenuRunning;
		}

		// The row position is also stored under the R.string.hello_world key, kept apart from the
		// ViewHolder held in the plain tag.
		view.setTag(R.string.hello_world, mCursor.getPosition());
		// Remember the touch x position to place the popup there
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						x = event.getX();
						break;
				}
				// Returning false leaves the touch unconsumed, so the row's click listener still
				// fires.
				return false;
			}
		});
		// A row tap does what the option button does, except that the popup drops down at the
		// remembered touch x instead of at the row's left edge.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				popupPosition = (int) view.getTag(R.string.hello_world);
				mCursor.moveToPosition(popupPosition);
				int status1 = mCursor.getInt(mStatusColumnId);
				popupForId = mCursor.getLong(mIdColumnId);

				// Only paused and running downloads get a menu; pending, successful and failed
				// rows show nothing.
				if (status1 == DownloadManager.STATUS_PAUSED) {
					lvPopup.setAdapter(adapterPausing);
					popup.showAsDropDown(view,(int)x,0);
				} else if (status1 == DownloadManager.STATUS_RUNNING) {
					lvPopup.setAdapter(adapterRunning);
					popup.showAsDropDown(view,(int)x,0);
				}

			}
		});

	}

	/**
	 * Each column name is looked up with getColumnIndexOrThrow, so a cursor missing any of them
	 * makes the constructor throw IllegalArgumentException. initPopup runs before mDownloadManager
	 * is assigned, which works because its listeners use the manager only when a menu item is
	 * clicked.
	 */
	public DownloadAdapterNew(Activity context, Cursor cursor,
							  DownloadManager downloadManager) {
		super(context, cursor);
		ac = context;
		this.mContext = context;
		this.mCursor = cursor;
		initPopup();
		this.mDownloadManager = downloadManager;
		this.mResources = this.mContext.getResources();
		this.mDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
		this.mTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
		this.mIdColumnId = cursor.getColumnIndexOrThrow("_id");
		this.mTitleColumnId = cursor.getColumnIndexOrThrow("title");
		this.mStatusColumnId = cursor.getColumnIndexOrThrow("status");
		this.mReasonColumnId = cursor.getColumnIndexOrThrow("reason");
		this.mTotalBytesColumnId = cursor.getColumnIndexOrThrow("total_size");
		this.mCurrentBytesColumnId = cursor
				.getColumnIndexOrThrow("bytes_so_far");
		this.mMediaTypeColumnId = cursor.getColumnIndexOrThrow("media_type");
		this.mDateColumnId = cursor
				.getColumnIndexOrThrow("last_modified_timestamp");
		this.mUriColumnId = cursor.getColumnIndexOrThrow("uri");
	}

	private View newView() {
		return null;
	}

	private void bindView(View viewTmp) {
	}

	/**
	 * Only the option button is handled; a click from a view with any other id does nothing.
	 */
	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ibOptionDowloading:
				popupPosition = (int) view.getTag();
				mCursor.moveToPosition(popupPosition);
				int status1 = mCursor.getInt(mStatusColumnId);
				popupForId = mCursor.getLong(mIdColumnId);
				if (status1 == DownloadManager.STATUS_PAUSED) {
					lvPopup.setAdapter(adapterPausing);
					popup.showAsDropDown(view);
				} else if (status1 == DownloadManager.STATUS_RUNNING) {
					lvPopup.setAdapter(adapterRunning);
					popup.showAsDropDown(view);
				}
				break;
		}
	}

	/**
	 * Child views of one row, found once in newView; tvName and tvSize are passed straight to
	 * setTextForView.
	 */
	private static class ViewHolder {
		public ImageButton ibOption;
		ImageView ivIcon;
		TextView tvName;
		TextView tvSize;
		ProgressBar progressBar;
	}

}
