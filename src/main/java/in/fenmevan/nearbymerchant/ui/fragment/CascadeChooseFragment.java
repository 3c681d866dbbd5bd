/*
 * A two-level picker that shows a group list beside a child list, both filled by
 * CascadeChoosePresenter. Each factory method stores a header title and a mode in
 * ARG_FRAGMENT_TYPE, and presenter.init reads these arguments back. Tapping a group records its
 * position and asks the presenter for that group's children, which return through
 * renderChildDataList. Tapping a child reports both positions to the presenter. The system back
 * key and the app bar's back arrow both go to presenter.handleBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.CustomArrayAdapter;
import in.fenmevan.nearbymerchant.view.CascadeChooseView;

import java.util.List;

public class CascadeChooseFragment extends BaseFragment<CascadeChoosePresenter> implements CascadeChooseView {
    public static final String ARG_FRAGMENT_TYPE = "fragment_type";
    public static final String ARG_DATA_MAP = "data_map";
    public static final String ARG_HEADER_TITLE = "header_title";

    @InjectView(R.id.lv_citychooose_provice)
    ListView lvGroup;

    @InjectView(R.id.lv_citychooose_city)
    ListView lvChild;


    private CustomArrayAdapter groupAdapter;
    private CustomArrayAdapter childAdapter;
    /**
     * Holds the last tapped group index and is paired with the child index on child clicks. It
     * starts at 0, so a child click before any group click reports group 0.
     */
    private int groupPosition;

    public static CascadeChooseFragment createFragment(String title, ShopTypeCollectionModel dataMap) {
        CascadeChooseFragment chooseFragment = new CascadeChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_HEADER_TITLE, title);
        // Only this mode, 3, carries caller-supplied data. Modes 1 and 2 pass just a title and
        // type.
        bundle.putInt(ARG_FRAGMENT_TYPE, 3);
        bundle.putParcelable(ARG_DATA_MAP, dataMap);
        chooseFragment.setArguments(bundle);
        return chooseFragment;
    }

    public static CascadeChooseFragment createMerchantTypeFragment(Context context) {
        CascadeChooseFragment chooseFragment = new CascadeChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_HEADER_TITLE, context.getString(R.string.shop_type_choose));
        bundle.putInt(ARG_FRAGMENT_TYPE, 1);
        chooseFragment.setArguments(bundle);
        return chooseFragment;
    }

    public static CascadeChooseFragment createCityChooseFragment(String title){
        CascadeChooseFragment chooseFragment = new CascadeChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_HEADER_TITLE, title);
        bundle.putInt(ARG_FRAGMENT_TYPE, 2);
        chooseFragment.setArguments(bundle);
        return chooseFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // A fixed title is set here, and renderHeaderTitle can replace it later.
        appBar.setTitle(getString(R.string.city_choose));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleBack();
            }
        });
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getComponent(UserComponent.class).inject(this);
        if (activity != null) {
            presenter.setView(this);
            // The host activity must implement CascadeChooseView.InteractionListener, or this cast
            // throws a ClassCastException.
            presenter.setInteractionListener((CascadeChooseView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the inflated root's layout params are not resolved against a parent.
        View view = inflater.inflate(R.layout.fragment_register_area_choose, null);

        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        groupAdapter = new CustomArrayAdapter(getActivity(), 0);
        childAdapter = new CustomArrayAdapter(getActivity(), 1);

        lvGroup.setAdapter(groupAdapter);
        lvGroup.setOnItemClickListener((parent, view, position, id) -> {
            this.groupPosition = position;
            presenter.clickGroup(position);
        });
        lvChild.setAdapter(childAdapter);
        lvChild.setOnItemClickListener((parent, view, position, id) -> presenter.clickChild(groupPosition, position));

        // init runs last so the adapters and click listeners are in place before the presenter
        // renders into them.
        presenter.init(getArguments());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true consumes the back press and leaves navigation to handleBack.
        return true;
    }

    @Override
    public void renderGroupDataList(List<String> list) {
        groupAdapter.setData(list);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderChildDataList(List<String> list, int position) {
        childAdapter.setData(list);
        // The clicked group's position is passed to the group adapter, and then both lists are
        // refreshed.
        groupAdapter.setEnable(position);
        groupAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderHeaderTitle(String title) {
        // appBar may be null, so the title update is skipped when it is.
        if (appBar != null) {
            appBar.setTitle(title);
        }
    }
}
