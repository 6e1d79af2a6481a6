/*
 * Runs PilotDao against the shipped question bank under Robolectric and checks its per-category
 * lookups, both inside category 2 and past its last row.
 */
package com.pl.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Category 2 holds ids 4, 5 and 6 of the shipped questions. */
@RunWith(RobolectricTestRunner.class)
public class PilotDaoTest {
	private final PilotDao dao = new PilotDao(RuntimeEnvironment.getApplication());

	@Test
	public void lookupsWithinACategory() {
		assertEquals("如图所示翼型，升力主要来自于?", dao.find(4, 2).getQuestion());
		assertEquals("迎角超过临界迎角时，飞机会?", dao.findnext(4, 2).getQuestion());
		assertEquals("放下襟翼后，失速速度会?", dao.findseq(2, 3).getQuestion());
		assertEquals(3, dao.count(2));
		// Id 5 is the second of category 2's three rows, so its position is 2.
		assertEquals(2, dao.seqvalue(2, 5));
	}

	@Test
	public void lookupsPastTheLastRow() {
		// Id 7 is outside category 2, findnext from its last id 6 has nothing after it, and
		// findseq asks for a fourth of three rows.
		assertNull(dao.find(7, 2));
		assertNull(dao.findnext(6, 2));
		assertNull(dao.findseq(2, 4));
		assertEquals(0, dao.count(8));
		// For an id past the last row, the expected position is 3, the category's row count.
		assertEquals(3, dao.seqvalue(2, 99));
	}
}
