/*
 * Binds HeadBanksFragment's pinned-header list, letter index, suggested-bank text and
 * suggested-bank row, and connects a click on that row to onClickBankAdvice. The click goes
 * through DebouncingOnClickListener, which ignores further clicks that arrive too soon after one
 * has been handled. reset nulls the four fields but leaves the click listener on the row view.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.BladeView;
import in.fenmevan.nearbymerchant.widget.PinnedHeaderListView;

public class HeadBanksFragment$$ViewInjector<T extends HeadBanksFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.mLetterListView, "field 'mLetterListView'");
    target.mLetterListView = finder.castView(view, R.id.mLetterListView, "field 'mLetterListView'");
    view = finder.findRequiredView(source, R.id.tv_advice_bank, "field 'tvAdviceBank'");
    target.tvAdviceBank = finder.castView(view, R.id.tv_advice_bank, "field 'tvAdviceBank'");
    // One lookup serves both the field and the click binding, so the description names both for
    // the failure message.
    view = finder.findRequiredView(source, R.id.ll_advice_bank_info, "field 'llAdviceBankInfo' and method 'onClickBankAdvice'");
    target.llAdviceBankInfo = finder.castView(view, R.id.ll_advice_bank_info, "field 'llAdviceBankInfo'");
    // view still holds the suggested-bank row here; target is final so the listener can capture
    // it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickBankAdvice();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
    target.mLetterListView = null;
    target.tvAdviceBank = null;
    target.llAdviceBankInfo = null;
  }
}
