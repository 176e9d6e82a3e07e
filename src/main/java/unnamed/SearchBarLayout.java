/*
 * Inflates p_search into this LinearLayout and exposes the search text field and the search button
 * for callers to wire up. The ModulePageLayout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class SearchBarLayout extends LinearLayout {
	public SearchBarLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.p_search, this);
		this.searchInput = findViewById(R.id.editText_search);
		this.searchButton = findViewById(R.id.text_search_button);
	}

	public EditText searchInput;
	public TextView searchButton;
}
