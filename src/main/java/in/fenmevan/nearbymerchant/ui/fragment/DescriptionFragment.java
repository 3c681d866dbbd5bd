/*
 * Free-text editing screen: it preloads text or a hint from its arguments, keeps a live character
 * count, focuses the field and opens the keyboard. On back it reports the text and request code to
 * the host's InteractionListener, then pops the back stack. Arguments come from one of the two
 * createFragment factories, and the host activity must implement InteractionListener.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import timber.log.Timber;

public class DescriptionFragment extends BaseFragment {

    /**
     * Argument keys shared by the factories and onActivityCreated.
     */
    public static final String ARG_DESCR = "descr";
    public static final String ARG_REQUEST_CODE = "request_code";
    public static final String ARG_SHOW_DES_AS_HINT = "show_des_as_hint";
    @InjectView(R.id.et_description)
    EditText etDescription;
    @InjectView(R.id.tv_words_num)
    TextView tvWordsNum;
    /**
     * Host activity cast in onAttach; a host that does not implement the interface throws
     * ClassCastException there.
     */
    private InteractionListener interactionListener;
    /**
     * Passed back unchanged with the result so the host can tell which request this edit answers;
     * it is 0 when absent.
     */
    private int requestCode;
    private String description;

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated.
     */
    public static DescriptionFragment createFragment(String descr, int requestCode, boolean showDesAsHint) {
        Bundle arg = new Bundle();
        arg.putString(ARG_DESCR, descr);
        arg.putInt(ARG_REQUEST_CODE, requestCode);
        arg.putBoolean(ARG_SHOW_DES_AS_HINT, showDesAsHint);
        DescriptionFragment fragment = new DescriptionFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * With no description, the field starts empty and the hint flag reads false.
     */
    public static DescriptionFragment createFragment(int requestCode) {
        Bundle arg = new Bundle();
        arg.putInt(ARG_REQUEST_CODE, requestCode);
        DescriptionFragment fragment = new DescriptionFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Configures the activity's own AppBar, so the host must be a BaseActivity.
        AppBar ab = ((BaseActivity) getActivity()).getAppBar();
        ab.setTitle(getString(R.string.description));
        ab.setShowRight(false);
        // The back arrow goes through onFragmentBackPressed, so the arrow reports the result the
        // same way.
        ab.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            onFragmentBackPressed();
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            //Activity implemented InteractionListener interface
            interactionListener = (InteractionListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView");
        View view = inflater.inflate(R.layout.fragment_desription, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.v("onActivityCreated");

        // The count is the character length of the whole text, so typing "abc" shows 3. The
        // listener is added before setText below, so preloaded text is counted too; a hint is not.
        etDescription.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tvWordsNum.setText(getString(R.string.description_word_num, etDescription.getText().toString().length()));
            }
        });

        // Without arguments, the hint mode stays off and requestCode keeps its default.
        boolean isHint = false;
        if (getArguments() != null) {
            description = getArguments().getString(ARG_DESCR);
            requestCode = getArguments().getInt(ARG_REQUEST_CODE);
            isHint = getArguments().getBoolean(ARG_SHOW_DES_AS_HINT);
        }

        // A null or empty description leaves the field and its hint as the layout defines them.
        if (!TextUtils.isEmpty(description)) {
            if (isHint) {
                etDescription.setHint(description);
            } else {
                etDescription.setText(description);
            }
        }

        // After a 100 ms delay, the field takes focus, the cursor moves to the end of any text,
        // and the keyboard opens. The null check covers the case where the view was destroyed
        // meanwhile and reset cleared the field.
        new Handler().postDelayed(() -> {
            if (etDescription != null) {
                String text = etDescription.getText().toString();
                etDescription.setFocusableInTouchMode(true);
                etDescription.requestFocus();
                if (!TextUtils.isEmpty(text)) {
                    etDescription.setSelection(text.length());
                }
                InputTypeUtil.openSoftKeyBoard(getActivity(), etDescription);
            }
        }, 100);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        super.onFragmentBackPressed();
        // Reads the text safely, falling back to an empty string if the view is already gone.
        String text = etDescription == null || etDescription.getText() == null ? "" : etDescription.getText().toString();
        // Order: deliver the text and code, close the keyboard, tell the host the pop is coming,
        // then pop the back stack.
        interactionListener.onCompleteDescription(text, requestCode);
        InputTypeUtil.closeSoftKeyBoard(getActivity(), appBar);
        interactionListener.onDescriptionFragmentPopBack();
        getActivity().getSupportFragmentManager().popBackStack();
        // Returning true marks the back press as handled here.
        return true;
    }

    /**
     * Callbacks the host activity implements: one receives the edited text with its request code,
     * the other is told just before this screen is popped.
     */
    public interface InteractionListener {
        void onCompleteDescription(String descr, int requestCode);

        void onDescriptionFragmentPopBack();
    }
}
