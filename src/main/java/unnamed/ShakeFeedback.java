/*
 * Reacts to a shake on a CShakeView, reading the view's state through static accessors. If the
 * view is busy, nothing happens. If the result layout is hidden, a new shake starts; otherwise the
 * result view for the current shake type is animated and the shake is reset. Both paths then hide
 * the hint and play a sound.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.bybanjoke.view.CShakeView;

public class ShakeFeedback{
	public ShakeFeedback(CShakeView view) {
		this.view = view;
	}
	
	public final CShakeView view;
	public void playShakeFeedback() {
		if (!CShakeView.isBusy(view)){
			if ( CShakeView.getResultLayout(view).getVisibility() == View.GONE) {
				view.startShake();
			}
			else{
				// Types other than 11, 12, 18 and 19 animate nothing but are still reset.
				switch(CShakeView.getShakeType(view)){
				case 11:
					CShakeView.getResultView11(view).startAnimation(CShakeView.getResultAnimation(view));
					break;
				case 12:
					CShakeView.getResultView12(view).startAnimation(CShakeView.getResultAnimation(view));
					break;
				case 18:
					CShakeView.getResultView18(view).startAnimation(CShakeView.getResultAnimation(view));
					break;
				case 19:
					CShakeView.getResultView19(view).startAnimation(CShakeView.getResultAnimation(view));
					break;
				}
				view.resetShake();
			}
			CShakeView.getHintView(view).setVisibility(View.INVISIBLE);
			SoundPlayer sndPlayer = CShakeView.getSoundPlayer(view);
			// Volume is the music stream's level as a fraction: level 6 of 15 plays at 0.4. The
			// float cast stops integer division from rounding it to 0.
			float volume = (float) sndPlayer.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ sndPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Plays the sound id at index 1 of soundIds on both channels with priority 1, no loop
			// and normal rate.
			sndPlayer.soundPool.play(
					(Integer) sndPlayer.soundIds.get(1),
					volume, volume,
					1, 0, 1.0F);

		}
	}
}
