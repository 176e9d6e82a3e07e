/*
 * Runs a search from the search bar. It URL-encodes the typed text, substitutes it for the
 * {zhuiword} placeholder in config.searchUrl, wraps the URL in a SearchRequest and an ActionItem,
 * and dispatches that with the layout's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.bybanjoke.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
	public SearchClickListener(ModulePageLayout layout, SearchBarLayout searchBarLayout,
			ItemStyle config) {
		this.layout = layout;
		searchView = searchBarLayout;
		this.config = config;
	}

	private ModulePageLayout layout;
	private SearchBarLayout searchView;
	private ItemStyle config;

	@Override
	public final void onClick(View view) {
		try {
			// The one-argument URLEncoder.encode uses the platform default charset and turns
			// spaces into '+'.
			String keyword = URLEncoder.encode(searchView.searchInput
					.getText().toString());
			String url = config.searchUrl.replace("{zhuiword}", keyword);
			SearchRequest request = new SearchRequest(
					url);
			ActionItem action = new ActionItem(
					request);

			ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), action, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
