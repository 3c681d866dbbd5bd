/*
 * Lets a user enter a new password for one shop. The shop id travels in the fragment arguments
 * under "arg_shop_id" and reaches UpdatePwPresenter through init. onActivityCreated sets up the
 * app bar, restricts the password field and adds a show/hide toggle before it attaches the
 * presenter. Save passes the typed text to the presenter, and onDestroyView unbinds the views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.shopmanager.UpdatePwPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

/**
 * 修改密码页面
 */

public class ChildShopUpdatePwFragment extends BaseFragment<UpdatePwPresenter> {

    @InjectView(R.id.appbar)
    AppBar appBar;
    @InjectView(R.id.item_view_new_passwd)
    CommonItemView itemViewNewPasswd;

    /**
     * Tracks which input type the toggle last applied; false means masked.
     */
    private boolean passwordVisible = false;

    public static ChildShopUpdatePwFragment newInstance(String shopId){
        ChildShopUpdatePwFragment f = new ChildShopUpdatePwFragment();
        Bundle args = new Bundle();
        args.putString("arg_shop_id", shopId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_child_shop_update_passwd, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.clickBackBtn());
        appBar.setTitle(getString(R.string.set_new_password));

        // Rejects a whole insertion if any character in it is whitespace. Returning "" drops the
        // change and null keeps it as typed, so pasting "ab c" inserts nothing.
        InputFilter filter=(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i)))
                    return "";
            }
            return null ;
        };
        // The whitespace filter runs first, and LengthFilter then caps the field at 20 characters.
        itemViewNewPasswd.getRightEtView().setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        itemViewNewPasswd.setRightIconClickListener(v -> {
            // Each tap flips the flag, the eye icon and the input type together, so all three stay
            // in step.
            if(passwordVisible) {
                passwordVisible = false;
                itemViewNewPasswd.setRightDraRes(R.drawable.ic_hide);
                itemViewNewPasswd.getRightEtView().setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                passwordVisible = true;
                itemViewNewPasswd.setRightDraRes(R.drawable.ic_display);
                // The visible variation is set with TYPE_CLASS_TEXT, like the masked branch.
                itemViewNewPasswd.getRightEtView().setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });

        presenter.setView(this);
        presenter.init(getArguments());
    }

    @OnClick(R.id.btn_save)
    public void clickSaveBtn(){
        // No checks happen here; the raw field content goes straight to the presenter.
        presenter.clickSavePwBtn(itemViewNewPasswd.getRightEtContent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears appBar and itemViewNewPasswd through the injector's reset, so the fragment does
        // not keep the destroyed view.
        ButterKnife.reset(this);
    }


}
