package model;

/**
 * One row of TB_ENGLISH_BOOK.
 */
public final class BookEntry {
	/** IDX */
	public int id;
	/** NAME */
	public String name;
	/** TYPE: 1 word book, 2 sentence book. */
	public int level;
	/**
	 * Setters map columns onto fields: IDX to id, NAME to name, TYPE to level.
	 */
	public boolean selected;

	public void setIdx(int idx) {
		id = idx;
	}

	public void setBook(String book) {
		name = book;
	}

	public void setCategory(int category) {
		level = category;
	}
}
