package model;

/**
 * One quiz question: a word and four choices, answer being the slot (1-4) that holds the right one.
 */
public final class Question {
	/**
	 * Set through setFind; EnglishDaoTest gets false from getQuizItem for a kind with nothing
	 * stored yet.
	 */
	public boolean hasQuestion;
	public int idx;
	public int workIdx;
	public int bookIdx;
	/** TYPE: 1 word, else sentence. */
	public int type;
	/** STUDY_MODE: 1 English question with Korean choices, else the reverse. */
	public int language;
	/**
	 * One-based slot of the right choice, 1 to 4; the right text is choice at index answer - 1.
	 */
	public int answer;
	public String text;
	public String choice1;
	public String choice2;
	public String choice3;
	public String choice4;

	public void setFind(boolean find) { hasQuestion = find; }
	public void setIdx(int idx) { this.idx = idx; }
	public int getWorkIdx() { return workIdx; }
	public void setWorkIdx(int workIdx) { this.workIdx = workIdx; }
	public int getBookIdx() { return bookIdx; }
	public void setBookIdx(int bookIdx) { this.bookIdx = bookIdx; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	/**
	 * Study mode is kept in the field named language.
	 */
	public int getStudyMode() { return language; }
	public void setStudyMode(int studyMode) { language = studyMode; }
	public int getAnswer() { return answer; }
	public void setAnswer(int answer) { this.answer = answer; }
	/**
	 * getQuestion and setQuestion use text, and getExamN and setExamN use choiceN.
	 */
	public String getQuestion() { return text; }
	public void setQuestion(String question) { text = question; }
	public String getExam1() { return choice1; }
	public void setExam1(String exam) { choice1 = exam; }
	public String getExam2() { return choice2; }
	public void setExam2(String exam) { choice2 = exam; }
	public String getExam3() { return choice3; }
	public void setExam3(String exam) { choice3 = exam; }
	public String getExam4() { return choice4; }
	public void setExam4(String exam) { choice4 = exam; }
}
