/*
 * Shows the special-sale guide: a web page hosted in a child fragment plus a confirm button that
 * opens the create screen when the stored sales permission allows it. onCreateView inflates the
 * layout and binds the button. onActivityCreated adds the web page only when arguments are
 * present; otherwise it closes the activity and shows an error toast. The app bar's back arrow
 * finishes the host activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;

public class SpecialSaleGuideFragment extends BaseFragment {

    public static SpecialSaleGuideFragment newInstance() {
        // No arguments are set here, so unless a caller sets some afterward, onActivityCreated
        // takes its finish branch.
        return new SpecialSaleGuideFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_guide, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        setHasAppBar(true);
        appBar.setTitle(getString(R.string.special_sale_guide_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            // The null check skips the finish call when the fragment is no longer attached to an
            // activity.
            if (SpecialSaleGuideFragment.this.getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are only checked for presence; no value is read from them.
        if (getArguments() != null) {
            WebLogicFragment welcomeFragment = WebLogicFragment.createFragment("http://a1.rabbitpre.com/m/yNYBQ2bE0", "", null,false);
            // Added through the child fragment manager, so the web fragment lives and dies with
            // this fragment.
            getChildFragmentManager().beginTransaction().add(R.id.fl_web_container, welcomeFragment).commit();
        } else {
            getActivity().finish();
            showToast(getString(R.string.data_error_please_retry));
        }
    }

    @OnClick(R.id.btn_confirm_create)
    void clickCreate() {
        SpManager spManager = SpManager.getInstance(getContext().getApplicationContext());
        // Defaults to 1 when nothing is stored, so the create screen opens; any other stored
        // value, e.g. 0, shows the forbidden toast instead.
        int permission = spManager.getInt("PERMISSION_SALES", 1);
        if (permission != 1) {
            showToast(getString(R.string.permission_forbidden_tip));
        } else {
            startActivity(SpecialSaleCreateActivity.getCallingIntent(getActivity()));
        }
    }
}
