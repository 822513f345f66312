/*
 * Static data access for a word-book quiz over a shared SQLite helper, reading and writing word
 * rows (TB_ENGLISH), book rows (TB_ENGLISH_BOOK) and stored questions (TB_QUESTION). getInstance
 * or the constructor has to run first, because it creates the static dbHelper that every static
 * method uses. Each query is built as text with String.format, and lists of book indexes pass
 * through toIdxList before they go into an IN (...) clause. Reads walk a Cursor from moveToFirst
 * until isAfterLast and map each row into a Question, WordItem or BookEntry. Each write runs one
 * statement between beginTransaction and commitTransaction.
 */
package app.english;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import app.util.Logger;
import model.BookEntry;
import model.Question;
import model.WordItem;

public final class EnglishDao {
    public static Logger logger = Logger.forTag(EnglishDao.class.getSimpleName());
	/**
	 * Shared helper created by the first constructor call and opened there; every static method
	 * dereferences it, so calling one before any instance exists throws NullPointerException.
	 */
	public static EnglishBookDb dbHelper = null;
	
    /**
     * Holds the one instance that getInstance creates lazily and then keeps returning.
     */
    public static EnglishDao instance = null;
	
    /**
     * Rebuilds a comma-separated index string as a plain list of integers for an IN (...) clause.
     * Blank pieces are dropped, and any piece that is not a number throws NumberFormatException;
     * for example " 3, ,012" becomes "3,12". A null input gives "NULL", and IN (NULL) matches no
     * row.
     */
    private static String toIdxList(String idxList) {
        if (idxList == null) {
            return "NULL";
        }
        StringBuilder list = new StringBuilder();
        for (String part : idxList.split(",")) {
            String value = part.trim();
            if (value.isEmpty()) {
                continue;
            }
            if (list.length() > 0) {
                list.append(',');
            }
            // Parsing and re-appending the number, rather than copying the piece, means only
            // digits and commas reach the SQL text.
            list.append(Long.parseLong(value));
        }
        return list.toString();
    }

    /**
     * Only the first call's context is used; later calls return the stored instance whatever
     * context they pass.
     */
    public static EnglishDao getInstance(Context context) {

        if (null == instance) {
            instance = new EnglishDao(context);
        }

        return instance;
    }
    /**
     * 생성자
     */
    public EnglishDao(Context context) {
        // The helper is built from the application context and opened once, so further
        // constructions reuse the same open database.
        if (dbHelper == null) {
            dbHelper = new EnglishBookDb(context.getApplicationContext());
            dbHelper.open();
        }
    }


    /**
     * 문제 추가
     */
    public static void insertQuizItem(Question question) {
    	
    	// Single quotes are doubled because each value is placed inside a '...' SQL literal, so
    	// "don't" becomes "don''t". This changes the caller's Question object, and a null text
    	// field makes replaceAll throw.
    	question.setQuestion(question.getQuestion().replaceAll("'", "''"));
    	question.setExam1(question.getExam1().replaceAll("'", "''"));
    	question.setExam2(question.getExam2().replaceAll("'", "''"));
    	question.setExam3(question.getExam3().replaceAll("'", "''"));
    	question.setExam4(question.getExam4().replaceAll("'", "''"));

        StringBuilder query = new StringBuilder();
        query.append("INSERT INTO TB_QUESTION \n");
        query.append("( \n");
        query.append("   WORK_IDX, \n");
        query.append("   BOOK_IDX, \n");
        query.append("   TYPE, \n");
        query.append("   STUDY_MODE, \n");
        query.append("   ANSWER, \n");
        query.append("   QUESTION, \n");
        query.append("   EXAM_1, \n");
        query.append("   EXAM_2, \n");
        query.append("   EXAM_3, \n");
        query.append("   EXAM_4 \n");
        query.append(") \n");
        // INSERT ... SELECT with literal values and no FROM yields exactly one row; the %d and %s
        // placeholders are filled in the order of the format arguments below.
        query.append("SELECT %d WORK_IDX, \n");
        query.append("       %d BOOK_IDX, \n");
        query.append("       %d TYPE, \n");
        query.append("       %d STUDY_MODE, \n");        
        query.append("       %d ANSWER, \n");
        query.append("       '%s' QUESTION, \n");
        query.append("       '%s' EXAM_1, \n");
        query.append("       '%s' EXAM_2, \n");
        query.append("       '%s' EXAM_3, \n");
        query.append("       '%s' EXAM_4 \n");

        String sql = String.format(query.toString(),
        		question.getWorkIdx(),
        		question.getBookIdx(),        				
        		question.getType(),
        		question.getStudyMode(),        		                       
        		question.getAnswer(),
        		question.getQuestion(),
        		question.getExam1(),
        		question.getExam2(),
        		question.getExam3(),
        		question.getExam4()
        );

        // When executeSql reports failure, the transaction is ended directly through
        // EnglishBookDb.db without the commit call. The method returns void, so the caller is not
        // told of the failure.
        dbHelper.beginTransaction();
        if (!dbHelper.executeSql(sql)){
            EnglishBookDb.db.endTransaction();
            return ;
        }
        dbHelper.commitTransaction();
    }

