// Stand-in for the material widgets library's ProgressBarCircularIndeterminate, which no registry
// here serves: the platform's indeterminate circular progress bar under the library's name.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarCircularIndeterminate extends ProgressBar {

	public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminate(true);
	}
}
