/*
 * Speaks an order alert text under a category by passing both to LocalVoiceManager.speakText.
 * startSpeak packs the category and text into an intent, and onStartCommand passes it straight to
 * onHandleIntent. That method acts only for ACTION_PLAY_ALERT, only while the
 * "settingPushVoiceSwitch" preference is on (default true), and only when both extras are
 * non-empty. The class extends Service rather than IntentService, so the speakText call is made on
 * the main thread inside onStartCommand.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.manager.LocalVoiceManager;

import timber.log.Timber;

public class OrderAlertIntentService extends Service {
    private static final String ACTION_PLAY_ALERT = "in.fenmevan.nearbymerchant.service.action.playAlert";

    private static final String EXTRA_VOICE_CATEGORY = "in.fenmevan.nearbymerchant.service.extra.voiceCategory";
    private static final String EXTRA_VOICE_TEXT = "in.fenmevan.nearbymerchant.service.extra.voiceText";

    public static void startSpeak(Context context, String voiceCategory, String voiceText) {
        try {
            Intent intent = new Intent(context, OrderAlertIntentService.class);
            intent.setAction(ACTION_PLAY_ALERT);
            intent.putExtra(EXTRA_VOICE_CATEGORY, voiceCategory);
            intent.putExtra(EXTRA_VOICE_TEXT, voiceText);
            context.startService(intent);
        } catch (SecurityException e) {
            Timber.e(e, "start OrderAlertIntentService fail.");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    protected void onHandleIntent(Intent intent) {
        // A null intent can arrive when the system restarts the service, and it is simply ignored.
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (ACTION_PLAY_ALERT.equals(action)) {
            if (isVoiceSwitchOn(this)) {
                final String text = intent.getStringExtra(EXTRA_VOICE_TEXT);
                final String category = intent.getStringExtra(EXTRA_VOICE_CATEGORY);
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(category)) {
                        // The application context is passed rather than this service instance.
                        LocalVoiceManager.getInstance(getApplicationContext()).speakText(category, text);
                }
            }
        }
    }

    private boolean isVoiceSwitchOn(Context context) {
        //收款语音开关
        return SpManager.getInstance(context).getBoolean("settingPushVoiceSwitch", true);
    }
}