    /**
     * 문제 가져오기, 전체 리스트에서 랜덤으로 한개 뽑기
     *
     * @param session 학습 모드 (3: 저장된 문제에서 가져오기)
     */
    @SuppressLint("Range")
    public static Question getQuizItem(int session, String indxList) {

        // Returns a Question whose find flag is set only when a row was read; with no matching
        // row, every field keeps its default. Session 3 picks a stored question, and any other
        // session value builds a four-choice question from TB_ENGLISH with that value as its study
        // mode.
        int count = 0;
        Question question = new Question();
       
        String query;
        
        //무조건 한개는 랜덤으로 가져오기
        if ( session == 3) {
	        // Picks one random stored question among the given books; because of LIMIT 1 the loop
	        // below runs at most once.
	        query = String.format(
	                "SELECT IDX, \n"
	                		+ "       WORK_IDX, \n"
	        		        + "       BOOK_IDX, \n"
	                + "       TYPE, \n"
	                + "       STUDY_MODE, \n"
	                + "       QUESTION, \n"
	                + "       ANSWER, \n"
	                + "       EXAM_1, \n"
	                + "       EXAM_2, \n"
	                + "       EXAM_3, \n"
	                + "       EXAM_4 \n"
	                + "FROM   TB_QUESTION \n"
	                + "WHERE  BOOK_IDX IN (%s) \n"
	                + "ORDER BY RANDOM() \n"
	                + "LIMIT 1 \n"
	                ,
                    toIdxList(indxList)
	        );
	        Cursor cursor = dbHelper.query(query);
	        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
	        // body is skipped and the question stays unfound.
	        cursor.moveToFirst();
	
	        while (!cursor.isAfterLast()) {
	        	question.setFind(true);
	            question.setIdx(cursor.getInt(cursor.getColumnIndex("IDX")));
	            question.setWorkIdx(cursor.getInt(cursor.getColumnIndex("WORK_IDX")));
	            question.setBookIdx(cursor.getInt(cursor.getColumnIndex("BOOK_IDX")));
	            question.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
	            question.setStudyMode(cursor.getInt(cursor.getColumnIndex("STUDY_MODE")));
	            question.setAnswer(cursor.getInt(cursor.getColumnIndex("ANSWER")));
	            question.setQuestion(cursor.getString(cursor.getColumnIndex("QUESTION")));
	            question.setExam1(cursor.getString(cursor.getColumnIndex("EXAM_1")));
	            question.setExam2(cursor.getString(cursor.getColumnIndex("EXAM_2")));
	            question.setExam3(cursor.getString(cursor.getColumnIndex("EXAM_3")));
	            question.setExam4(cursor.getString(cursor.getColumnIndex("EXAM_4")));
	           
	            question.toString();
	            cursor.moveToNext();
	        }
	        cursor.close();
	     
	        
        }
        else {
        	            	
	        // The innermost subquery picks one random word from the given books and stamps it with
	        // ANSWER_NO and STUDY_MODE = session. It is then joined with up to four other words of
	        // the same TYPE, from any book, giving one row per distractor through EXAM_IDX. The
	        // outer levels flip direction: STUDY_MODE 1 makes the question English and the answer
	        // and distractor Korean, and any other mode reverses this. IDX is also returned as
	        // WORK_IDX.
	        query = String.format(
	                "SELECT IDX, \n"
	                		+ "       IDX WORK_IDX, \n"
	        		        + "       BOOK_IDX, \n"
	                + "       TYPE, \n"
	                + "       STUDY_MODE, \n"
	                + "\t    QUESTION, \n"
	                + "\t    ANSWER, \n"
	                + "       ANSWER_NO ANSWER_NO, \n"
	                + "\t    EXAM \n"
	                +"FROM   ( \n"
	                +"\t\tSELECT B.*, \n"
	                +"\t\t\t   (CASE WHEN STUDY_MODE = 1 THEN ENG ELSE KOR END) QUESTION, \n"
	                +"\t\t\t   (CASE WHEN STUDY_MODE = 1 THEN KOR ELSE ENG END) ANSWER, \n"
	                +"\t\t\t   (CASE WHEN STUDY_MODE = 1 \n"
	                +"\t\t\t   \t\t THEN (SELECT AA.KOR FROM TB_ENGLISH AA WHERE AA.IDX = B.EXAM_IDX) \n"
	                +"\t\t\t   \t     ELSE (SELECT AA.ENG FROM TB_ENGLISH AA WHERE AA.IDX = B.EXAM_IDX) \n"
	                +"\t\t\t   END) EXAM \n"
	                +"\t\tFROM   ( \n"
	                +"\t\t\t\tSELECT A.IDX, \n"
	                +"\t\t\t\t       A.BOOK_IDX, \n"
	                +"\t\t\t\t       A.TYPE, \n"
	                +"\t\t\t\t       A.STUDY_MODE, \n"
	                +"\t\t\t\t       A.ENG, \n"
	                +"\t\t\t\t       A.KOR, \n"
	                +"\t\t\t\t       A.ANSWER_NO, \n"
                    +"                      A.EXAM_IDX \n"
	                +"\t\t\t\tFROM   ( \n"
	                +"\t\t\t\t\t\tSELECT A.* \n"
	                +"\t\t\t\t\t\tFROM   ( \n"
	                +"\t\t\t\t\t\t\t\tSELECT A.IDX, \n"
	                +"\t\t\t\t\t\t\t\t       A.BOOK_IDX, \n"
	                +"\t\t\t\t\t\t\t\t       A.TYPE, \n"
	                +"\t\t\t\t\t\t\t\t       A.STUDY_MODE, \n"
	                +"\t\t\t\t\t\t\t\t       A.ENG, \n"
	                +"\t\t\t\t\t\t\t\t       A.KOR, \n"
	                +"\t\t\t\t\t\t\t\t       A.ANSWER_NO, \n"
	                +"\t\t\t\t\t\t\t\t\t   B.IDX EXAM_IDX \n"
	                +"\t\t\t\t\t\t\t\tFROM   ( \n"
	                +"\t\t\t\t\t\t\t\t\t\tSELECT A.IDX, \n"
	                +"\t\t\t\t\t\t\t\t\t\t       A.BOOK_IDX, \n"
	                +"\t\t\t\t\t\t\t\t\t\t       A.TYPE, \n"
	                +"\t\t\t\t\t\t\t\t\t\t       A.ENG, \n"
	                +"\t\t\t\t\t\t\t\t\t\t       A.KOR, \n"
	                +"\t\t\t\t\t\t\t\t\t\t       ABS(RANDOM() %% 4) + 1 ANSWER_NO, \n"
	                +"\t\t\t\t\t\t\t\t\t\t       %d STUDY_MODE \n"
	                +"\t\t\t\t\t\t\t\t\t\tFROM   TB_ENGLISH A \n"
	                +"\t\t\t\t\t\t\t\t\t\tWHERE  A.BOOK_IDX IN (%s) \n"
	                +"\t\t\t\t\t\t\t\t\t\tORDER  BY RANDOM() \n"
	                +"\t\t\t\t\t\t\t\t\t\tLIMIT  1 \n"
	                +"\t\t\t\t\t\t\t\t\t   ) A, \n"
	                +"\t\t\t\t\t\t\t\t\t   TB_ENGLISH B \n"
	                +"\t\t\t\t\t\t\t\tWHERE  A.TYPE = B.TYPE \n"
	                +"\t\t\t\t\t\t\t\tAND    A.IDX != B.IDX \n"
	                +"\t\t\t\t\t\t\t\tORDER BY RANDOM() \n"
	                +"\t\t\t\t\t\t\t\tLIMIT 4 \n"
	                +"\t\t\t\t\t\t\t   ) A \n"
	                +"\t\t\t\t\t   ) A \n"
	                +"\t\t\t   ) B \n"
	                +"\t   ) C \n"
	                ,
	                session,
                    toIdxList(indxList)
	        );
	
	        Cursor cursor = dbHelper.query(query);
	        cursor.moveToFirst();
			
	        // Each returned row repeats the same question fields and adds one distractor; count
	        // numbers the rows 1 to 4 so row n fills Exam n.
	        while (!cursor.isAfterLast()) {
	        	
	            count++;
	
	        	question.setFind(true);
	            question.setIdx(cursor.getInt(cursor.getColumnIndex("IDX")));
	            question.setWorkIdx(cursor.getInt(cursor.getColumnIndex("WORK_IDX")));
	            question.setBookIdx(cursor.getInt(cursor.getColumnIndex("BOOK_IDX")));
	            question.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
	            question.setStudyMode(cursor.getInt(cursor.getColumnIndex("STUDY_MODE")));
	            // The answer stored here is the slot number ANSWER_NO, not the answer text from
	            // the ANSWER column.
	            question.setAnswer(cursor.getInt(cursor.getColumnIndex("ANSWER_NO")));
	            question.setQuestion(cursor.getString(cursor.getColumnIndex("QUESTION")));

	            // 정답 번호 위치에는 보기 대신 정답을 넣는다
	            if(count == 1) {
	            	
	            	// The slot first gets this row's distractor and is overwritten only when
	            	// ANSWER_NO equals its number. With ANSWER_NO 3 and four rows, Exam1, Exam2
	            	// and Exam4 hold distractors and Exam3 holds the answer. If fewer than four
	            	// same-type words exist, the later slots stay unset, and the answer may land
	            	// in a slot no row reached.
	            	question.setExam1(
	            			cursor.getString(cursor.getColumnIndex("EXAM"))
	            	);
	            	
	            	if(question.getAnswer() == 1) {
	            		question.setExam1(
	                			cursor.getString(cursor.getColumnIndex("ANSWER"))
	                	);
	            	}
	            	
	            }else if(count == 2) {
	            	
	            	question.setExam2(
	            			cursor.getString(cursor.getColumnIndex("EXAM"))
	            	);
	            	
	            	if(question.getAnswer() == 2) {
	            		question.setExam2(
	                			cursor.getString(cursor.getColumnIndex("ANSWER"))
	                	);
	            	}
	            	
	            }else if(count == 3) {

	            	question.setExam3(
	            			cursor.getString(cursor.getColumnIndex("EXAM"))
	            	);
	            	
	            	if(question.getAnswer() == 3) {
	            		question.setExam3(
	                			cursor.getString(cursor.getColumnIndex("ANSWER"))
	                	);
	            	}
	            	
	            }else if(count == 4) {
	            	
	            	question.setExam4(
	            			cursor.getString(cursor.getColumnIndex("EXAM"))
	            	);
	            	
	            	if(question.getAnswer() == 4) {
	            		question.setExam4(
	                			cursor.getString(cursor.getColumnIndex("ANSWER"))
	                	);
	            	}
	            	
	            }
	            
	            question.toString();
	            cursor.moveToNext();
	            
	        }
	        cursor.close();
	                    	        
        }
        

        // Both branches return the same object; in the choice branch its question fields hold the
        // values from the last row read.
        return question;
    }    

    
    /**
     * 단어 추가
     */
    public static boolean insertWord(int typeIdx, String metaWord, String mean) {

		// A null metaWord is allowed here and is formatted as the text null inside the quotes,
		// while a null mean makes replaceAll throw.
		if (metaWord != null) {
			metaWord = metaWord.replaceAll("'", "''");
		}
		mean = mean.replaceAll("'", "''");
		
		StringBuilder query = new StringBuilder();
		query.append("INSERT INTO TB_ENGLISH \n");
		query.append("( BOOK_IDX, TYPE, ENG, KOR ) \n");
		// The book's IDX and TYPE are copied from TB_ENGLISH_BOOK, so typeIdx is a book index. A
		// typeIdx that matches no book selects no row and inserts nothing.
		query.append("SELECT IDX, \n");
		query.append("       TYPE, \n");
		query.append("       '%s' ENG, \n");
		query.append("       '%s' KOR \n");
		query.append("FROM   TB_ENGLISH_BOOK \n");
		query.append("WHERE  IDX = %d \n");

		String sql = String.format(query.toString(),				
				metaWord,
				mean,
		        typeIdx
		);	
		
		// Returns false only when executeSql reports failure, after ending the transaction without
		// committing; otherwise it commits and returns true.
		dbHelper.beginTransaction();
		
		if (!dbHelper.executeSql(sql)){
			EnglishBookDb.db.endTransaction();
			return false;
		}
		dbHelper.commitTransaction();
		
		return true;
    }
    
    
    /**
     * 단어 삭제
     */
    public static void deleteWord(int typeIdx, int wordIdx) {

		// Both the book index and the word index must match, so a word index from another book
		// deletes nothing.
		StringBuilder query = new StringBuilder();
		query.append("DELETE \n");
		query.append("FROM   TB_ENGLISH \n");
		query.append("WHERE  BOOK_IDX = %d \n");
		query.append("AND    IDX = %d \n");


		String sql = String.format(query.toString(),
                typeIdx, wordIdx
		);

		dbHelper.beginTransaction();
		if ( !dbHelper.executeSql(sql)){
			EnglishBookDb.db.endTransaction();
			return;
		}
		
		dbHelper.commitTransaction();
    }
    
