/*
 * SoundPool.load returns at once and decodes in the background, so the id stored under key 1 can
 * only play once loading has finished. The pool plays at most one stream at a time.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import cn.zhui.bybanjoke.R;

/**
 * The shake page's sound: a pool holding the shake sound at key 1, played on the music stream.
 */
public final class SoundPlayer
{
	public AudioManager audioManager;
	public SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	public HashMap soundIds = new HashMap();

	public SoundPlayer(Context context)
	{
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundIds.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
