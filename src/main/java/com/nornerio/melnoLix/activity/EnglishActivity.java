package com.nornerio.melnoLix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.BaseActivity;
import app.melnolix.listener.EnglishActivityEnglishTtsInitListener;
import app.melnolix.listener.EnglishActivityKoreanTtsInitListener;
import app.melnolix.listener.EnglishDeleteTask;
import app.melnolix.listener.EnglishFileOpenResultListener;
import app.melnolix.listener.EnglishLoadTask;
import app.melnolix.listener.EnglishRowMenuClickListener;
import app.melnolix.listener.EnglishSpeakClickListener;
import app.util.AppState;
import model.WordItem;
import ui.lists.EnglishAdapter;

/**
 * The words of AppState.selectedBook. Background tasks report through handler: 0 loaded or
 * deleted, 1 import finished, 2 one word imported, 3 one word deleted.
 */
public class EnglishActivity extends BaseActivity implements View.OnClickListener, Handler.Callback
{
	public EnglishActivity activity = this;

	public int bookId = 0;
	public ArrayList<WordItem> words = new ArrayList<WordItem>();
	public HashMap<Integer, WordItem> wordMap = new HashMap<Integer, WordItem>();
	public EnglishAdapter adapter = null;
	/**
	 * Runs on the main looper, so the worker tasks can send their codes while handleMessage safely
	 * touches the views.
	 */
	public Handler handler = new Handler(Looper.getMainLooper(), this);
	public int wordCount = 0;
	public int deleteCount = 0;

	public TextView loadingText = null;
	public View progressLayout = null;
	public Button deleteButton = null;
	public ActivityResultLauncher fileOpenLauncher = null;

	public TextToSpeech engSpeech = null;
	public TextToSpeech korSpeech = null;
	public boolean engReady = false;
	public boolean korReady = false;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_english);

		// AppState.selectedBook must be set before this screen starts; if it is null, this line
		// throws.
		bookId = AppState.selectedBook.id;
		((TextView) findViewById(R.id.tvTitle)).setText(AppState.selectedBook.name);
		loadingText = (TextView) findViewById(R.id.tvLoading);
		progressLayout = findViewById(R.id.layoutProgress);
		deleteButton = (Button) findViewById(R.id.btnDeleteSelected);
		deleteButton.setOnClickListener(this);
		findViewById(R.id.btnSelectMode).setOnClickListener(this);
		findViewById(R.id.btnImport).setOnClickListener(this);

		// The adapter shares the words list, so the tasks change both at once.
		adapter = new EnglishAdapter(words);
		adapter.menuListener = new EnglishRowMenuClickListener(this);
		adapter.speakListener = new EnglishSpeakClickListener(this);
		((RecyclerView) findViewById(R.id.rvEnglish)).setAdapter(adapter);

		// Each language has its own engine, and each engine has its own init listener; engReady
		// and korReady start false.
		engSpeech = new TextToSpeech(this, new EnglishActivityEnglishTtsInitListener(this));
		korSpeech = new TextToSpeech(this, new EnglishActivityKoreanTtsInitListener(this));
		// Registered during onCreate, before the activity starts, as the activity result API
		// requires.
		fileOpenLauncher = registerForActivityResult(new EnglishFileOpenResultListener(this));

		loadingText.setText("데이터 로드중 ...");
		showProgress(true);
		// Loading runs off the main thread. Message 0 hides the progress and redraws the list.
		new Thread(new EnglishLoadTask(this)).start();
	}

	@Override
	public final void onDestroy()
	{
		// Both engines were created in onCreate and are released here, before the activity goes.
		engSpeech.shutdown();
		korSpeech.shutdown();
		super.onDestroy();
	}

	/**
	 * Callable from any thread; the view changes on the main thread.
	 */
	public final void showProgress(final boolean show)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	@Override
	public final void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.btnSelectMode)
		{
			// Select mode shows the row toggles and menus, and the delete button.
			adapter.showToggle = !adapter.showToggle;
			deleteButton.setVisibility(adapter.showToggle ? View.VISIBLE : View.GONE);
			// Redraws every row, because each row's toggle visibility changes.
			adapter.notifyDataSetChanged();
		}
		else if (id == R.id.btnDeleteSelected)
		{
			loadingText.setText("삭제중 ...");
			showProgress(true);
			// Deletion runs on a worker thread. Message 3 reports each word and message 0 ends the
			// run.
			new Thread(new EnglishDeleteTask(this)).start();
		}
		else if (id == R.id.btnImport)
		{
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			// Only files of this MIME type are offered. EnglishFileOpenResultListener receives the
			// chosen file.
			intent.setType("application/vnd.ms-excel");
			fileOpenLauncher.launch(intent);
		}
	}

	@Override
	public final boolean handleMessage(Message msg)
	{
		if (msg.what == 0)
		{
			showProgress(false);
			adapter.notifyDataSetChanged();
		}
		else if (msg.what == 1)
		{
			// The list itself is redrawn by the reload the import starts.
			showProgress(false);
		}
		else if (msg.what == 2)
		{
			// wordCount is written by the import task; this message only redraws the count.
			loadingText.setText("단어 등록중 ... " + wordCount);
		}
		else if (msg.what == 3)
		{
			loadingText.setText("삭제중 ... " + deleteCount);
		}
		// Every code, known or not, counts as handled.
		return true;
	}
}