    /**
     * 타입 검색
     */	
    @SuppressLint("Range")
	public static ArrayList getRandomWords(String inxList) {
    	
        // Returns up to 20 WordItem rows in random order from the given books, all sharing one
        // TYPE that is drawn at random from the TYPE values of those books.
        ArrayList vector = new ArrayList();

        StringBuilder query = new StringBuilder();
        query.append("SELECT IDX, \n");
        query.append("       BOOK_IDX, \n");
        query.append("       TYPE, \n");
        query.append("       ENG, \n");
        query.append("       KOR, \n");
        query.append("       PART \n");
        query.append("FROM   TB_ENGLISH \n");
        query.append("WHERE  BOOK_IDX in (%s) \n");
        query.append("AND    IDX >= %d \n");
        query.append("AND    TYPE IN (SELECT TYPE \n");
        query.append("                FROM   TB_ENGLISH_BOOK \n");
        query.append("                WHERE  IDX IN (%s) \n");
        query.append("                ORDER BY RANDOM() \n");
        query.append("                LIMIT 1 \n");
        query.append("       ) \n");
        query.append("ORDER  BY RANDOM() \n");
        // The trailing %s receives the LIMIT clause as text.
        query.append("%s \n");

        // Computed once because the same list fills both IN (...) placeholders.
        String idxList = toIdxList(inxList);
        String sql = String.format(query.toString(),
        		idxList,
        		0,
        		idxList,
                "LIMIT 20"
        );

        Cursor cursor = dbHelper.query(sql);
        cursor.moveToFirst();
        
        while (!cursor.isAfterLast()) {

        	WordItem wordItem = new WordItem();

            wordItem.setIdx(cursor.getInt(cursor.getColumnIndex("IDX")));
            cursor.getInt(cursor.getColumnIndex("BOOK_IDX"));
            wordItem.setPartIdx(cursor.getInt(cursor.getColumnIndex("TYPE")));
            // KOR goes into metaWord and ENG into mean, the same mapping used by every word list
            // in this class; PART is selected but not read.
            wordItem.setMetaWord(cursor.getString(cursor.getColumnIndex("KOR")));
            wordItem.setMean(cursor.getString(cursor.getColumnIndex("ENG")));
            wordItem.setCheck(false);
            
            vector.add(wordItem);

            cursor.moveToNext();
            
        }
        cursor.close();

        return vector;
    }


