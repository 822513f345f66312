package com.nornerio.melnoLix.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.melnolix.listener.StudySpeakEnglishTtsInitListener;
import app.melnolix.listener.StudySpeakKoreanTtsInitListener;
import app.melnolix.listener.StudySpeakLoadTask;
import app.melnolix.listener.StudySpeakPlayLoop;
import app.melnolix.listener.StudySpeakReplayClickListener;
import app.melnolix.listener.TtsQueueReceiver;
import model.WordItem;
import ui.lists.EnglishAdapter;

/**
 * Listen-study: reads the words of the chosen books aloud, English then Korean, one row after
 * another, marking the row being spoken.
 */
public class StudySpeakEnglishActivity extends BaseActivity
{
	/** Passed to the word query as its random order. */
	public static boolean autoPlayEnabled = false;

	public StudySpeakEnglishActivity activity = this;

	public String category = null;
	public ArrayList<WordItem> words = new ArrayList<WordItem>();
	public EnglishAdapter adapter = null;

	public TextToSpeech speech = null;
	public TextToSpeech speech1 = null;
	public boolean speechReady = false;
	public boolean speech1Ready = false;

	/**
	 * volatile, so a change made on the main thread is seen at once by other threads.
	 */
	public volatile boolean playing = false;
	public int currentIndex = 0;
	public Thread playThread = null;
	public TtsQueueReceiver ttsQueueReceiver = null;

	/** 0: the words are loaded; play starts once both engines are ready. */
	public Handler updateHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			adapter.notifyDataSetChanged();
			// Nothing plays for an empty list or while the screen is finishing.
			if (words.isEmpty() || isFinishing())
			{
				return;
			}
			if (speechReady && speech1Ready)
			{
				startAutoPlay();
			}
			else
			{
				// Checks again every 300 ms until both engines are ready. onDestroy removes any
				// pending check.
				sendEmptyMessageDelayed(0, 300);
			}
		}
	};

	/** 0: marks the row about to be spoken. */
	public Handler highlightHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			// currentIndex must be a valid index into words when this runs.
			words.get(currentIndex).selected = true;
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_speak);

		category = getIntent().getStringExtra(MainActivity.INTENT_PARM_BOOKS);

		// The row toggles show which word is being spoken; a row's speak button restarts from it.
		adapter = new EnglishAdapter(words);
		adapter.showToggle = true;
		adapter.speakListener = new StudySpeakReplayClickListener(this);
		((RecyclerView) findViewById(R.id.rvEnglish)).setAdapter(adapter);

		speech = new TextToSpeech(this, new StudySpeakEnglishTtsInitListener(this));
		speech1 = new TextToSpeech(this, new StudySpeakKoreanTtsInitListener(this));

		ttsQueueReceiver = new TtsQueueReceiver(this);
		// Listens for the TTS queue-completed broadcast. onDestroy unregisters it.
		registerReceiver(ttsQueueReceiver, new IntentFilter(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED));

		new Thread(new StudySpeakLoadTask(this)).start();
	}

	/**
	 * Plays from currentIndex on a new playThread, after the one before has stopped.
	 */
	public final void startAutoPlay()
	{
		// Kept across the stop, so play resumes from the same row.
		int start = currentIndex;
		stopAutoPlay();
		currentIndex = start;
		playing = true;
		playThread = new Thread(new StudySpeakPlayLoop(this));
		playThread.start();
	}

	public final void stopAutoPlay()
	{
		playing = false;
		if (playThread == null)
		{
			return;
		}
		// Interrupting the thread and stopping both engines before join keeps the wait from
		// lasting through the current utterance.
		playThread.interrupt();
		speech.stop();
		speech1.stop();
		try
		{
			// Blocks the main thread until the old loop ends, so two play threads never overlap.
			playThread.join();
		}
		catch (InterruptedException e)
		{
			e.getMessage();
		}
	}

	@Override
	public final void onDestroy()
	{
		// Pending start checks are removed first, so none can restart play after the stop.
		updateHandler.removeMessages(0);
		stopAutoPlay();
		unregisterReceiver(ttsQueueReceiver);
		speech.shutdown();
		speech1.shutdown();
		super.onDestroy();
	}
}
