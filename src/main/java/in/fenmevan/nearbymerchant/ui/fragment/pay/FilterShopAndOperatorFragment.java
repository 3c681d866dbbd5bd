/*
 * Shows two lists, shops and operators, driven by a presenter injected through the UserComponent
 * in onAttach. setupViews builds the adapters, sends item clicks to the presenter by position,
 * attaches this view to the presenter and starts it with the fragment arguments. renderShopList
 * and renderOperatorList, the view-interface callbacks, pass data straight to the adapters. A
 * one-shot layout listener sizes the operator list from the shop list's height. It is removed once
 * it has run or when the view is destroyed.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.FilterOperatorListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.FilterShopListAdapter;
import in.fenmevan.nearbymerchant.view.pay.FilterShopAndOperatorView;

import java.util.List;

public class FilterShopAndOperatorFragment extends BaseFragment<FilterShopAndOperatorPresenter> implements FilterShopAndOperatorView {
    @InjectView(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @InjectView(R.id.rv_operator_list)
    RecyclerView rvOperatorList;

    private FilterShopListAdapter shopAdapter;
    private FilterOperatorListAdapter operatorAdapter;

    /**
     * The observer and listener are kept as fields so removeLayoutListener can unregister the same
     * listener instance later.
     */
    private ViewTreeObserver viewTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static FilterShopAndOperatorFragment newInstance(FilterShopAndOperatorPresenter.ChooseResultData resultData) {
        FilterShopAndOperatorFragment fragment = new FilterShopAndOperatorFragment();
        // Arguments are set only when resultData is non-null; otherwise getArguments returns null
        // and presenter.init receives null.
        if (resultData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("", resultData);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_shop_and_operator, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        shopAdapter = new FilterShopListAdapter(getContext());
        // Only the adapter position is forwarded; the presenter receives no item object.
        shopAdapter.setOnItemClickListener(position -> presenter.clickShop(position));

        operatorAdapter = new FilterOperatorListAdapter(getContext());
        operatorAdapter.setOnItemClickListener(position -> presenter.clickOperator(position));

        // Each list gets its own animator instance.
        DefaultItemAnimator animator = new DefaultItemAnimator();

        rvShopList.setAdapter(shopAdapter);
        rvShopList.setItemAnimator(animator);
        rvShopList.setLayoutManager(new LinearLayoutManager(getContext()));

        // This observer is re-read from the view before detaching, in the listener or in
        // onDestroyView, since one taken before attachment is replaced on attach.
        viewTreeObserver = rvShopList.getViewTreeObserver();
        // Once the shop list is laid out, give the operator list at least its height (capped at the screen height)
        layoutListener = () -> {
            // After ButterKnife.reset the field is null, so a late layout pass only unregisters
            // the listener.
            if (rvShopList == null) {
                removeLayoutListener();
                return;
            }
            int rvShopHeight = rvShopList.getHeight();
            // A height of 0 means the list is not measured yet, so the listener stays registered
            // and retries on the next layout pass. For example, a 900px shop list on a 1920px
            // screen gives the operator list a 900px minimum, while a 2500px list is capped at
            // 1920.
            if (rvShopHeight > 0) {
                rvOperatorList.setMinimumHeight(Math.min(rvShopHeight, ScreenUtil.getScreenHeight(getContext())));
                removeLayoutListener();
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);

        rvOperatorList.setAdapter(operatorAdapter);
        rvOperatorList.setItemAnimator(new DefaultItemAnimator());
        rvOperatorList.setLayoutManager(new LinearLayoutManager(getContext()));
        // setView runs before init so the presenter has its view when init starts.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    private void removeLayoutListener() {
        if (rvShopList != null) {
            viewTreeObserver = rvShopList.getViewTreeObserver();
        }
        if (viewTreeObserver != null && layoutListener != null) {
            // Removing from a dead observer throws IllegalStateException, hence the isAlive check;
            // the catch logs any such exception the removal still throws.
            if (viewTreeObserver.isAlive()) {
                try {
                    // removeOnGlobalLayoutListener exists from API 16; earlier versions only have
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                    } else {
                        viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void renderShopList(List<FilterShopAndOperatorPresenter.ShopModelWrapper> shopList) {
        shopAdapter.setData(shopList);
    }

    @Override
    public void renderOperatorList(List<FilterShopAndOperatorPresenter.OperatorModelWrapper> operatorList) {
        operatorAdapter.setData(operatorList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must come before ButterKnife.reset, which nulls rvShopList; after that the current
        // observer can no longer be re-read from the view.
        removeLayoutListener();
        ButterKnife.reset(this);
    }
}
