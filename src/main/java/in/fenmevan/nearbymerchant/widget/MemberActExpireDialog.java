/*
 * A dialog showing dialog_member_act_expire, dismissed by its tv_i_known view. Each constructor
 * sets the content and binds the click before returning; newInstance builds one with a dedicated
 * dialog theme.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;

public class MemberActExpireDialog extends Dialog{

    public static MemberActExpireDialog newInstance(Context context){
        return new MemberActExpireDialog(context, R.style.theme_dialog_backgroundDimAmount_0_9);
    }

    public MemberActExpireDialog(Context context) {
        super(context);

        initDialog(context);
    }

    public MemberActExpireDialog(Context context, int themeResId) {
        super(context, themeResId);

        initDialog(context);
    }

    protected MemberActExpireDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initDialog(context);
    }

    private void initDialog(Context context){
        setContentView(R.layout.dialog_member_act_expire);
        // Must run after setContentView, because the binding looks up tv_i_known in the dialog's
        // content.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.tv_i_known)
    public void clickIKnown(){
        dismiss();
    }
}
