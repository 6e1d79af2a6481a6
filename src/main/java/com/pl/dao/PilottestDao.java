/*
 * Keeps a cur value per tpid in pilot_test_tb: curr reads it, or 1 when no row exists, and update
 * overwrites it, each call opening and closing its own database.
 */
package com.pl.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PilottestDao {
	private DBHelper helper;
	private SQLiteDatabase db;
	public PilottestDao(Context context) {
		helper = new DBHelper(context);
	}
	public int curr(int tp){
		db = helper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select cur from pilot_test_tb where tpid=?",
						new String[] { tp+""});
		try {
			while (cursor.moveToNext()) {
				return cursor.getInt(0);
			}
		} catch (Exception e) {

		} finally {
			cursor.close();
			close();
		}
		return 1;
	}
	/**
	 * Only changes an existing row; with no row for tp nothing is inserted, so curr keeps
	 * returning 1.
	 */
	public void update(int tp,int curr){
		db = helper.getReadableDatabase();
		db.execSQL("update pilot_test_tb set cur=? where tpid=?",
				new String[] { curr+"",tp+"" });
		close();
	}
	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}
}
