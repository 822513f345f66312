/*
 * Adapter for choosing books. Each row shows a name and a toggle, with a background that follows
 * entry.selected. Tapping the toggle (SelectToggleListener) or the row
 * (ItemBackgroundClickListener) flips that flag in the shared items list, then rebinds everything.
 * The list is the caller's own reference, so the caller sees the choices.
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

import model.BookEntry;
import app.util.Logger;

public final class BookSelectAdapter extends RecyclerView.Adapter
{
	public static Logger LOG = Logger.forTag(BookSelectAdapter.class.getSimpleName());

	public ArrayList<BookEntry> items = null;

	public BookSelectAdapter(ArrayList<BookEntry> data)
	{
		this.items = data;
	}

	@Override
	public final int getItemCount()
	{
		// A null list shows no rows.
		return (this.items != null) ? this.items.size() : 0;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		BookSelectHolder bookHolder = (BookSelectHolder) holder;

		if (this.items.size() > 0)
		{
			BookEntry entry = this.items.get(position);
			bookHolder.titleView.setText(entry.name);
			bookHolder.toggleButton.setToggleStatus(entry.selected);
			// The tag is the position SelectToggleListener uses to find the entry.
			bookHolder.toggleButton.setTag(position);
			bookHolder.toggleButton.setOnClickListener(new SelectToggleListener(this));
			// Selected rows use the green ripple background, all others the gray one.
			if (entry.selected)
			{
				((LinearLayout) bookHolder.rowLayout)
					.setBackgroundResource(R.drawable.xml_tv_white_green_ripple);
			}
			else
			{
				((LinearLayout) bookHolder.rowLayout)
						.setBackgroundResource(R.drawable.xml_tv_white_gray_ripple);
			}
			// Each rebind resets the tag, so it follows the row's current position.
			bookHolder.rowLayout.setTag(position);
			bookHolder.rowLayout.setOnClickListener(new ItemBackgroundClickListener(this));
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		View listContainer = mInflater.inflate(R.layout.dialog_custom_english_book_row, parent, false);

		return new BookSelectHolder(listContainer);
	}

	public final class BookSelectHolder extends RecyclerView.ViewHolder
	{
		public LinearLayout rowLayout = null;
		public CustomToggleButton toggleButton = null;
		public TextView titleView = null;

		public BookSelectHolder(View itemView)
		{
			super(itemView);

			this.rowLayout = itemView.findViewById(R.id.layoutDialogEnglishBook);
			titleView = itemView.findViewById(R.id.tvDialogEnglishBookName);
			toggleButton = itemView.findViewById(R.id.btnDialogSelectEnglishBook);
			// Both states show the same text, so only the background tells on from off.
			toggleButton.onBackground = R.drawable.btn_english_select_on;
			toggleButton.offBackground = R.drawable.btn_english_select_off;
			toggleButton.onText = "선택";
			toggleButton.offText = "선택";
		}
	}
}
