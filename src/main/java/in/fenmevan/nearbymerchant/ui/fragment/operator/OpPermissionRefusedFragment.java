/*
 * Hosts the refund-permission screen for operators: a tab strip over a view pager whose pages are
 * built from the tab titles and an operator list. onAttach keeps the context and injects the
 * presenter from ManageComponent. onCreate uses that context to read the titles, and onCreateView
 * inflates and binds the views. onActivityCreated sets up the app bar, hands the fragment to the
 * presenter and schedules presenter.init. initView then builds the pager adapter from the stored
 * titles and the given operators, links the tabs to the pager and reveals the content layout.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.OpPermissionRefusedFragmentPagerAdapter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.operator.OpPermissionRefusedView;

import java.util.Arrays;
import java.util.List;

public class OpPermissionRefusedFragment extends BaseFragment<OpPermissionRefusedPresenter> implements OpPermissionRefusedView {

    @InjectView(R.id.tl_permission_refused)
    TabLayout tlPermissionRefused;
    @InjectView(R.id.appbar)
    AppBar appBar;
    @InjectView(R.id.vp_permission_refused)
    ViewPager vpPermissionRefused;
    @InjectView(R.id.ll_content)
    LinearLayout  layoutContent;

    /**
     * Set in onAttach and read by loadTitles in onCreate, which the lifecycle always runs after
     * onAttach.
     */
    private Context context;
    private OpPermissionRefusedFragmentPagerAdapter pagerAdapter;
    /**
     * Tab titles in resource-array order; initView hands them to the pager adapter together with
     * the operator list.
     */
    private List<String> titles;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Injecting here sets presenter before onActivityCreated first uses it.
        ManageComponent component = (ManageComponent) getComponent(ManageComponent.class);
        component.inject(this);
    }

    public static OpPermissionRefusedFragment getInstance() {
        return new OpPermissionRefusedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadTitles();
    }

    private void loadTitles() {
        String[] stringArray = context.getResources().getStringArray(R.array.permission_refused_title);
        // Arrays.asList returns a fixed-size list backed by the resource array, so adding or
        // removing titles throws UnsupportedOperationException.
        titles = Arrays.asList(stringArray);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_refused, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initAppBar();
        presenter.setView(this);
        // presenter.init runs on the UI thread about 300 ms later, posted through layoutContent's
        // message queue.
        layoutContent.postDelayed(() -> presenter.init(), 300L);
    }

    private void initAppBar() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            // Popping is left to BaseActivity; under any other host activity the back button does
            // nothing.
            if (getActivity() != null && getActivity() instanceof BaseActivity) ((BaseActivity)getActivity()).popFragment();
        });
        appBar.setTitle(getString(R.string.operator_refund_permission_manager));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the view fields that ButterKnife.inject bound in onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initView(List<OperatorModel> operators) {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        pagerAdapter = new OpPermissionRefusedFragmentPagerAdapter(getChildFragmentManager(), titles, operators);
        vpPermissionRefused.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive instead of the default one,
        // so switching tabs does not tear down and recreate the list pages.
        vpPermissionRefused.setOffscreenPageLimit(4);
        tlPermissionRefused.setSelectedTabIndicatorColor(ResourceUtil.getColor(getResources(), R.color.palette_orange));
        // The tabs take their labels from the adapter's page titles; passing true makes the tab
        // layout rebuild them whenever the adapter's data changes.
        tlPermissionRefused.setupWithViewPager(vpPermissionRefused, true);
        // The content is made visible only after the pager and the tabs are set up.
        layoutContent.setVisibility(View.VISIBLE);
    }
}
