package in.fenmevan.nearbymerchant.manager;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * 本地语音播报（系统 TTS）。引擎初始化完成前到达的播报先排队，初始化后依次播出。
 */
public class LocalVoiceManager {

    private static volatile LocalVoiceManager instance;

    private final TextToSpeech textToSpeech;
    private boolean ready;
    private final List<String[]> pending = new ArrayList<>();
    private int utteranceCount;

    private LocalVoiceManager(Context context) {
        textToSpeech = new TextToSpeech(context, status -> onInit(status));
    }

    public static LocalVoiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalVoiceManager.class) {
                if (instance == null) {
                    instance = new LocalVoiceManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 播报一段文字，category 见 SoundCategory
     */
    public synchronized void speakText(String category, String text) {
        if (!ready) {
            pending.add(new String[]{category, text});
            return;
        }
        speak(category, text);
    }

    private synchronized void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            Timber.e("text to speech init fail, status is %d", status);
            pending.clear();
            return;
        }
        textToSpeech.setLanguage(Locale.CHINA);
        ready = true;
        for (String[] item : pending) {
            speak(item[0], item[1]);
        }
        pending.clear();
    }

    private void speak(String category, String text) {
        String utteranceId = category + "_" + (utteranceCount++);
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, new Bundle(), utteranceId);
    }
}
