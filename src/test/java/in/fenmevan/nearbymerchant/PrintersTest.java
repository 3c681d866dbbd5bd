package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.cyrabex.qfprinter.service.QfPrinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import in.fenmevan.nearbymerchant.StandInRunner.Device;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.ui.activity.pay.PayRefundActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterEthernetSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import standin.printer.LanPrinter;
import standin.server.ApiServer;

/** Each kind of printer chosen and set from the printer settings, with a test print or a trade's receipt. */
@RunWith(StandInRunner.class)
public class PrintersTest {

    private final AppRunner app = new AppRunner();
    /**
     * The Robolectric application that system services and bindings are looked up on and set
     * through.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        // Runs after every test, so a login or setting from one test cannot leak into the next.
        AppRunner.forgetLoginAndSettings();
    }

    /** The app's printer service, bound as Android binds it. */
    private void printerServiceRuns() {
        Intent intent = new Intent(context, QfPrinterService.class);
        // setupService creates the service and runs its onCreate, and its onBind binder is then
        // registered for this intent. Any bindService with a matching intent is handed that
        // binder, with no real system involved.
        QfPrinterService service = Robolectric.setupService(QfPrinterService.class);
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(context, QfPrinterService.class), service.onBind(intent));
    }

    /**
     * Clicks a view of the current activity and fails if it has no click listener (performClick
     * returns false). It then returns what app.runUntilHandover gives back within 1500 ms,
     * normally the screen the click opened.
     */
    private Activity tap(int id) throws Exception {
        View view = app.current().findViewById(id);
        assertTrue(view.performClick());
        return app.runUntilHandover(1500);
    }

    @Test
    @Device(manufacturer = "SUNMI", model = "T1", serial = "T1-0001")
    public void ethernetPrinterIsFoundBoundAndPrintsATestPage() throws Exception {
        printerServiceRuns();
        LanPrinter printer = new LanPrinter("127.0.0.1");
        try {
            // the phone is on the shop's network, where the printer is
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.2"));
            shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

            app.logIn("13800000001", "merchant123");
            Activity choose = app.openPrintSettings();
            assertEquals(PrinterChooseActivity.class, choose.getClass());
            Activity ethernet = tap(R.id.ll_other_printer);
            assertEquals(PrinterEthernetSetActivity.class, ethernet.getClass());
            // the shop's printer on the platform, then a search of the network
            RecyclerView found = ethernet.findViewById(R.id.recycler_view_printer);
            // Polls up to 100 times, settling 100 ms each time, until the printer list gets an
            // adapter, because the list has none until its data has loaded.
            for (int i = 0; i < 100 && found.getAdapter() == null; i++) {
                app.settle(100);
            }
            assertEquals(1, found.getAdapter().getItemCount());
            View row = found.getChildAt(0);
            assertTrue(AppRunner.texts(ethernet).contains("127.0.0.1"));
            row.findViewById(R.id.tv_print_test).performClick();
            app.settle(1500);
            // The test page must name the shop and show the printer's address with port 9100. On
            // failure the message gives the whole printed text.
            assertTrue(printer.printed(), printer.printed().contains("Corner Noodle House"));
            assertTrue(printer.printed().contains("127.0.0.1:9100"));

            // Selecting the row and then tapping bind should switch the screen to its bound view,
            // which shows the printer's name on the platform.
            row.findViewById(R.id.rb_select).performClick();
            tap(R.id.button_bind_select);
            app.settle(1500);
            assertTrue(ethernet.findViewById(R.id.layout_bind_printer_view).isShown());
            assertTrue(AppRunner.texts(ethernet).contains("Kitchen printer")); // the shop's printer on the platform
        } finally {
            printer.close();
        }
    }

    @Test
    public void bluetoothPrinterIsPairedBoundAndPrintsATestPage() throws Exception {
        printerServiceRuns();
        // Granting BLUETOOTH_CONNECT up front keeps the app's Bluetooth calls from being refused
        // for lack of the runtime permission.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Bluetooth is on, and the printer was paired with the phone in the phone's Bluetooth settings
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // getRemoteDevice returns the shadow device for this address. setBondedDevices then makes
        // it the only device the adapter reports as paired.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("BT-58 printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        app.logIn("13800000001", "merchant123");
        Activity choose = app.openPrintSettings();
        assertEquals(PrinterChooseActivity.class, choose.getClass());
        assertFalse(choose.findViewById(R.id.ll_other_printer).isShown()); // a phone prints on Bluetooth only
        Activity bluetooth = tap(R.id.ll_bt_printer);
        assertEquals(PrinterBluetoothActivity.class, bluetooth.getClass());
        app.settle(500);
        // On failure the message lists every text on the screen, to show what was listed instead.
        assertTrue(AppRunner.texts(bluetooth).toString(), AppRunner.texts(bluetooth).contains("BT-58 printer"));
        ListView paired = bluetooth.findViewById(R.id.lv_paired_devices);
        // Tapping the first paired row binds that printer. The platform then keeps a printers row
        // keyed by the device's address.
        paired.getChildAt(0).findViewById(R.id.ll_root_view).performClick();
        app.settle(1500);
        assertTrue(bluetooth.findViewById(R.id.layout_bind_printer_view).isShown());
        // get(0) fails the test if no row was stored for this address.
        Map<String, Object> bound = ApiServer.runningState().rowsOf("printers", "printer_no", "00:11:22:33:44:55").get(0);
        assertEquals("BT-58 printer", bound.get("name"));
        assertEquals("bluetooth", bound.get("device_type"));

        bluetooth.findViewById(R.id.btn_print_test).performClick();
        app.settle(1000);
        // The shadow socket's output sink holds what the app wrote over RFCOMM. Reading
        // available() bytes takes everything written so far, decoded as GBK so the shop's name can
        // be searched.
        InputStream paper = shadowOf(device.createRfcommSocketToServiceRecord(null)).getOutputStreamSink();
        String printed = new String(paper.readNBytes(paper.available()), "GBK");
        assertTrue(printed, printed.contains("Corner Noodle House"));
    }

    /** Binds this all-in-one device's own printer from the printer settings; returns the printer row on the platform. */
    private Map<String, Object> bindOwnPrinter(String serial) throws Exception {
        app.logIn("13800000001", "merchant123");
        Activity choose = app.openPrintSettings();
        assertEquals(PrinterChooseActivity.class, choose.getClass());
        // The same own-printer entry is used on both SUNMI and LANDI devices.
        Activity own = tap(R.id.ll_sunmi_printer);
        assertEquals(PrinterSunmiActivity.class, own.getClass());
        app.settle(1000);
        // The bind view is shown only once binding has finished. On failure the message lists the
        // screen's texts.
        assertTrue(AppRunner.texts(own).toString(), own.findViewById(R.id.layout_bind_sunmi_view).isShown());
        // The platform's row is looked up by the serial that the test's Device annotation sets.
        return ApiServer.runningState().rowsOf("printers", "printer_no", serial).get(0);
    }

    @Test
    @Device(manufacturer = "SUNMI", model = "T1", serial = "T1-0001")
    public void sunmiPrinterIsBoundUnderTheShopsName() throws Exception {
        Map<String, Object> bound = bindOwnPrinter("T1-0001");
        // The built-in printer takes the shop's name rather than a device name.
        assertEquals("Corner Noodle House", bound.get("name"));
        assertEquals("sunmi", bound.get("device_type"));
        assertTrue(SettingConfigUtils.isSunmiPrinterPushOpen(context)); // pushed orders print here
    }

    @Test
    @Device(manufacturer = "LANDI", model = "A8", serial = "A8-0001")
    public void landiA8PrinterIsBoundUnderTheShopsName() throws Exception {
        // A LANDI A8 goes through the same screen and is stored under its own serial.
        Map<String, Object> bound = bindOwnPrinter("A8-0001");
        assertEquals("Corner Noodle House", bound.get("name"));
    }

    @Test
    @Device(manufacturer = "LANDI", model = "A8", serial = "A8-0001")
    public void tradesReceiptPrintsWithItsAmountAndNumber() throws Exception {
        app.logIn("13800000001", "merchant123");
        // The longer settle lets the main screen finish loading before the Trades entry is tapped.
        app.settle(2500);
        app.tap("Trades");
        app.settle(1500);
        // The list shows amounts as "￥ 32.00", a full-width sign followed by a space.
        Activity detail = app.tap("￥ 32.00");
        assertEquals(PayRefundActivity.class, detail.getClass());
        tap(R.id.ll_print_button);
        List<String> pages = com.landicorp.android.eptapi.device.Printer.getInstance().printedPages();
        String receipt = pages.get(pages.size() - 1);
        assertTrue(receipt, receipt.contains("Corner Noodle House"));
        assertTrue(receipt.contains("20261212000001"));
        // The receipt writes the amount with another yen sign and no space, unlike the list row.
        assertTrue(receipt, receipt.contains("¥32.00"));

        // out of paper: the receipt is reported as not printed
        com.landicorp.android.eptapi.device.Printer.getInstance().setNextResult(com.landicorp.android.eptapi.device.Printer.ERROR_PAPERENDED);
        tap(R.id.ll_print_button);
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        // startsWith allows more text to follow the printer_failed string in the toast.
        assertTrue(toast, toast.startsWith(context.getString(R.string.printer_failed)));
    }

    @Test
    public void externalPrintersHearOnlyTheirOwnPortsStatus() throws Exception {
        // Both printers are made straight from PrinterManager, with no screens. The Bluetooth
        // address belongs to no paired device set up in this test.
        printerServiceRuns();
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        List<String> heard = new ArrayList<>();
        // nothing listens at the Ethernet printer's address; the Bluetooth printer answers
        EthernetPrinter ethernet = (EthernetPrinter) PrinterManager.getInstance().createPrinter(context, PrinterCategory.PRINTER_TYPE_ETHERNET);
        ethernet.setEthernetPrinterIp("127.0.0.1");
        BlueToothPrinter bluetooth = (BlueToothPrinter) PrinterManager.getInstance().createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
        bluetooth.setBtPrinterAddress("00:11:22:33:44:55");
        // Both connects run at the same time, each with its own callback, so a status sent to the
        // wrong callback shows up under the wrong name.
        ethernet.connect(hears("ethernet", heard));
        bluetooth.connect(hears("bluetooth", heard));
        // Waits up to 100 rounds of 50 ms for two reports. The extra 200 ms afterwards leave time
        // for any third, stray report to arrive.
        for (int i = 0; i < 100 && heard.size() < 2; i++) {
            app.settle(50);
        }
        app.settle(200);
        // Sorting makes the check independent of which printer answers first.
        Collections.sort(heard);
        // Exactly two entries means each printer reported exactly once, and only its own status.
        assertEquals(Arrays.asList("bluetooth connected", "ethernet failed"), heard);
    }

    /**
     * Appends "<printer> connected" or "<printer> failed" to the shared list, e.g. "ethernet
     * failed".
     */
    private static Printer.ConnectCallBack hears(String printer, List<String> heard) {
        return new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                heard.add(printer + " connected");
            }

            @Override
            public void onConnectFail() {
                heard.add(printer + " failed");
            }
        };
    }
}
