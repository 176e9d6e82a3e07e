/*
 * Loads the settings kept on the device and shows the vibrate checkbox's summary for its current
 * stored state. Later changes go to LocalSettingsVibrateListener, which is given the checkbox.
 */
package cn.zhui.bybanjoke;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import unnamed.LocalSettingsVibrateListener;

/**
 * The settings kept on the device: whether a shake vibrates.
 */
public final class LocalSettingsActivity extends PreferenceActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		// The key must match the one in the settings XML, or findPreference returns null and the
		// next line throws.
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.vibrateOpen : R.string.vibrateUnopen);
		vibrate.setOnPreferenceChangeListener(new LocalSettingsVibrateListener(this, vibrate));
	}
}
