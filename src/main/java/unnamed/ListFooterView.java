/*
 * Builds a list footer by inflating list_footer into this LinearLayout and keeping its body, icon
 * and text views. Callers switch its look with setFooterState and resize the body through its
 * layout params. Each resize writes the params back so the layout updates.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.XListView;

public final class ListFooterView extends LinearLayout
{
	private Context context;
	private View footerBody;
	private View footerIcon;
	private TextView footerText;
	
	public ListFooterView(XListView xlistview, Context context)
	{
		super(context);
		this.context = context;
		LinearLayout linearlayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.list_footer, null);
		addView(linearlayout);
		linearlayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		footerBody = linearlayout.findViewById(R.id.footer_body);
		footerIcon = linearlayout.findViewById(R.id.footer_icon);
		footerText = linearlayout.findViewById(R.id.footer_text);
	}
	
	public final int getBottomMargin()
	{
		return ((android.widget.LinearLayout.LayoutParams)footerBody.getLayoutParams()).bottomMargin;
	}
	
	/**
	 * State 1 shows the ready hint. State 2 shows the icon and the text, which keeps its last
	 * string. State 0 hides both and frees their space. Any other value shows the normal hint.
	 * Both views are first reset to INVISIBLE, so no earlier state carries over.
	 */
	public final void setFooterState(int state)
	{
		footerText.setVisibility(View.INVISIBLE);
		footerIcon.setVisibility(View.INVISIBLE);
		if(state == 1)
		{
			footerText.setVisibility(View.VISIBLE);
			footerText.setText(R.string.footer_hint_ready);
		} else
		if(state == 2)
		{
			footerIcon.setVisibility(View.VISIBLE);
			footerText.setVisibility(View.VISIBLE);
		} else
		if(state == 0)
		{
			footerText.setVisibility(View.GONE);
			footerIcon.setVisibility(View.GONE);
			return;
		} else
		{
			footerText.setVisibility(View.VISIBLE);
			footerText.setText(R.string.footer_hint_normal);
			return;
		}
	}
	
	/**
	 * Height 0 hides the body while the footer view stays in the list. expandFooter undoes this by
	 * restoring WRAP_CONTENT.
	 */
	public final void collapseFooter()
	{
		android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)footerBody.getLayoutParams();
		layoutparams.height = 0;
		footerBody.setLayoutParams(layoutparams);
	}
	
	public final void expandFooter()
	{
		android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)footerBody.getLayoutParams();
		layoutparams.height = LayoutParams.WRAP_CONTENT;
		footerBody.setLayoutParams(layoutparams);
	}
	
	/**
	 * Negative margins are ignored: setBottomMargin(-5) leaves the old margin in place.
	 */
	public final void setBottomMargin(int margin)
	{
		if(margin >= 0)
		{
			android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)footerBody.getLayoutParams();
			layoutparams.bottomMargin = margin;
			footerBody.setLayoutParams(layoutparams);
		}
	}
}
