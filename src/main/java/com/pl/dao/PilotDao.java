/*
 * Reads question rows from pilot_tb, grouped by a caption number, and maps them to Pilot objects.
 * Each query opens a readable database through the helper, reads at most its first row, and in
 * finally closes both the cursor and the database, so calls need no prior open. Any exception
 * while reading is swallowed, so callers get null or 0 just as for no match.
 */
package com.pl.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pl.model.Pilot;

public class PilotDao {
	private DBHelper helper;
	/**
	 * Overwritten by each query and closed at its end; close() acts only on the latest handle.
	 */
	private SQLiteDatabase db;

	public PilotDao(Context context) {
		helper = new DBHelper(context);
	}

	/**
	 * Exact match on id within caption tp; null when no row matches.
	 */
	public Pilot find(int id,int tp) {
		db = helper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select id,caption,question,ans1,ans2,ans3,ans4,ans,bmp from pilot_tb where id=? and caption=?",
						new String[] { id+"",tp+"" });
		try {
			while (cursor.moveToNext()) {
				// The loop returns on the first row, so it acts as an if; the finally block still
				// runs first. Pilot takes bmp fourth, before the options.
				return new Pilot(cursor.getInt(cursor.getColumnIndex("id")),
						cursor.getInt(cursor.getColumnIndex("caption")),
						cursor.getString(cursor.getColumnIndex("question")),
						cursor.getString(cursor.getColumnIndex("bmp")),
						cursor.getString(cursor.getColumnIndex("ans1")),
						cursor.getString(cursor.getColumnIndex("ans2")),
						cursor.getString(cursor.getColumnIndex("ans3")),
						cursor.getString(cursor.getColumnIndex("ans4")),
						cursor.getInt(cursor.getColumnIndex("ans")));
			}
		} catch (Exception e) {

		} finally {
			cursor.close();
			close();
		}
		return null;
	}
	
	/**
	 * Smallest id greater than the given one within caption tp, so ids need not be contiguous;
	 * null after the last row.
	 */
	public Pilot findnext(int id,int tp) {
		db = helper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select id,caption,question,ans1,ans2,ans3,ans4,ans,bmp from pilot_tb where id>? and caption=? order by id asc limit 1 ",
						new String[] { id+"",tp+""});
		try {
			while (cursor.moveToNext()) {
				return new Pilot(cursor.getInt(cursor.getColumnIndex("id")),
						cursor.getInt(cursor.getColumnIndex("caption")),
						cursor.getString(cursor.getColumnIndex("question")),
						cursor.getString(cursor.getColumnIndex("bmp")),
						cursor.getString(cursor.getColumnIndex("ans1")),
						cursor.getString(cursor.getColumnIndex("ans2")),
						cursor.getString(cursor.getColumnIndex("ans3")),
						cursor.getString(cursor.getColumnIndex("ans4")),
						cursor.getInt(cursor.getColumnIndex("ans")));
			}
		} catch (Exception e) {

		} finally {
			cursor.close();
			close();
		}
		return null;
	}
	
	/**
	 * seq is 1-based, so the offset is seq-1: seq=3 skips two rows and takes one.
	 */
	public Pilot findseq(int tp,int seq) {
		db = helper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select id,caption,question,ans1,ans2,ans3,ans4,ans,bmp from pilot_tb where caption=? order by id asc limit ?-1,1 ",
						new String[] { tp+"",seq+""});
		try {
			while (cursor.moveToNext()) {
				return new Pilot(cursor.getInt(cursor.getColumnIndex("id")),
						cursor.getInt(cursor.getColumnIndex("caption")),
						cursor.getString(cursor.getColumnIndex("question")),
						cursor.getString(cursor.getColumnIndex("bmp")),
						cursor.getString(cursor.getColumnIndex("ans1")),
						cursor.getString(cursor.getColumnIndex("ans2")),
						cursor.getString(cursor.getColumnIndex("ans3")),
						cursor.getString(cursor.getColumnIndex("ans4")),
						cursor.getInt(cursor.getColumnIndex("ans")));
			}
		} catch (Exception e) {

		} finally {
			cursor.close();
			close();
		}
		return null;
	}
	
	public int count(int tp){
		db = helper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select count(*) from pilot_tb where caption=?",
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
		return 0;
	}
	
	/**
	 * Counts rows with id up to and including id, giving its 1-based position in the caption, the
	 * inverse of findseq.
	 */
	public int seqvalue(int tp,int id){
		db = helper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select count(*) from pilot_tb where caption=? and id<=?",
						new String[] {tp+"",id+""});
		try {
			while (cursor.moveToNext()) {
				return cursor.getInt(0);
			}
		} catch (Exception e) {

		} finally {
			cursor.close();
			close();
		}
		return 0;
	}

	/**
	 * Does nothing when no database was opened or it is already closed.
	 */
	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}
}
