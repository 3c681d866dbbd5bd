/*
 * A themed explanation dialog that closes when its tv_i_known view is tapped. Each constructor
 * sets the dialog_special_sale_redeem layout and then binds clicks, and newInstance builds one
 * with the theme_dialog_backgroundDimAmount_0_9 style.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;

/**
 * Dialog for special sale explanation
 */

public class SpecialSaleExplainDialog extends Dialog {

    public static SpecialSaleExplainDialog newInstance(Context context) {
        SpecialSaleExplainDialog dialog = new SpecialSaleExplainDialog(context,
                R.style.theme_dialog_backgroundDimAmount_0_9);


        return dialog;
    }

    public SpecialSaleExplainDialog(Context context) {
        super(context);
        this.initView(context);
    }

    public SpecialSaleExplainDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.initView(context);
    }

    protected SpecialSaleExplainDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_special_sale_redeem);

        // Binding must follow setContentView, since the click target is looked up in the dialog's
        // content.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.tv_i_known)
    public void clickIKnown() {
        // cancel, unlike dismiss, also fires any cancel listener before the dialog goes away.
        cancel();
    }
}
