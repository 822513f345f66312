package com.nornerio.melnoLix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.control.CustomToggleButton;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.dialog.InputDialog;
import app.english.EnglishDao;
import app.util.AppState;
import model.BookEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudyActivitiesTest {

    static final String[][] WORDS = {{"apple", "사과"}, {"pear", "배"}, {"plum", "자두"}, {"peach", "복숭아"}, {"grape", "포도"}};

    Intent books;

    /**
     * Opens a fresh database and passes its first book as "-1,<id>", the same shape MainActivity
     * sends. Both locales are registered so the speech shadows report them as available.
     */
    @Before
    public void wordBook() {
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        AppState.instance.loaded = false;
        EnglishDao.getInstance(RuntimeEnvironment.getApplication());
        int book = ((BookEntry) EnglishDao.listBooks(0, 1).get(0)).id;
        books = new Intent().putExtra(MainActivity.INTENT_PARM_BOOKS, "-1," + book);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREAN);
    }

    @Test
    public void listenStudySpeaksEachWordInTurnWrapsAndRestartsFromATappedRow() {
        EnglishDao.insertWord(1, "apple", "사과");
        EnglishDao.insertWord(1, "pear", "배");
        ActivityController<StudySpeakEnglishActivity> controller =
                Robolectric.buildActivity(StudySpeakEnglishActivity.class, books).setup();
        StudySpeakEnglishActivity study = controller.get();
        // The shadow engines never call onInit on their own, so the test reports success for both.
        shadowOf(study.speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(study.speech1).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        RecyclerView rows = study.findViewById(R.id.rvEnglish);

        // Playback runs on its own thread in real time. Three English utterances show it wrapped
        // from the last word back to the first.
        waitFor(() -> shadowOf(study.speech).getSpokenTextList().size() >= 3);
        study.stopAutoPlay();
        assertEquals(Arrays.asList("apple", "pear", "apple"), shadowOf(study.speech).getSpokenTextList().subList(0, 3));
        // speech1 speaks each word's Korean meaning after speech speaks the English word.
        assertEquals(Arrays.asList("사과", "배"), shadowOf(study.speech1).getSpokenTextList().subList(0, 2));
        assertEquals(2, rows.getChildCount());

        int spoken = shadowOf(study.speech).getSpokenTextList().size();
        // A row's speak button asks through an InputDialog. OK restarts playback from that row, so
        // the next word spoken is "pear" and that row's select toggle turns on.
        rows.getChildAt(1).findViewById(R.id.btnSpeak).performClick();
        ((InputDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        waitFor(() -> shadowOf(study.speech).getSpokenTextList().size() > spoken);
        assertEquals("pear", shadowOf(study.speech).getSpokenTextList().get(spoken));
        waitFor(() -> ((CustomToggleButton) rows.getChildAt(1).findViewById(R.id.btnSelect)).toggleStatus);

        // destroy must end the play thread and shut down both engines.
        controller.destroy();
        assertFalse(study.playThread.isAlive());
        assertTrue(shadowOf(study.speech).isShutdown());
        assertTrue(shadowOf(study.speech1).isShutdown());
    }

    @Test
    public void listenStudyStopsWithAMessageWhenAnEngineIsNotReady() throws InterruptedException {
        EnglishDao.insertWord(1, "apple", "사과");
        StudySpeakEnglishActivity study = Robolectric.buildActivity(StudySpeakEnglishActivity.class, books).setup().get();
        shadowOf(study.speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // If one engine fails to start, the play thread ends by itself, within the 5 s join, and
        // posts a toast.
        shadowOf(study.speech1).getOnInitListener().onInit(TextToSpeech.ERROR);
        RecyclerView rows = study.findViewById(R.id.rvEnglish);
        waitFor(() -> rows.getChildCount() == 1);

        rows.getChildAt(0).findViewById(R.id.btnSpeak).performClick();
        ((InputDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        study.playThread.join(5000);
        assertFalse(study.playThread.isAlive());
        // The toast is posted to the main looper, so the looper is drained before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("읽어주기(tts) 기능오류 발생", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizStudyMarksPicksAndSpeaksInTheQuestionsLanguage() {
        // Maps each English word to its meaning, so the question and the right button can be
        // checked whatever word is drawn.
        HashMap<String, String> korean = new HashMap<>();
        for (String[] pair : WORDS) {
            EnglishDao.insertWord(1, pair[0], pair[1]);
            korean.put(pair[0], pair[1]);
        }
        StudyQuestionActivity quiz = Robolectric.buildActivity(StudyQuestionActivity.class, books).setup().get();
        shadowOf(quiz.wordSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(quiz.sentenceSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The first question is in language 1: an English word shown with Korean choices. answer
        // is 1-based.
        assertEquals(1, quiz.question.language);
        assertTrue(korean.containsKey(quiz.question.text));
        int right = quiz.question.answer - 1;
        assertEquals(korean.get(quiz.question.text), quiz.examButtons[right].getText().toString());

        // The wrong choice is the next button, wrapping at 4, so it never equals the right one.
        int wrong = (right + 1) % 4;
        // A wrong pick marks only itself and leaves the other buttons enabled. The right pick
        // marks itself and disables the rest.
        quiz.examButtons[wrong].performClick();
        assertEquals(View.VISIBLE, quiz.resultViews[wrong].getVisibility());
        assertEquals(R.drawable.ic_xxxxxxxxxx, shadowOf(quiz.resultViews[wrong].getBackground()).getCreatedFromResId());
        assertTrue(quiz.examButtons[right].isEnabled());
        quiz.examButtons[right].performClick();
        assertEquals(R.drawable.ic_oooooooooo, shadowOf(quiz.resultViews[right].getBackground()).getCreatedFromResId());
        assertFalse(quiz.examButtons[wrong].isEnabled());

        quiz.speakButton.performClick();
        assertEquals(quiz.question.text, shadowOf(quiz.wordSpeech).getLastSpokenText());

        // The next question switches to language 2: Korean text, spoken by sentenceSpeech, with
        // the earlier marks cleared.
        quiz.nextButton.performClick();
        assertEquals(2, quiz.question.language);
        assertEquals(View.GONE, quiz.resultViews[wrong].getVisibility());
        assertTrue(korean.containsValue(quiz.question.text));
        quiz.speakButton.performClick();
        assertEquals(quiz.question.text, shadowOf(quiz.sentenceSpeech).getLastSpokenText());
    }

    /**
     * Polls up to 300 rounds. Each round advances the main looper 20 ms and sleeps 20 ms so
     * background threads can run, about 6 s in all. It fails if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
