package com.pl.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pl.src.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Creates pilot_tb and pilot_test_tb and fills them from res/raw/questions when the database is
 * first made. Each line of that file is caption, question, ans1 to ans4, ans and bmp, split by tabs.
 */
public class DBHelper extends SQLiteOpenHelper {
	private Context context;

	public DBHelper(Context context) {
		super(context, "pilot.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table pilot_tb(id integer primary key autoincrement, caption integer, question text,"
				+ " ans1 text, ans2 text, ans3 text, ans4 text, ans integer, bmp text)");
		db.execSQL("create table pilot_test_tb(tpid integer primary key, cur integer)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(R.raw.questions), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				db.execSQL("insert into pilot_tb(caption,question,ans1,ans2,ans3,ans4,ans,bmp) values(?,?,?,?,?,?,?,?)",
						line.split("\t", -1));
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// Every category starts at question 1, so PilottestDao.update finds its row.
		db.execSQL("insert into pilot_test_tb select distinct caption, 1 from pilot_tb");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
