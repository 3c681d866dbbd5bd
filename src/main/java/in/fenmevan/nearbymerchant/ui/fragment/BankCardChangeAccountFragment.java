/*
 * Builds a small vertical form in code: an account-name field, a numeric card-number field and two
 * tappable rows, one per account type. No presenter calls are made. Tapping a row checks that both
 * fields are filled. If the host activity implements NearInteraction, it then opens
 * MyBankCardChangeInfoActivity with the chosen type, name and number.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeInfoActivity;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

/**
 * 修改结算银行卡第二步: 填写新卡的户名和卡号, 选择账户类型 (1 对私 / 2 对公), 然后填写开户行等信息.
 * 身份已在上一步验证.
 */
public class BankCardChangeAccountFragment extends BaseFragment<BasePresenter> {

    /**
     * 对私账户 (个人银行卡)
     */
    public static final int ACCOUNT_TYPE_PERSONAL = 1;
    /**
     * 对公账户 (企业账户)
     */
    public static final int ACCOUNT_TYPE_COMPANY = 2;

    /**
     * Read only when an account-type row is tapped; nothing is validated while typing.
     */
    private EditText etAccountName;
    private EditText etAccountNumber;

    /**
     * Takes no arguments, because every value comes from what the user types.
     */
    public static BankCardChangeAccountFragment getInstance() {
        return new BankCardChangeAccountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.palette_gray_light);
        etAccountName = new EditText(getContext());
        etAccountName.setHint(R.string.hint_et_shop_owner_name);
        root.addView(etAccountName);
        etAccountNumber = new EditText(getContext());
        etAccountNumber.setHint(R.string.hint_et_bank_account_num);
        // Only restricts the keyboard; pasted text can still contain spaces, which
        // chooseAccountType strips.
        etAccountNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(etAccountNumber);
        // The personal row is added first and the company row second, and each row carries its
        // constant to the click handler.
        root.addView(accountTypeItem(R.string.bank_card_account_type_personal, ACCOUNT_TYPE_PERSONAL));
        root.addView(accountTypeItem(R.string.bank_card_account_type_company, ACCOUNT_TYPE_COMPANY));
        return root;
    }

    /**
     * The account type is fixed when the row is built, so each row always submits its own type.
     */
    private View accountTypeItem(int textRes, int accountType) {
        CommonItemView item = new CommonItemView(getContext());
        item.setLeftText(getString(textRes));
        item.setOnClickListener(v -> chooseAccountType(accountType));
        return item;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Set each time the bar is initialized, so the bar is shown again whenever this runs.
        setHasAppBar(true);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.bank_card_change_account_title));
    }

    /**
     * 新卡需上传照片 (对私为银行卡正面, 对公为开户许可证); 户名和卡号交给下一页一起提交.
     */
    private void chooseAccountType(int accountType) {
        // The name is trimmed, so whitespace alone counts as empty. For the number only spaces are
        // removed: "6222 0000 1234" becomes "622200001234", and any other character is kept as
        // typed.
        String name = etAccountName.getText().toString().trim();
        String number = etAccountNumber.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            showToast(getString(R.string.register_form_incomplete));
            return;
        }
        // If the host does not implement NearInteraction, the tap does nothing after validation.
        if (getActivity() instanceof NearInteraction) {
            ((NearInteraction) getActivity()).startNearActivity(
                    MyBankCardChangeInfoActivity.getCallIntent(true, accountType, name, number),
                    MyBankCardChangeInfoActivity.class);
        }
    }
}
