/*
 * Screen for adding or editing a note tied to a code. It reads the code and any existing note from
 * its arguments, fills an editor capped through setMaxCount(50), and hands the edited text to the
 * presenter. The presenter answers through saveMemoSuccess, which tells the host activity via
 * MemoListener and then takes the same back path as the app-bar arrow. The host activity must
 * implement both MemoListener and NearInteraction, because onAttach casts it to each.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.pay.PayMemoPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.pay.PayMemoView;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

public class PayMemoFragment extends BaseFragment<PayMemoPresenter> implements PayMemoView {

    @InjectView(R.id.edit_memo) WordCountEditText editMemo;

    private PayMemoView.MemoListener memoListener;

    private String memoText;
    private String memoCode;

    private NearInteraction nearInteraction;

    /**
     * The code and note go into the arguments bundle so they survive the fragment being recreated.
     * onCreate reads them back under the same two keys.
     */
    public static PayMemoFragment getInstance(String code, String memo) {
        PayMemoFragment fragment = new PayMemoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("PARAMETER_MEMO", memo);
        bundle.putString("PARAMETER_CODE", code);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection and the listener casts run only when an activity is present. A host that lacks
        // either interface fails here with a ClassCastException.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            memoListener = (PayMemoView.MemoListener) getActivity();
            nearInteraction = (NearInteraction) getActivity();
            presenter.setView(this);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        // A null or empty note gets the add title; any other text gets the edit title.
        if(TextUtils.isEmpty(memoText)){
            appBar.setTitle(R.string.add_note);
        } else {
            appBar.setTitle(R.string.edit_note);
        }

        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onFragmentBackPressed());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The keyboard is closed only while the editor is bound and an activity exists. Navigation
        // itself is left to the host's onBack, and true is returned in every case.
        if (null != editMemo && null != getActivity()) {
            hideSoftKeyBoard();
        }

        if (memoListener != null) {
            memoListener.onBack();
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires a fragment built by getInstance, since otherwise getArguments returns null and
        // this line throws.
        Bundle bundle = getArguments();
        memoText = bundle.getString("PARAMETER_MEMO");
        memoCode = bundle.getString("PARAMETER_CODE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_pay_memo, null);
        ButterKnife.inject(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the editor is bound. Setting the text before moving the
        // selection puts the cursor after the existing note: a 12-character note leaves the cursor
        // at 12.
        editMemo.setMaxCount(50);
        editMemo.setText(memoText);
        if(!TextUtils.isEmpty(memoText)){
            editMemo.getEditor().setSelection(memoText.length());
        }

        NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_DETAIL_REMARK_PAGE");

        showSoftKeyBoard();
    }

    @Override
    public void showSoftKeyBoard() {
        editMemo.getEditor().requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), editMemo.getEditor());
    }


    @Override
    public void hideSoftKeyBoard() {
        InputTypeUtil.closeSoftKeyBoard(getActivity(), editMemo.getEditor());
    }

    @OnClick(R.id.btn_save)
    void saveMemo() {
        // The text is passed on as typed, empty included, together with the code taken from the
        // arguments.
        String memo = editMemo.getText();
        presenter.saveMemo(memoCode, memo);
    }

    @Override
    public void saveMemoSuccess(String memo) {
        if (memoListener != null) {
            memoListener.onSaved(memo);
        }
        // Going through the back path after onSaved closes the keyboard and lets the host's onBack
        // run.
        onFragmentBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the editor field is null, so keyboard methods must not run once the view is
        // destroyed.
        ButterKnife.reset(this);
    }
}
