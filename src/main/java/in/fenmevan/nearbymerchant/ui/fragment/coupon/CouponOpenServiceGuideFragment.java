/*
 * Shows a coupon-service guide screen and hands every user action to a presenter. newInstance puts
 * the free-day count and server timestamp into the arguments. onAttach injects the presenter and
 * registers the fragment as its view, and onCreateView inflates and binds the layout.
 * onActivityCreated sets the other-shop link's visibility and passes the arguments to the
 * presenter. The presenter replies through setUseBtnText and showConfirmFreeUseDialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.MemberServiceIntroDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.coupon.CouponOpenServiceGuideView;

public class CouponOpenServiceGuideFragment extends BaseFragment<CouponOpenServiceGuidePresenter>
    implements CouponOpenServiceGuideView {

    /**
     * Bundle keys that newInstance writes; the whole bundle then reaches the presenter through
     * iniParams.
     */
    public final static String ARG_FREE_DAYS = "free_days";
    public final static String ARG_SERVER_TIME = "server_time";

    @InjectView(R.id.tv_free_use)
    TextView tvUse;
    @InjectView(R.id.check_other_shop)
    TextView tvOtherCase;

    /**
     * The values live in the arguments rather than in fields, so the framework keeps them when it
     * re-creates the fragment.
     */
    public static CouponOpenServiceGuideFragment newInstance(int freeDays, String serverTimestamp) {
        Bundle args = new Bundle();
        args.putInt(ARG_FREE_DAYS, freeDays);
        args.putString(ARG_SERVER_TIME, serverTimestamp);
        CouponOpenServiceGuideFragment fragment = new CouponOpenServiceGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout parameters, and attachToRoot is false because the fragment
        // manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_coupon_open_service, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection has to come before setView, because presenter stays null until the component
        // fills it.
        getComponent(MemberComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The other-shop example link is hidden when CommonUtils.isBggroup returns true for this
        // context, and shown otherwise.
        if(CommonUtils.isBggroup(getContext())){
            tvOtherCase.setVisibility(View.GONE);
        }else{
            tvOtherCase.setVisibility(View.VISIBLE);
        }
        // This runs after onCreateView, so tvUse is already bound if the presenter calls
        // setUseBtnText during this call.
        presenter.iniParams(getArguments());
    }

    @OnClick(R.id.tv_open_now)
    public void onClickOpenNow() {
        presenter.clickPayBtn();
    }

    @OnClick(R.id.check_other_shop)
    public void onClickCheckOtherShop() {
        presenter.clickCheckOtherShopExampleBtn();
    }

    @OnClick(R.id.tv_free_use)
    public void onClickFreeUse() {
        presenter.clickUseBtn();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_coupon_manager));
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        // The back arrow hands off to the host activity's back handling.
        appBar.setLeftNavigation(R.drawable.btn_back_white, view -> getActivity().onBackPressed());
        appBar.setBaseDividerVisible(false);
        appBar.setBackgroundResourceX(R.color.coupon_service_title_bg);
    }

    @Override
    public void setUseBtnText(String btnText) {
        tvUse.setText(btnText);
    }

    @Override
    public void showConfirmFreeUseDialog(MemberServiceIntroDialog.MemberServiceIntroDialogClickListener clickListener) {
        // Each call builds and shows a new dialog, and the presenter's listener receives its
        // button clicks.
        DialogFactory.getMemberServiceIntroDialogBuilder()
                .setClickListener(clickListener)
                .build(getContext())
                .show();
    }
}
