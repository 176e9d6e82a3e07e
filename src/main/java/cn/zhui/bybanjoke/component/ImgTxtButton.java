/*
 * Builds a vertical, centred, focusable and clickable button from an icon and a label. Both are
 * read as resource references from the android:src and android:text XML attributes. The label
 * carries the tag "mText", and focus and touch changes go to ButtonFocusListenerA and
 * ButtonTouchListenerA.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.R;

import unnamed.ButtonFocusListenerA;
import unnamed.ButtonTouchListenerA;

/**
 * An icon over a word; the word, tagged "mText", changes colour while pressed or focused.
 */
public final class ImgTxtButton extends LinearLayout
{
	public ImgTxtButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		setClickable(true);
		ImageView image = new ImageView(context);
		// getAttributeResourceValue returns 0 when the attribute is absent or is not a resource
		// reference, so both attributes must be given as references.
		image.setImageResource(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0));
		addView(image);
		TextView text = new TextView(context);
		text.setTag("mText");
		text.setText(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
		text.setTextColor(getResources().getColor(R.color.button_text));
		addView(text);
		setOnFocusChangeListener(new ButtonFocusListenerA(this));
		setOnTouchListener(new ButtonTouchListenerA(this));
	}
}
