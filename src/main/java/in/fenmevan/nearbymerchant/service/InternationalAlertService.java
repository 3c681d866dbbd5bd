/*
 * Plays short alert clips stored as "<voiceType>.mp3" assets, one after another, through one
 * shared MediaPlayer. The static starters send the voice type in an intent. onStartCommand hands
 * it to enqueueVoice, which appends it to voiceQueue when the "settingPushVoiceSwitch" preference
 * is on (default true) and starts playback if the player is idle. Before each clip the music
 * stream is raised to its maximum. The completion listener restores the earlier level, removes the
 * first queue entry and plays the next one, so index 0 stands for the clip in progress.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cyrabex.essential.manager.SpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class InternationalAlertService extends Service {
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Pending clip names in play order; the 10 is only an initial capacity, not a limit on queued
     * alerts.
     */
    private List<String> voiceQueue = new ArrayList<String>(10);
    private AudioManager audioManager;

    /**
     * Plain alias for startActionAlertVoice.
     */
    public static void startSpeak(Context context, String voiceType) {
        startActionAlertVoice(context, voiceType);
    }

    public static void startActionAlertVoice(Context context, String voiceType) {
        // Any exception from startService is logged and swallowed, so a push handler calling this
        // is not interrupted by it.
        try {
            Intent intent = new Intent(context, InternationalAlertService.class);
            intent.setAction(ACTION_ALERT_VOICE);
            intent.putExtra(EXTRA_VOICETYPE, voiceType);
            context.startService(intent);
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Resetting on error returns the shared player to the idle state, so the next playVoice
        // can set a new data source.
        mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
            mediaPlayer.reset();
            return false;
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static final String ACTION_ALERT_VOICE = "in.fenmevan.nearbymerchant.service.action.FOO";

    private static final String EXTRA_VOICETYPE = "in.fenmevan.nearbymerchant.service.extra.VOICETYPE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        // The intent is handled right here, so asset opening and the synchronous prepare() run on
        // the main thread, as onStartCommand does.
        return super.onStartCommand(intent, flags, startId);
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_ALERT_VOICE.equals(action)) {
                final String voiceType = intent.getStringExtra(EXTRA_VOICETYPE);
                if (voiceType != null) {
                    enqueueVoice(voiceType);
                }
            }
        }
    }

    /**
     * With the switch off, the clip is dropped rather than queued. Example: while "a" plays,
     * enqueueing "b" gives [a, b]; when "a" completes, it is removed and "b" plays.
     */
    private synchronized void enqueueVoice(String voiceType) {
        if (isVoiceSwitchOn(InternationalAlertService.this)) {
            voiceQueue.add(voiceType);
            if (!mediaPlayer.isPlaying()) {
                playVoice(voiceType);
            }
        }
    }

    private void playVoice(String voiceFileName) {
        try {
            AssetFileDescriptor fileDescriptor = getAssets().openFd(voiceFileName + ".mp3");

            // Holds the current music stream volume, not the maximum. It is captured before the
            // volume is raised so the completion listener can put it back.
            int systemMaxVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // FLAG_PLAY_SOUND makes the system play its volume-change feedback sound along with
            // the change.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, AudioManager.FLAG_PLAY_SOUND);
            // reset() is needed before setDataSource because the same player may still hold the
            // previous clip.
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(mp -> {
                // 播放结束后恢复原音量，并继续播放队列中的下一条
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, systemMaxVolume, AudioManager.FLAG_PLAY_SOUND);
                if (voiceQueue.size() > 0) {
                    voiceQueue.remove(0);
                }
                if (voiceQueue.size() > 0) {
                    playVoice(voiceQueue.get(0));
                }
            });
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
        } catch (IOException e) {
            Timber.e(e.getMessage());
        }
    }


    private boolean isVoiceSwitchOn(Context context) {
        //收款语音开关
        return SpManager.getInstance(context).getBoolean("settingPushVoiceSwitch", true);
    }

}
