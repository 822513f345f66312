package app.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import model.BookEntry;
import model.Question;
import model.WordItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnglishDaoTest {

    int wordBook;
    int sentenceBook;

    @Before
    public void openFreshDatabase() {
        // Both statics are cleared so getInstance opens a new database for each test.
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        EnglishDao.getInstance(RuntimeEnvironment.getApplication());
        // Type 0 lists books of every type.
        ArrayList<BookEntry> books = EnglishDao.listBooks(0, 0);
        // A new database holds two books, a word book of TYPE 1 then a sentence book of TYPE 2.
        assertEquals(2, books.size());
        wordBook = books.get(0).id;
        sentenceBook = books.get(1).id;
        assertEquals(1, books.get(0).level);
        assertEquals(2, books.get(1).level);
    }

    @Test
    public void wordsAreListedSearchedAndDeleted() {
        assertTrue(EnglishDao.insertWord(wordBook, "apple", "사과"));
        assertTrue(EnglishDao.insertWord(wordBook, "don't", "하지마"));
        assertTrue(EnglishDao.insertWord(sentenceBook, "I am here.", "나 여기 있어."));

        // Words come back in insertion order.
        ArrayList<WordItem> words = EnglishDao.listWords(wordBook, 0);
        assertEquals(2, words.size());
        assertEquals("apple", words.get(0).english);
        assertEquals("사과", words.get(0).korean);
        assertEquals(1, words.get(0).type);
        assertEquals("don't", words.get(1).english);

        // The term holds an apostrophe, which must not break the query; it matches by substring.
        ArrayList<WordItem> found = EnglishDao.searchWords(wordBook, "n't");
        assertEquals(1, found.size());
        assertEquals("don't", found.get(0).english);

        EnglishDao.deleteWord(wordBook, words.get(0).id);
        assertEquals(1, EnglishDao.listWords(wordBook, 0).size());
        // Deleting from the word book leaves the sentence book's word.
        assertEquals(1, EnglishDao.getWords("" + sentenceBook, false).size());

        // A refused insert reports false and leaves no transaction open.
        EnglishBookDb.db.execSQL("CREATE TRIGGER refuse BEFORE INSERT ON TB_ENGLISH BEGIN SELECT RAISE(ABORT, 'refused'); END");
        assertFalse(EnglishDao.insertWord(wordBook, "kiwi", "키위"));
        // A failed insert has to end its transaction as well.
        assertFalse(EnglishBookDb.db.inTransaction());
    }

    @Test
    public void randomWordsComeOnlyFromTheChosenBooks() {
        int otherBook = addBook("다른 단어장", 1);
        EnglishDao.insertWord(wordBook, "one", "하나");
        EnglishDao.insertWord(wordBook, "two", "둘");
        EnglishDao.insertWord(otherBook, "three", "셋");

        // Book ids go as a comma list; -1 matches no book, so only wordBook's words come back,
        // never otherBook's.
        ArrayList<WordItem> words = EnglishDao.getRandomWords("-1," + wordBook);
        HashSet<String> english = new HashSet<>();
        for (WordItem word : words) {
            english.add(word.english);
        }
        assertEquals(new HashSet<>(Arrays.asList("one", "two")), english);
        // An empty list yields no words.
        assertTrue(EnglishDao.getRandomWords("").isEmpty());
    }

    @Test
    public void quizQuestionHoldsTheAnswerInItsSlotAndWrongOnesComeBack() {
        String[][] pairs = {{"red", "빨강"}, {"blue", "파랑"}, {"green", "초록"}, {"white", "하양"}, {"black", "검정"}};
        for (String[] pair : pairs) {
            EnglishDao.insertWord(wordBook, pair[0], pair[1]);
        }
        // Five words give enough distinct meanings for four distinct choices.
        Question question = EnglishDao.getQuizItem(1, "-1," + wordBook);
        assertTrue(question.hasQuestion);
        // Study mode 1: English question, Korean choices.
        assertEquals(1, question.language);
        String[] choices = {question.choice1, question.choice2, question.choice3, question.choice4};
        assertEquals(4, new HashSet<>(Arrays.asList(choices)).size());
        String right = null;
        for (String[] pair : pairs) {
            if (pair[0].equals(question.text)) {
                right = pair[1];
            }
        }
        // answer is 1-based, so index answer - 1 holds the Korean meaning of the question word.
        assertEquals(right, choices[question.answer - 1]);

        // Kind 3 has no quiz item until one is saved.
        assertFalse(EnglishDao.getQuizItem(3, "" + wordBook).hasQuestion);
        // The apostrophe in the text must survive the save.
        question.text = "it's";
        EnglishDao.insertQuizItem(question);
        Question saved = EnglishDao.getQuizItem(3, "" + wordBook);
        assertTrue(saved.hasQuestion);
        assertEquals("it's", saved.text);
        assertEquals(question.answer, saved.answer);
        assertEquals(question.choice2, saved.choice2);
    }

    private int addBook(String name, int type) {
        EnglishBookDb.db.execSQL("INSERT INTO TB_ENGLISH_BOOK (NAME, TYPE) VALUES (?, ?)", new Object[] {name, type});
        ArrayList<BookEntry> books = EnglishDao.listBooks(0, type);
        // The new book is last, as it was inserted last of its type.
        return books.get(books.size() - 1).id;
    }
}
