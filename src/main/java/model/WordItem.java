package model;

/**
 * One row of TB_ENGLISH.
 */
public final class WordItem {
	/** IDX */
	public int id;
	/** ENG */
	public String english;
	/** KOR */
	public String korean;
	/** TYPE: 1 word, else sentence. */
	public int type;
	public boolean selected;

	public void setIdx(int idx) {
		id = idx;
	}

	/**
	 * setMean fills english (ENG), setMetaWord fills korean (KOR), setPartIdx fills type.
	 */
	public void setMean(String eng) {
		english = eng;
	}

	public void setMetaWord(String kor) {
		korean = kor;
	}

	public void setPartIdx(int partIdx) {
		type = partIdx;
	}

	public void setCheck(boolean check) {
		selected = check;
	}
}
