/*
 * Shows the add-spec layout for one goods item. newInstance stores the goods id in the fragment
 * arguments, onCreateView inflates and binds the layout, and onActivityCreated gives the inherited
 * app bar a right-button listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class AddSpecFragment extends BaseFragment {


    public static final String ARG_GOODS_ID = "goods_id";
    public static AddSpecFragment newInstance(String goodsId) {
        AddSpecFragment addSpecFragment = new AddSpecFragment();
        Bundle bundle = new Bundle();
        bundle.putString("", goodsId);
        // The framework keeps arguments that are set before the fragment is attached, and restores
        // them when it recreates the fragment.
        addSpecFragment.setArguments(bundle);
        return addSpecFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_add_spec, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // appBar is an inherited field, and here it is used only after super.onActivityCreated has
        // run.
        appBar.setRightClickListener(new AppBar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
