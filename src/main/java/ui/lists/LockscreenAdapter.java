/*
 * Adapter for lockscreen word rows. Like EnglishAdapter it picks one of two layouts by
 * WordItem.type. At each bind it colors the texts from LockscreenTheme and the divider from
 * AppState's transparency prefix and divider color.
 */
package ui.lists;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;

import java.util.ArrayList;

import model.WordItem;
import app.util.AppState;
import app.util.LockscreenTheme;
import app.util.Logger;

public final class LockscreenAdapter extends RecyclerView.Adapter
{
	public static Logger LOG = Logger.forTag(LockscreenAdapter.class.getSimpleName());

	public ArrayList<WordItem> items = null;

	public LockscreenAdapter(ArrayList<WordItem> data)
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
		LockscreenHolder customHolder = (LockscreenHolder) holder;

		if (this.items.size() > 0) {
			WordItem entry = this.items.get(position);
			// Type 1 uses the first layout; any other type uses the second.
			if (entry.type == 1)
			{
				customHolder.mainLayout1.setVisibility(View.VISIBLE);
				customHolder.mainLayout2.setVisibility(View.GONE);
				customHolder.engText1.setText(entry.english);
				customHolder.korText1.setText(entry.korean);
			}
			else
			{
				customHolder.mainLayout1.setVisibility(View.GONE);
				customHolder.mainLayout2.setVisibility(View.VISIBLE);
				customHolder.engText2.setText(entry.english);
				customHolder.korText2.setText(entry.korean);
			}
			// All four texts are colored, hidden ones included, so a recycled row keeps the theme
			// color when its type changes; Color.parseColor throws IllegalArgumentException on an
			// unparseable string.
			customHolder.engText1.setTextColor(Color.parseColor(LockscreenTheme.instance.getTextColor()));
			customHolder.korText1.setTextColor(Color.parseColor(LockscreenTheme.instance.getTextColor()));
			customHolder.engText2.setTextColor(Color.parseColor(LockscreenTheme.instance.getTextColor()));
			customHolder.korText2.setTextColor(Color.parseColor(LockscreenTheme.instance.getTextColor()));
			// Builds #AARRGGBB from the alpha prefix at transRate and the divider's color hex;
			// parseColor throws on a malformed result.
			customHolder.divider.setBackgroundColor(Color.parseColor(
					"#" + AppState.colorPrefixes[AppState.instance.transRate]
							+ AppState.instance.colorTextBkgndDivider));
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		View listContainer = mInflater.inflate(R.layout.lockscreen_row, parent, false);

		return new LockscreenHolder(listContainer);
	}

	public final class LockscreenHolder extends RecyclerView.ViewHolder
	{
		public LinearLayout mainLayout1 = null;
		public LinearLayout mainLayout2 = null;
		public TextView engText1;
		public TextView korText1;
		public TextView engText2;
		public TextView korText2;
		public TextView divider;

		public LockscreenHolder(View myself)
		{
			super(myself);

			engText1 = myself.findViewById(R.id.tvEng01);
			korText1 = myself.findViewById(R.id.tvKor01);
			engText2 = myself.findViewById(R.id.tvEng02);
			korText2 = myself.findViewById(R.id.tvKor02);
			mainLayout1 = myself.findViewById(R.id.layoutMain01);
			mainLayout2 = myself.findViewById(R.id.layoutMain02);
			divider = myself.findViewById(R.id.tvDivider);
		}
	}
}
