/*
 * The launch intent's component names the activity class, which is loaded by reflection and
 * checked as an Activity subclass. print then walks the decor view tree depth-first, stopping at
 * any view that is not VISIBLE.
 */
package com.talvedex.coccoc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a launcher would, through its MAIN/LAUNCHER intent, and prints
 * what the screen shows. Not part of the test pass: README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Started " + launch.getComponent().getClassName() + ", which shows:");
		print(activity.getWindow().getDecorView());
	}

	static void print(View view) {
		// Views that are invisible or gone are skipped along with their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Buttons and edit fields are TextViews and print here too; an empty field prints its
			// hint in parentheses, or "(null)" when it has none.
			System.out.println("  " + view.getClass().getSimpleName() + ": "
					+ (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
		} else if (view instanceof ListView) {
			// A list prints its id's entry name and row count, not its rows.
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": a list of "
					+ ((ListView) view).getCount() + " rows");
		} else if (view instanceof ViewGroup) {
			// Other groups recurse in child order; a plain View that is none of these prints
			// nothing.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
