/*
 * Shows a list of randomly chosen words from the user's selected word set as a lock-screen
 * overlay, styled from the theme, colours and transparency saved in AppState. onCreate loads the
 * saved state first and decides whether to run at all. It then builds the bars, the close button
 * and the word list, and setCorners shapes the rounded backgrounds. The close and settings buttons
 * both leave through finish, which stores the current time as the last lock-screen run. The static
 * sInstance is set while the screen is open and cleared in finish.
 */
package com.nornerio.melnoLix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;

import java.util.ArrayList;

import app.english.EnglishDao;

import app.util.AppState;
import app.util.DialogHelper;
import app.util.Logger;
import app.util.Preferences;

import model.WordItem;

import ui.lists.LockscreenAdapter;

public class Lockscreen_01 extends Activity implements View.OnClickListener
{
	public static Logger log = Logger.forTag("Lockscreen_01");
	public static String intentExtraFromSetting = "INTENT_PARM_FROM_SETTING";
	public static Lockscreen_01 sInstance = null;
	
	public Lockscreen_01 context = this;
	
	public Button closeButton = null;
	public LockscreenAdapter wordAdapter = null;
	public RecyclerView wordList = null;
	public ArrayList<WordItem> words = null;
	
	public TextView settingButton = null;
	public boolean fromSetting = false;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen_01);
		
		sInstance = this;
		
		// Settings must be loaded before reading selectedWords, theme and colours below.
		AppState.getInstance(context).load(context);
		
		
		// 인테트에서 설정값 받기
		String parmFromSetting= getIntent().getStringExtra(intentExtraFromSetting);
		// An extra of exactly "1" marks a preview opened from settings, which is shown even with
		// no words selected; any other value, or none, makes an empty selection close the screen
		// at once.
		if("1".equals(parmFromSetting) == true)
		{
			// 셋팅에서 넘어온 경우
			fromSetting = true;
		}
		else
		{
			// 그외 경우
			if(AppState.instance.selectedWords.length() == 0)
			{
				// The overridden finish still runs here, so the last-run time is stored even
				// though nothing was shown.
				finish();
				return;
			}
		}
		
		if(AppState.instance.isFrontLockscreen == true)
		{
			// These flags let the window appear over the keyguard and dismiss it, and they are
			// added only when the lock-screen front mode is on.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
					|WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					|WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
					);
		}
		
		
		// 스킨
		int imgResId = AppState.instance.theme;
		
		View layoutLockscreen = findViewById(R.id.layoutLockscreen);
		
		TextView txtViewTitle = null;
		
		settingButton = (TextView)findViewById(R.id.btnSetting);
		settingButton.setOnClickListener(this);
		
		closeButton = (Button)findViewById(R.id.btnClose);
		closeButton.setOnClickListener(this);
		
		// Word list
		wordList = (RecyclerView)findViewById(R.id.listview);
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 1);
		wordList.setLayoutManager(mLayoutManager);
		// Color.parseColor needs a "#RRGGBB" or "#AARRGGBB" string, so the prefix picked by
		// transRate joined with colorTextBkgnd must form one of those.
		wordList.setBackgroundColor(Color.parseColor("#"+AppState.colorPrefixes[AppState.instance.transRate]+AppState.instance.colorTextBkgnd));
		
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(AppState.instance.getThemeColor()));
		
		// Theme 0 rounds the outer corners: top bar gets top corners, close button bottom corners,
		// radius 40 px each.
		if(imgResId==0)
		{
			setCorners(gd, 40.0f, 40.0f, 0.0f, 0.0f);
		}
		
		findViewById(R.id.top).setBackground(gd);
		txtViewTitle = (TextView)findViewById(R.id.tvTitle);
		txtViewTitle.setTextColor(Color.parseColor(AppState.instance.getTextColor()));
		
		// A fresh drawable is needed because the close button takes different corner radii from
		// the top bar; reusing the first one would give both the same shape.
		gd = new GradientDrawable();
		gd.setColor(Color.parseColor(AppState.instance.getThemeColor()));
		
		if(imgResId==0)
		{
			setCorners(gd, 0.0f, 0.0f, 40.0f, 40.0f);
		}
		
		closeButton.setBackground(gd);
		closeButton.setTextColor(Color.parseColor(AppState.instance.getTextColor()));
		
		// Themes 1 and above drop padding and use 50 dp bars; themes 2 and above hide the bar and
		// close button entirely.
		if(imgResId > 0)
		{
			layoutLockscreen.setPadding(0, 0, 0, 0);
			// 50 dp is turned into pixels for the current screen density, for example 100 px at a
			// density of 2.0.
			findViewById(R.id.top).getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
			closeButton.getLayoutParams().height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
			
			// 상단바와 닫기 버튼 숨김
			if(imgResId >= 2)
			{
				findViewById(R.id.top).setVisibility(View.GONE);
				closeButton.setVisibility(View.GONE);
			}
		}
		
		
		//리스트 불러오기
		try
		{
			// 영어 + 의미 리스트
			EnglishDao dao = EnglishDao.getInstance(context);
			words = dao.getRandomWords(AppState.instance.selectedWords);
			
			if(fromSetting == true)
			{
				// 셋팅에서 넘어온겨우 테스트 데이터
				if(words.size() == 0)
				{
					// An empty preview gets ten placeholder rows so the styling can still be seen;
					// this relies on the list from getRandomWords accepting additions.
					for(int i=0; i<10; i++)
					{
						WordItem mData = new WordItem();
						mData.type = 1;
						mData.english = "TEST";
						mData.korean = "테스트";
						words.add(mData);
					}
				}
			}
		
			wordAdapter = new LockscreenAdapter(words);
			wordList.setAdapter(wordAdapter);
			wordAdapter.notifyDataSetChanged();
		}
		catch (Exception e) 
		{
			// On failure no adapter is attached, so the list stays empty while the screen stays
			// open.
			e.printStackTrace();
		}
	}
	
	
	// radii: tl, tr, br, bl
	public static void setCorners(GradientDrawable drawable, float topLeft, float topRight, float bottomRight, float bottomLeft)
	{
		// setCornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
		// bottom-left, and each radius is given twice for round corners, so setCorners(gd, 40, 40,
		// 0, 0) passes {40,40,40,40,0,0,0,0}.
		drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
	}
	
	
	@Override
	public void onClick(View view)
	{
		if(view == closeButton)
		{
			finish();
		}
		else if(view == settingButton)
		{
			// Run settings
			Intent intent = new Intent(this, MainActivity.class);
			// SINGLE_TOP reuses MainActivity if it is already at the top of the task instead of
			// stacking a second copy; this screen then closes.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			
			finish();
		}
	}
	
	
	@Override
	public final void finish() 
	{
		super.finish();
		
		// 현재 시간을 마지막 실행 시간으로 갱신
		AppState.instance.lockscreenCycleDate = DialogHelper.currentTimestamp();
		Preferences.putStringPreference(context, "mLockscreenCycleDate", AppState.instance.lockscreenCycleDate);
		
		sInstance = null;
		
		// Passing 0 for both animations makes the screen vanish without a transition.
		overridePendingTransition(0, 0);
	}
}
