/*
 * Logs the merchant in under StandInRunner and has each push client deliver a payment message:
 * Getui on a plain phone, Xiaomi and HUAWEI on devices set by Device annotations. Each payment
 * must give one notification, spoken text, a stored message and a push binding on the platform.
 * Robolectric does not run started services by itself, so runServices takes each started or
 * stopped intent from ShadowApplication and runs it. IntentServices run once; other services are
 * kept in a map so later starts reach the same instance, and are destroyed when they stop
 * themselves, are stopped, or the test ends. settleWithServices alternates settling with
 * runServices. Further tests cover a SUNMI order push that prints by itself and which screen a
 * notification tap opens.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.huawei.android.hms.agent.HMSAgent;
import com.igexin.sdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.fenmevan.nearbymerchant.StandInRunner.Device;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.data.database.PushDbEntityDao;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import standin.server.ApiServer;
import woyou.aidlservice.jiuiv5.WoyouPrinter;

/** A payment pushed through each push service becomes a notification, a spoken alert and a stored message. */
@RunWith(StandInRunner.class)
public class PushTest {

    private final AppRunner app = new AppRunner();
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the long-running services started so far, one per service class, so each
     * class has a single live instance.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    /** Stops the services still running (the order push's connection goes with them) and drops the login and settings. */
    @After
    public void stopServicesAndLogout() {
        // Destroying them lets each service tear down before the next test starts fresh.
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        AppRunner.forgetLoginAndSettings();
    }

    /** What the platform pushes when a customer pays the shop. */
    private static String payment(String msgId) {
        // The msgid differs per test, and the stored-message and duplicate checks key on it. The
        // tap tests expect click_url to open the trade list.
        return "{\"msgid\":\"" + msgId + "\",\"type\":1,\"title\":\"Payment received\",\"content\":\"32.00 paid by WeChat\","
                + "\"voice\":\"Received 32.00\",\"sound_type\":\"trade\",\"syssn\":\"20261212000001\","
                + "\"click_url\":\"nearmcht://view-trade-list\"}";
    }

