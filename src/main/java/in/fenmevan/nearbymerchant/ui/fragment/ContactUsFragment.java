/*
 * Contact-us screen that displays customer-service details supplied through ContactUsPresenter,
 * acting as its ContactUsLogicView. onAttach injects dependencies through MainComponent and
 * registers this fragment as the presenter's view. onCreateView inflates and binds the views, and
 * onActivityCreated calls presenter.init. initRender fills the bound views from formatted text and
 * a CsinfoBean. The copy and open-WeChat taps go straight to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.ContactUsLogicView;

public class ContactUsFragment extends BaseFragment<ContactUsPresenter> implements ContactUsLogicView {

    @InjectView(R.id.contact_us_tv_step)
    TextView tvContactStep;
    @InjectView(R.id.tv_contact_demonstration)
    TextView tvContactDemonstration;
    @InjectView(R.id.iv_contacts_circle_logo)
    SimpleDraweeView sdvCircleLogo;
    @InjectView(R.id.tv_contact_name)
    TextView tvName;
    @InjectView(R.id.tv_contact_wxh)
    TextView tvWxh;
    @InjectView(R.id.tv_contact_wxtime)
    TextView tvWxTime;
    @InjectView(R.id.tv_contact_phone)
    TextView tvPhone;
    @InjectView(R.id.contact_v_wx)
    View vWxInfo;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.contact_us_title));
        // Back finishes the hosting activity instead of popping a fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view registration happen only when an activity is present; without it,
        // presenter is not injected.
        if (getActivity() != null) {
            MainComponent component =
                    ((MainComponent) getComponent(MainComponent.class));
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs only after onCreateView has bound the views, so a render callback can touch
        // them.
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void initRender(SpannableString step, SpannableString deomonstration, ContactUsEntity.CsinfoBean csinfoBean, SpannableString phone) {
        // The WeChat block is made visible only once data arrives.
        vWxInfo.setVisibility(View.VISIBLE);
        // append keeps any text already in the view and adds the step text after it, so each
        // further call adds another copy.
        tvContactStep.append(step);
        // The bggroup variant hides the demonstration text entirely.
        if (CommonUtils.isBggroup(getContext())) {
            tvContactDemonstration.setVisibility(View.GONE);
        } else {
            tvContactDemonstration.setVisibility(View.VISIBLE);
            // setMovementMethod turns focusable, clickable and long-clickable on, so they are
            // switched off afterwards. Links in the spans still respond through the movement
            // method, and the order of these calls matters.
            tvContactDemonstration.setMovementMethod(LinkMovementMethod.getInstance());
            tvContactDemonstration.setFocusable(false);
            tvContactDemonstration.setClickable(false);
            tvContactDemonstration.setLongClickable(false);
            tvContactDemonstration.append(deomonstration);
        }

        sdvCircleLogo.setImageURI(csinfoBean.getLogo());
        tvName.setText(csinfoBean.getName());
        // The WeChat id is inserted into a formatted string resource rather than shown raw.
        tvWxh.setText(getString(R.string.contact_us_wx_public_id, csinfoBean.getWxh()));
        tvWxTime.setText(csinfoBean.getWx_time());
        // LinkMovementMethod lets clickable spans in the phone text react to taps.
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setText(phone);
    }

    @OnClick(R.id.tv_contact_copy_wx_id)
    public void clickCopyWxId() {
        presenter.clickCopyWxId();
    }

    @OnClick(R.id.tv_contact_open_wx)
    public void clickOpenWx() {
        presenter.clickOpenWx();
    }
}
