/*
 * Shows a pull-to-refresh list of protocol titles and acts as the view of an injected presenter.
 * Injection and presenter wiring happen on attach, the first fetch starts once the activity is
 * created, and each swipe asks for the data again. The presenter then calls showLoading,
 * hideLoading and showProtocol, and a tapped row is passed back to it by its position in the list.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.NearProtocolView;

import java.util.List;

public class NearProtocolFragment extends BaseFragment<NearProtocolPresenter> implements NearProtocolView {

    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout vRefresh;

    @InjectView(R.id.protocol_ll_content)
    LinearLayout contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs only while a hosting activity exists, because the component is obtained
        // through it; the presenter is usable only after this block has run.
        if (getActivity() != null) {
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View view = inflator.inflate(R.layout.fragment_near_protocol, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vRefresh.setColorSchemeResources(R.color.palette_orange);
        // A swipe repeats the same request as the first load, so refreshing rebuilds the whole
        // list through showProtocol.
        vRefresh.setOnRefreshListener(() -> presenter.getProtocol());

        presenter.getProtocol();
    }

    @Override
    public void showProtocol(List<NearProtocolListEntity.ProtocolBean> beanList) {

        // Old rows are removed first, so each call fully replaces the list; an empty list leaves
        // the container blank.
        contentView.removeAllViews();
        for (int i = 0; i < beanList.size(); i++) {
            NearProtocolListEntity.ProtocolBean bean = beanList.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_protocol_item, contentView, false);
            TextView title = (TextView) view.findViewById(R.id.metab_tv_info);
            ImageView divider = (ImageView) view.findViewById(R.id.metab_iv_divide);

            title.setText(bean.getTitle());
            // The check uses equals, so any bean equal to the last one also loses its divider.
            // With three distinct beans, rows 0 and 1 keep a divider and row 2 hides it.
            if (bean.equals(beanList.get(beanList.size() - 1))) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // The lambda needs an effectively final copy of the loop index; the presenter is given
            // the row position, not the bean.
            int finalI = i;
            view.setOnClickListener(view1 -> {
                presenter.clickItem(finalI);
            });
            contentView.addView(view);
        }
    }

    @Override
    public void showLoading() {
        // The post defers the spinner to the view's message queue, and the null check covers the
        // field being cleared before that runnable runs.
        vRefresh.post(() -> {
            if (vRefresh != null) {
                vRefresh.setRefreshing(true);
            }
        });

    }

    @Override
    public void hideLoading() {
        vRefresh.setRefreshing(false);
    }
}
