/*
 * Menu of seven category buttons sharing one listener. A click maps the button to a tp number and
 * a string resource, reads the question count from PilotDao and the saved position from
 * PilottestDao, and clamps the position to the count. When that position is past the first
 * question a dialog offers to continue or restart; otherwise Question starts directly. The chosen
 * values reach Question as intent extras.
 */
package com.pl.src;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.pl.dao.PilotDao;
import com.pl.dao.PilottestDao;

public class MainFrame extends Activity {
	private static final String TAG = "MainFrame";
	private int sor = 1;
	private View.OnClickListener listener = new View.OnClickListener() {
		// These live in the listener and keep their last values, so a click from an id outside the
		// switch reuses the previous category, initially 0.
		private int tpint = 0;
		private int selectid =0;
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.tpbt1:
				tpint = 1;
				selectid=R.string.tpbttext1;
				break;
			case R.id.tpbt2:
				tpint = 2;
				selectid=R.string.tpbttext2;
				break;
			case R.id.tpbt3:
				selectid=R.string.tpbttext3;
				tpint = 3;
				break;
			case R.id.tpbt4:
				selectid=R.string.tpbttext4;
				tpint = 4;
				break;
			case R.id.tpbt5:
				selectid=R.string.tpbttext5;
				tpint = 5;
				break;
			case R.id.tpbt6:
				selectid=R.string.tpbttext6;
				tpint = 6;
				break;
			case R.id.tpbt7:
				selectid=R.string.tpbttext7;
				tpint = 7;
				break;
			default:
				break;
			}
			PilotDao dao=new PilotDao(MainFrame.this);
			int tpcount=dao.count(tpint);
			PilottestDao tdao=new PilottestDao(MainFrame.this);
			int cur=tdao.curr(tpint);
			// Stops a saved position pointing past the current question count; e.g. cur 40 with 35
			// questions becomes 35. With no questions cur becomes 0 and Question opens directly.
			if(cur>tpcount)
				cur=tpcount;
			if(cur>1){
				Dialog dg=onCreateDialog(tpint,cur,selectid,tpcount);
				dg.show();
			}else{
				toQuestion(tpint,cur,selectid,tpcount);
			}
			
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainframe);
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		Button tpbt1 = (Button) findViewById(R.id.tpbt1);
		Button tpbt2 = (Button) findViewById(R.id.tpbt2);
		Button tpbt3 = (Button) findViewById(R.id.tpbt3);
		Button tpbt4 = (Button) findViewById(R.id.tpbt4);
		Button tpbt5 = (Button) findViewById(R.id.tpbt5);
		Button tpbt6 = (Button) findViewById(R.id.tpbt6);
		Button tpbt7 = (Button) findViewById(R.id.tpbt7);

		tpbt1.setOnClickListener(listener);
		tpbt2.setOnClickListener(listener);
		tpbt3.setOnClickListener(listener);
		tpbt4.setOnClickListener(listener);
		tpbt5.setOnClickListener(listener);
		tpbt6.setOnClickListener(listener);
		tpbt7.setOnClickListener(listener);

	}
	/**
	 * Packs tpid, cur, selectid and tpcount under the keys Question.onCreate reads back.
	 */
	private void toQuestion(int tp,int cur,int selectid,int tpcount){
		Intent intent = new Intent(MainFrame.this,Question.class);
		Bundle bundle = new Bundle();
		bundle.putInt("tpid", tp);
		bundle.putInt("cur",cur);
		bundle.putInt("selectid",selectid);
		bundle.putInt("tpcount",tpcount);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	/**
	 * Overloads rather than overrides the Activity dialog hook and is called directly. The dialog
	 * can't be dismissed without a choice: continue keeps cur, restart passes 1.
	 */
	protected Dialog onCreateDialog(final int tp, final int cur,final int selectid,final int tpcount) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("【" + getString(selectid) + "】您已经练习到了第"+cur+"题，是否要继续练习?")
	           .setCancelable(false)
	           .setPositiveButton("继续练习", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   toQuestion(tp,cur,selectid,tpcount);
	               }
	           })
	           .setNegativeButton("重新开始", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                	toQuestion(tp,1,selectid,tpcount);
	               }
	           });
	    return builder.create();
	}
}
