/*
 * Lets a merchant pick a stop date and write a notice for suspending a member card. Each user
 * action is forwarded to MemberCardStopPresenter, and the fragment draws whatever the presenter
 * sends back through the MemberCardStopView methods. onAttach injects and wires the presenter, and
 * onActivityCreated passes the arguments from createFragment to presenter.init. The text watcher
 * added in onCreateView is removed in onDestroyView. Whenever the notice text or the chosen date
 * changes, the presenter rechecks from both current texts whether the confirm button can be
 * enabled.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MemberCardStopFragment extends BaseFragment<MemberCardStopPresenter>
  implements MemberCardStopView {

  /**
   * Keys under which createFragment stores the id as a string and both times as longs, in the
   * bundle later handed to presenter.init.
   */
  public static final String ARG_ACTIVITY_ID = "id";
  public static final String ARG_SERVER_TIME = "server_time";
  public static final String ARG_EXPIRE_TIME = "expire_time";

  @InjectView(R.id.et_member_card_stop_notification)
  EditText etMemberCardStopNotification;

  @InjectView(R.id.tv_words_num) TextView tvWordsNum;
  @InjectView(R.id.tv_member_card_stop_confirm) TextView tvMemberCardStopConfirm;
  @InjectView(R.id.tv_member_card_stop_time) TextView tvMemberCardStopTime;

  /**
   * Kept in a field so onDestroyView removes the same instance that onCreateView added.
   */
  private TextWatcher notificationWatcher;

  public static MemberCardStopFragment createFragment(String id, long serverTime, long expireTime) {
    Bundle arg = new Bundle();
    arg.putString(ARG_ACTIVITY_ID, id);
    arg.putLong(ARG_SERVER_TIME, serverTime);
    arg.putLong(ARG_EXPIRE_TIME, expireTime);
    MemberCardStopFragment fragment = new MemberCardStopFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  @Override
  public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    appBar.setLeftNavigation(R.drawable.btn_back_purple, v -> presenter.handleBack());
    appBar.setTitle(getString(R.string.member_card_stop_title));
    appBar.setShowRight(false);
  }

  @Override
  protected boolean onFragmentBackPressed() {
    presenter.handleBack();
    return true;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity != null) {
      getComponent(MemberComponent.class).inject(this);
      presenter.setView(this);
      // Precondition: the host activity must implement InteractionListener, otherwise this cast
      // throws ClassCastException.
      presenter.setInteractionListener((InteractionListener) activity);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_member_card_stop, null);
    ButterKnife.inject(this, rootView);
    notificationWatcher = new NearTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Skips the update while the time label is unbound. Otherwise it passes both texts for the
        // confirm check and the notice text for the word count.
        if (tvMemberCardStopTime != null) {
          presenter.checkConfirmEnable(s.toString(), tvMemberCardStopTime.getText().toString());
          presenter.setEditWordsNum(s.toString());
        }
      }
    };
    etMemberCardStopNotification.addTextChangedListener(notificationWatcher);
    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter.init(getArguments());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    etMemberCardStopNotification.removeTextChangedListener(notificationWatcher);
    ButterKnife.reset(this);
  }

  @Override public void showDatePicker(long minDate, long maxDate, Date defaultDate) {
    // The chosen date goes to the presenter first, and the confirm check then reads the time label
    // as it stands after that call.
    DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) -> {
      presenter.chooseStopTime(year, monthOfYear, dayOfMonth);
      presenter.checkConfirmEnable(etMemberCardStopNotification.getText().toString(), tvMemberCardStopTime.getText().toString());
    };

    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so a default date in March opens
    // the dialog at month 2 with no adjustment.
    Calendar now = Calendar.getInstance(Locale.CHINA);
    now.setTime(defaultDate);
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener,
      now.get(Calendar.YEAR), now.get(Calendar.MONTH) , now.get(Calendar.DAY_OF_MONTH));
    // minDate and maxDate are milliseconds since the epoch and limit which days the picker lets
    // the user choose.
    datePickerDialog.getDatePicker().setMinDate(minDate);
    datePickerDialog.getDatePicker().setMaxDate(maxDate);

    datePickerDialog.show();
  }

  @Override
  public void renderWordsNum(String text) {
    // The render methods ignore calls that arrive while the views are unbound after
    // ButterKnife.reset.
    if (tvWordsNum != null) {
      tvWordsNum.setText(text);
    }
  }

  @Override
  public void renderEndTimeText(String text) {
    if (tvMemberCardStopTime != null) {
      tvMemberCardStopTime.setText(text);
    }
  }

  @Override
  public void renderUnableConfirm() {
    // The disabled and enabled states differ only in background color, and the button keeps its
    // click listener either way.
    if (tvMemberCardStopConfirm != null) {
      tvMemberCardStopConfirm.setBackgroundResource(R.color.palette_gray_athens);
    }
  }

  @Override
  public void renderEnableConfirm() {
    if (tvMemberCardStopConfirm != null) {
      tvMemberCardStopConfirm.setBackgroundResource(R.color.palette_orange);
    }
  }

  @OnClick(R.id.ll_member_card_stop_time)
  public void onStopTimeClick() {
    presenter.clickStopTime();
  }

  @OnClick(R.id.tv_member_card_stop_confirm)
  public void onStopTimeConfirm() {
    // The statistic event is logged on every click, before the null check and whether or not the
    // presenter is called.
    NearStatistic.onSdkEvent(getContext(), "MEMBER_CONFIRM_STOP_CLICK");
    if (etMemberCardStopNotification != null && tvMemberCardStopTime != null) {
      presenter.clickConfirm(etMemberCardStopNotification.getText().toString(), tvMemberCardStopTime.getText().toString());
    }
  }

  @Override
  public void showConfirmAlert() {
    if (etMemberCardStopNotification != null) {
      presenter.showConfirmAlert(etMemberCardStopNotification.getText().toString());
    }
  }
}
