/*
 * Drives an Ethernet printer setup screen as a set of seven panels: not added, searching, search
 * list, manual IP entry, connecting, connect failed and bound. The presenter advances the flow by
 * calling this view's interface methods, and each panel method shows exactly one panel and hides
 * the other six. `onAttach` injects the presenter and registers this view, `onCreateView` binds
 * the views, and `onViewCreated` then chooses the first panel. Saved printer IP, port, name and
 * device ID are read through `SpManager` under keys that end with the current user ID.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterSelectAdapter;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSettingView;
import in.fenmevan.nearbymerchant.widget.IPEditText;

import java.util.Vector;

/**
 * Implements `PrinterSettingView`, so the presenter can switch panels and update texts here while
 * this class forwards taps and lifecycle events back to it.
 */
public class PrinterEthernetSetFragment extends BaseFragment<PrinterEthernetSettPresenter> implements PrinterSettingView {

    @InjectView(R.id.layout_printer_not_add)
    LinearLayout layoutPrinterNotAdd;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.layout_printer_searching)
    LinearLayout layoutPrinterSearching;
    @InjectView(R.id.recycler_view_printer)
    RecyclerView printerRecyclerView;
    @InjectView(R.id.tv_search_again)
    TextView tvSearchAgain;
    @InjectView(R.id.layout_printer_search_list)
    View layoutPrinterSearchList;
    @InjectView(R.id.tv_input_ip)
    TextView tvInputIp;
    @InjectView(R.id.ip_edit_text)
    IPEditText ipEditText;
    @InjectView(R.id.tv_set_ip_search)
    TextView tvSetIpSearch;
    @InjectView(R.id.tv_view_printer_ip)
    TextView tvViewPrinterIp;
    @InjectView(R.id.layout_printer_set_ip)
    View layoutPrinterSetIp;
    @InjectView(R.id.tv_connecting_ip)
    TextView tvConnectingIp;
    @InjectView(R.id.layout_printer_connecting)
    View layoutPrinterConnecting;
    @InjectView(R.id.tv_connect_ip)
    TextView tvConnectIp;
    @InjectView(R.id.tv_search_by_hand)
    TextView tvSearchByHand;
    @InjectView(R.id.layout_printer_connect_failed)
    View layoutPrinterConnectFailed;
    @InjectView(R.id.button_bind_select)
    TextView buttonBindSelect;
    @InjectView(R.id.button_bind)
    TextView buttonBind;
    @InjectView(R.id.tv_count_down)
    TextView tvCountDown;
    @InjectView(R.id.line_search_list)
    View lineSearchList;
    @InjectView(R.id.tv_printer_name)
    TextView tvPrinterName;
    @InjectView(R.id.tv_printer_address)
    TextView tvPrinterAddress;
    @InjectView(R.id.btn_print_test)
    TextView btnPrintTest;
    @InjectView(R.id.btn_set_again)
    TextView btnSetAgain;
    @InjectView(R.id.layout_bind_printer_view)
    LinearLayout layoutBindPrinterView;
    @InjectView(R.id.switch_printer_push)
    Switch switchPrinterPush;
    @InjectView(R.id.tv_printer_uuid)
    TextView tvPrinterUuid;
    @InjectView(R.id.tv_push_status)
    TextView tvPushStatus;
    @InjectView(R.id.ll_push_switch)
    LinearLayout llPushSwitch;
    /**
     * Created lazily the first time `hasFoundPrinter` runs. It stays null until a search has
     * produced results, and `clickBindPrinter` treats null as "nothing to select".
     */
    private PrinterSelectAdapter printerSelectAdapter;

    /**
     * Created in `onCreateView` and used to read the per-user printer values, for example the key
     * `"printer_ip" + userId`.
     */
    private SpManager spManager;

    public static PrinterEthernetSetFragment createFragment() {
        return new PrinterEthernetSetFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow finishes the whole host activity, not just this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> {
            getActivity().finish();
        });
        // Every touch on the app bar goes to the presenter. Returning `true` consumes the event,
        // so the app bar's own touch handling does not also run.
        appBar.setOnTouchListener((view, event) -> {
            presenter.clickAppBar(event);
            return true;
        });
        // The right action stays hidden until `showRightView` sets it up and shows it.
        appBar.setShowRight(false);
        appBar.setTitle(R.string.printer_setting_fragment_title);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The presenter sees the back press first. The result of the base handling is still
        // returned, so this override does not change whether the press is consumed.
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection and `setView` happen here, before `onCreateView` and `onViewCreated`, so
        // `presenter` is ready when `onViewCreated` calls it. With a null activity, both steps are
        // skipped.
        if (activity != null) {
            getComponent(PrinterComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_printer_setting, container, false);
        // `errorView` is a base-class field. It is taken from this layout so the base fragment can
        // show and hide the shared error view.
        errorView = view.findViewById(R.id.common_v_error);
        spManager = new SpManager(getActivity());
        spManager.setCommitMode(false);
        // Must run after inflation and before `onViewCreated`, which reads the injected fields
        // such as `switchPrinterPush`.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch starts from the saved push setting. The listener is attached only afterwards,
        // so this initial `setChecked` cannot reach `presenter.onPushCheckedChanged`.
        boolean isPush = SettingConfigUtils.isPrinterPushOpen(getActivity());
        switchPrinterPush.setChecked(isPush);
        tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
        switchPrinterPush.setOnCheckedChangeListener((switchButton, isOpen) -> {
            tvPushStatus.setText(isOpen ? R.string.push_open : R.string.push_close);
            presenter.onPushCheckedChanged(isOpen);
        });
        // If the saved plan is `PLAN_AIO_ETHERNET`, the bound panel is shown straight away. With
        // any other plan, `getPrinterId` is called and the presenter picks the panel.
        boolean hasPlan = SettingConfigUtils.getPrinterPlan(getContext()) == PrinterPlan.PLAN_AIO_ETHERNET;
        if (hasPlan) {
            showBindSuccessView();
        } else {
            presenter.getPrinterId();
        }
    }

    @OnClick(R.id.ll_push_switch)
    void clickPushSwitch() {
        // Toggles the switch, so a tap anywhere on the row acts like a tap on the switch.
        switchPrinterPush.setChecked(!switchPrinterPush.isChecked());
    }

    @OnClick(R.id.tv_set_ip_search)
    void clickConnectingPrinter() {
        // Whatever `getIpText` returns is passed on unchanged. No check happens in this fragment.
        String printerIp = ipEditText.getIpText();
        presenter.connectingPrinter(printerIp);
    }

    @OnClick(R.id.tv_view_printer_ip)
    void clickViewPrinterIp() {
        // The presenter builds the `Intent` that is started here.
        startActivity(presenter.viewPrinterIp());
    }

    @OnClick(R.id.tv_search)
    void clickSetPrinterI() {
        // `tv_search`, `tv_search_by_hand` and `tv_search_again` all lead to the same
        // `presenter.searchByHand` call.
        presenter.searchByHand();
    }

    @OnClick(R.id.tv_search_by_hand)
    void clickSearchByHandAgain() {
        presenter.searchByHand();
    }

    @OnClick(R.id.button_bind_select)
    void clickBindPrinter() {
        // A null adapter means `hasFoundPrinter` has never run, so no list exists to pick from.
        // The user gets a toast instead of a bind attempt.
        if (printerSelectAdapter == null) {
            showToast(getString(R.string.please_select_printer));
        } else {
            presenter.startBindPrinterId(getActivity(), printerSelectAdapter.getCurrSelectPrinterModel());
        }
    }

    @OnClick(R.id.button_bind)
    void clickBindPrinterId() {
        // Uses the overload that takes only the activity, without a selected search result.
        presenter.startBindPrinterId(getActivity());
    }

    @OnClick(R.id.tv_search_again)
    void clickSearchAgain() {
        presenter.searchByHand();
    }

    @OnClick(R.id.btn_print_test)
    void clickPrintTest() {
        // Reads the saved IP and port stored under the current user ID. For user ID `"42"` the
        // keys are `"printer_ip42"` and `"printer_port42"`; the IP falls back to `""` and the port
        // to `"9100"` when nothing is stored.
        String userId = UserCache.getInstance(getActivity()).getUserId();
        String printerIp = spManager.getString("printer_ip" + userId, "");
        String printerPort = spManager.getString("printer_port" + userId, "9100");
        presenter.clickPrinterTestButton(printerIp, printerPort);
    }

    @OnClick(R.id.btn_set_again)
    void clickSetPrintAgain() {
        // Restarts the flow the same way `clickErrorView` does, by asking the presenter for the
        // printer ID again.
        presenter.getPrinterId();
    }

    @OnClick(R.id.btn_con_again)
    void clickReconnection() {
        presenter.clickReconnection();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the injector's `reset`, which nulls every bound field. Those fields must not be
        // used again until the next `onCreateView`.
        ButterKnife.reset(this);
    }

    @Override
    public void showLoadingListener(String str) {
        // Shows the base loading dialog, then adds a key listener so the back key also stops the
        // search. Returning `false` leaves the key unconsumed, so the dialog still handles back as
        // usual.
        super.showLoading(str);
        loadingDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                presenter.stopSearch();
            }
            return false;
        });
    }

    @Override
    public void hasFoundPrinter(Vector<PrinterSearchModel> printerSearchModelList) {
        // The list and its divider are made visible on every call, undoing `hasNotFoundPrinter`.
        printerRecyclerView.setVisibility(View.VISIBLE);
        lineSearchList.setVisibility(View.VISIBLE);
        // Adapter, layout manager and test-print listener are set up once. Later calls only
        // replace the data in `setData`.
        if (printerSelectAdapter == null) {
            printerSelectAdapter = new PrinterSelectAdapter(getActivity());
            // The per-item test button prints to that item's own IP and port, not the saved ones.
            // A null model is ignored.
            printerSelectAdapter.setPrintTestListener((model) -> {
                if (model != null) {
                    presenter.clickPrinterTestButton(model.getIp(), model.getPort());
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            printerRecyclerView.setLayoutManager(manager);
            printerRecyclerView.setHasFixedSize(true);
            printerRecyclerView.setAdapter(printerSelectAdapter);
        }
        printerSelectAdapter.setData(printerSearchModelList);
    }

    @Override
    public void connectPrinterSuccess(String printerIp) {
        // Reuses the connecting panel, replaces its text with the success message and reveals the
        // bind button that `connectingPrinter` hid.
        showConnectingView();
        tvConnectingIp.setText(String.format(getString(R.string.connect_printer_success), printerIp));
        buttonBind.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBindSuccessView() {
        // All seven panels are set explicitly, leaving only the bound panel visible. A new panel
        // must be added to every one of these panel methods, or it can stay visible alongside
        // another.
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.VISIBLE);
        // Absent values fall back to `""`, so the fields show empty text instead of failing.
        String userId = UserCache.getInstance(getActivity()).getUserId();
        String printerIp = spManager.getString("printer_ip" + userId, "");
        String printerDeviceName = spManager.getString("printer_device_name" + userId, "");
        String printerDeviceId = spManager.getString("printer_device_id" + userId, "");
        tvPrinterName.setText(printerDeviceName);
        tvPrinterAddress.setText(printerIp);
        tvPrinterUuid.setText(printerDeviceId);

        boolean isPush = SettingConfigUtils.isPrinterPushOpen(getActivity());
        switchPrinterPush.setChecked(isPush);
        tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
        // Besides syncing the switch, the current push state is reported to the presenter
        // explicitly, whether or not the switch changed.
        presenter.onPushCheckedChanged(switchPrinterPush.isChecked());
    }

    @Override
    public void showRightView() {
        // Opens the printer choice screen and finishes this activity, so pressing back there does
        // not return here.
        appBar.setRightNavigation(R.drawable.ic_change_profile, (view) -> {
            startActivity(PrinterChooseActivity.getCallingIntent(getActivity()));
            getActivity().finish();
        });
        appBar.setShowRight(true);
    }

    @Override
    public void hasNotAddPrinter() {
        layoutPrinterNotAdd.setVisibility(View.VISIBLE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void searchingPrinter() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.VISIBLE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
        // The panel is switched before `presenter.startSearch`, so the searching panel is already
        // visible while the search runs.
        presenter.startSearch();
    }

    @Override
    public void searchByHand() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.VISIBLE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
        // Pre-fills the IP field with the last saved address for this user. An empty saved value
        // leaves the field untouched.
        String userId = UserCache.getInstance(getActivity()).getUserId();
        String ip = spManager.getString("printer_ip" + userId, "");
        if (!TextUtils.isEmpty(ip)) {
            ipEditText.setIpText(ip);
        }
    }

    @Override
    public void connectingPrinter(String printerIp) {
        // The keyboard is hidden because this step normally follows typing the IP in the manual
        // entry panel.
        hideSoftKeyBoard();
        showConnectingView();
        // The bind button stays hidden while connecting; `connectPrinterSuccess` shows it again.
        buttonBind.setVisibility(View.GONE);
        tvConnectingIp.setText(String.format(getString(R.string.connecting_printer), printerIp));
    }

    private void showConnectingView() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.VISIBLE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void connectPrinterFailed(String printerIp) {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.VISIBLE);
        layoutBindPrinterView.setVisibility(View.GONE);
        tvConnectIp.setText(String.format(getString(R.string.connect_printer_failed), printerIp));
    }

    @Override
    public void printerSearchList() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.VISIBLE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void setTextView(String text) {
        // The text from the presenter is inserted into the `searching_printer` format string and
        // shown in the countdown view.
        tvCountDown.setText(String.format(getString(R.string.searching_printer), text));
    }

    @Override
    public void hasNotFoundPrinter() {
        // Only the list and divider are hidden. The search list panel itself stays visible.
        printerRecyclerView.setVisibility(View.GONE);
        lineSearchList.setVisibility(View.GONE);
    }

    @Override
    public void clickErrorView() {
        // A tap on the error view retries by asking the presenter for the printer ID again.
        presenter.getPrinterId();
    }
}
