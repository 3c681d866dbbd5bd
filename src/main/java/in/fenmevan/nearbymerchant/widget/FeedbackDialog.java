/*
 * A two-choice dialog asking whether the user has feedback. Either answer is forwarded to a
 * DoubleBtnClickListener as cancel or confirm, and the dialog then closes.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;

public class FeedbackDialog extends Dialog {

	private DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener;
	public FeedbackDialog(@NonNull Context context) {
		// The one-argument constructor applies the publish_dialog style.
		this(context, R.style.publish_dialog);
	}

	public FeedbackDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
	}

	public FeedbackDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Taps outside the dialog do not close it, so the user has to pick one of the two answers
		// or press back.
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog_feedback);
		// ButterKnife.inject(this) searches the dialog's window, so it must come after
		// setContentView.
		ButterKnife.inject(this);
	}

	public void setDoubleBtnClickListener(DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener) {
		this.doubleBtnClickListener = doubleBtnClickListener;
	}

	@OnClick(R.id.tv_no_feedback)
	public void onClickNoFeedback() {
		// No-feedback maps to the listener's onCancel and have-feedback to onConfirm. The listener
		// runs before dismiss, and without a listener the dialog just closes.
		if (doubleBtnClickListener != null) {
			doubleBtnClickListener.onCancel();
		}
		dismiss();
	}

	@OnClick(R.id.tv_have_feedback)
	public void onClickHaveFeedback() {
		if (doubleBtnClickListener != null) {
			doubleBtnClickListener.onConfirm();
		}
		dismiss();
	}
}
