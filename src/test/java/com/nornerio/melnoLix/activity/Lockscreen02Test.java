package com.nornerio.melnoLix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.nornerio.melnoLix.R;

import java.util.HashMap;
import java.util.Locale;

import app.english.EnglishBookDb;
import app.english.EnglishDao;
import app.util.AppState;
import app.util.Preferences;
import model.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Lockscreen02Test {

    /**
     * Five words in book 1. The two maps below let the test tell which side of a pair a question
     * or choice shows.
     */
    static final String[][] WORDS = {{"red", "빨강"}, {"blue", "파랑"}, {"green", "초록"}, {"white", "하양"}, {"black", "검정"}};

    Application app;
    SettingActivity settings;
    HashMap<String, String> korean = new HashMap<>();
    HashMap<String, String> english = new HashMap<>();

    @Before
    public void reset() {
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        AppState.instance.loaded = false;
        app = RuntimeEnvironment.getApplication();
        settings = Robolectric.buildActivity(SettingActivity.class).get();
        EnglishDao.getInstance(app);
        for (String[] pair : WORDS) {
            EnglishDao.insertWord(1, pair[0], pair[1]);
            korean.put(pair[0], pair[1]);
            english.put(pair[1], pair[0]);
        }
        // Selects book 1 for the quiz.
        Preferences.putStringPreference(app, "mSelectedWords", "-1,1");
    }

    @Test
    public void aQuestionThatFailsToLoadClosesTheScreen() {
        // With the database closed the question cannot load, so the screen must report it and
        // finish.
        EnglishBookDb.db.close();
        Lockscreen_02 quiz = Robolectric.buildActivity(Lockscreen_02.class).setup().get();
        assertEquals("학습정보 로드실패", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void koreanQuestionRightAtOnceClosesAndSavesNothing() {
        // With theme 12 the question is a Korean word and the four choices are English words.
        Preferences.putIntPreference(12, settings, "mLockscreenTheme");
        Lockscreen_02 quiz = Robolectric.buildActivity(Lockscreen_02.class).setup().get();
        Question question = quiz.question;
        assertTrue(english.containsKey(question.text));
        TextView[] choices = {quiz.exam01Button, quiz.exam02Button, quiz.exam03Button, quiz.exam04Button};
        for (TextView choice : choices) {
            assertTrue(korean.containsKey(choice.getText().toString()));
        }
        // question.answer is 1-based, so its button is at index answer - 1.
        assertEquals(english.get(question.text), choices[question.answer - 1].getText().toString());

        choices[question.answer - 1].performClick();
        assertTrue(quiz.isFinishing());
        // A right answer at the first pick finishes the screen and stores no question.
        assertFalse(EnglishDao.getQuizItem(3, "1").hasQuestion);
    }

    @Test
    public void englishQuestionWrongPickShowsXThenRightPickShowsOClosesAndSavesIt() {
        Preferences.putIntPreference(11, settings, "mLockscreenTheme");
        Lockscreen_02 quiz = Robolectric.buildActivity(Lockscreen_02.class).setup().get();
        Question question = quiz.question;
        // With theme 11 the question is an English word and the choices are Korean.
        assertEquals("학습하기 (영문)", quiz.titleView.getText().toString());
        assertTrue(korean.containsKey(question.text));
        TextView[] choices = {quiz.exam01Button, quiz.exam02Button, quiz.exam03Button, quiz.exam04Button};
        TextView[] marks = {quiz.result01View, quiz.result02View, quiz.result03View, quiz.result04View};
        for (TextView choice : choices) {
            assertTrue(english.containsKey(choice.getText().toString()));
        }
        assertEquals(korean.get(question.text), choices[question.answer - 1].getText().toString());

        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // The engine must report a successful init before the speak button says anything.
        shadowOf(quiz.englishTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        quiz.speakButton.performClick();
        assertEquals(question.text, shadowOf(quiz.englishTts).getLastSpokenText());
        quiz.autoSpeakButton.performClick();
        // Turning auto-speak on switches the speak button to its "on" icon.
        assertEquals(R.drawable.ic_speak_on, shadowOf(quiz.speakButton.getBackground()).getCreatedFromResId());

        // answer % 4 is a 0-based index that always differs from answer - 1. For example, answer 4
        // gives 0 and answer 1 gives 1.
        int wrong = question.answer % 4;
        choices[wrong].performClick();
        assertEquals(View.VISIBLE, marks[wrong].getVisibility());
        assertEquals(R.drawable.ic_xxxxxxxxxx, shadowOf(marks[wrong].getBackground()).getCreatedFromResId());
        assertFalse(quiz.isFinishing());

        choices[question.answer - 1].performClick();
        assertEquals(R.drawable.ic_oooooooooo, shadowOf(marks[question.answer - 1].getBackground()).getCreatedFromResId());
        assertTrue(quiz.isFinishing());
        // After a wrong pick, the right answer stores the question under its text and writes the
        // 14-character cycle stamp.
        Question saved = EnglishDao.getQuizItem(3, "1");
        assertTrue(saved.hasQuestion);
        assertEquals(question.text, saved.text);
        assertEquals(14, Preferences.getStringPreference(app, "mLockscreenCycleDate", "").length());
    }
}
