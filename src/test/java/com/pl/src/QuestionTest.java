/*
 * Opens the Question screen directly against the shipped questions, with tpcount fixed at 3, and
 * checks several things. These are how options and images are shown, what a right or wrong answer
 * does, paging, jumping by number and the progress that MainFrame reads back.
 */
package com.pl.src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pl.dao.PilottestDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
	private Question question;

	/** Opens the question screen with the extras that MainFrame passes. */
	private void open(int tpid, int cur, int selectid) {
		Intent intent = new Intent().putExtra("tpid", tpid).putExtra("cur", cur)
				.putExtra("selectid", selectid).putExtra("tpcount", 3);
		// Each call builds a new activity and replaces the field, so the helpers below always act
		// on the latest screen.
		question = Robolectric.buildActivity(Question.class, intent).setup().get();
	}

	private String text(int id) {
		return ((TextView) question.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		question.findViewById(id).performClick();
	}

	/**
	 * Types the number into the pg field and presses sbpg.
	 */
	private void jump(String number) {
		((EditText) question.findViewById(R.id.pg)).setText(number);
		click(R.id.sbpg);
	}

	@Test
	public void showsFourOptionQuestionWithoutImage() {
		open(1, 1, R.string.tpbttext1);
		assertEquals("航空法规", text(R.id.title));
		assertEquals("共3题", text(R.id.questct));
		assertEquals("1、我国民用航空的主管部门是?", text(R.id.quest));
		assertEquals("A.交通运输部公路局", text(R.id.ansbt1));
		assertEquals("B.中国民用航空局", text(R.id.ansbt2));
		assertEquals("C.国家铁路局", text(R.id.ansbt3));
		assertEquals("D.国家邮政局", text(R.id.ansbt4));
		// Question 1 of category 1 has no image, so qimg is hidden.
		assertEquals(View.GONE, question.findViewById(R.id.qimg).getVisibility());
	}

	@Test
	public void showsTwoOptionQuestionAndNamedImage() {
		open(1, 2, R.string.tpbttext1);
		assertEquals("正确", text(R.id.ansbt1));
		assertEquals("错误", text(R.id.ansbt2));
		// A two-option question hides the third and fourth buttons.
		assertEquals(View.GONE, question.findViewById(R.id.ansbt3).getVisibility());
		assertEquals(View.GONE, question.findViewById(R.id.ansbt4).getVisibility());

		open(2, 1, R.string.tpbttext2);
		ImageView image = (ImageView) question.findViewById(R.id.qimg);
		assertEquals(View.VISIBLE, image.getVisibility());
		// Here the question's image name resolves to the airfoil drawable.
		assertEquals(R.drawable.airfoil, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, question.findViewById(R.id.ansbt4).getVisibility());
	}

	@Test
	public void rightAnswerMovesOnAndWrongOneToastsTheLetter() {
		open(1, 1, R.string.tpbttext1);
		// A wrong pick toasts the right letter and leaves the question in place; the right pick
		// then moves to question 2.
		click(R.id.ansbt1);
		assertEquals("正确答案:B", ShadowToast.getTextOfLatestToast());
		assertEquals("1、我国民用航空的主管部门是?", text(R.id.quest));
		click(R.id.ansbt2);
		assertEquals("2、飞行人员饮酒后8小时内不得执行飞行任务。", text(R.id.quest));
	}

	@Test
	public void wrongTwoOptionAnswerToastsTheRightText() {
		open(1, 2, R.string.tpbttext1);
		click(R.id.ansbt2);
		// For a two-option question, the wrong-answer toast names the right option's text, not a
		// letter.
		assertEquals("正确答案:正确", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nextAndPreviousPageAndWrapToTheFirst() {
		open(4, 1, R.string.tpbttext4);
		click(R.id.btnext);
		assertEquals("2、磁航向等于真航向减去?", text(R.id.quest));
		click(R.id.btnpre);
		// Going back from question 2 twice leaves question 1, so previous does not go below the
		// first.
		click(R.id.btnpre);
		assertEquals("1、1海里约等于?", text(R.id.quest));
		open(4, 3, R.string.tpbttext4);
		// Next from the last question, 3, wraps to 1, as the pg field shows.
		click(R.id.btnext);
		assertEquals("1", text(R.id.pg));
	}

	@Test
	public void jumpGoesToTypedNumber() {
		open(3, 1, R.string.tpbttext3);
		jump("3");
		assertEquals("3、对流层中气温随高度增加一般会?", text(R.id.quest));
	}

	@Test
	public void jumpRejectsEmptyInputAndResetsOutOfRange() {
		open(3, 2, R.string.tpbttext3);
		// Empty input only toasts and keeps question 2.
		jump("");
		assertEquals("输入有误，无法跳转！", ShadowToast.getTextOfLatestToast());
		assertEquals("2、国际标准大气海平面温度为?", text(R.id.quest));
		// 9 exceeds the count of 3, so the jump goes to question 1 instead of toasting.
		jump("9");
		assertEquals("1、积雨云常伴随的天气是?", text(R.id.quest));
	}

	@Test
	public void everyPageChangeSavesProgressThatTheMenuReads() {
		open(5, 1, R.string.tpbttext5);
		click(R.id.btnext);
		click(R.id.btnext);
		// Two nexts from question 1 reached question 3, and the menu's resume dialog for category
		// 5 names it, so each page change was saved.
		Robolectric.setupActivity(MainFrame.class).findViewById(R.id.tpbt5).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("第3题"));
		// Category 99 has no saved row, and curr is expected to give 1.
		assertEquals(1, new PilottestDao(question).curr(99));
	}
}
