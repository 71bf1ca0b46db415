/*
 * Lists typefaces as numbered rows, each drawn in its own typeface. The list holds every file
 * under the assets "fonts" folder, plus any font files added later. A tap applies the typeface to
 * the EditText given to the first constructor, if any, and reports it to the FontListener. When
 * preview text is set, it replaces the text of each row; when it is empty, rows keep the text the
 * row view already has.
 */
package com.PrilaTra.book.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.listener.FontListener;
import com.CustomLib.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Adapter listing fonts loaded from the assets folder and from font files
 */
public class ListFontAdapter extends BaseAdapter {

	private static final String TAG = "ListFontAdapter";

	private Context context;
	/**
	 * Set only by the first constructor; the second leaves it null, so taps then go only to the
	 * listener.
	 */
	private EditText editText; // hold reference for the text box which need to change font
	private ArrayList<Typeface> typefaces;
	private FontListener listener;
	private String previewText;

	public ListFontAdapter(Context context, EditText editText, FontListener listener) {
		super();
		this.context = context;
		this.editText = editText;
		this.listener = listener;

		typefaces = new ArrayList<>();
		// Filled at once so getCount has a list to read before any files are added.
		loadAssetFonts();
	}

	public ListFontAdapter(Context context, String previewText, FontListener listener) {
		super();
		this.context = context;
		this.listener = listener;
		this.previewText = previewText;

		typefaces = new ArrayList<>();
		loadAssetFonts();
	}

	static class ViewHolder {
		@BindView(R.id.txtStt) TextView txtIndex;
		@BindView(R.id.txt_name) TextView txtContent;

		ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

	public void setPreviewText(String txt) {
		previewText = txt;
		this.notifyDataSetChanged();
	}

	public String getPreviewText() {
		return previewText;
	}

	/**
	 * Reloads the asset fonts, then adds a {@link Typeface} for each file of {@code fonts}
	 * and calls {@link #notifyDataSetChanged()}
	 *
	 * @param fonts array of {@link File} of font files
	 */
	public void addFontsFromFiles(File[] fonts) {
		// The list is rebuilt from assets first, so a repeated call replaces earlier file fonts
		// rather than appending to them. For example, 3 asset fonts plus 2 files gives 5 rows, and
		// a later call with 2 other files still gives 5.
		loadAssetFonts();

		for (File f : fonts) {
			typefaces.add(Typeface.createFromFile(f.getAbsolutePath()));
		}
		this.notifyDataSetChanged();
	}

	public void loadAssetFonts() {
		typefaces = null;
		// A fresh list is built on every call; if listing the folder throws IOException, the list
		// stays empty.
		typefaces = new ArrayList<Typeface>();
		try {
			// scan fonts folder in Assets
			String[] fontsFiles = context.getAssets().list("fonts");
			// Typefaces are appended in the order the folder listing returns names, and row
			// numbers follow that order.
			for(String f : fontsFiles) {
				typefaces.add(Typeface.createFromAsset(context.getAssets(), "fonts/" + f));
				Logger.e(TAG, "FONT NAME: " + f);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return typefaces.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_row_type, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Typeface typeface = typefaces.get(position);
		holder.txtContent.setTypeface(typeface);
		// Nothing is set when the preview text is empty, so a recycled row keeps its earlier text.
		if(!TextUtils.isEmpty(previewText)) {
			holder.txtContent.setText(previewText);
		}
		// One-based numbering, so position 0 shows "1.".
		holder.txtIndex.setText((position + 1) + ".");
		// A new click listener is set on every bind, so a recycled row applies the typeface of its
		// current position, captured in the final local above.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(editText != null) {
					editText.setTypeface(typeface);
				}
				if (listener != null) {
					listener.onFontSelected(typeface);
				}
			}
		});
		return convertView;
	}
}
