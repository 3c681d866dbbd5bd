/*
 * Binds the views of the shop-info registration screen into a ShopInfoFragment, and clears them
 * again later. inject looks up each required view by resource id in the source and casts it into
 * the matching field of the target. For six of those views it also attaches a listener that
 * forwards clicks or text changes to the fragment's handler methods. reset nulls every field that
 * inject filled, after the base binder has cleared its own. inject must run before the fragment
 * reads any of these fields, and after reset they are all null again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * Generic in T so the same binder serves ShopInfoFragment and its subclasses. Extending the base
 * fragment binder lets the fields declared there be bound through super.
 */
public class ShopInfoFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.register.ShopInfoFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the fields inherited from the base fragment are filled
        // before this class's own. Without this call those inherited fields would stay null.
        super.inject(finder, target, source);

        // One local holds each looked-up view in turn and is overwritten at every new lookup. Any
        // listener must therefore be attached before the next findRequiredView call.
        View view;
        // findRequiredView fails with an error carrying the quoted description if the id is absent
        // from the inflated layout, so every id below must exist there. The description names both
        // the field and the handler method, so the error points at both bindings.
        view = finder.findRequiredView(source, R.id.tv_shopinfo_next_step, "field 'tvShopinfoNextStep' and method 'onNextStepClick'");
        // castView casts to the field's declared type. A layout widget of another class fails
        // here, at bind time, rather than at first use.
        target.tvShopinfoNextStep = finder.castView(view, R.id.tv_shopinfo_next_step, "field 'tvShopinfoNextStep'");
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched. A quick double tap on next step therefore reaches onNextStepClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        // The clicked view is not passed on because the handler takes no
                        // arguments.
                        target.onNextStepClick(
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_shop_name_label, "field 'tvShopNameLabel'");
        target.tvShopNameLabel = finder.castView(view, R.id.tv_shop_name_label, "field 'tvShopNameLabel'");
        view = finder.findRequiredView(source, R.id.iv_shop_name_error_icon, "field 'ivShopNameErrorIcon'");
        target.ivShopNameErrorIcon = finder.castView(view, R.id.iv_shop_name_error_icon, "field 'ivShopNameErrorIcon'");
        view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'onTextChangeShopName'");
        target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            // Only onTextChanged forwards to the fragment, on every change to the box, including
            // changes made by setText from code. The handler receives the full current text, not
            // just the changed span.
            @Override
            public void onTextChanged(
                    CharSequence text,
                    int start,
                    int before,
                    int count
            ) {
                target.onTextChangeShopName(text);
            }

            // This method and afterTextChanged are left empty only because TextWatcher requires
            // all three methods.
            @Override
            public void beforeTextChanged(
                    CharSequence text,
                    int start,
                    int count,
                    int after
            ) {
            }

            @Override
            public void afterTextChanged(
                    Editable editable
            ) {
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shop_type_label, "field 'tvShopTypeLabel'");
        target.tvShopTypeLabel = finder.castView(view, R.id.tv_shop_type_label, "field 'tvShopTypeLabel'");
        view = finder.findRequiredView(source, R.id.iv_shop_type_error_icon, "field 'ivShopTypeErrorIcon'");
        target.ivShopTypeErrorIcon = finder.castView(view, R.id.iv_shop_type_error_icon, "field 'ivShopTypeErrorIcon'");
        view = finder.findRequiredView(source, R.id.tv_shop_type_name, "field 'tvShopTypeName'");
        target.tvShopTypeName = finder.castView(view, R.id.tv_shop_type_name, "field 'tvShopTypeName'");
        // The whole row, not just the type-name text, is the click target for choosing a shop
        // type.
        view = finder.findRequiredView(source, R.id.rl_set_food_type, "field 'rlSetFoodType' and method 'onSetFoodTypeClick'");
        target.rlSetFoodType = finder.castView(view, R.id.rl_set_food_type, "field 'rlSetFoodType'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.onSetFoodTypeClick(
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_shop_address_label, "field 'tvShopAddressLabel'");
        target.tvShopAddressLabel = finder.castView(view, R.id.tv_shop_address_label, "field 'tvShopAddressLabel'");
        view = finder.findRequiredView(source, R.id.iv_shop_address_error_icon, "field 'ivShopAddressErrorIcon'");
        target.ivShopAddressErrorIcon = finder.castView(view, R.id.iv_shop_address_error_icon, "field 'ivShopAddressErrorIcon'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
        target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
        // As with the type row, the whole address row takes the click and forwards it to
        // onAddressChoose.
        view = finder.findRequiredView(source, R.id.rl_address_choose, "field 'rlAddressChoose' and method 'onAddressChoose'");
        target.rlAddressChoose = finder.castView(view, R.id.rl_address_choose, "field 'rlAddressChoose'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.onAddressChoose(
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_shop_detail_address, "field 'tvShopDetailAddress'");
        target.tvShopDetailAddress = finder.castView(view, R.id.tv_shop_detail_address, "field 'tvShopDetailAddress'");
        view = finder.findRequiredView(source, R.id.iv_shop_detai_address_error_icon, "field 'ivShopDetaiAddressErrorIcon'");
        target.ivShopDetaiAddressErrorIcon = finder.castView(view, R.id.iv_shop_detai_address_error_icon, "field 'ivShopDetaiAddressErrorIcon'");
        // Wired like the shop-name box: each edit of the detail address, typed or set from code,
        // calls onTextChangeDetailAddress.
        view = finder.findRequiredView(source, R.id.et_shop_detail_address, "field 'etShopDetailAddress' and method 'onTextChangeDetailAddress'");
        target.etShopDetailAddress = finder.castView(view, R.id.et_shop_detail_address, "field 'etShopDetailAddress'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence text,
                    int start,
                    int before,
                    int count
            ) {
                target.onTextChangeDetailAddress(text);
            }

            @Override
            public void beforeTextChanged(
                    CharSequence text,
                    int start,
                    int count,
                    int after
            ) {
            }

            @Override
            public void afterTextChanged(
                    Editable editable
            ) {
            }
        });
        // Bound as a field only; unlike the rows above, no listener is attached here.
        view = finder.findRequiredView(source, R.id.rl_shop_detail_address_click, "field 'rlShopDetailAddressClick'");
        target.rlShopDetailAddressClick = finder.castView(view, R.id.rl_shop_detail_address_click, "field 'rlShopDetailAddressClick'");
        view = finder.findRequiredView(source, R.id.ll_part_food, "field 'llPartFood'");
        target.llPartFood = finder.castView(view, R.id.ll_part_food, "field 'llPartFood'");
        view = finder.findRequiredView(source, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'");
        target.tvDetailAddressHint = finder.castView(view, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'");
        view = finder.findRequiredView(source, R.id.tv_shop_img_upload, "field 'tvShopImgUpload'");
        target.tvShopImgUpload = finder.castView(view, R.id.tv_shop_img_upload, "field 'tvShopImgUpload'");
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.tv_shop_img_label, "field 'tvShopImgLabel'");
        target.tvShopImgLabel = finder.castView(view, R.id.tv_shop_img_label, "field 'tvShopImgLabel'");
        view = finder.findRequiredView(source, R.id.iv_shop_img_error_icon, "field 'ivShopImgErrorIcon'");
        target.ivShopImgErrorIcon = finder.castView(view, R.id.iv_shop_img_error_icon, "field 'ivShopImgErrorIcon'");
        // The whole upload row is the click target; its label text is held separately in
        // tvShopImgUpload.
        view = finder.findRequiredView(source, R.id.rl_shop_img_upload, "field 'rlShopImgUpload' and method 'onClickUploadShopImg'");
        target.rlShopImgUpload = finder.castView(view, R.id.rl_shop_img_upload, "field 'rlShopImgUpload'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.onClickUploadShopImg(
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_shop_contacts_label, "field 'tvShopContactsLabel'");
        target.tvShopContactsLabel = finder.castView(view, R.id.tv_shop_contacts_label, "field 'tvShopContactsLabel'");
        // castView checks this view against the field's declared ImageView type, whatever prefix
        // the id has.
        view = finder.findRequiredView(source, R.id.tv_shop_name_error_icon, "field 'tvShopNameErrorIcon'");
        target.tvShopNameErrorIcon = finder.castView(view, R.id.tv_shop_name_error_icon, "field 'tvShopNameErrorIcon'");
        // Bound with no listener; the fragment reads its text only when back or next step collects
        // the form.
        view = finder.findRequiredView(source, R.id.et_shopinfo_contacts, "field 'etShopinfoContacts'");
        target.etShopinfoContacts = finder.castView(view, R.id.et_shopinfo_contacts, "field 'etShopinfoContacts'");
    }

    /**
     * Nulls each field that inject set, so the fragment no longer holds references into the
     * torn-down view hierarchy.
     */
    @Override
    public void reset(T target) {
        // The base fields are cleared through super before this class's own.
        super.reset(target);

        target.tvShopinfoNextStep = null;
        target.tvShopNameLabel = null;
        target.ivShopNameErrorIcon = null;
        target.etShopName = null;
        target.tvShopTypeLabel = null;
        target.ivShopTypeErrorIcon = null;
        target.tvShopTypeName = null;
        target.rlSetFoodType = null;
        target.tvShopAddressLabel = null;
        target.ivShopAddressErrorIcon = null;
        target.tvShopAddress = null;
        target.rlAddressChoose = null;
        target.tvShopDetailAddress = null;
        target.ivShopDetaiAddressErrorIcon = null;
        target.etShopDetailAddress = null;
        target.rlShopDetailAddressClick = null;
        target.llPartFood = null;
        target.tvDetailAddressHint = null;
        target.tvShopImgUpload = null;
        target.linearLayout = null;
        target.tvShopImgLabel = null;
        target.ivShopImgErrorIcon = null;
        target.rlShopImgUpload = null;
        target.tvShopContactsLabel = null;
        target.tvShopNameErrorIcon = null;
        target.etShopinfoContacts = null;
    }
}
