/*
 * Adapter for word and sentence rows. Each WordItem fills one of two layouts by its type.
 * showToggle shows or hides the select toggle and menu button. Every button's tag holds its row
 * position, which EnglishToggleListener and the caller-set menuListener and speakListener use to
 * find the item.
 */
package ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.control.CustomToggleButton;

import java.util.ArrayList;

import model.WordItem;
import app.util.Logger;

public final class EnglishAdapter extends RecyclerView.Adapter
{
	public static Logger LOG = Logger.forTag(EnglishAdapter.class.getSimpleName());

	public ArrayList<WordItem> items = null;
	/**
	 * Read during binding, so a change shows only on rows bound afterwards.
	 */
	public boolean showToggle = false;
	/**
	 * Set by the caller before binding; a null value leaves the button with no listener.
	 */
	public View.OnClickListener menuListener = null;
	public View.OnClickListener speakListener = null;

	public EnglishAdapter(ArrayList<WordItem> data)
	{
		this.items = data;
	}

	@Override
	public final int getItemCount()
	{
		return (this.items != null) ? this.items.size() : 0;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		EnglishHolder englishHolder = (EnglishHolder) holder;

		if (this.items.size() > 0) {
			WordItem entry = this.items.get(position);
			// Type 1 uses the first layout; any other type uses the second.
			if (entry.type == 1)
			{
				englishHolder.mainLayout1.setVisibility(View.VISIBLE);
				englishHolder.mainLayout2.setVisibility(View.GONE);
				// Only the visible layout's texts are set; the hidden pair may keep text from a
				// recycled row.
				englishHolder.englishText1.setText(entry.english);
				englishHolder.koreanText1.setText(entry.korean);
			}
			else
			{
				englishHolder.mainLayout1.setVisibility(View.GONE);
				englishHolder.mainLayout2.setVisibility(View.VISIBLE);
				englishHolder.englishText2.setText(entry.english);
				englishHolder.koreanText2.setText(entry.korean);
			}
			if (showToggle)
			{
				englishHolder.toggleButton.setVisibility(View.VISIBLE);
				englishHolder.menuButton.setVisibility(View.VISIBLE);
				// The toggle state is refreshed only while it is shown.
				englishHolder.toggleButton.setToggleStatus(entry.selected);
			}
			else
			{
				englishHolder.toggleButton.setVisibility(View.GONE);
				englishHolder.menuButton.setVisibility(View.GONE);
			}
			// Tags and listeners are set even when the buttons are hidden, so a row stays ready if
			// showToggle changes.
			englishHolder.toggleButton.setTag(position);
			englishHolder.toggleButton.setOnClickListener(new EnglishToggleListener(this));
			englishHolder.menuButton.setTag(position);
			englishHolder.menuButton.setOnClickListener(this.menuListener);
			englishHolder.speakButton.setTag(position);
			englishHolder.speakButton.setOnClickListener(this.speakListener);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		View listContainer = mInflater.inflate(R.layout.activity_english_row, parent, false);

		return new EnglishHolder(listContainer);
	}

	public final class EnglishHolder extends RecyclerView.ViewHolder
	{
		public LinearLayout mainLayout1 = null;
		public LinearLayout mainLayout2 = null;
		public TextView englishText1;
		public TextView koreanText1;
		public TextView englishText2;
		public TextView koreanText2;
		public TextView menuButton;
		public CustomToggleButton toggleButton;
		public TextView speakButton;

		public EnglishHolder(View itemView)
		{
			super(itemView);

			englishText1 = itemView.findViewById(R.id.tvEng01);
			koreanText1 = itemView.findViewById(R.id.tvKor01);
			englishText2 = itemView.findViewById(R.id.tvEng02);
			koreanText2 = itemView.findViewById(R.id.tvKor02);
			menuButton = itemView.findViewById(R.id.btnMenu);
			toggleButton = itemView.findViewById(R.id.btnSelect);
			speakButton = itemView.findViewById(R.id.btnSpeak);
			mainLayout1 = itemView.findViewById(R.id.layoutMain01);
			mainLayout2 = itemView.findViewById(R.id.layoutMain02);
			// Both states show the same text, so only the background tells on from off.
			toggleButton.onBackground = R.drawable.btn_english_select_on;
			toggleButton.offBackground = R.drawable.btn_english_select_off;
			toggleButton.onText = "선택";
			toggleButton.offText = "선택";
		}
	}
}
