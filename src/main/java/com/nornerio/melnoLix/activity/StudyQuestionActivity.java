package com.nornerio.melnoLix.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.nornerio.melnoLix.R;

import app.base.BaseActivity;
import app.english.EnglishDao;
import app.melnolix.listener.StudyQuestionEnglishTtsInitListener;
import app.melnolix.listener.StudyQuestionKoreanTtsInitListener;
import app.util.DialogHelper;
import model.Question;

/**
 * Quiz-study on the lock screen quiz layout: one question at a time from the chosen books, English
 * and Korean questions in turn, O or X beside a picked choice.
 */
public class StudyQuestionActivity extends BaseActivity implements View.OnClickListener
{
	public StudyQuestionActivity activity = this;

	public String category = null;
	/** The question query's study mode: 1 English question, 2 Korean question. */
	public int stage = 2;
	public Question question = null;

	public TextView questionView = null;
	public TextView speakButton = null;
	public View nextButton = null;
	public TextView[] examButtons = new TextView[4];
	public TextView[] resultViews = new TextView[4];

	public TextToSpeech wordSpeech = null;
	public TextToSpeech sentenceSpeech = null;
	public boolean wordSpeechReady = false;
	public boolean sentenceSpeechReady = false;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen_02);

		// Null if the extra is missing; it is passed unchanged to every quiz query.
		category = getIntent().getStringExtra(MainActivity.INTENT_PARM_BOOKS);

		((TextView) findViewById(R.id.tvTitle)).setText("문제 학습");
		// Reuses the lock screen quiz layout and hides the parts this screen does not use.
		findViewById(R.id.layoutSentence).setVisibility(View.GONE);
		findViewById(R.id.btnSpeakAuto).setVisibility(View.GONE);
		findViewById(R.id.btnBack).setOnClickListener(this);
		questionView = (TextView) findViewById(R.id.tvQuestion);
		speakButton = (TextView) findViewById(R.id.btnSpeak);
		speakButton.setBackgroundResource(R.drawable.ic_speak);
		speakButton.setOnClickListener(this);
		nextButton = findViewById(R.id.btnNext);
		((TextView) nextButton).setText("다음 문제");
		nextButton.setOnClickListener(this);

		// Index i in these arrays is choice i + 1 in Question.answer.
		int[] examIds = {R.id.btnExam01, R.id.btnExam02, R.id.btnExam03, R.id.btnExam04};
		int[] resultIds = {R.id.tvExamResult01, R.id.tvExamResult02, R.id.tvExamResult03, R.id.tvExamResult04};
		for (int i = 0; i < 4; i++)
		{
			examButtons[i] = (TextView) findViewById(examIds[i]);
			examButtons[i].setOnClickListener(this);
			resultViews[i] = (TextView) findViewById(resultIds[i]);
		}

		// The ready flags start false, and the speak button does nothing until they are set.
		wordSpeech = new TextToSpeech(this, new StudyQuestionEnglishTtsInitListener(this));
		sentenceSpeech = new TextToSpeech(this, new StudyQuestionKoreanTtsInitListener(this));

		// The first call flips stage from 2 to 1, so the first question is an English one.
		nextQuestion();
	}

	public final void nextQuestion()
	{
		// Alternates between 1 and 2 on every call, even when the load then fails.
		stage = stage == 1 ? 2 : 1;
		question = EnglishDao.getInstance(this).getQuizItem(stage, category);
		// On failure the previous question's text and buttons stay on screen.
		if (!question.hasQuestion)
		{
			DialogHelper.showShortToast(this, "학습정보 로드실패");
			return;
		}
		questionView.setText(question.text);
		String[] choices = {question.choice1, question.choice2, question.choice3, question.choice4};
		for (int i = 0; i < 4; i++)
		{
			examButtons[i].setText(choices[i]);
			examButtons[i].setEnabled(true);
			resultViews[i].setVisibility(View.GONE);
		}
	}

	@Override
	public final void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.btnBack)
		{
			finish();
		}
		else if (id == R.id.btnNext)
		{
			nextQuestion();
		}
		else if (id == R.id.btnSpeak)
		{
			// language 1 uses wordSpeech; any other value uses sentenceSpeech.
			if (question.language == 1 && wordSpeechReady)
			{
				wordSpeech.speak(question.text, TextToSpeech.QUEUE_FLUSH, null, null);
			}
			else if (question.language != 1 && sentenceSpeechReady)
			{
				sentenceSpeech.speak(question.text, TextToSpeech.QUEUE_FLUSH, null, null);
			}
		}
		else
		{
			for (int i = 0; i < 4; i++)
			{
				if (view == examButtons[i])
				{
					// answer is 1-based, so button 0 is right when answer is 1.
					boolean right = question.answer == i + 1;
					resultViews[i].setVisibility(View.VISIBLE);
					resultViews[i].setBackgroundResource(right ? R.drawable.ic_oooooooooo : R.drawable.ic_xxxxxxxxxx);
					// Only a right pick locks all four buttons. After a wrong pick the others can
					// still be tried.
					for (int j = 0; right && j < 4; j++)
					{
						examButtons[j].setEnabled(false);
					}
				}
			}
		}
	}

	@Override
	public final void onDestroy()
	{
		wordSpeech.shutdown();
		sentenceSpeech.shutdown();
		super.onDestroy();
	}
}
