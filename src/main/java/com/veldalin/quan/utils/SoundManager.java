/*
 * Plays short sound effects through one SoundPool of up to 10 streams. The constructor loads two
 * raw clips and maps keys 1 and 2 to the sample ids SoundPool returns; play looks up a key and
 * plays it once at full volume, and destroy releases the pool, after which play does nothing.
 */
package com.veldalin.quan.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.veldalin.quan.R;

import java.util.HashMap;

public class SoundManager {

    private SoundPool soundPool;

    private HashMap<Integer, Integer> soundmap;

    private Context context;

    private boolean isPause = false;

    public SoundManager(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        soundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(10).build();
        soundmap = new HashMap<>();
        soundmap.put(1, soundPool.load(context, R.raw.shake, 1));
        soundmap.put(2, soundPool.load(context, R.raw.shake_result, 1));
    }


    public void destroy() {
        soundmap.clear();
        soundmap = null;
        soundPool.release();
        soundPool = null;
    }


    /**
     * sound must be 1 or 2, the only keys init puts in the map.
     */
    public void play(int sound) {
        if (soundPool != null && soundmap != null && soundmap.size() > 0)
            soundPool.play(soundmap.get(sound), 1, 1, 0, 0, 1);
    }


}
