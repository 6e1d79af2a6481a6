/*
 * Drives the MainFrame menu under Robolectric and checks that each of its seven buttons shows its
 * category title. Choosing a category starts Question with the extras tpid, cur, selectid and
 * tpcount. The second test first saves progress through PilottestDao, so that the click brings up
 * the resume dialog rather than opening the question at once.
 */
package com.pl.src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.ads.AdView;
import com.pl.dao.PilottestDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFrameTest {
	private final MainFrame menu = Robolectric.setupActivity(MainFrame.class);

	private Bundle opened() {
		// Idles the main looper first so pending work from the click or dialog button has run
		// before the started intent is taken; getNextStartedActivity also removes it, so each call
		// sees the next start.
		shadowOf(menu.getMainLooper()).idle();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Question.class.getName(), intent.getComponent().getClassName());
		return intent.getExtras();
	}

	private void assertExtras(Bundle extras, int tpid, int cur, int selectid, int tpcount) {
		assertEquals(tpid, extras.getInt("tpid"));
		assertEquals(cur, extras.getInt("cur"));
		assertEquals(selectid, extras.getInt("selectid"));
		assertEquals(tpcount, extras.getInt("tpcount"));
	}

	@Test
	public void menuShowsSevenCategoriesAndOpensTheFirstQuestion() {
		assertTrue(menu.findViewById(R.id.adView) instanceof AdView);
		int[] ids = { R.id.tpbt1, R.id.tpbt2, R.id.tpbt3, R.id.tpbt4, R.id.tpbt5, R.id.tpbt6, R.id.tpbt7 };
		int[] titles = { R.string.tpbttext1, R.string.tpbttext2, R.string.tpbttext3, R.string.tpbttext4,
				R.string.tpbttext5, R.string.tpbttext6, R.string.tpbttext7 };
		for (int i = 0; i < 7; i++)
			assertEquals(menu.getString(titles[i]), ((Button) menu.findViewById(ids[i])).getText().toString());
		menu.findViewById(R.id.tpbt3).performClick();
		// A fresh database starts every category at question 1, so category 3 opens at cur 1 of
		// its 3 questions.
		assertExtras(opened(), 3, 1, R.string.tpbttext3, 3);
	}

	@Test
	public void resumeDialogClampsToCountAndOffersRestart() {
		// Saves 9 for category 2, which has only 3 questions; the dialog names question 3 and
		// continuing opens cur 3, so the saved value is held to the count.
		new PilottestDao(menu).update(2, 9);
		menu.findViewById(R.id.tpbt2).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The dialog cannot be cancelled, so the user has to pick continue or restart.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("继续练习", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("第3题"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertExtras(opened(), 2, 3, R.string.tpbttext2, 3);

		menu.findViewById(R.id.tpbt2).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("重新开始", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Restarting ignores the saved value and opens cur 1.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertExtras(opened(), 2, 1, R.string.tpbttext2, 3);
	}
}
