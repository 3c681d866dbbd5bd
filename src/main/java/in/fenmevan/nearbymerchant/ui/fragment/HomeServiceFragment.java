/*
 * Lists the merchant's service groups. HomeServicePresenter passes groups to renderServices, each
 * group becomes a ServiceGroupView in a vertical container, and taps on a service come back
 * through onClickService to the presenter. The presenter is injected and given this view and the
 * activity's Interaction in onAttach. It is started with create in onViewCreated, once the views
 * exist. Pull-to-refresh requests all services again and is enabled only while the scroll view is
 * at its top.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.presenter.HomeServicePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.ServiceView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

import java.util.List;

public class HomeServiceFragment extends BaseFragment<HomeServicePresenter> implements ServiceView, ServiceGroupView.OnServiceClickListener {
    /**
     * Kept so onHiddenChanged can apply the title and buttons again; it stays null until
     * onInitAppBar first runs.
     */
    private AppBar appBar;
    @InjectView(R.id.common_v_empty)
    View vEmpty;
    @InjectView(R.id.ll_service_container)
    LinearLayout llServiceContainer;
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.scroll_view)
    NestedScrollView scrollView;

    public static HomeServiceFragment newInstance() {
        HomeServiceFragment fragment = new HomeServiceFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_service, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        appBar = bar;
        // Set visible here because the home tab turns the app bar off.
        appBar.setVisibility(View.VISIBLE);
        bar.setTitle(getString(R.string.home_service));
        bar.setShowLeft(false);
        bar.setShowRight(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setHasAppBar(true);
            // Repeats the full bar setup with the stored bar each time the fragment is shown.
            onInitAppBar(appBar);
        } else {
            setHasAppBar(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainComponent) getComponent(MainComponent.class)).inject(this);
        presenter.setView(this);
        // The host activity is cast to Interaction, so a host without it causes a
        // ClassCastException.
        presenter.setInteraction((Interaction) getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.palette_orange);
        refreshLayout.setOnRefreshListener(() -> presenter.requestAllService());
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: at offset 0 a downward pull starts a refresh. When scrolled 120 px
                // down, the refresh layout is disabled, so the same gesture scrolls the content
                // back instead.
                if (v.computeVerticalScrollOffset() == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
        // Called last so the refresh layout and its listeners are ready before the presenter's
        // first result arrives.
        presenter.create();
    }

    @Override
    public void renderServices(List<ServiceGroupModel> groups) {
        // Drops a result that arrives after the fragment is detached or after ButterKnife.reset
        // has cleared the views.
        if (getContext() == null || llServiceContainer == null) {
            return;
        }
        // Old views are removed first, so repeated renders replace the list instead of appending
        // to it. A null or empty list leaves only the empty view visible.
        llServiceContainer.removeAllViews();
        if (groups == null || groups.size() == 0) {
            vEmpty.setVisibility(View.VISIBLE);
        } else {
            vEmpty.setVisibility(View.GONE);
            for (ServiceGroupModel group : groups) {
                ServiceGroupView child = new ServiceGroupView(getContext());
                child.setOnServiceClickListener(this);
                child.setData(group);
                llServiceContainer.addView(child);
            }
        }
    }

    @Override
    public void startRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefresh() {
        // Unlike startRefresh, this tolerates being called after the view has been destroyed.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClickService(MchtServiceModel model) {
        presenter.clickService(model);
    }
}
