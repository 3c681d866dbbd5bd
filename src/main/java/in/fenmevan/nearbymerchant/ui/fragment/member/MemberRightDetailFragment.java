/*
 * Shows one member right, with its shop logo, name and content plus the status, download and
 * modify buttons, filled from a MemberRightDetailModel through renderView. newInstance stores the
 * model in the arguments. onAttach injects the presenter and links this view, onCreateView
 * inflates and binds the layout, and onActivityCreated hands the arguments to the presenter. Every
 * button tap and back press is passed to the presenter, and the fragment keeps no state beyond its
 * bound views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRightDetailView;

public class MemberRightDetailFragment extends BaseFragment<MemberRightDetailPresenter> implements MemberRightDetailView {
    @InjectView(R.id.detail_sdv_logo)
    SimpleDraweeView sdvLogo;

    @InjectView(R.id.detail_tv_name)
    TextView tvName;

    @InjectView(R.id.detail_tv_content)
    TextView tvContent;

    @InjectView(R.id.detail_btn_status)
    Button btnStatus;

    @InjectView(R.id.detail_btn_download)
    Button btnDownload;

    @InjectView(R.id.detail_btn_modify)
    Button btnModify;

    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    /**
     * This is the key under which newInstance stores the model, and onActivityCreated passes the
     * same Bundle on to the presenter.
     */
    public static final String ARG_ACT_DATA = "act_data";

    public static MemberRightDetailFragment newInstance(MemberRightDetailModel model) {
        MemberRightDetailFragment fragment = new MemberRightDetailFragment();

        Bundle args = new Bundle();
        // The model has to be Parcelable to go into the Bundle. It is read later by the presenter
        // through initArgs, not here.
        args.putParcelable(ARG_ACT_DATA, model);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_detail, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        // The shared app bar is switched off, and the layout's own back icon and title stand in
        // for it, styled white here.
        this.setHasAppBar(false);
        ivBack.setImageResource(R.drawable.btn_back_white);
        tvTitle.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_white));
        tvTitle.setText(getString(R.string.privilege_guide_navi_title));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views are already bound when the presenter gets the
        // arguments.
        presenter.initArgs(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MemberComponent)getComponent(MemberComponent.class)).inject(this);
        // The presenter is given this view only after the injection above has supplied the
        // presenter.
        if (context != null) {
            presenter.setView(this);
        }
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true reports the back press as consumed here, so leaving the screen is up to
        // the presenter's handleBack.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields once the view is gone, so renderView must not run after this
        // point.
        ButterKnife.reset(this);
    }

    @Override
    public void renderView(MemberRightDetailModel model) {
        sdvLogo.setImageURI(model.getShopLogo());
        tvName.setText(model.getShopName());
        // Empty content leaves the text the layout already shows instead of clearing it.
        if (!TextUtils.isEmpty(model.getRightContent())) {
            tvContent.setText(model.getRightContent());
        }
        // When isStatus is true the button shows the privilege_home_remove_activity text,
        // otherwise the slotting text.
        if (model.isStatus()) {
            btnStatus.setText(getString(R.string.privilege_home_remove_activity));
        } else {
            btnStatus.setText(getString(R.string.privilege_home_slotting_activity));
        }
        // The buttons are only ever made visible here, never hidden, so their starting state comes
        // from the layout, and a later render with empty fields keeps them shown.
        if (!TextUtils.isEmpty(model.getPromotionUrl())) {
            btnDownload.setVisibility(View.VISIBLE);
        }
        // A non-empty id shows both the modify and status buttons. Without an id, the status text
        // is still set but that button keeps its layout visibility.
        if (!TextUtils.isEmpty(model.getId())) {
            btnModify.setVisibility(View.VISIBLE);
            btnStatus.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.detail_btn_modify)
    void clickModify() {
        presenter.changeContent();
    }

    @OnClick(R.id.detail_btn_status)
    void clickStatus() {
        presenter.changeStatus();
    }

    @OnClick(R.id.detail_btn_download)
    void clickDownload() {
        presenter.downloadPromotion();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        presenter.handleBack();
    }
}