    /**
     * 타입 검색
     */
    @SuppressLint("Range")
    public static ArrayList getWords(String inxList, boolean isRandom) {

        // Returns every word of the given books, ordered at random or by IDX; the last %s is
        // filled with an empty string, so no row limit applies.
        ArrayList vector = new ArrayList();

        String orderBy = "";

        if ( isRandom) {
            orderBy = "ORDER BY RANDOM()";
        }else {
            orderBy = "ORDER BY IDX";
        }

        StringBuilder query = new StringBuilder();
        query.append("SELECT IDX, \n");
        query.append("       BOOK_IDX, \n");
        query.append("       TYPE, \n");
        query.append("       ENG, \n");
        query.append("       KOR, \n");
        query.append("       PART \n");
        query.append("FROM   TB_ENGLISH \n");
        query.append("WHERE  BOOK_IDX in (%s) \n");
        query.append("AND    IDX >= %d \n");
        query.append("%s \n");
        query.append("%s \n");

        String sql = String.format(query.toString(),
                toIdxList(inxList),
                0,
                orderBy,
                ""
        );

        Cursor cursor = dbHelper.query(sql);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            WordItem wordItem = new WordItem();

            wordItem.setIdx(cursor.getInt(cursor.getColumnIndex("IDX")));
            cursor.getInt(cursor.getColumnIndex("BOOK_IDX"));
            wordItem.setPartIdx(cursor.getInt(cursor.getColumnIndex("TYPE")));
            wordItem.setMetaWord(cursor.getString(cursor.getColumnIndex("KOR")));
            wordItem.setMean(cursor.getString(cursor.getColumnIndex("ENG")));
            wordItem.setCheck(false);

            vector.add(wordItem);

            cursor.moveToNext();

        }
        cursor.close();

