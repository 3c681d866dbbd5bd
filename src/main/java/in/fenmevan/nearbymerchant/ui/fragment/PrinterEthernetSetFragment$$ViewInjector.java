/*
 * Looks up each view this fragment needs in the inflated layout, stores it in the matching
 * fragment field, and attaches click listeners that call the fragment's handler methods. `inject`
 * runs when the fragment's view is created, and `reset` runs when it is destroyed. Field names and
 * IDs here must match the `@InjectView` and `@OnClick` declarations in
 * `PrinterEthernetSetFragment`. When a view or field is added, removed or renamed there, it has to
 * change in both `inject` and `reset` here.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.IPEditText;

/**
 * Extends the base fragment's injector, so the base fragment's own fields are bound and cleared
 * together with this fragment's fields. `T` is bounded to `PrinterEthernetSetFragment` so the
 * fields and handler methods below can be reached directly.
 */
public class PrinterEthernetSetFragment$$ViewInjector<T extends PrinterEthernetSetFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base bindings run first, so anything the base class binds exists before this
        // fragment's fields are filled.
        super.inject(finder, target, source);

        View view;
        // `findRequiredView` does not return null when the ID is missing from `source`. It throws,
        // and the quoted description names the field in the error message, so a layout lacking any
        // of these IDs fails during injection.
        view = finder.findRequiredView(source, R.id.layout_printer_not_add, "field 'layoutPrinterNotAdd'");
        // `castView` converts the found `View` to the declared field type, here a `LinearLayout`,
        // and fails with the same description if the view has a different type.
        target.layoutPrinterNotAdd = finder.castView(view, R.id.layout_printer_not_add, "field 'layoutPrinterNotAdd'");
        // The description names both the field and the click method, because this one view feeds
        // the `tvSearch` field and also gets a listener below.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'clickSetPrinterI'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        // `DebouncingOnClickListener` passes a click to `doClick` but ignores further clicks that
        // arrive before the first is released. This keeps a fast double tap from starting a search
        // or bind twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // `target` is captured as a `final` parameter, so each listener keeps a
                        // reference to this fragment instance until the view is dropped.
                        target.clickSetPrinterI();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_printer_searching, "field 'layoutPrinterSearching'");
        target.layoutPrinterSearching = finder.castView(view, R.id.layout_printer_searching, "field 'layoutPrinterSearching'");
        view = finder.findRequiredView(source, R.id.recycler_view_printer, "field 'printerRecyclerView'");
        target.printerRecyclerView = finder.castView(view, R.id.recycler_view_printer, "field 'printerRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_search_again, "field 'tvSearchAgain' and method 'clickSearchAgain'");
        target.tvSearchAgain = finder.castView(view, R.id.tv_search_again, "field 'tvSearchAgain'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickSearchAgain();
                    }
                });
        // `layoutPrinterSearchList` is declared as a plain `View`, so the found view is assigned
        // without `castView`. The same holds for the other `View`-typed panels below.
        view = finder.findRequiredView(source, R.id.layout_printer_search_list, "field 'layoutPrinterSearchList'");
        target.layoutPrinterSearchList = view;
        view = finder.findRequiredView(source, R.id.tv_input_ip, "field 'tvInputIp'");
        target.tvInputIp = finder.castView(view, R.id.tv_input_ip, "field 'tvInputIp'");
        view = finder.findRequiredView(source, R.id.ip_edit_text, "field 'ipEditText'");
        target.ipEditText = finder.castView(view, R.id.ip_edit_text, "field 'ipEditText'");
        // The button stores `tvSetIpSearch` and triggers `clickConnectingPrinter`, which reads the
        // address typed into `ipEditText`, bound just above.
        view = finder.findRequiredView(source, R.id.tv_set_ip_search, "field 'tvSetIpSearch' and method 'clickConnectingPrinter'");
        target.tvSetIpSearch = finder.castView(view, R.id.tv_set_ip_search, "field 'tvSetIpSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickConnectingPrinter();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_view_printer_ip, "field 'tvViewPrinterIp' and method 'clickViewPrinterIp'");
        target.tvViewPrinterIp = finder.castView(view, R.id.tv_view_printer_ip, "field 'tvViewPrinterIp'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickViewPrinterIp();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_printer_set_ip, "field 'layoutPrinterSetIp'");
        target.layoutPrinterSetIp = view;
        view = finder.findRequiredView(source, R.id.tv_connecting_ip, "field 'tvConnectingIp'");
        target.tvConnectingIp = finder.castView(view, R.id.tv_connecting_ip, "field 'tvConnectingIp'");
        view = finder.findRequiredView(source, R.id.layout_printer_connecting, "field 'layoutPrinterConnecting'");
        target.layoutPrinterConnecting = view;
        view = finder.findRequiredView(source, R.id.tv_connect_ip, "field 'tvConnectIp'");
        target.tvConnectIp = finder.castView(view, R.id.tv_connect_ip, "field 'tvConnectIp'");
        view = finder.findRequiredView(source, R.id.tv_search_by_hand, "field 'tvSearchByHand' and method 'clickSearchByHandAgain'");
        target.tvSearchByHand = finder.castView(view, R.id.tv_search_by_hand, "field 'tvSearchByHand'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickSearchByHandAgain();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_printer_connect_failed, "field 'layoutPrinterConnectFailed'");
        target.layoutPrinterConnectFailed = view;
        // Two bind buttons lead to different handlers. `button_bind_select` binds the printer
        // chosen in the search list, while `button_bind` below binds without a list selection.
        view = finder.findRequiredView(source, R.id.button_bind_select, "field 'buttonBindSelect' and method 'clickBindPrinter'");
        target.buttonBindSelect = finder.castView(view, R.id.button_bind_select, "field 'buttonBindSelect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickBindPrinter();
                    }
                });
        view = finder.findRequiredView(source, R.id.button_bind, "field 'buttonBind' and method 'clickBindPrinterId'");
        target.buttonBind = finder.castView(view, R.id.button_bind, "field 'buttonBind'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickBindPrinterId();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
        target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
        view = finder.findRequiredView(source, R.id.line_search_list, "field 'lineSearchList'");
        target.lineSearchList = view;
        view = finder.findRequiredView(source, R.id.tv_printer_name, "field 'tvPrinterName'");
        target.tvPrinterName = finder.castView(view, R.id.tv_printer_name, "field 'tvPrinterName'");
        view = finder.findRequiredView(source, R.id.tv_printer_address, "field 'tvPrinterAddress'");
        target.tvPrinterAddress = finder.castView(view, R.id.tv_printer_address, "field 'tvPrinterAddress'");
        view = finder.findRequiredView(source, R.id.btn_print_test, "field 'btnPrintTest' and method 'clickPrintTest'");
        target.btnPrintTest = finder.castView(view, R.id.btn_print_test, "field 'btnPrintTest'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickPrintTest();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_set_again, "field 'btnSetAgain' and method 'clickSetPrintAgain'");
        target.btnSetAgain = finder.castView(view, R.id.btn_set_again, "field 'btnSetAgain'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickSetPrintAgain();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_bind_printer_view, "field 'layoutBindPrinterView'");
        target.layoutBindPrinterView = finder.castView(view, R.id.layout_bind_printer_view, "field 'layoutBindPrinterView'");
        view = finder.findRequiredView(source, R.id.switch_printer_push, "field 'switchPrinterPush'");
        target.switchPrinterPush = finder.castView(view, R.id.switch_printer_push, "field 'switchPrinterPush'");
        view = finder.findRequiredView(source, R.id.tv_printer_uuid, "field 'tvPrinterUuid'");
        target.tvPrinterUuid = finder.castView(view, R.id.tv_printer_uuid, "field 'tvPrinterUuid'");
        view = finder.findRequiredView(source, R.id.tv_push_status, "field 'tvPushStatus'");
        target.tvPushStatus = finder.castView(view, R.id.tv_push_status, "field 'tvPushStatus'");
        // The whole push row is clickable. Its handler toggles `switchPrinterPush` rather than
        // needing a tap on the switch itself.
        view = finder.findRequiredView(source, R.id.ll_push_switch, "field 'llPushSwitch' and method 'clickPushSwitch'");
        target.llPushSwitch = finder.castView(view, R.id.ll_push_switch, "field 'llPushSwitch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickPushSwitch();
                    }
                });
        // `btn_con_again` only gets a click handler and has no field. For that reason it does not
        // appear in `reset`.
        view = finder.findRequiredView(source, R.id.btn_con_again, "method 'clickReconnection'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clickReconnection();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Clears the base fragment's fields as well, mirroring the `super.inject` call.
        super.reset(target);

        // Nulls every field set in `inject`, so the fragment stops holding views after its view is
        // destroyed. Listeners are not removed here; they stay with the discarded views.
        target.layoutPrinterNotAdd = null;
        target.tvSearch = null;
        target.layoutPrinterSearching = null;
        target.printerRecyclerView = null;
        target.tvSearchAgain = null;
        target.layoutPrinterSearchList = null;
        target.tvInputIp = null;
        target.ipEditText = null;
        target.tvSetIpSearch = null;
        target.tvViewPrinterIp = null;
        target.layoutPrinterSetIp = null;
        target.tvConnectingIp = null;
        target.layoutPrinterConnecting = null;
        target.tvConnectIp = null;
        target.tvSearchByHand = null;
        target.layoutPrinterConnectFailed = null;
        target.buttonBindSelect = null;
        target.buttonBind = null;
        target.tvCountDown = null;
        target.lineSearchList = null;
        target.tvPrinterName = null;
        target.tvPrinterAddress = null;
        target.btnPrintTest = null;
        target.btnSetAgain = null;
        target.layoutBindPrinterView = null;
        target.switchPrinterPush = null;
        target.tvPrinterUuid = null;
        target.tvPushStatus = null;
        target.llPushSwitch = null;
    }
}
