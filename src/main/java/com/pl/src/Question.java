/*
 * Shows one question of a category at a time. onCreate reads tpid, cur, selectid and tpcount from
 * the intent, wires the buttons and calls page(), the only renderer: it clamps cur, saves it
 * through PilottestDao, loads the cur-th row with findseq and fills the views. Navigation changes
 * cur and calls page() again; page() also sets qtype and right, which the answer listener reads.
 */
package com.pl.src;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.pl.dao.PilotDao;
import com.pl.dao.PilottestDao;
import com.pl.model.Pilot;

import java.lang.reflect.Field;

public class Question extends Activity {

	private static final String TAG = "Question";

	private ImageButton nextbt;
	private ImageButton pgbt;
	private ImageButton prebt;

	private EditText pget;

	private TextView quest;
	private ImageView qimg;
	private Button ans1;
	private Button ans2;
	private Button ans3;
	private Button ans4;

	private int cur;
	private int tpcount;
	private int tpid;
	private int selectid;
	private int qtype = 0;// 答案选择类型0=还未显示1=ABCD 2=字符串
	private int right;//正确答案

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		Bundle bundle = getIntent().getExtras();
		selectid = bundle.getInt("selectid");
		tpid = bundle.getInt("tpid");
		cur = bundle.getInt("cur");
		tpcount = bundle.getInt("tpcount");
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(selectid);
		TextView questct = (TextView) findViewById(R.id.questct);
		questct.setText("共" + tpcount + "题");
		quest = (TextView) findViewById(R.id.quest);
		qimg = (ImageView) findViewById(R.id.qimg);
		ans1 = (Button) findViewById(R.id.ansbt1);
		ans2 = (Button) findViewById(R.id.ansbt2);
		ans3 = (Button) findViewById(R.id.ansbt3);
		ans4 = (Button) findViewById(R.id.ansbt4);
		pget = (EditText) findViewById(R.id.pg);
		pgbt = (ImageButton) findViewById(R.id.sbpg);
		nextbt = (ImageButton) findViewById(R.id.btnext);
		prebt = (ImageButton) findViewById(R.id.btnpre);
		nextbt.setOnClickListener(mnlistener);
		pgbt.setOnClickListener(mnlistener);
		prebt.setOnClickListener(mnlistener);
		ans1.setOnClickListener(anslistener);
		ans2.setOnClickListener(anslistener);
		ans3.setOnClickListener(anslistener);
		ans4.setOnClickListener(anslistener);
		quest.requestFocus();

		page();
	}

	private View.OnClickListener mnlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.sbpg:
				String pgstr = pget.getText().toString();
				if (pgstr == null || pgstr.equals("")) {
					Toast.makeText(Question.this, "输入有误，无法跳转！",
							Toast.LENGTH_SHORT).show();
				} else {
					// Any number outside 1..tpcount is reset to 1 by page().
					cur = Integer.parseInt(pgstr);
					page();
				}
				break;
			case R.id.btnext:
				// No bound check here: next past tpcount, or prev below 1, lands on question 1 in
				// page().
				cur++;
				page();
				break;
			case R.id.btnpre:
				cur--;
				page();
				break;
			default:
				break;
			}
		}
	};
	private View.OnClickListener anslistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// right comes from the row's ans column; getButton turns it into the id of
			// ansbt1..ansbt4 by field name, so a match means the pressed button holds the answer
			// and the next question follows.
			if (v.getId() == getButton("ansbt" + right)) {
				cur++;
				page();
			} else {
				String anstr = "";
				// Two-option buttons show the raw option text, so that text is the answer;
				// four-option buttons are lettered, so the letter is shown.
				if (qtype == 2) {
					Button button = (Button) findViewById(getButton("ansbt"
							+ right));
					anstr = (String) button.getText();
					anstr=anstr.trim();
				} else if (qtype == 1) {
					if (right == 1)
						anstr = "A";
					else if (right == 2)
						anstr = "B";
					else if (right == 3)
						anstr = "C";
					else if (right == 4)
						anstr = "D";
				}
				Toast.makeText(Question.this, "正确答案:" + anstr, Toast.LENGTH_SHORT)
						.show();
			}
		}
	};

	private void page() {
		PilotDao dao = new PilotDao(this);
		// E.g. cur 0 after prev on the first question, or tpcount+1 after next on the last, both
		// become 1.
		if (cur > tpcount || cur < 1)
			cur = 1;
		// 更新当前页数
		PilottestDao pdao = new PilottestDao(this);
		// Saving before loading lets MainFrame offer to resume at this question later.
		pdao.update(tpid, cur);
		pget.setText(cur + "");
		Pilot p = dao.findseq(tpid, cur);
		right=p.getAnswer();
		quest.setText(cur + "、" + p.getQuestion());
		if(p.getImgsrc()==null||p.getImgsrc().trim().equals("")){
			qimg.setVisibility(View.GONE);
		}else{
			qimg.setVisibility(View.VISIBLE);
			// Names are cut at the last dot to get the drawable field name, e.g. "a.png" becomes
			// "a".
			qimg.setImageResource(getImage(p.getImgsrc().substring(0,p.getImgsrc().lastIndexOf("."))));
		}
		
		// A missing or blank C or D makes it a two-option question, with C and D hidden and A, B
		// unlabelled.
		if (p.getOption3() == null || p.getOption4() == null||p.getOption3().trim().equals("")||p.getOption4().trim().equals("")) {// 没有有C项,D项
			ans3.setVisibility(View.GONE);
			ans4.setVisibility(View.GONE);
			ans1.setText(p.getOption1());
			ans2.setText(p.getOption2());
			qtype = 2;
		} else {
			ans3.setVisibility(View.VISIBLE);
			ans4.setVisibility(View.VISIBLE);
			ans1.setText("A." + p.getOption1());
			ans2.setText("B." + p.getOption2());
			ans3.setText("C." + p.getOption3());
			ans4.setText("D." + p.getOption4());
			qtype = 1;
		}
	}

	/**
	 * Looks up an R.id field by name through reflection; the field is static, so the argument to
	 * getInt is ignored. On any failure R.id.title is returned, which matches no answer button.
	 */
	private static int getButton(String id1) {
		int id = R.id.title;
		Class<R.id> cl = R.id.class;
		Field field = null;
		try {
			field = cl.getDeclaredField(id1);
			id = field.getInt(id1);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return id;
	}
	/**
	 * Same lookup in R.drawable, falling back to R.drawable.icon.
	 */
	private static int getImage(String pic) {
		int id = R.drawable.icon;
		Class<R.drawable> cl = R.drawable.class;
		Field field = null;
		try {
			field = cl.getDeclaredField(pic);
			id = field.getInt(pic);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return id;
	}
}
