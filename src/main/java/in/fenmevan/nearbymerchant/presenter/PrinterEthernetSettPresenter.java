/*
 * Drives the network printer settings screen. getPrinterId fetches the printers registered for the
 * shop and keeps the first one. The user then either scans the 254 host addresses sharing the
 * device's first three Wi-Fi IPv4 octets for a TCP listener on DEFAULT_PORT, or types an IP that
 * is probed the same way. Binding sends the kept number to the platform and, on success, saves the
 * IP, port, name and number under per-user keys. Calls must run in the order getPrinterId, then a
 * search or manual connect, then startBindPrinterId, because bind will not run without both a
 * printer number and an IP.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSettingView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 网口打印机：在局域网里搜索（或手动输入 IP 连接）打印机，绑定平台上登记的打印机编号后用于打印推送来的订单
 */
public class PrinterEthernetSettPresenter extends BasePresenter {

    /**
     * 打印方案 2：一体机自带打印机加网口打印机
     */
    private static final int PLAN_ETHERNET = 2;
    /**
     * The port probed during search and manual connect, and saved with every binding.
     */
    private static final String DEFAULT_PORT = "9100";
    /**
     * Per-host connect timeout. The search probes hosts one after another, so if all 254 time out
     * the scan takes about 254 × 300 ms ≈ 76 s.
     */
    private static final int CONNECT_TIMEOUT_MS = 300;
    private static final String PRINTER_IP_HELP_URL = "https://help.example/printer-ip.html";

    private Context context;
    private PrinterDataRepository printerRepository;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    private PrinterSettingView view;
    /**
     * Kept apart from the other subscriptions so stopSearch can cancel only the running scan.
     */
    private Subscription searchSubscription;
    /**
     * Set from the first registered printer in getPrinterId; bind refuses to run while it is
     * empty.
     */
    private String printerNo;
    private String printerName;
    /**
     * Set only after a successful manual probe, and read by the one-argument startBindPrinterId.
     */
    private String connectedIp;
    private int clickCount = 0;

    @Inject
    PrinterEthernetSettPresenter(Context context, PrinterDataRepository printerRepository,
                                 ExecutorTransformer executorTransformer) {
        this.context = context;
        this.printerRepository = printerRepository;
        this.executorTransformer = executorTransformer;
        this.spManager = new SpManager(context);
    }

    public void setView(PrinterSettingView view) {
        this.view = view;
    }

    /**
     * Appends the current user id to a setting key, so each account keeps its own settings; for
     * example, printer_ip with id 42 gives printer_ip42.
     */
    private String userKey(String key) {
        return key + UserCache.getInstance(context).getUserId();
    }

