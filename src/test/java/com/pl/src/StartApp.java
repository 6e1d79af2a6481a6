package com.pl.src;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, as the README says: the launcher activity Main,
 * the menu that it opens after its splash time, and the category -Dcategory (1 to 7, default 1)
 * opened from that menu. Prints the texts that each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	private static void show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		show(activity.findViewById(android.R.id.content));
	}

	private static void show(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println("   " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				show(((ViewGroup) view).getChildAt(i));
	}

	@Test
	public void start() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		show(main);
		MainFrame menu = Robolectric.buildActivity(MainFrame.class, MainTest.started(main, 4000)).setup().get();
		show(menu);
		int category = Integer.getInteger("category", 1);
		menu.findViewById(menu.getResources().getIdentifier("tpbt" + category, "id", menu.getPackageName())).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		show(Robolectric.buildActivity(Question.class, intent).setup().get());
	}
}
