// Stand-in for the material widgets library's Dialog, which no registry here serves: a working
// dialog built in code with a title, a message, an accept button and an optional cancel button.
// Either button dismisses the dialog, then calls its listener.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Dialog extends android.app.Dialog {

	private final Button buttonAccept;
	private final Button buttonCancel;
	private View.OnClickListener onAcceptButtonClickListener;
	private View.OnClickListener onCancelButtonClickListener;

	public Dialog(Context context, String title, String message) {
		super(context);
		setTitle(title);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		buttonCancel = new Button(context);
		buttonCancel.setVisibility(View.GONE);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (onCancelButtonClickListener != null) {
					onCancelButtonClickListener.onClick(v);
				}
			}
		});
		buttonAccept = new Button(context);
		buttonAccept.setText(android.R.string.ok);
		buttonAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (onAcceptButtonClickListener != null) {
					onAcceptButtonClickListener.onClick(v);
				}
			}
		});
		LinearLayout buttons = new LinearLayout(context);
		buttons.addView(buttonCancel);
		buttons.addView(buttonAccept);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(32, 32, 32, 16);
		content.addView(messageView);
		content.addView(buttons);
		setContentView(content);
	}

	public void addCancelButton(String text) {
		buttonCancel.setText(text);
		buttonCancel.setVisibility(View.VISIBLE);
	}

	public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
		onAcceptButtonClickListener = listener;
	}

	public void setOnCancelButtonClickListener(View.OnClickListener listener) {
		onCancelButtonClickListener = listener;
	}

	public Button getButtonAccept() {
		return buttonAccept;
	}

	public Button getButtonCancel() {
		return buttonCancel;
	}
}
