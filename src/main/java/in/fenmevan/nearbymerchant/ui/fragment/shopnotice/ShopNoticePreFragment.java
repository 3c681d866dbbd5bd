/*
 * Shows a preview of a shop notice before it is created. newInstance stores the draft entity in
 * the arguments. onAttach injects the presenter and hands it this view and the host activity as
 * listener. onActivityCreated passes the arguments to the presenter. The presenter calls back
 * renderPreData and renderPreShow to fill the bound views, and the two click handlers ask it to
 * reload the preview or create the notice.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.content.Context;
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
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeCreateModel;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticePreView;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

import java.util.List;

public class ShopNoticePreFragment extends BaseFragment<ShopNoticePrePresenter> implements ShopNoticePreView{

    @InjectView(R.id.pre_tv_content)
    TextView tvContent;

    @InjectView(R.id.pre_tv_valid_time)
    TextView tvValidTime;

    @InjectView(R.id.pre_show_customer)
    NotifyPreviewShowLayout showLayout;

    public ShopNoticePreFragment() {

    }

    public static final String ARG_ACT_DATA = "act_data";

    /**
     * The entity goes into the arguments under ARG_ACT_DATA rather than a field, so it survives
     * fragment recreation and reaches the presenter through initArgs.
     */
    public static ShopNoticePreFragment newInstance(ShopNoticeCreateEntity data) {
        ShopNoticePreFragment fragment = new ShopNoticePreFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACT_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_notice_pre, container, false);
        // Binds the fields and click listeners. The render callbacks dereference these fields, so
        // they are valid only between this call and ButterKnife.reset in onDestroyView.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        // Back in the app bar closes the whole host activity rather than popping this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.notice_module_shop_notice_pre_nav_title));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach has given the presenter its view, so the presenter can render as
        // soon as it has read the arguments.
        presenter.initArgs(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        // Presenter wiring happens only after injection above, because presenter is the injected
        // instance. The cast requires the host activity to implement Interaction, otherwise it
        // throws ClassCastException.
        if (context != null) {
            presenter.setView(this);
            presenter.setListener((Interaction) getActivity());
        }
    }

    @OnClick(R.id.common_v_error)
    void clickError() {
        // A tap on the shared error view retries loading the preview through the presenter.
        presenter.getPreviewData();
    }

    @Override
    public void renderPreShow(List<NotifyCouponPreEntity.PreShow> datas) {
        // Hands the list straight to the custom layout, which draws the preview of what customers
        // will see.
        showLayout.setPreviewData(datas);
    }

    @Override
    public void renderPreData(ShopNoticeCreateModel model) {
        tvContent.setText(model.getContent());
        tvValidTime.setText(model.getValidTime());
    }

    @OnClick(R.id.pre_btn_create)
    void clickCreate() {
        // Creation is left entirely to the presenter; this fragment only forwards the tap.
        presenter.createMarket();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view hierarchy is destroyed, so presenter callbacks
        // arriving later would hit null fields.
        ButterKnife.reset(this);
    }
}
