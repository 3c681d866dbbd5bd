/*
 * Wires the feedback dialog's two answer views by id. A tap on the no-feedback view calls
 * onClickNoFeedback, and a tap on the have-feedback view calls onClickHaveFeedback. No fields are
 * bound, so reset has nothing to clear.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class FeedbackDialog$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.FeedbackDialog>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        // View Id: tv_no_feedback is clickable, register a listener.
        view = finder.findRequiredView(source, R.id.tv_no_feedback, "method 'onClickNoFeedback'");
        // The debouncing listener ignores a click that follows right after one it handled, so a
        // double tap on either answer reaches the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickNoFeedback();
            }
        });

        // View Id: tv_have_feedback is clickable, register a listener.
        view = finder.findRequiredView(source, R.id.tv_have_feedback, "method 'onClickHaveFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickHaveFeedback();
            }
        });

    }

    @Override
    public void reset(T target) {
    }

}
