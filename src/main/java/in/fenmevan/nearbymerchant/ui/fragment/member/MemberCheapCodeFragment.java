/*
 * Collects a cheap code typed by the merchant and passes it to MemberCheapCodePresenter on
 * confirm. createFragment sets a bundle built by the presenter's own static getArguments.
 * onActivityCreated hands that bundle back to presenter.init, after onAttach has injected the
 * presenter and set its view and interaction listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodeView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class MemberCheapCodeFragment extends BaseFragment<MemberCheapCodePresenter>
  implements MemberCheapCodeView {

  @InjectView(R.id.et_member_cheap_code_input) EditText etMemberCheapCodeInput;

  public static MemberCheapCodeFragment createFragment(String memberId, String cardId, boolean forwardFromList) {
    MemberCheapCodeFragment mcf = new MemberCheapCodeFragment();
    mcf.setArguments(MemberCheapCodePresenter.getArguments(memberId, cardId, forwardFromList));
    return mcf;
  }

  /**
   * Shorthand that passes forwardFromList as true.
   */
  public static MemberCheapCodeFragment createFragment(String memberId, String cardId) {
    return createFragment(memberId, cardId,  true);
  }

  @Override public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
    appBar.setTitle(R.string.member_pay_detail_use_cheap_code);
    appBar.setShowRight(false);
  }

  @Override protected boolean onFragmentBackPressed() {
    presenter.handleBack();
    // A hardware back press notifies the presenter and then returns the base class's answer,
    // unlike the app-bar arrow, which only calls handleBack.
    return super.onFragmentBackPressed();
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (null != activity) {
      getComponent(MemberComponent.class).inject(this);
      presenter.setView(this);
      // The host activity must implement InteractionListener, or this cast throws
      // ClassCastException.
      presenter.setInteractionListener((InteractionListener) activity);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_cheap_code, null);
    ButterKnife.inject(this, rootView);
    return rootView;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter.init(getArguments());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.reset(this);
  }

  @OnClick(R.id.tv_member_pay_cheap_code_confirm)
  public void onClickConfirm() {
    // Clicks while the view is unbound are dropped. An empty input is still sent as an empty
    // string.
    if (etMemberCheapCodeInput != null && etMemberCheapCodeInput.getText() != null) {
      presenter.clickConfirm(etMemberCheapCodeInput.getText().toString());
    }
  }
}