    /** Runs, as Android would, each service of the app that was started or stopped. */
    private void runServices() throws Exception {
        ShadowApplication shadow = shadowOf(context);
        Intent intent;
        // Takes started intents one at a time, so a service started while another runs is picked
        // up by the same loop.
        while ((intent = shadow.getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue; // another app's service (a device's printer service, bound by the app)
            }
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(type)) {
                // An IntentService is built, handles this one intent and is destroyed, with
                // nothing kept between calls.
                Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent().destroy();
            } else {
                // Reusing the controller makes later start commands reach the same instance, with
                // its state intact.
                ServiceController<? extends Service> service = services.get(type);
                if (service == null) {
                    service = Robolectric.buildService(type, intent).create();
                    services.put(type, service);
                }
                // startCommand is called with flags 0 and start id 1. If the service then stopped
                // itself, it is dropped from the map and destroyed.
                service.withIntent(intent).startCommand(0, 1);
                if (shadowOf(service.get()).isStoppedBySelf()) {
                    services.remove(type).destroy();
                }
            }
        }
        while ((intent = shadow.getNextStoppedService()) != null) {
            // Only tracked services are destroyed; stop requests for IntentServices find nothing,
            // since those are already gone.
            ServiceController<? extends Service> service = services.remove(Class.forName(intent.getComponent().getClassName()));
            if (service != null) {
                service.destroy();
            }
        }
    }

    private void settleWithServices(long millis) throws Exception {
        // Runs at least one round and stops on wall-clock time. The number of rounds depends on
        // how long each settle takes.
        long end = System.currentTimeMillis() + millis;
        do {
            app.settle(100);
            runServices();
        } while (System.currentTimeMillis() < end);
    }

    /** The device's speech engine: the app opens it once (its voice manager lives on), the engine says it is ready. */
    private static TextToSpeech speech;

    private void assertPaymentAlerted(String msgId, String pushType) throws Exception {
        settleWithServices(1500);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Exactly one notification, so each payment is shown once.
        assertEquals(1, notifications.size());
        assertEquals("Payment received", shadowOf(notifications.get(0)).getContentTitle().toString());
        assertEquals("32.00 paid by WeChat", shadowOf(notifications.get(0)).getContentText().toString());
        // The first test to get here captures the engine and fires its onInit with SUCCESS. Later
        // tests, in the same process, reuse it without firing again.
        if (speech == null) {
            speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
            shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        assertEquals("Received 32.00", shadowOf(speech).getLastSpokenText());
        PushDbEntityDao stored = MerchantEnvironment.getDaoSession(context).getPushDbEntityDao();
        // Exactly one stored push row whose Id is the message's msgid.
        assertEquals(1, stored.queryBuilder().where(PushDbEntityDao.Properties.Id.eq(msgId)).list().size());
        // the device's push id reached the platform, under its push service's name
        boolean bound = false;
        // Any of user 10001's bindings may match; |= keeps the result true once one does.
        for (Map<String, Object> binding : ApiServer.runningState().rowsOf("push_bindings", "userid", "10001")) {
            bound |= pushType.equals(binding.get("push_type"));
        }
        assertTrue(pushType, bound);
    }

    /** Logs in on a plain phone (Getui) and has the platform push a payment through Getui. */
    private void getuiPushesAPayment(String msgId) throws Exception {
        app.logIn("13800000001", "merchant123");
        // The settle lets the login and the services it starts run before the push arrives.
        settleWithServices(2500);
        // The assert fails if the Getui client does not accept the message.
        assertTrue(PushManager.getInstance().deliverMessage(context, payment(msgId).getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void getuiPaymentIsNotifiedSpokenAndStored() throws Exception {
        getuiPushesAPayment("gt-1");
        assertPaymentAlerted("gt-1", "getui");
        // the same message again (another push service may bring it too) is not shown twice
        assertTrue(PushManager.getInstance().deliverMessage(context, payment("gt-1").getBytes(StandardCharsets.UTF_8)));
        // Gives the repeated message the same time the first one had, so a second notification
        // would have appeared by now.
        settleWithServices(1500);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    /**
     * Runs as a Xiaomi device with a MIUI version property. The binding checked afterwards must be
     * under "xiaomi".
     */
    @Test
    @Device(manufacturer = "Xiaomi", properties = "ro.miui.ui.version.name=V12")
    public void xiaomiPaymentIsNotifiedSpokenAndStored() throws Exception {
        app.logIn("13800000001", "merchant123");
        settleWithServices(2500);
        // The Xiaomi client is given the JSON as a string; Getui and HUAWEI take UTF-8 bytes.
        assertTrue(MiPushClient.deliverMessage(context, payment("xm-1")));
        assertPaymentAlerted("xm-1", "xiaomi");
    }

    @Test
    @Device(manufacturer = "HUAWEI", properties = "ro.build.version.emui=EmotionUI_9.1")
    public void huaweiPaymentIsNotifiedSpokenAndStored() throws Exception {
        app.logIn("13800000001", "merchant123");
        settleWithServices(2500);
        assertTrue(HMSAgent.Push.deliverMessage(payment("hw-1").getBytes(StandardCharsets.UTF_8)));
        assertPaymentAlerted("hw-1", "huawei");
    }

    @Test
    @Device(manufacturer = "SUNMI", model = "T1", serial = "T1-0001")
    public void orderPushedOnTheWebSocketIsStoredAndPrintsByItself() throws Exception {
        WoyouPrinter printer = new WoyouPrinter();
        Intent sunmi = new Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(sunmi,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), printer);
        // the device's own printer is bound in the printer settings, which turns its order push on
        app.logIn("13800000001", "merchant123");
        app.openPrintSettings();
        app.current().findViewById(R.id.ll_sunmi_printer).performClick();
        // The screen that opens is not checked here. Only its side effects on printing and push
        // are tested.
        app.runUntilHandover(1500);
        settleWithServices(1500);

        // a customer orders: the platform pushes the order (again on each connection, until acknowledged)
        String order = "Order 1024\n2 x Beef noodles  36.00\nTotal 36.00";
        // pushOrder returns the message id the platform assigned. The order text goes as Base64 of
        // its GBK bytes.
        String msgId = ApiServer.runningState().pushOrder("10001",
                Base64.getEncoder().encodeToString(order.getBytes("GBK")), "order-1024");
        // Polls up to 30 rounds of 500 ms until the platform has a print job for this order.
        for (int i = 0; i < 30 && ApiServer.runningState().rowsOf("print_jobs", "order_id", "order-1024").isEmpty(); i++) {
            settleWithServices(500);
        }
        List<OrderPushDbEntity> stored = MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().loadAll();
        // One stored row, although the platform repeats the push on each connection until it is
        // acknowledged.
        assertEquals(1, stored.size());
        assertEquals(msgId, stored.get(0).getId());
        assertTrue(printer.paper(), printer.paper().contains("2 x Beef noodles  36.00"));
        // The stored order is marked printed after the printer received it.
        assertTrue(stored.get(0).getPrinted());
        // the push is acknowledged, and the printed order's receipt reaches the platform
        assertEquals(true, ApiServer.runningState().rowsOf("order_pushes", "msg_id", msgId).get(0).get("acked"));
        assertEquals(1, ApiServer.runningState().rowsOf("print_jobs", "order_id", "order-1024").size());
    }

    @Test
    public void tappingAPaymentsNotificationOpensTheTradeList() throws Exception {
        getuiPushesAPayment("gt-2");
        settleWithServices(1500);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the first notification's PendingIntent stands for a tap. runServices then runs
        // anything that tap started before waiting for the screen it opens.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        runServices();
        assertEquals(TradeListActivity.class, app.runUntilHandover(3000).getClass());
    }

    @Test
    public void tappingAPaymentsNotificationAfterACouponsOpensTheTradeList() throws Exception {
        getuiPushesAPayment("gt-3");
        settleWithServices(1500);
        // A coupon message, type 2, whose click_url differs from the payment's.
        String coupon = "{\"msgid\":\"gt-4\",\"type\":2,\"title\":\"Coupon used\",\"content\":\"A coupon was used\","
                + "\"click_url\":\"nearmcht://view-coupon-activity\"}";
        assertTrue(PushManager.getInstance().deliverMessage(context, coupon.getBytes(StandardCharsets.UTF_8)));
        settleWithServices(1500);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the payment's notification is tapped. It must still open the trade list after the
        // coupon notification arrived.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if ("Payment received".equals(shadowOf(notification).getContentTitle().toString())) {
                notification.contentIntent.send();
            }
        }
        runServices();
        assertEquals(TradeListActivity.class, app.runUntilHandover(3000).getClass());
    }
}
