/*
 * Drives the Bluetooth printer settings screen: it switches the adapter on or off, lists paired
 * devices, scans for new ones, test-connects a chosen device and then binds it through
 * PrinterDataRepository. A broadcast receiver, registered once in initBluetoothAdapter and removed
 * in destroy, passes scan results and adapter state changes to the view. The bound printer's MAC
 * is kept in SpManager under a key ending in the current user id, and the test, reconnect and
 * reset actions read or clear that same entry. setView must be called first, since nearly every
 * path reports back through the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.PrinterDeviceType;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterBluetoothView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 蓝牙打印机：打开蓝牙、搜索并选择打印机，绑定后可打印测试页；绑定的打印机用于打印推送来的订单
 */
public class PrinterBluetoothSetPresenter extends BasePresenter {

    /**
     * 打印方案：3 只用蓝牙打印机，4 一体机自带打印机加蓝牙打印机
     */
    private static final int PLAN_BT = 3;
    /**
     * Chosen over PLAN_BT in bindPrinter when isAioPrinter reports true.
     */
    private static final int PLAN_AIO_BT = 4;

    private Context context;
    private PrinterDataRepository printerRepository;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    private PrinterBluetoothView view;
    /**
     * Null until initBluetoothAdapter runs, and it stays null on hardware without Bluetooth. Every
     * method that uses it checks for null first.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Prevents registering the receiver twice, and prevents unregistering it when it was never
     * registered, which Android rejects with an IllegalArgumentException.
     */
    private boolean receiverRegistered;
    private int clickCount = 0;

    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 已配对的设备在已配对列表里
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    view.addNewDeviceModel(toModel(device));
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                view.discoveryFinish();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // STATE_OFF is the fallback when the extra is missing, so an incomplete intent
                // renders as switched off.
                renderBluetoothState(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
            }
        }
    };

    @Inject
    PrinterBluetoothSetPresenter(Context context, PrinterDataRepository printerRepository,
                                 ExecutorTransformer executorTransformer) {
        this.context = context;
        this.printerRepository = printerRepository;
        this.executorTransformer = executorTransformer;
        this.spManager = new SpManager(context);
    }

    public void setView(PrinterBluetoothView view) {
        this.view = view;
    }

    public void initBluetoothAdapter() {
        // Some devices have no Bluetooth at all. In that case the dialog is shown and no receiver
        // is registered.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            view.showDialog(context.getString(R.string.device_not_support_bluetooth));
            return;
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(bluetoothReceiver, filter);
            receiverRegistered = true;
        }
        // Renders the current state immediately, because the receiver only reports later changes.
        renderBluetoothState(bluetoothAdapter.getState());
    }

    /**
     * Maps an adapter state to the view. STATE_OFF and any unrecognised value both fall through to
     * bluetoothTurnOff.
     */
    private void renderBluetoothState(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                view.bluetoothTurnOn();
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                view.bluetoothTurningOn();
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                view.bluetoothTurningOff();
                break;
            default:
                view.bluetoothTurnOff();
                break;
        }
    }

    public void toggleBluetoothChanged() {
        if (bluetoothAdapter == null) {
            return;
        }
        // Discovery is cancelled before disabling. The view shows the change as in progress right
        // away, and the final on or off state arrives later through ACTION_STATE_CHANGED in the
        // receiver.
        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.cancelDiscovery();
            bluetoothAdapter.disable();
            view.bluetoothTurningOff();
        } else {
            bluetoothAdapter.enable();
            view.bluetoothTurningOn();
        }
    }

    public void getBonedDevices() {
        if (bluetoothAdapter == null) {
            return;
        }
        // Bonded devices come only from this call. The receiver filters them out of scan results,
        // so they are not listed twice.
        Set<BluetoothDevice> bonded = bluetoothAdapter.getBondedDevices();
        // Both null and an empty set show the no-paired-devices view instead of an empty list.
        if (bonded == null || bonded.isEmpty()) {
            view.showNoPairedDevicesModel();
            return;
        }
        List<PrinterBluetoothModel> models = new ArrayList<>();
        for (BluetoothDevice device : bonded) {
            models.add(toModel(device));
        }
        view.addPairedDevicesModel(models);
    }

    public void discoveryDevice() {
        // With the adapter missing or off, no scan can start, so the view is told discovery has
        // finished and no scan is left pending in the UI.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            view.discoveryFinish();
            return;
        }
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    /**
     * Only the name and MAC are copied. The name can be null for a device that has not reported
     * one.
     */
    private PrinterBluetoothModel toModel(BluetoothDevice device) {
        PrinterBluetoothModel model = new PrinterBluetoothModel();
        model.setDeviceName(device.getName());
        model.setDeviceMac(device.getAddress());
        return model;
    }

    /**
     * 选择一台打印机：先连接，连上后向平台绑定
     *
     * @param paired   是否是已配对的设备
     * @param reconnect 是否是重新连接已绑定的打印机
     */
    public void onItemClick(PrinterBluetoothModel model, boolean paired, boolean reconnect) {
        // Any running scan is stopped before the connect attempt, so the scan and the connection
        // do not run on the adapter at the same time.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        view.showLoading(context.getString(R.string.connecting_printer));
        BlueToothPrinter printer = (BlueToothPrinter) PrinterManager.getInstance()
                .createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
        printer.setBtPrinterAddress(model.getDeviceMac());
        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                // The connection serves only as a reachability check. The printer is released as
                // soon as it connects, and binding does not depend on it staying open.
                PrinterManager.getInstance().releasePrinter(printer);
                // On reconnect the device is already bound, so success ends here. Only a fresh
                // choice goes on to bindPrinter, which hides the loading itself in onFinally.
                if (reconnect) {
                    view.hideLoading();
                    view.showToast(context.getString(R.string.connect_printer_success));
                } else {
                    bindPrinter(model);
                }
            }

            @Override
            public void onConnectFail() {
                PrinterManager.getInstance().releasePrinter(printer);
                view.hideLoading();
                view.showDialog(context.getString(R.string.connect_printer_failed));
            }
        });
    }

    private void bindPrinter(PrinterBluetoothModel model) {
        // The MAC and name are sent with the Bluetooth device type. Local settings are written
        // only after a response arrives.
        addSubscription(printerRepository.bindSunmiAndBtPrinter(model.getDeviceMac(),
                model.getDeviceName(), PrinterDeviceType.PRINTER_DEVICE_BLUETOOTH)
                .compose(executorTransformer.<BindPrinterResponse>transformer())
                .subscribe(new DefaultSubscriber<BindPrinterResponse>(context) {
                    @Override
                    public void onNext(BindPrinterResponse response) {
                        super.onNext(response);
                        String uid = UserCache.getInstance(context).getUserId();
                        // The key ends with the user id, so each account on the device keeps its
                        // own bound printer. The test, reconnect and reset methods use the same
                        // prefix.
                        spManager.save("bluetooth_printer_mac" + uid, model.getDeviceMac());
                        // Example: on an all-in-one device the saved plan is 4, and on any other
                        // device it is 3.
                        SettingConfigUtils.savePrinterPlan(context,
                                PrinterManager.getInstance().isAioPrinter() ? PLAN_AIO_BT : PLAN_BT);
                        view.showToast(context.getString(R.string.bind_printer_success));
                        view.notifyConnectPrinterSuccess(model);
                        view.showBindSuccessView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error text is shown as-is and no local setting is touched, so any
                        // earlier saved MAC and plan stay as they were.
                        view.showDialog(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 向已绑定的打印机打印测试页
     */
    public void clickPrinterTestButton() {
        // Reads the MAC that bindPrinter saved. If none was saved, the empty default is used as
        // the address.
        String mac = spManager.getString("bluetooth_printer_mac" + UserCache.getInstance(context).getUserId(), "");
        BlueToothPrinter printer = (BlueToothPrinter) PrinterManager.getInstance()
                .createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
        printer.setBtPrinterAddress(mac);
        view.showLoading(context.getString(R.string.connecting_printer));
        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                // The test page is built in steps: centred shop name, one feed, the bind-success
                // text, three feeds, then a cut, before startPrint is called.
                connection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
                connection.printString(UserCache.getInstance(context).getShopName());
                connection.feedLine(1);
                connection.printString(context.getString(R.string.bind_printer_success));
                connection.feedLine(3);
                connection.cutePaper();
                connection.startPrint(new Printer.PrintCallBack() {
                    @Override
                    public void onPrintSuc() {
                        view.hideLoading();
                        // The printer is released on print success, print failure and connect
                        // failure, matching the single createPrinter above.
                        PrinterManager.getInstance().releasePrinter(printer);
                    }

                    @Override
                    public void onPrintFail(String error) {
                        view.hideLoading();
                        view.showDialog(error);
                        PrinterManager.getInstance().releasePrinter(printer);
                    }
                });
            }

            @Override
            public void onConnectFail() {
                view.hideLoading();
                view.showDialog(context.getString(R.string.connect_printer_failed));
                PrinterManager.getInstance().releasePrinter(printer);
            }
        });
    }

    /**
     * 重新设置：解除当前绑定，回到选择打印机
     */
    public void clickSetPrinterButton() {
        // The MAC is overwritten with an empty string rather than removed. Every reader defaults
        // to an empty string too, so this reads the same as having no saved value.
        spManager.save("bluetooth_printer_mac" + UserCache.getInstance(context).getUserId(), "");
        SettingConfigUtils.savePrinterPlan(context, PrinterPlan.PLAN_NONE);
        CommonUtils.stopPushService(context);
    }

    public void clickReconnectPrinter() {
        String mac = spManager.getString("bluetooth_printer_mac" + UserCache.getInstance(context).getUserId(), "");
        // Only the MAC is set. With reconnect true, onItemClick never reaches bindPrinter, the one
        // place that needs the device name.
        PrinterBluetoothModel model = new PrinterBluetoothModel();
        model.setDeviceMac(mac);
        onItemClick(model, true, true);
    }

    /**
     * 订单推送到本机打印
     */
    public void onPushCheckedChanged(boolean isChecked) {
        // The switch is stored per user before the service is started or stopped, so the saved
        // state always matches the last choice.
        spManager.save("bluetooth_printer_push_switch" + UserCache.getInstance(context).getUserId(), isChecked);
        if (isChecked) {
            CommonUtils.startPushService(context);
        } else {
            CommonUtils.stopPushService(context);
        }
    }

    /**
     * 连续点击标题栏 7 次显示切换打印方案的入口
     */
    public void clickAppBar(MotionEvent event) {
        // The count check comes before the action test. After six ACTION_DOWN events, the next
        // event of any kind, such as the ACTION_UP of the sixth tap, shows the hidden view and
        // resets the count.
        if (clickCount == 6) {
            clickCount = 0;
            view.showRightView();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
        }
    }

    @Override
    public void destroy() {
        // The receiver is unregistered and the flag cleared, so a second destroy call leaves it
        // alone. A running scan is also cancelled, since it would otherwise continue after the
        // presenter is gone.
        super.destroy();
        if (receiverRegistered) {
            context.unregisterReceiver(bluetoothReceiver);
            receiverRegistered = false;
        }
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }
}
