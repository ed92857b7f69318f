/*
 * Serves course version 1 without registering anyone, launches the app and prints the name of the
 * first screen and its visible text views, walking the tree from the content root. Each line shows
 * the view's class, its resource entry name and its text, or its hint in parentheses when the text
 * is empty.
 */
package com.selrivia.practiceapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivia.practiceapp.ui.LoginActivity;

import org.junit.Test;

/**
 * Starts the app in its host here, Robolectric, with the course server replacement serving a
 * sample course, and prints what the launcher's screen shows (README: "Start").
 */
public class Start extends AppTestSupport {

	@Test
	public void start() throws Exception {
		serveCourse(1);
		LoginActivity screen = launch();
		System.out.println("Screen: " + screen.getClass().getName());
		print(screen.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// A view that is INVISIBLE or GONE is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// getResourceEntryName needs a real id, so every visible text view on the screen must
			// carry one or the lookup throws.
			System.out.println("  " + view.getClass().getSimpleName() + " "
					+ view.getResources().getResourceEntryName(view.getId()) + ": "
					+ (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
