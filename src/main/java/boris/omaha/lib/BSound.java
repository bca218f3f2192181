package boris.omaha.lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Loads ten sound effects into one shared SoundPool on first use of the class and plays them by
 * constant, at a volume that follows the music stream.
 */
public class BSound {
    
    /*references to sound fx*/
    public static final int SOUND_BET = 1;
    public static final int SOUND_FOLD = 2;
    public static final int SOUND_CARD = 3;
    public static final int SOUND_TAP = 4;
    public static final int SOUND_GOOD = 5;
    public static final int SOUND_BAD = 6;
    public static final int SOUND_WRONG = 7;
    public static final int SOUND_TURN = 8;
    public static final int SOUND_PULL = 9;
    public static final int SOUND_PUSH = 10;

    /**
     * Allows up to 8 sounds playing at once. The pool plays on the notification stream, but play
     * takes its volume from the music stream.
     */
    private static SoundPool soundPool = new SoundPool(8, AudioManager.STREAM_NOTIFICATION, 100);
    private static HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();

    static {
        soundPoolMap.put(SOUND_BET, soundPool.load(GlobalData.context, R.raw.bet, 1));
        soundPoolMap.put(SOUND_FOLD, soundPool.load(GlobalData.context, R.raw.fold, 1));
        soundPoolMap.put(SOUND_CARD, soundPool.load(GlobalData.context, R.raw.card, 1));
        soundPoolMap.put(SOUND_TAP, soundPool.load(GlobalData.context, R.raw.tap, 1));
        soundPoolMap.put(SOUND_GOOD, soundPool.load(GlobalData.context, R.raw.good, 1));
        soundPoolMap.put(SOUND_BAD, soundPool.load(GlobalData.context, R.raw.bad, 1));
        soundPoolMap.put(SOUND_WRONG, soundPool.load(GlobalData.context, R.raw.wrong, 1));
        soundPoolMap.put(SOUND_TURN, soundPool.load(GlobalData.context, R.raw.turn, 1));
        soundPoolMap.put(SOUND_PULL, soundPool.load(GlobalData.context, R.raw.pull, 1));
        soundPoolMap.put(SOUND_PUSH, soundPool.load(GlobalData.context, R.raw.push, 1));
    }

    public static void play(int sound) {
        AudioManager mgr = (AudioManager) GlobalData.context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume is the current music volume over the maximum; for example, 5 of 15 gives about
        // 0.33 on both channels.
        float volume = streamVolumeCurrent / streamVolumeMax;

        // Priority 1, no loop and normal rate. A constant that is not in the map yields null, and
        // unboxing it throws NullPointerException.
        soundPool.play(soundPoolMap.get(sound), volume, volume, 1, 0, 1f);
    }

}
