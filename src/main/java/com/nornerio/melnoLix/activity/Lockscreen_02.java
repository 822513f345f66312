/*
 * Runs a one-question, four-choice vocabulary quiz on the lock screen, in a word or sentence
 * layout chosen by the question's type. onCreate loads AppState, picks the stage from the theme,
 * fetches a Question for the selected words and fills both sets of choice buttons. onClick then
 * grades taps, speaks the question text through one of two TextToSpeech engines, and toggles the
 * auto-speak icon. Leaving through finish files the question as missed if any wrong choice was
 * tapped and stores the last-run time, and onDestroy releases both speech engines.
 */
package com.nornerio.melnoLix.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerio.melnoLix.R;

import app.english.EnglishDao;

import app.melnolix.listener.CloseActivityListener;
import app.melnolix.listener.EnglishTtsInitListener;
import app.melnolix.listener.KoreanTtsInitListener;

import app.util.AppState;
import app.util.DialogHelper;
import app.util.Logger;
import app.util.Preferences;

import model.Question;

public class Lockscreen_02 extends AppCompatActivity implements View.OnClickListener
{
	public static Logger log = Logger.forTag("Lockscreen_02");
	public static Lockscreen_02 sInstance = null;
	
	public Lockscreen_02 context = this;
	
	/**
	 * Stage codes passed to getQuizItem and used to pick the title; theme 11 selects STAGE_SIMPLE
	 * and every other theme selects STAGE_NORMAL.
	 */
	private final int STAGE_SIMPLE = 1;
	private final int STAGE_NORMAL = 2;
	public int stage = 0;	// 1:간단, 2:보통
	public Question question = null;
	
	public View backButton = null;
	public TextView titleView = null;
	public TextView questionView = null;
	
	public TextView exam01Button = null;
	public TextView exam02Button = null;
	public TextView exam03Button = null;
	public TextView exam04Button = null;
	public TextView result01View = null;
	public TextView result02View = null;
	public TextView result03View = null;
	public TextView result04View = null;
	
	public TextView exam11Button = null;
	public TextView exam12Button = null;
	public TextView exam13Button = null;
	public TextView exam14Button = null;
	public TextView result11View = null;
	public TextView result12View = null;
	public TextView result13View = null;
	public TextView result14View = null;
	
	public String word = null;
	
	public Button nextButton = null;
	public LinearLayout wordLayout = null;
	public LinearLayout sentenceLayout = null;
	
	/**
	 * Both engines start initialising in onCreate, and onClick calls speak on one only while its
	 * matching ready flag is true.
	 */
	public TextToSpeech englishTts = null;
	public TextToSpeech koreanTts = null;
	public boolean englishTtsReady = false;
	public boolean koreanTtsReady = false;
	public TextView autoSpeakButton = null;
	public TextView speakButton = null;
	public boolean autoSpeak = false;
	
