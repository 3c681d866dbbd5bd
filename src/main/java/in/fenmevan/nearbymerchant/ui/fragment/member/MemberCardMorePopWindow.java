/*
 * Shows a small drop-down menu with three member card entries: common questions, card teaching and
 * activity history. The constructor inflates the menu layout, binds it and sizes the popup. Each
 * entry click dismisses the popup and then calls the optional operation listener that the host
 * sets.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.CommonUtils;

public class MemberCardMorePopWindow extends PopupWindow {
    @InjectView(R.id.tv_question)
    TextView tvQuestion;
    @InjectView(R.id.tv_teach)
    TextView tvTeach;
    @InjectView(R.id.tv_act_history)
    TextView tvActHistory;

    private MemberCardMoreOperationListener operationListener;

    public MemberCardMorePopWindow(Context context) {
        super(context);
        setupView(context);
    }

    private void setupView(Context context) {
        // The layout is inflated with no parent, because the popup holds it as its content view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.popwindow_member_card_more, null);
        ButterKnife.inject(this, rootView);
        setContentView(rootView);
        // The width is fixed at 150 dp, converted to pixels for this screen's density, and the
        // height follows the content.
        setWidth(ScreenUtil.dip2px(context, 150));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Being focusable lets the popup take key events, including back, while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(
                                context.getResources(), R.color.palette_transparent)));

        // The common-questions entry is hidden when CommonUtils.isBggroup is true for this
        // context.
        if (CommonUtils.isBggroup(context)) {
            tvQuestion.setVisibility(View.GONE);
        } else {
            tvQuestion.setVisibility(View.VISIBLE);
        }
    }

    public void setOperationListener(MemberCardMoreOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @OnClick(R.id.tv_question)
    public void clickCommonQuestion() {
        // The popup is dismissed before the listener is called, so the listener runs with the menu
        // already closed; with no listener set, a click only closes the menu.
        dismiss();
        if (operationListener != null) {
            operationListener.onClickCommonQuestion();
        }
    }

    @OnClick(R.id.tv_teach)
    public void clickCardTeach() {
        dismiss();
        if (operationListener != null) {
            operationListener.onClickCardTeach();
        }
    }

    @OnClick(R.id.tv_act_history)
    public void clickActHistory() {
        dismiss();
        if (operationListener != null) {
            operationListener.onClickActHistory();
        }
    }


    /**
     * Callbacks for the three menu entries, one per entry, each called after the popup has been
     * dismissed.
     */
    public interface MemberCardMoreOperationListener {
        void onClickCommonQuestion();

        void onClickCardTeach();

        void onClickActHistory();
    }
}
