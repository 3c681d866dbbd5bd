package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrabex.clientstat.upload.UploadEventFileIntentService;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.tinker.service.CustomResultService;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import standin.server.ApiServer;
import standin.server.ServerState;

/**
 * What the app reports to the platform: its client statistics and the hot patches that it applies.
 * The patch client and Tinker live in static singletons for the process: the patch is applied in
 * the first test (by name), the first start of the app in this JVM, as on a fresh install.
 */
@RunWith(StandInRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReportsTest {

    private final AppRunner app = new AppRunner();
    private final ServerState server = ApiServer.runningState();

    @After
    public void dropLogin() {
        server.change("patches", "patch_version", "1");
        server.change("patches", "patch_url", "/patch/file?patch_version=1");
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void aPatchIsFoundFetchedAppliedAndReported() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        app.launch();
        assertEquals(LoginActivity.class, app.runUntilHandover(15000).getClass());
        // the Tinker stand-in merged it and hands the result to the app's result service
        assertTrue(SharePatchFileUtil.getPatchInfoFile(Tinker.with(context).getPatchDirectory()).isFile());
        Intent result = startedService(CustomResultService.class);
        assertNotNull(result);
        Robolectric.buildIntentService(CustomResultService.class, result).create().startCommand(0, 1);
        app.settle(1000);
        assertEquals("1", server.rowsOf("patch_reports", "event", "patch_success").get(0).get("patch_version"));
    }

    @Test
    public void eventsAreRecordedAndUploadedByTheDailyAlarm() throws Exception {
        Activity main = app.logIn("13800000001", "merchant123");
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        app.tap("Settings");
        app.settle(1000);
        assertTrue(server.rowsOf("client_stats", "id", "MYPAGE_SETTING_PAGE").isEmpty());

        // a day later the alarm starts the upload service
        Intent upload = null;
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent().getClassName().equals(UploadEventFileIntentService.class.getName())) {
                upload = intent;
            }
        }
        assertNotNull(upload);
        Robolectric.buildIntentService(UploadEventFileIntentService.class, upload).create().startCommand(0, 1);
        app.settle(1500);
        assertEquals("10001", server.rowsOf("client_stats", "id", "MYPAGE_SETTING_PAGE").get(0).get("uid"));

        // offline, twelve more visits fill a file (ten events a file) and go on in another; the next alarm uploads each once
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int i = 0; i < 12; i++) {
            app.back(main);
            app.tap("Settings");
            app.settle(300);
        }
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Robolectric.buildIntentService(UploadEventFileIntentService.class, upload).create().startCommand(0, 1);
        app.settle(1500);
        assertEquals(13, server.rowsOf("client_stats", "id", "MYPAGE_SETTING_PAGE").size());
    }

    @Test
    public void whenThePatchDownloadFailsThereIsNoPatch() throws Exception {
        // the platform offers patch 2, but its file is not there
        server.change("patches", "patch_version", "2");
        server.change("patches", "patch_url", "/patch/file?patch_version=3");
        app.launch();
        assertEquals(LoginActivity.class, app.runUntilHandover(15000).getClass());
        app.settle(500);
        assertNull(startedService(CustomResultService.class));
        assertTrue(server.rowsOf("patch_reports", "event", "patch_fail").isEmpty());
    }

    /** The intent that started the service, of those the app started. */
    private static Intent startedService(Class<?> service) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }
}
