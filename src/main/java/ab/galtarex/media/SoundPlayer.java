package ab.galtarex.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundPlayer {
    /**
     * Fire-and-forget playback of a raw resource on the music stream; the player releases itself
     * once playback completes.
     */
    public static void play(Context context, int resId) {
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player == null) {
            return;
        }
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(false); // Set looping to false
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start(); // Start playing
    }
}
