package app.english;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The word book database: books, their words and the saved quiz questions. The opened database is
 * static, so EnglishDao and the menu listeners share it.
 */
public final class EnglishBookDb extends SQLiteOpenHelper {

	/**
	 * Set only by open(). Every static helper below goes through it, so open() must run before any
	 * of them.
	 */
	public static SQLiteDatabase db = null;

	public EnglishBookDb(Context context) {
		super(context, "english_note.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE TB_ENGLISH_BOOK (IDX INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, TYPE INTEGER)");
		database.execSQL("CREATE TABLE TB_ENGLISH (IDX INTEGER PRIMARY KEY AUTOINCREMENT, BOOK_IDX INTEGER, TYPE INTEGER, "
				+ "ENG TEXT, KOR TEXT, PART TEXT)");
		database.execSQL("CREATE TABLE TB_QUESTION (IDX INTEGER PRIMARY KEY AUTOINCREMENT, WORK_IDX INTEGER, BOOK_IDX INTEGER, "
				+ "TYPE INTEGER, STUDY_MODE INTEGER, ANSWER INTEGER, QUESTION TEXT, "
				+ "EXAM_1 TEXT, EXAM_2 TEXT, EXAM_3 TEXT, EXAM_4 TEXT)");
		// One word book and one sentence book to start with.
		database.execSQL("INSERT INTO TB_ENGLISH_BOOK (NAME, TYPE) VALUES (?, ?)", new Object[] { "단어장", 1 });
		database.execSQL("INSERT INTO TB_ENGLISH_BOOK (NAME, TYPE) VALUES (?, ?)", new Object[] { "문장집", 2 });
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	public static Cursor query(String sql) {
		return db.rawQuery(sql, null);
	}

	public static void beginTransaction() {
		db.beginTransaction();
	}

	/**
	 * Runs one statement inside the caller's transaction; false on an SQL error.
	 */
	public static boolean executeSql(String sql) {
		// The transaction is left open on either result, so the caller still decides whether to
		// commit.
		try {
			db.execSQL(sql);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The success mark must come before endTransaction. Ending without it rolls back every
	 * statement since beginTransaction.
	 */
	public static void commitTransaction() {
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
