/*
 * Runs the ordering entry screen, whose entries open goods management, the restaurant order list,
 * the print plan, the take-out order list and take-out settings. A help area toggles a
 * description. Web pages are built from a path and the current environment type, then opened in
 * WebActivity. The first three entries also record a statistics event. The description is shown on
 * the first visit only, tracked by a saved flag, and the help area is hidden when
 * CommonUtils.isBggroup is true.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.common.ConstUrl;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;

public class GoodEntryFragment extends BaseFragment {
    private SpManager spManager;
    @InjectView(R.id.entry_v_web_des)
    View vWebDes;
    @InjectView(R.id.entry_v_web)
    View vWeb;
    @InjectView(R.id.entry_iv_bear)
    ImageView ivBear;

    public static GoodEntryFragment createFragment() {
        GoodEntryFragment goodEntryFragment = new GoodEntryFragment();
        return goodEntryFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_good_entry, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NearStatistic.onSdkEventWithAccountRole(getContext(), "DIANCAN_PAGE");
        spManager = SpManager.getInstance(getContext());
        // The flag defaults to true, so the first visit shows the description and saves false.
        // Every later visit starts with the description hidden.
        if (spManager.getBoolean("is_first_goodentry", true)) {
            vWebDes.setVisibility(View.VISIBLE);
            spManager.save("is_first_goodentry", false);
        }else{
            vWebDes.setVisibility(View.GONE);
        }

        // When isBggroup holds, the web area and the bear icon are hidden, so clickWeb cannot be
        // triggered from them.
        if(CommonUtils.isBggroup(getContext())){
            vWeb.setVisibility(View.GONE);
            ivBear.setVisibility(View.GONE);
        }else{
            vWeb.setVisibility(View.VISIBLE);
            ivBear.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        appBar.setTitle(getString(R.string.good_entry_title));
        // Back finishes the whole activity rather than popping a fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
    }

    @OnClick(R.id.entry_tv_good_management)
    void clickGoodManagement() {
        NearStatistic.onSdkEvent(getActivity(),"ORDER_MANAGEMENT_GOODS_COUNT");
        startActivity(GoodsActivity.getCallIntent(getContext()));
    }

    @OnClick(R.id.entry_tv_good_order)
    void clickGoodOrder() {
        NearStatistic.onSdkEvent(getActivity(),"ORDER_ORDER_COUNT");
        // The page URL is resolved from MerchantEnvironment.mEnvType, so the same path follows the
        // current environment.
        startActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url(MerchantEnvironment.mEnvType, "/near-v2/restaurant-order-list.html"), "", true));
    }

    @OnClick(R.id.entry_tv_print)
    void clickPrint() {
        NearStatistic.onSdkEvent(getActivity(),"ORDER_PRINT_COUNT");
        startActivity(PrinterPlan.getPrintPlanIntent(getContext(),""));
    }

    @OnClick({R.id.entry_v_web, R.id.entry_iv_bear})
    void clickWeb() {
        // Toggles between VISIBLE and GONE. A description left INVISIBLE would count as shown and
        // be set to GONE.
        if (vWebDes.getVisibility() == View.GONE) {
            vWebDes.setVisibility(View.VISIBLE);
        } else {
            vWebDes.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.entry_tv_take_out_order)
    void clickTakeOutOrder() {
        // The take-out entries record no statistics event, unlike the three above.
        startActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url(MerchantEnvironment.mEnvType, "/near-v2/takeout-order-list-v2.html"), "", true));
    }

    @OnClick(R.id.entry_tv_take_out_set)
    void clickTakeOutSet() {
        startActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url(MerchantEnvironment.mEnvType, "/nearapp/takeout-settings.html"), "", true));
    }
}