        return vector;
    }
    
    /**
     * 교재 검색
     */	
    @SuppressLint("Range")
    public static ArrayList searchWords(int typeIdx, String keyword) {
    	
        ArrayList vector = new ArrayList();

        // Quotes are doubled for the literal, but % and _ in the keyword keep their LIKE wildcard
        // meaning. A null keyword is formatted as the text null.
        if (keyword != null) {
            keyword = keyword.replaceAll("'", "''");
        }

        StringBuilder query = new StringBuilder();
        query.append("SELECT IDX, \n");
        query.append("       BOOK_IDX, \n");
        query.append("       TYPE, \n");
        query.append("       ENG, \n");
        query.append("       KOR, \n");
        query.append("       PART \n");
        query.append("FROM   TB_ENGLISH \n");
        query.append("WHERE  BOOK_IDX = %d \n");
        // Each %% becomes a literal %, so the keyword "ap" produces ENG LIKE '%ap%' OR KOR LIKE
        // '%ap%', a substring match in either language restricted to one book.
        query.append("AND    (ENG LIKE '%%%s%%' OR KOR LIKE '%%%s%%') \n");

        String sql = String.format(query.toString(),
                typeIdx,
                keyword,
                keyword
        );

        Cursor cursor = dbHelper.query(sql);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

        	// Unlike the other word lists, the check flag is not reset here, so it keeps whatever
        	// default WordItem gives it.
        	WordItem wordItem = new WordItem();

            wordItem.setIdx(cursor.getInt(cursor.getColumnIndex("IDX")));
            cursor.getInt(cursor.getColumnIndex("BOOK_IDX"));
            wordItem.setPartIdx(cursor.getInt(cursor.getColumnIndex("TYPE")));
            wordItem.setMetaWord(cursor.getString(cursor.getColumnIndex("KOR")));
            wordItem.setMean(cursor.getString(cursor.getColumnIndex("ENG")));
            
            vector.add(wordItem);

            cursor.moveToNext();
            
        }
        cursor.close();

        return vector;
    }
    
    
    /**
     * 도서의 영역 검색
     */
    @SuppressLint("Range")
    public static ArrayList listBooks(int partIdx, int category) {
        // Lists books whose IDX is at least partIdx, in IDX order, as BookEntry objects carrying
        // index, TYPE and NAME.
        ArrayList arrayList = new ArrayList();
        
        StringBuilder query = new StringBuilder();
		query.append("SELECT IDX, \n");
		query.append("       NAME, \n");
		query.append("       TYPE \n");
		query.append("FROM   TB_ENGLISH_BOOK \n");
		// The CASE turns category 0 into TYPE = TYPE, which keeps every book that has a non-null
		// TYPE; any other value requires an exact TYPE match. For example, category 2 with partIdx
		// 1 keeps type-2 books with IDX of 1 or more.
		query.append("WHERE  TYPE = (CASE WHEN 0 = %d THEN TYPE ELSE %d END) \n");
		query.append("AND    IDX >= %d \n");
		query.append("ORDER BY IDX \n");

        String sql = String.format(query.toString(),
        		category, category, partIdx
        );

        Cursor cursor = dbHelper.query(sql);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            BookEntry bookEntry = new BookEntry();
            bookEntry.setIdx(cursor.getInt(cursor.getColumnIndex("IDX")));
            bookEntry.setCategory(cursor.getInt(cursor.getColumnIndex("TYPE")));            
            bookEntry.setBook(cursor.getString(cursor.getColumnIndex("NAME")));            
            
            arrayList.add(bookEntry);
            cursor.moveToNext();
        }
        cursor.close();

        return arrayList;
    }

    /**
     * 도서의 단어 목록
     */
    @SuppressLint("Range")
    public static ArrayList listWords(int typeIdx, int wordIdx) {
        // Returns the words of one book whose IDX is at least wordIdx, in ascending IDX order,
        // with the check flag cleared.
        ArrayList arrayList = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append("SELECT IDX, \n");
        query.append("       BOOK_IDX, \n");
        query.append("       TYPE, \n");
        query.append("       ENG, \n");
        query.append("       KOR, \n");
        query.append("       PART \n");
        query.append("FROM   TB_ENGLISH \n");
        query.append("WHERE  BOOK_IDX = %d \n");
        query.append("AND    IDX >= %d \n");
        query.append("ORDER BY IDX \n");
        String sql = String.format(query.toString(),
                typeIdx, wordIdx
        );

        Cursor cursor = dbHelper.query(sql);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            WordItem wordItem = new WordItem();

            wordItem.setIdx(cursor.getInt(cursor.getColumnIndex("IDX")));
            cursor.getInt(cursor.getColumnIndex("BOOK_IDX"));
            wordItem.setPartIdx(cursor.getInt(cursor.getColumnIndex("TYPE")));
            wordItem.setMetaWord(cursor.getString(cursor.getColumnIndex("KOR")));
            wordItem.setMean(cursor.getString(cursor.getColumnIndex("ENG")));
            wordItem.setCheck(false);
            
            arrayList.add(wordItem);
            cursor.moveToNext();
            
        }
        cursor.close();

        return arrayList;
    }
}
