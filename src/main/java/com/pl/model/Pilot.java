/*
 * Holds one question as PilotDao reads it from pilot_tb: its text, image name, up to four option
 * texts and the right answer, all set once in the constructor and read only through getters. The
 * constructor also takes id and caption but keeps neither.
 */
package com.pl.model;

/**
 * One row of pilot_tb. id and caption are taken as PilotDao reads them; nothing reads them back.
 */
public class Pilot {
	private String question;
	private String imgsrc;
	private String option1;
	private String option2;
	private String option3;
	private String option4;
	/**
	 * Taken from the ans column as an int; QuestionTest checks which button counts as right.
	 */
	private int answer;

	public Pilot(int id, int caption, String question, String imgsrc, String option1,
			String option2, String option3, String option4, int answer) {
		this.question = question;
		this.imgsrc = imgsrc;
		this.option1 = option1;
		this.option2 = option2;
		this.option3 = option3;
		this.option4 = option4;
		this.answer = answer;
	}
	public String getQuestion() {
		return question;
	}
	public String getImgsrc() {
		return imgsrc;
	}
	public String getOption1() {
		return option1;
	}
	public String getOption2() {
		return option2;
	}
	public String getOption3() {
		return option3;
	}
	public String getOption4() {
		return option4;
	}
	public int getAnswer() {
		return answer;
	}
}