	// 모두 정답 여부
	public boolean allCorrect = true;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen_02);
		
		sInstance = this;
		
		AppState.getInstance(this.context).load(this.context);
		
		
		// 학습 단어 정보 받기
		word = AppState.instance.selectedWords;
		titleView = (TextView)findViewById(R.id.tvTitle);
		backButton = findViewById(R.id.btnBack);
		
		questionView = (TextView)findViewById(R.id.tvQuestion);
		exam01Button = (TextView)findViewById(R.id.btnExam01);
		exam02Button = (TextView)findViewById(R.id.btnExam02);
		exam03Button = (TextView)findViewById(R.id.btnExam03);
		exam04Button = (TextView)findViewById(R.id.btnExam04);
		exam11Button = (TextView)findViewById(R.id.btnExam11);
		exam12Button = (TextView)findViewById(R.id.btnExam12);
		exam13Button = (TextView)findViewById(R.id.btnExam13);
		exam14Button = (TextView)findViewById(R.id.btnExam14);
		nextButton = (Button)findViewById(R.id.btnNext);
		speakButton = (TextView)findViewById(R.id.btnSpeak);
		autoSpeakButton = (TextView)findViewById(R.id.btnSpeakAuto);
		
		result01View = (TextView)findViewById(R.id.tvExamResult01);
		result02View = (TextView)findViewById(R.id.tvExamResult02);
		result03View = (TextView)findViewById(R.id.tvExamResult03);
		result04View = (TextView)findViewById(R.id.tvExamResult04);
		result11View = (TextView)findViewById(R.id.tvExamResult11);
		result12View = (TextView)findViewById(R.id.tvExamResult12);
		result13View = (TextView)findViewById(R.id.tvExamResult13);
		result14View = (TextView)findViewById(R.id.tvExamResult14);
		
		
		// Result marks start hidden and appear for a choice only once it is tapped.
		result01View.setVisibility(View.GONE);
		result02View.setVisibility(View.GONE);
		result03View.setVisibility(View.GONE);
		result04View.setVisibility(View.GONE);
		
		result11View.setVisibility(View.GONE);
		result12View.setVisibility(View.GONE);
		result13View.setVisibility(View.GONE);
		result14View.setVisibility(View.GONE);
		
		// The next button is visible from the start, so the quiz can be left without answering; in
		// that case allCorrect stays true and nothing is filed as missed.
		nextButton.setVisibility(View.VISIBLE);
		
		speakButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		exam01Button.setOnClickListener(this);
		exam02Button.setOnClickListener(this);
		exam03Button.setOnClickListener(this);
		exam04Button.setOnClickListener(this);
		exam11Button.setOnClickListener(this);
		exam12Button.setOnClickListener(this);
		exam13Button.setOnClickListener(this);
		exam14Button.setOnClickListener(this);
		autoSpeakButton.setOnClickListener(this);
		
		
		wordLayout = (LinearLayout)findViewById(R.id.layoutWord);
		sentenceLayout = (LinearLayout)findViewById(R.id.layoutSentence);
		wordLayout.setVisibility(View.VISIBLE);
		sentenceLayout.setVisibility(View.GONE);
		
		
		// 호출화면별 모드 구분(1:간단, 2:보통)
		if(AppState.instance.theme == 11)
		{
			stage = STAGE_SIMPLE;
		}
		else
		{
			stage = STAGE_NORMAL;
		}
		if(stage == STAGE_SIMPLE)
		{
			titleView.setText("학습하기 (영문)");
		}
		else if(stage == STAGE_NORMAL)
		{
			titleView.setText("학습하기 (한글)");
		}
		
		
		// 자동 발음 재생
		autoSpeak = false;
		// Auto-speak starts off on each open, and these are the same off-state icons that the
		// toggle in onClick switches back to.
		speakButton.setBackgroundResource(R.drawable.ic_speak);
		autoSpeakButton.setBackgroundResource(R.drawable.ic_speak_auto_off);
		
		
		// 영문 tts
		englishTts = new TextToSpeech(context, new EnglishTtsInitListener(this));
		// 한글 tts
		koreanTts = new TextToSpeech(context, new KoreanTtsInitListener(this));
		
		
		try
		{
			//다음문제 가져오기
			EnglishDao dao = EnglishDao.getInstance(context);
			// If loading throws, question stays null, so the screen closes below before any tap
			// can reach it.
			this.question = dao.getQuizItem(stage, word);
			
			
			// 추가 학습인데 문제가 없을때
			if(stage == 3 && this.question.hasQuestion == false)
			{
				DialogHelper.showDialog(context, "", "복습하려는 틀린문제가 없습니다", new CloseActivityListener(this), null);
			}
			
			
			if(question.type == 1)
			{
				wordLayout.setVisibility(View.VISIBLE);
				sentenceLayout.setVisibility(View.GONE);
			}
			else
			{
				wordLayout.setVisibility(View.GONE);
				sentenceLayout.setVisibility(View.VISIBLE);
			}
			
			
			questionView.setText(this.question.text);
			
			exam01Button.setText(this.question.choice1);
			exam02Button.setText(this.question.choice2);
			exam03Button.setText(this.question.choice3);
			exam04Button.setText(this.question.choice4);
			
			// Both button sets get the same four choices, so whichever layout is visible offers
			// them; choiceN maps to answer N in onClick.
			exam11Button.setText(this.question.choice1);
			exam12Button.setText(this.question.choice2);
			exam13Button.setText(this.question.choice3);
			exam14Button.setText(this.question.choice4);
			
			// Re-enabling the buttons and hiding the results again resets the screen to an
			// unanswered state, whatever the layout file sets.
			exam01Button.setEnabled(true);
			exam02Button.setEnabled(true);
			exam03Button.setEnabled(true);
			exam04Button.setEnabled(true);
			
			exam11Button.setEnabled(true);
			exam12Button.setEnabled(true);
			exam13Button.setEnabled(true);
			exam14Button.setEnabled(true);
			
			result01View.setVisibility(View.GONE);
			result02View.setVisibility(View.GONE);
			result03View.setVisibility(View.GONE);
			result04View.setVisibility(View.GONE);
			
			result11View.setVisibility(View.GONE);
			result12View.setVisibility(View.GONE);
			result13View.setVisibility(View.GONE);
			result14View.setVisibility(View.GONE);
			
			nextButton.setVisibility(View.VISIBLE);
		}
		catch(Exception e)
		{
			DialogHelper.showShortToast(context, "학습정보 로드실패");
			// onCreate does not return after this, so the window flags below are still applied to
			// the closing screen.
			finish();
		}
	
		
		if(AppState.instance.isFrontLockscreen == true)
		{
			// Shows the quiz over the keyguard only when front mode is on; the flags are added
			// after the content is built.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
					|WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					|WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
					);
		}
	}

	
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		
		try
		{
			// Each engine is stopped before shutdown to cut off speech in progress, then nulled so
			// the released engine is not used again.
			if(englishTts != null)
			{
				englishTts.stop();
				englishTts.shutdown();
				englishTts = null;
			}
			
			if(koreanTts != null)
			{
				koreanTts.stop();
				koreanTts.shutdown();
				koreanTts = null;
			}
		}
		catch(Exception e)
		{
			// Any exception while releasing the engines is printed and otherwise ignored.
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onClick(View view)
	{
		// The checks below are separate ifs rather than one chain, but each compares against a
		// different view, so only the branch for the tapped view takes effect.
		if(view == backButton)
		{
			onBackPressed();
		}
		
		// Language 1 goes to the English engine and any other value to the Korean one; QUEUE_FLUSH
		// drops anything still being spoken, and a tap before that engine is ready does nothing.
		if(view == speakButton)
		{
			if(question.language == 1)
			{
				if(englishTtsReady == true)
				{
					// 영문
					englishTts.speak(question.text, TextToSpeech.QUEUE_FLUSH, null, null);
				}
			}
			else
			{
				if(koreanTtsReady == true)
				{
					// 한글
					koreanTts.speak(question.text, TextToSpeech.QUEUE_FLUSH, null, null);
				}
			}
		}
		
		if(view == autoSpeakButton)
		{
			// Flips autoSpeak and swaps both icons, including the speak button's icon, so each
			// reflects the current mode.
			if(autoSpeak == false)
			{
				autoSpeakButton.setBackgroundResource(R.drawable.ic_speak_auto_on);
				speakButton.setBackgroundResource(R.drawable.ic_speak_on);
				
				autoSpeak = true;
			}
			else
			{
				autoSpeakButton.setBackgroundResource(R.drawable.ic_speak_auto_off);
				speakButton.setBackgroundResource(R.drawable.ic_speak);
				
				autoSpeak = false;
			}
		}
		
		
		// Choice buttons 01–04 and 11–14 both map to answers 1–4. A correct tap marks O, locks
		// that set and closes the screen; a wrong tap marks X, clears allCorrect and leaves the
		// buttons enabled so the user can try again. For example, with answer 3, tapping 1 then 3
		// shows X then O and closes, and finish records the question as missed.
		if(view == exam01Button)
		{
			result01View.setVisibility(View.VISIBLE);
			if(question.answer == 1)
			{
				result01View.setBackgroundResource(R.drawable.ic_oooooooooo);
				
				exam01Button.setEnabled(false);
				exam02Button.setEnabled(false);
				exam03Button.setEnabled(false);
				exam04Button.setEnabled(false);
				
				nextButton.setVisibility(View.VISIBLE);
				
				// The screen closes straight after a correct answer, so the next button never
				// needs pressing on this path.
				finish();
			}
			else
			{
				allCorrect = false;
				result01View.setBackgroundResource(R.drawable.ic_xxxxxxxxxx);
			}
		}
		else if(view == exam02Button)
		{
			result02View.setVisibility(View.VISIBLE);
			if(question.answer == 2)
			{
				result02View.setBackgroundResource(R.drawable.ic_oooooooooo);
				
				exam01Button.setEnabled(false);
				exam02Button.setEnabled(false);
				exam03Button.setEnabled(false);
				exam04Button.setEnabled(false);
				
				nextButton.setVisibility(View.VISIBLE);
				
				finish();
			}
			else
			{
				allCorrect = false;
				result02View.setBackgroundResource(R.drawable.ic_xxxxxxxxxx);
			}
		}
		else if(view == exam03Button)
		{
			result03View.setVisibility(View.VISIBLE);
			if(question.answer == 3)
			{
				result03View.setBackgroundResource(R.drawable.ic_oooooooooo);
				
				exam01Button.setEnabled(false);
				exam02Button.setEnabled(false);
				exam03Button.setEnabled(false);
				exam04Button.setEnabled(false);
				
				nextButton.setVisibility(View.VISIBLE);
				
				finish();
			}
			else
			{
				allCorrect = false;
				result03View.setBackgroundResource(R.drawable.ic_xxxxxxxxxx);
			}
		}
		else if(view == exam04Button)
		{
			result04View.setVisibility(View.VISIBLE);
			if(question.answer == 4)
			{
				result04View.setBackgroundResource(R.drawable.ic_oooooooooo);
				
				exam01Button.setEnabled(false);
				exam02Button.setEnabled(false);
				exam03Button.setEnabled(false);
				exam04Button.setEnabled(false);
				
				nextButton.setVisibility(View.VISIBLE);
				
				finish();
			}
			else
			{
				allCorrect = false;
				result04View.setBackgroundResource(R.drawable.ic_xxxxxxxxxx);
			}
		}
		
		
		// Same grading as the first set, for the second button set; allCorrect is shared, so a
		// wrong tap in either set counts.
		if(view == exam11Button)
		{
			result11View.setVisibility(View.VISIBLE);
			if(question.answer == 1)
			{
				result11View.setBackgroundResource(R.drawable.ic_oooooooooo);
				
				exam11Button.setEnabled(false);
				exam12Button.setEnabled(false);
				exam13Button.setEnabled(false);
				exam14Button.setEnabled(false);
				
				nextButton.setVisibility(View.VISIBLE);
				
				finish();
			}
			else
			{
				allCorrect = false;
				result11View.setBackgroundResource(R.drawable.ic_xxxxxxxxxx);
			}
		}
		else if(view == exam12Button)
		{
			result12View.setVisibility(View.VISIBLE);
			if(question.answer == 2)
			{
				result12View.setBackgroundResource(R.drawable.ic_oooooooooo);
				
				exam11Button.setEnabled(false);
				exam12Button.setEnabled(false);
				exam13Button.setEnabled(false);
				exam14Button.setEnabled(false);
				
				nextButton.setVisibility(View.VISIBLE);
				
				finish();
			}
			else
			{
				allCorrect = false;
				result12View.setBackgroundResource(R.drawable.ic_xxxxxxxxxx);
			}
		}
		else if(view == exam13Button)
		{
			result13View.setVisibility(View.VISIBLE);
			if(question.answer == 3)
			{
				result13View.setBackgroundResource(R.drawable.ic_oooooooooo);
				
				exam11Button.setEnabled(false);
				exam12Button.setEnabled(false);
				exam13Button.setEnabled(false);
				exam14Button.setEnabled(false);
				
				nextButton.setVisibility(View.VISIBLE);
				
				finish();
			}
			else
			{
				allCorrect = false;
				result13View.setBackgroundResource(R.drawable.ic_xxxxxxxxxx);
			}
		}
		else if(view == exam14Button)
		{
			result14View.setVisibility(View.VISIBLE);
			if(question.answer == 4)
			{
				result14View.setBackgroundResource(R.drawable.ic_oooooooooo);
				
				exam11Button.setEnabled(false);
				exam12Button.setEnabled(false);
				exam13Button.setEnabled(false);
				exam14Button.setEnabled(false);
				
				nextButton.setVisibility(View.VISIBLE);
				
				finish();
			}
			else
			{
				allCorrect = false;
				result14View.setBackgroundResource(R.drawable.ic_xxxxxxxxxx);
			}
		}
		
		
		// Leaving through next still goes through finish, so any earlier wrong tap is filed.
		if(view == nextButton)
		{
			finish();
		}
	}
	
	@Override
	public final void finish() 
	{
		super.finish();
		
		//틀린문제리스트에 추가
		if(stage != 3 && allCorrect == false)
		{
			// Runs only after at least one wrong tap, so question is never null here: a failed
			// load closes the screen before any tap and leaves allCorrect true.
			EnglishDao dao = EnglishDao.getInstance(context);
			dao.insertQuizItem(question);
		}
		
		// 현재 시간을 마지막 실행 시간으로 갱신
		AppState.instance.lockscreenCycleDate = DialogHelper.currentTimestamp();
		// Stored under the same preference key as the word list screen, so either screen resets
		// the shared last-run time.
		Preferences.putStringPreference(context, "mLockscreenCycleDate", AppState.instance.lockscreenCycleDate);
		
		sInstance = null;
		
		overridePendingTransition(0, 0);
	}
}
