/*
 * Checks the splash activity Main. A touch opens MainFrame and finishes Main right away, while
 * with no touch this happens only after about three seconds.
 */
package com.pl.src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/** Waits up to ms for the splash thread to start the next activity and finish. */
	static Intent started(Activity activity, long ms) throws InterruptedException {
		// Polls every 20 ms with peekNextStartedActivity, which leaves the intent in place. It
		// returns an intent only once the activity is also finishing, so a start without the
		// finish still counts as not done. It gives null when ms runs out.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
			Intent intent = shadowOf(activity).peekNextStartedActivity();
			if (intent != null && activity.isFinishing())
				return intent;
		}
		return null;
	}

	@Test
	public void touchOpensMenuAndFinishes() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		Intent intent = started(main, 1000);
		assertEquals(MainFrame.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void withoutTouchMenuOpensAfterThreeSeconds() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		// Nothing may happen in the first 2.5 s, then the menu must open within 3 s more.
		assertNull(started(main, 2500));
		assertEquals(MainFrame.class.getName(), started(main, 3000).getComponent().getClassName());
	}
}