    /**
     * 查询平台上为本店登记的网口打印机；没有登记时提示先添加
     */
    public void getPrinterId() {
        view.showLoading();
        addSubscription(printerRepository.getPrinterId()
                .compose(executorTransformer.<List<PrinterEntity>>transformer())
                .subscribe(new DefaultSubscriber<List<PrinterEntity>>(context) {
                    @Override
                    public void onNext(List<PrinterEntity> printers) {
                        super.onNext(printers);
                        // Null or empty means nothing is registered for the shop. When there are
                        // several entries, only the first is used.
                        if (printers == null || printers.isEmpty()) {
                            view.hasNotAddPrinter();
                            return;
                        }
                        printerNo = printers.get(0).getPrinter_no();
                        printerName = printers.get(0).getName();
                        view.searchingPrinter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is shown to the user and handled like having no printer,
                        // so searchingPrinter is never called.
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.hasNotAddPrinter();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 在本机所在网段上查找开着打印端口的设备
     */
    public void startSearch() {
        // Cancels any earlier scan so only one runs at a time.
        stopSearch();
        view.showLoadingListener(context.getString(R.string.searching_printer));
        String prefix = subnetPrefix();
        // Hosts .1 through .254 are tried, skipping .0 and .255. toList gathers every hit, so the
        // view gets one list after the last probe and nothing while the scan is running.
        searchSubscription = Observable.range(1, 254)
                .map(i -> prefix + i)
                .filter(ip -> isPortOpen(ip, DEFAULT_PORT))
                .map(ip -> {
                    PrinterSearchModel model = new PrinterSearchModel();
                    model.setIp(ip);
                    model.setPort(DEFAULT_PORT);
                    return model;
                })
                .toList()
                .compose(executorTransformer.<List<PrinterSearchModel>>transformer())
                .subscribe(new DefaultSubscriber<List<PrinterSearchModel>>(context) {
                    @Override
                    public void onNext(List<PrinterSearchModel> found) {
                        super.onNext(found);
                        if (found.isEmpty()) {
                            view.hasNotFoundPrinter();
                        } else {
                            view.printerSearchList();
                            view.hasFoundPrinter(new Vector<>(found));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hasNotFoundPrinter();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                });
        addSubscription(searchSubscription);
    }

    private String subnetPrefix() {
        // getIpAddress packs the IPv4 address low byte first, so masking and shifting by 0, 8 and
        // 16 bits gives the first three octets in order; for example, 0x0101A8C0 gives 192.168.1.
        // With no WifiManager, or an address of zero, the prefix becomes 0.0.0.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + ".";
    }

    private boolean isPortOpen(String ip, String port) {
        // Returns true only if a TCP connection completes within CONNECT_TIMEOUT_MS. A non-numeric
        // port or an invalid address raises IllegalArgumentException, which also covers
        // NumberFormatException, and counts as closed. The socket is closed in finally on every
        // path.
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, Integer.parseInt(port)), CONNECT_TIMEOUT_MS);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // 关闭失败不影响结果
            }
        }
    }

    public void stopSearch() {
        // Does nothing when no scan was started or the scan has already ended.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }

    public void searchByHand() {
        stopSearch();
        view.searchByHand();
    }

    /**
     * 手动输入 IP 后连接
     */
    public void connectingPrinter(String printerIp) {
        if (TextUtils.isEmpty(printerIp)) {
            view.showToast(context.getString(R.string.please_select_printer));
            return;
        }
        view.connectingPrinter(printerIp);
        // The blocking socket probe is deferred until subscription, so it runs on the scheduler
        // that executorTransformer sets up.
        addSubscription(Observable.fromCallable(() -> isPortOpen(printerIp, DEFAULT_PORT))
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean open) {
                        super.onNext(open);
                        if (open) {
                            // Only a reachable IP is stored for binding. A failed probe leaves any
                            // earlier connectedIp unchanged.
                            connectedIp = printerIp;
                            view.connectPrinterSuccess(printerIp);
                        } else {
                            view.connectPrinterFailed(printerIp);
                        }
                    }
                }));
    }

    /**
     * 查看打印机 IP 的方法
     */
    public Intent viewPrinterIp() {
        return WebActivity.getIntent(context, PRINTER_IP_HELP_URL, context.getString(R.string.printer), false);
    }

    /**
     * 绑定手动连接上的打印机
     */
    public void startBindPrinterId(Activity activity) {
        // Uses the IP from the last successful manual connect. If there was none, bind stops at
        // its empty-IP check and shows the select-printer toast.
        bind(connectedIp, DEFAULT_PORT);
    }

    /**
     * 绑定搜索列表里选中的打印机
     */
    public void startBindPrinterId(Activity activity, PrinterSearchModel model) {
        if (model == null) {
            view.showToast(context.getString(R.string.please_select_printer));
            return;
        }
        bind(model.getIp(), model.getPort());
    }

    private void bind(String ip, String port) {
        // Both overloads end up here. Without a printerNo from getPrinterId and an IP from search
        // or manual connect, nothing is sent.
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(printerNo)) {
            view.showToast(context.getString(R.string.please_select_printer));
            return;
        }
        view.showLoading();
        addSubscription(printerRepository.bindPrinter(printerNo)
                .compose(executorTransformer.<BindPrinterResponse>transformer())
                .subscribe(new DefaultSubscriber<BindPrinterResponse>(context) {
                    @Override
                    public void onNext(BindPrinterResponse response) {
                        super.onNext(response);
                        // Settings are written only after the platform accepts the binding, so a
                        // failed bind leaves the earlier saved printer untouched. A null name is
                        // stored as an empty string.
                        spManager.save(userKey("printer_ip"), ip);
                        spManager.save(userKey("printer_port"), port);
                        spManager.save(userKey("printer_device_name"), printerName == null ? "" : printerName);
                        spManager.save(userKey("printer_device_id"), printerNo);
                        SettingConfigUtils.savePrinterPlan(context, PLAN_ETHERNET);
                        view.showToast(context.getString(R.string.bind_printer_success));
                        view.showBindSuccessView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void clickPrinterTestButton(String printerIp, String printerPort) {
        EthernetPrinter printer = (EthernetPrinter) PrinterManager.getInstance()
                .createPrinter(context, PrinterCategory.PRINTER_TYPE_ETHERNET);
        // Only the IP is given to the printer object; printerPort appears only in the text of the
        // test page.
        printer.setEthernetPrinterIp(printerIp);
        view.showLoading(context.getString(R.string.connecting_printer));
        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                connection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
                connection.printString(UserCache.getInstance(context).getShopName());
                connection.feedLine(1);
                connection.printString(printerIp + ":" + printerPort);
                connection.feedLine(3);
                connection.cutePaper();
                connection.startPrint(new Printer.PrintCallBack() {
                    @Override
                    public void onPrintSuc() {
                        view.hideLoading();
                        PrinterManager.getInstance().releasePrinter(printer);
                    }

                    @Override
                    public void onPrintFail(String error) {
                        view.hideLoading();
                        view.showToast(error);
                        PrinterManager.getInstance().releasePrinter(printer);
                    }
                });
            }

            @Override
            public void onConnectFail() {
                view.hideLoading();
                view.connectPrinterFailed(printerIp);
                // The printer is released on connect failure, print success and print failure
                // alike.
                PrinterManager.getInstance().releasePrinter(printer);
            }
        });
    }

    /**
     * 重新连接已绑定的打印机
     */
    public void clickReconnection() {
        // Reads the bound IP for this user. If none is saved, the empty default makes
        // connectingPrinter show the select-printer toast.
        String ip = spManager.getString(userKey("printer_ip"), "");
        connectingPrinter(ip);
    }

    public void onPushCheckedChanged(boolean isOpen) {
        spManager.save(userKey("setting_printer_push_switch"), isOpen);
        if (isOpen) {
            CommonUtils.startPushService(context);
        } else {
            CommonUtils.stopPushService(context);
        }
    }

    public void clickAppBar(MotionEvent event) {
        // The same seven-tap gate as the Bluetooth screen: once six ACTION_DOWN events are
        // counted, the next event of any kind shows the hidden view and resets the count.
        if (clickCount == 6) {
            clickCount = 0;
            view.showRightView();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
        }
    }

    public void handleBack() {
        // The scan is stopped before the activity finishes, so probing does not continue after the
        // screen closes.
        stopSearch();
        interaction.finishActivity();
    }
}
