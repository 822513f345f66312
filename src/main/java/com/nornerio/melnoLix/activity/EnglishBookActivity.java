package com.nornerio.melnoLix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.english.EnglishDao;
import app.util.AppState;
import model.BookEntry;
import ui.lists.EnglishBookAdapter;

/**
 * The word books (AppState.bookType 1) or sentence books (2); a row opens the book, its menu
 * renames or deletes it.
 */
public class EnglishBookActivity extends BaseActivity
{
	public ArrayList<BookEntry> books = null;
	public EnglishBookAdapter adapter = null;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_english_book);

		// Read once, on the main thread, for the type chosen in MainActivity.
		books = EnglishDao.getInstance(this).listBooks(0, AppState.bookType);
		// The adapter gets this same list and supplies the title label.
		adapter = new EnglishBookAdapter(this, books);
		((TextView) findViewById(R.id.tvTitle)).setText(adapter.label);
		((RecyclerView) findViewById(R.id.rvEnglishBook)).setAdapter(adapter);
	}
}
