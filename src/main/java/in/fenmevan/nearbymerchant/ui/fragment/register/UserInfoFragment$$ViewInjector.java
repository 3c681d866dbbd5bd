/*
 * Binds the registration form's views and listeners onto a UserInfoFragment, and later clears
 * them. inject first lets the parent injector bind its own views. It then walks the layout once,
 * looking up each required view by id and casting it into the matching fragment field. For some
 * views it also attaches a click or text listener that calls back into the fragment. A click
 * listener calls one no-argument fragment method, and a text watcher passes only the new text from
 * onTextChanged. reset mirrors inject: after the parent reset, it sets every field this class
 * filled back to null, so fragment code that runs after reset must check those fields for null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * Generic over T, so a subclass of UserInfoFragment reuses these bindings; it writes the
 * fragment's package-private fields directly, which works only because both classes share a
 * package.
 */
public class UserInfoFragment$$ViewInjector<T extends UserInfoFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings are applied before any of the ones below.
        super.inject(finder, target, source);
        // One local is reused for every lookup, so each listener call has to follow straight after
        // the lookup of its own view; the next lookup overwrites it.
        View view;
        // findRequiredView throws with this description when the id is absent from the layout, so
        // every id in this method must exist in the inflated layout; the text names both the field
        // and the click method tied to the view.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
        // castView converts the found view to the field's declared type, so a widget of the wrong
        // type in the layout fails here, at bind time, rather than at first use.
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap on confirm reaches onConfirm only once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onConfirm();
            }
          });
        view = finder.findRequiredView(source, R.id.tv_regionchoose_current_locaiton, "field 'tvRegionchooseCurrentLocaiton'");
        target.tvRegionchooseCurrentLocaiton = finder.castView(view, R.id.tv_regionchoose_current_locaiton, "field 'tvRegionchooseCurrentLocaiton'");
        view = finder.findRequiredView(source, R.id.tv_shop_owner_name_label, "field 'tvShopOwnerNameLabel'");
        target.tvShopOwnerNameLabel = finder.castView(view, R.id.tv_shop_owner_name_label, "field 'tvShopOwnerNameLabel'");
        view = finder.findRequiredView(source, R.id.iv_shop_owner_name_error_icon, "field 'ivShopOwnerNameErrorIcon'");
        target.ivShopOwnerNameErrorIcon = finder.castView(view, R.id.iv_shop_owner_name_error_icon, "field 'ivShopOwnerNameErrorIcon'");
        // onShopOwnerNameFocus is wired to text changes below, not to focus events.
        view = finder.findRequiredView(source, R.id.et_shop_owner_name, "field 'etShopOwnerName' and method 'onShopOwnerNameFocus'");
        target.etShopOwnerName = finder.castView(view, R.id.et_shop_owner_name, "field 'etShopOwnerName'");
        ((TextView) view).addTextChangedListener(
          new TextWatcher() {
            // Only onTextChanged forwards anything; the before and after callbacks stay empty
            // because the fragment methods take just the current text.
            @Override
            public void afterTextChanged(
              Editable editable
            ) {
            }
            @Override
            public void beforeTextChanged(
              CharSequence sequence,
              int start,
              int count,
              int after
            ) {
            }
            @Override
            public void onTextChanged(
              CharSequence sequence,
              int start,
              int before,
              int count
            ) {
              // Passes the whole current text and drops start, before and count, so the presenter
              // is called on every keystroke and on every programmatic setText as well.
              target.onShopOwnerNameFocus(sequence
                );
            }
          });
        view = finder.findRequiredView(source, R.id.tv_shop_owner_id_label, "field 'tvShopOwnerIdLabel'");
        target.tvShopOwnerIdLabel = finder.castView(view, R.id.tv_shop_owner_id_label, "field 'tvShopOwnerIdLabel'");
        view = finder.findRequiredView(source, R.id.iv_shop_owner_id_error_icon, "field 'ivShopOwnerIdErrorIcon'");
        target.ivShopOwnerIdErrorIcon = finder.castView(view, R.id.iv_shop_owner_id_error_icon, "field 'ivShopOwnerIdErrorIcon'");
        view = finder.findRequiredView(source, R.id.et_id_card_num, "field 'etIdCardNum' and method 'textChangeIdCardNum'");
        target.etIdCardNum = finder.castView(view, R.id.et_id_card_num, "field 'etIdCardNum'");
        ((TextView) view).addTextChangedListener(
          new TextWatcher() {
            @Override
            public void afterTextChanged(
              Editable editable
            ) {
            }
            @Override
            public void beforeTextChanged(
              CharSequence sequence,
              int start,
              int count,
              int after
            ) {
            }
            @Override
            public void onTextChanged(
              CharSequence sequence,
              int start,
              int before,
              int count
            ) {
              // Same forwarding for the ID number field, so renderIdCardNum's setText also reaches
              // textChangeIdCardNum.
              target.textChangeIdCardNum(sequence
                );
            }
          });
        view = finder.findRequiredView(source, R.id.tv_shop_owner_id_card_pic_label, "field 'tvShopOwnerIdCardPicLabel'");
        target.tvShopOwnerIdCardPicLabel = finder.castView(view, R.id.tv_shop_owner_id_card_pic_label, "field 'tvShopOwnerIdCardPicLabel'");
        view = finder.findRequiredView(source, R.id.iv_shop_owner_id_card_pic_error_icon, "field 'ivShopOwnerIdCardPicErrorIcon'");
        target.ivShopOwnerIdCardPicErrorIcon = finder.castView(view, R.id.iv_shop_owner_id_card_pic_error_icon, "field 'ivShopOwnerIdCardPicErrorIcon'");
        view = finder.findRequiredView(source, R.id.tv_shop_owner_id_card_pic, "field 'tvShopOwnerIdCardPic' and method 'onClickIdCardUpload'");
        target.tvShopOwnerIdCardPic = finder.castView(view, R.id.tv_shop_owner_id_card_pic, "field 'tvShopOwnerIdCardPic'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onClickIdCardUpload();
            }
          });
        view = finder.findRequiredView(source, R.id.ll_regionchoose_current_location, "field 'llRegionchooseCurrentLocation'");
        target.llRegionchooseCurrentLocation = finder.castView(view, R.id.ll_regionchoose_current_location, "field 'llRegionchooseCurrentLocation'");
        view = finder.findRequiredView(source, R.id.tv_regionchoose_all_region, "field 'tvRegionchooseAllRegion'");
        target.tvRegionchooseAllRegion = finder.castView(view, R.id.tv_regionchoose_all_region, "field 'tvRegionchooseAllRegion'");
        view = finder.findRequiredView(source, R.id.tv_bank_account_user_name, "field 'tvBankAccountUserName'");
        target.tvBankAccountUserName = finder.castView(view, R.id.tv_bank_account_user_name, "field 'tvBankAccountUserName'");
        view = finder.findRequiredView(source, R.id.iv_bank_account_user_name_error_icon, "field 'ivBankAccountUserNameErrorIcon'");
        target.ivBankAccountUserNameErrorIcon = finder.castView(view, R.id.iv_bank_account_user_name_error_icon, "field 'ivBankAccountUserNameErrorIcon'");
        view = finder.findRequiredView(source, R.id.tv_bank_user_name, "field 'tvBankUserName'");
        target.tvBankUserName = finder.castView(view, R.id.tv_bank_user_name, "field 'tvBankUserName'");
        // This watcher is added during inject, before the fragment adds its formatting watcher in
        // onActivityCreated, so it runs first. onBankCardNumTextChange therefore sees the text as
        // typed, and then sees the regrouped text again when the formatter calls setText.
        view = finder.findRequiredView(source, R.id.et_bank_account_num, "field 'etBankAccountNum' and method 'onBankCardNumTextChange'");
        target.etBankAccountNum = finder.castView(view, R.id.et_bank_account_num, "field 'etBankAccountNum'");
        ((TextView) view).addTextChangedListener(
          new TextWatcher() {
            @Override
            public void afterTextChanged(
              Editable editable
            ) {
            }
            @Override
            public void beforeTextChanged(
              CharSequence sequence,
              int start,
              int count,
              int after
            ) {
            }
            @Override
            public void onTextChanged(
              CharSequence sequence,
              int start,
              int before,
              int count
            ) {
              target.onBankCardNumTextChange(sequence
                );
            }
          });
        view = finder.findRequiredView(source, R.id.tv_bank_account_num_label, "field 'tvBankAccountNumLabel'");
        target.tvBankAccountNumLabel = finder.castView(view, R.id.tv_bank_account_num_label, "field 'tvBankAccountNumLabel'");
        view = finder.findRequiredView(source, R.id.iv_bank_account_num_label_error_icon, "field 'ivBankAccountNumLabelErrorIcon'");
        target.ivBankAccountNumLabelErrorIcon = finder.castView(view, R.id.iv_bank_account_num_label_error_icon, "field 'ivBankAccountNumLabelErrorIcon'");
        view = finder.findRequiredView(source, R.id.tv_bankcard_area_label, "field 'tvBankcardAreaLabel'");
        target.tvBankcardAreaLabel = finder.castView(view, R.id.tv_bankcard_area_label, "field 'tvBankcardAreaLabel'");
        view = finder.findRequiredView(source, R.id.iv_bankcard_area_label_error_icon, "field 'ivBankcardAreaLabelErrorIcon'");
        target.ivBankcardAreaLabelErrorIcon = finder.castView(view, R.id.iv_bankcard_area_label_error_icon, "field 'ivBankcardAreaLabelErrorIcon'");
        view = finder.findRequiredView(source, R.id.tv_bankcard_area, "field 'tvBankcardArea'");
        target.tvBankcardArea = finder.castView(view, R.id.tv_bankcard_area, "field 'tvBankcardArea'");
        view = finder.findRequiredView(source, R.id.tv_bankcard_open_bank_label, "field 'tvBankcardOpenBankLabel'");
        target.tvBankcardOpenBankLabel = finder.castView(view, R.id.tv_bankcard_open_bank_label, "field 'tvBankcardOpenBankLabel'");
        view = finder.findRequiredView(source, R.id.iv_bankcard_open_bank_label_error_icon, "field 'ivBankcardOpenBankLabelErrorIcon'");
        target.ivBankcardOpenBankLabelErrorIcon = finder.castView(view, R.id.iv_bankcard_open_bank_label_error_icon, "field 'ivBankcardOpenBankLabelErrorIcon'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        // The click listener sits on the phone number text itself, not on its row
        // llBranchBankPhone, which the fragment only shows or hides.
        view = finder.findRequiredView(source, R.id.tv_branch_bank_phone, "field 'tvBranchBankPhone' and method 'onBranchBankDial'");
        target.tvBranchBankPhone = finder.castView(view, R.id.tv_branch_bank_phone, "field 'tvBranchBankPhone'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onBranchBankDial();
            }
          });
        view = finder.findRequiredView(source, R.id.ll_branch_bank_phone, "field 'llBranchBankPhone'");
        target.llBranchBankPhone = finder.castView(view, R.id.ll_branch_bank_phone, "field 'llBranchBankPhone'");
        view = finder.findRequiredView(source, R.id.rl_, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl_, "field 'rl'");
        view = finder.findRequiredView(source, R.id.rl_shop_owner_id_card_pic, "field 'rlShopOwnerIdCardPic'");
        target.rlShopOwnerIdCardPic = finder.castView(view, R.id.rl_shop_owner_id_card_pic, "field 'rlShopOwnerIdCardPic'");
        view = finder.findRequiredView(source, R.id.rl_set_food_type, "field 'rlSetFoodType'");
        target.rlSetFoodType = finder.castView(view, R.id.rl_set_food_type, "field 'rlSetFoodType'");
        // The row container, not the area text inside it, carries the click listener for choosing
        // the bank area.
        view = finder.findRequiredView(source, R.id.rl_bankcard_area, "field 'rlBankcardArea' and method 'onBankAreaClick'");
        target.rlBankcardArea = finder.castView(view, R.id.rl_bankcard_area, "field 'rlBankcardArea'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onBankAreaClick();
            }
          });
        // Same pattern for the bank chooser row, which leads to onBankChooseClick.
        view = finder.findRequiredView(source, R.id.rl_bank_open_choose, "field 'rlBankOpenChoose' and method 'onBankChooseClick'");
        target.rlBankOpenChoose = finder.castView(view, R.id.rl_bank_open_choose, "field 'rlBankOpenChoose'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.onBankChooseClick();
            }
          });
        view = finder.findRequiredView(source, R.id.ll_part_bankcard_info, "field 'llPartBankcardInfo'");
        target.llPartBankcardInfo = finder.castView(view, R.id.ll_part_bankcard_info, "field 'llPartBankcardInfo'");
        view = finder.findRequiredView(source, R.id.tv_bank_advice_phone, "field 'tvBankAdvicePhone'");
        target.tvBankAdvicePhone = finder.castView(view, R.id.tv_bank_advice_phone, "field 'tvBankAdvicePhone'");
        // The fragment declares this field as BoldEditText, so castView targets that type; the
        // watcher below only needs the TextView base.
        view = finder.findRequiredView(source, R.id.et_bank_bind_phone, "field 'etBankBindPhone' and method 'textChangeBankBindPhone'");
        target.etBankBindPhone = finder.castView(view, R.id.et_bank_bind_phone, "field 'etBankBindPhone'");
        ((TextView) view).addTextChangedListener(
          new TextWatcher() {
            @Override
            public void afterTextChanged(
              Editable editable
            ) {
            }
            @Override
            public void beforeTextChanged(
              CharSequence sequence,
              int start,
              int count,
              int after
            ) {
            }
            @Override
            public void onTextChanged(
              CharSequence sequence,
              int start,
              int before,
              int count
            ) {
              target.textChangeBankBindPhone(sequence
                );
            }
          });
        // Last binding; reset must clear every field bound in this method, this one included.
        view = finder.findRequiredView(source, R.id.iv_et_bank_bind_phone_label_error_icon, "field 'ivEtBankBindPhoneLabelErrorIcon'");
        target.ivEtBankBindPhoneLabelErrorIcon = finder.castView(view, R.id.iv_et_bank_bind_phone_label_error_icon, "field 'ivEtBankBindPhoneLabelErrorIcon'");
    }
    @Override
    public void reset(T target) {
        // Parent fields are cleared first, the same order inject used.
        super.reset(target);
        // From here on the fragment's null-checked render methods become no-ops instead of
        // touching views that are gone.
        target.tvConfirm = null;
        target.tvRegionchooseCurrentLocaiton = null;
        target.tvShopOwnerNameLabel = null;
        target.ivShopOwnerNameErrorIcon = null;
        target.etShopOwnerName = null;
        target.tvShopOwnerIdLabel = null;
        target.ivShopOwnerIdErrorIcon = null;
        target.etIdCardNum = null;
        target.tvShopOwnerIdCardPicLabel = null;
        target.ivShopOwnerIdCardPicErrorIcon = null;
        target.tvShopOwnerIdCardPic = null;
        target.llRegionchooseCurrentLocation = null;
        target.tvRegionchooseAllRegion = null;
        target.tvBankAccountUserName = null;
        target.ivBankAccountUserNameErrorIcon = null;
        target.tvBankUserName = null;
        target.etBankAccountNum = null;
        target.tvBankAccountNumLabel = null;
        target.ivBankAccountNumLabelErrorIcon = null;
        target.tvBankcardAreaLabel = null;
        target.ivBankcardAreaLabelErrorIcon = null;
        target.tvBankcardArea = null;
        target.tvBankcardOpenBankLabel = null;
        target.ivBankcardOpenBankLabelErrorIcon = null;
        target.tvBankName = null;
        target.tvBranchBankPhone = null;
        target.llBranchBankPhone = null;
        target.rl = null;
        target.rlShopOwnerIdCardPic = null;
        target.rlSetFoodType = null;
        target.rlBankcardArea = null;
        target.rlBankOpenChoose = null;
        target.llPartBankcardInfo = null;
        target.tvBankAdvicePhone = null;
        target.etBankBindPhone = null;
        target.ivEtBankBindPhoneLabelErrorIcon = null;
    }
}
