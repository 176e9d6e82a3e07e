/*
 * When the vibrate checkbox is toggled, updates its summary to the on or off text and saves the
 * new value under the "vibrate" key in a fixed, named preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.bybanjoke.LocalSettingsActivity;
import cn.zhui.bybanjoke.R;

public final class LocalSettingsVibrateListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference vibratePreference;
	
	public LocalSettingsVibrateListener(LocalSettingsActivity activity, CheckBoxPreference vibratePreference)
	{
		super();
		this.activity = activity;
		this.vibratePreference = vibratePreference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// newValue is cast to Boolean, so this listener must be attached to a boolean preference
		// such as this checkbox.
		vibratePreference.setSummary((Boolean) newValue ? activity.getString(R.string.vibrateOpen) : activity.getString(R.string.vibrateUnopen));
		activity.getSharedPreferences("cn.zhui.bybanjoke_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue).commit();
		// Returning true lets the preference accept the change and update its checked state.
		return true;
	}
}
