/*
 * Shows a registration step for the shop owner's identity and bank card details and hands every
 * input and tap to a presenter, which drives the screen back through the UserInfoView render and
 * show methods. onAttach injects the presenter and gives it this view; onCreateView binds the
 * views, and onDestroyView clears them again. onActivityCreated sets up the name filters, the bank
 * card formatting watcher and the error-icon helper, and only then starts the presenter with the
 * fragment arguments. Text edits reach the presenter on each change, while confirm and back read
 * the fields and pass them over in a single call.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.WheelDialog;
import in.fenmevan.nearbymerchant.view.UserInfoView;
import in.fenmevan.nearbymerchant.widget.BoldEditText;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class UserInfoFragment extends BaseSoftKeyBoardFragment<UserInfoPresenter> implements UserInfoView {

    @InjectView(R.id.tv_confirm) TextView tvConfirm;
    @InjectView(R.id.tv_regionchoose_current_locaiton) TextView tvRegionchooseCurrentLocaiton;
    @InjectView(R.id.tv_shop_owner_name_label) TextView tvShopOwnerNameLabel;
    @InjectView(R.id.iv_shop_owner_name_error_icon) ImageView ivShopOwnerNameErrorIcon;
    @InjectView(R.id.et_shop_owner_name) EditText etShopOwnerName;
    @InjectView(R.id.tv_shop_owner_id_label) TextView tvShopOwnerIdLabel;
    @InjectView(R.id.iv_shop_owner_id_error_icon) ImageView ivShopOwnerIdErrorIcon;
    @InjectView(R.id.et_id_card_num) EditText etIdCardNum;
    @InjectView(R.id.tv_shop_owner_id_card_pic_label) TextView tvShopOwnerIdCardPicLabel;
    @InjectView(R.id.iv_shop_owner_id_card_pic_error_icon) ImageView ivShopOwnerIdCardPicErrorIcon;
    @InjectView(R.id.tv_shop_owner_id_card_pic) TextView tvShopOwnerIdCardPic;
    @InjectView(R.id.ll_regionchoose_current_location) LinearLayout llRegionchooseCurrentLocation;
    @InjectView(R.id.tv_regionchoose_all_region) TextView tvRegionchooseAllRegion;
    @InjectView(R.id.tv_bank_account_user_name) TextView tvBankAccountUserName;
    @InjectView(R.id.iv_bank_account_user_name_error_icon) ImageView ivBankAccountUserNameErrorIcon;
    @InjectView(R.id.tv_bank_user_name) TextView tvBankUserName;
    @InjectView(R.id.et_bank_account_num) EditText etBankAccountNum;
    @InjectView(R.id.tv_bank_account_num_label) TextView tvBankAccountNumLabel;
    @InjectView(R.id.iv_bank_account_num_label_error_icon) ImageView ivBankAccountNumLabelErrorIcon;
    @InjectView(R.id.tv_bankcard_area_label) TextView tvBankcardAreaLabel;
    @InjectView(R.id.iv_bankcard_area_label_error_icon) ImageView ivBankcardAreaLabelErrorIcon;
    @InjectView(R.id.tv_bankcard_area) TextView tvBankcardArea;
    @InjectView(R.id.tv_bankcard_open_bank_label) TextView tvBankcardOpenBankLabel;
    @InjectView(R.id.iv_bankcard_open_bank_label_error_icon) ImageView ivBankcardOpenBankLabelErrorIcon;
    @InjectView(R.id.tv_bank_name) TextView tvBankName;
    @InjectView(R.id.tv_branch_bank_phone) TextView tvBranchBankPhone;
    @InjectView(R.id.ll_branch_bank_phone) LinearLayout llBranchBankPhone;
    @InjectView(R.id.rl_) RelativeLayout rl;
    @InjectView(R.id.rl_shop_owner_id_card_pic) RelativeLayout rlShopOwnerIdCardPic;
    @InjectView(R.id.rl_set_food_type) RelativeLayout rlSetFoodType;
    @InjectView(R.id.rl_bankcard_area) RelativeLayout rlBankcardArea;
    @InjectView(R.id.rl_bank_open_choose) RelativeLayout rlBankOpenChoose;
    @InjectView(R.id.ll_part_bankcard_info) LinearLayout llPartBankcardInfo;
    @InjectView(R.id.tv_bank_advice_phone) TextView tvBankAdvicePhone;
    /**
     * The injector casts the layout view to BoldEditText, so the layout must use that widget for
     * this id.
     */
    @InjectView(R.id.et_bank_bind_phone) BoldEditText etBankBindPhone;
    @InjectView(R.id.iv_et_bank_bind_phone_label_error_icon) ImageView ivEtBankBindPhoneLabelErrorIcon;

    /**
     * Created in onActivityCreated and used by all seven render*ErrorIcon methods, so none of them
     * may run before then.
     */
    private RegisterUiHelper uiHelper;

    public static UserInfoFragment createFragment(){
        return new UserInfoFragment();
    }

    /**
     * Injects the presenter through UserComponent and registers this fragment as its view; both
     * steps are skipped when getActivity returns null.
     */
    @Override public void onAttach(Context activity){
        super.onAttach(activity);
        if(getActivity() != null){
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View contentView = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.inject(this, contentView);

        return contentView;

    }

    @Override public void onInitAppBar(AppBar appBar){
        super.onInitAppBar(appBar);
        // The back arrow does not close the screen by itself; it sends the current inputs to the
        // presenter, the same as a system back press.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> submitBackInputs());
        appBar.setTitle(getString(R.string.title_add_bankcard_detail_info));
        appBar.setShowRight(false);
    }

    /**
     * Sends the name, ID number and account number but not the bind phone, unlike onConfirm; the
     * account number is read as displayed, after any regrouping by formatBankCard.
     */
    private void submitBackInputs() {
        String shopOwnerName = etShopOwnerName.getText().toString();
        String idCardNum = etIdCardNum.getText().toString();
        String bankAccountNum = etBankAccountNum.getText().toString();

        presenter.handleBack(shopOwnerName, idCardNum, bankAccountNum);
    }

    /**
     * Routes the system back press through the same input hand-off as the app bar arrow, and
     * returns true.
     */
    @Override protected boolean onFragmentBackPressed() {
        submitBackInputs();
        return true;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Rejects a whole inserted chunk if any character in it is whitespace or a digit.
        // Returning an empty string drops the insertion, and null keeps it as typed, so pasting
        // "ab 3" inserts nothing while "ab" is accepted.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            for(int i = start; i < end; ++i){
                if(Character.isWhitespace(source.charAt(i)) || Character.isDigit(source.charAt(i))){
                    return "";
                }
            }
            return null;
        };
        // The character filter runs first, then a 12-character length cap.
        etShopOwnerName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(12)});
        // Joins an orange asterisk and the tip text in the aluminium palette colour, each wrapped
        // as coloured HTML, and renders the result with Html.fromHtml.
        tvBankAdvicePhone.setText(Html.fromHtml(FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange) + FormatUtil.formatColorHtml
                (getContext(), getString(R.string.signup_module_dail_phone_preffix_tip), R.color.palette_aluminium)));
        uiHelper = RegisterUiHelper.create(getContext().getApplicationContext());
        // Regroups the account number while it is being typed and keeps the cursor next to the
        // edit.
        etBankAccountNum.addTextChangedListener(new NearTextWatcher(){
            @Override public void onTextChanged(CharSequence sequence, int start, int before, int count){
                super.onTextChanged(sequence, start, before, count);
                Timber.v("on--s--" + sequence + "  start-" + start + "  count--" + count + "  before---" + before);
                // Only text from 4 to 24 characters long, spaces included, is regrouped; shorter
                // or longer text stays as typed.
                if(sequence.length() < 25 && sequence.length() >= 4){
                    // One character appended at the end. Typing a fourth digit after "123" gives
                    // start 3 and length 4, so start equals length minus one, and the digits with
                    // spaces removed are regrouped with the cursor at the end.
                    if(before == 0 && start == sequence.length() - 1){
                        //push the cursor to last
                        String resetBankCardCode = FormatUtil.formatBankCard(sequence.toString().replace(" ", "").trim());
                        // setText re-enters this watcher with start 0 and before equal to the old
                        // length; that matches no branch, so regrouping does not loop.
                        etBankAccountNum.setText(resetBankCardCode);
                        etBankAccountNum.setSelection(resetBankCardCode.length());
                    }else if(start > 0 && before == 1){
                        // delete i character
                        String resetBankCardCode = FormatUtil.formatBankCard(sequence.toString().replace(" ", "").trim());
                        // One character deleted before the end: the cursor returns to start,
                        // limited to the new length if regrouping made the text shorter than that.
                        etBankAccountNum.setText(resetBankCardCode);
                        if(start > resetBankCardCode.length()){
                            etBankAccountNum.setSelection(resetBankCardCode.length());
                        }else{
                            etBankAccountNum.setSelection(start);
                        }
                    }else if(start > 0 && before == 0){
                        //insert i character except the last character
                        String resetBankCardCode = FormatUtil.formatBankCard(sequence.toString().replace(" ", "").trim());
                        // Insertion before the end: the cursor lands at start plus one, just after
                        // the new character, unless start is already past the regrouped length.
                        etBankAccountNum.setText(resetBankCardCode);
                        if(start > resetBankCardCode.length()){
                            etBankAccountNum.setSelection(resetBankCardCode.length());
                        }else{
                            etBankAccountNum.setSelection(start + 1);
                        }
                    }
                }
            }
        });

        // Runs last so the presenter's first render calls find the filters, the watcher and
        // uiHelper already in place.
        presenter.init(getArguments());
    }

    @Override
    public void showFormFilterDialog(String msg) {
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton(getString(R.string.text_ok), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View getNextView(){
        return tvConfirm;
    }

    @Override
    public void onDestroyView(){
        // ButterKnife.reset sets every bound field to null, which is why several render methods
        // check their view for null first.
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The confirm callback passes the two chosen indexes, not the strings, so the presenter has to
     * resolve them against the same map it supplied. Cancel does nothing.
     */
    @Override public void showWheelChooseDialog(Map<String, List<String>> data){
        DialogFactory.getWheelDialogBuilder().
                setListener(new WheelDialog.ClickListener(){
                    @Override public void onConfirm(View view, int mainIndex, int assIndex){
                        Timber.v("onConfirm() called with: " + "view = [" + view + "], " + "groupPosition = [" + mainIndex + "], " +
                                "childPosition = [" + assIndex + "]");
                        presenter.chooseArea(mainIndex, assIndex);
                    }
                    @Override public void onCancel(View view){
                    }
                })
                .setData(data)
                .setMsg(getString(R.string.user_info_wheel_hint))
                .build(getActivity())
                .show();
    }


    /**
     * Each render*ErrorIcon method passes an error icon and its input view to uiHelper, so the two
     * are updated together.
     */
    @Override public void renderShopOwnerNameErrorIcon(boolean isShow){
        uiHelper.renderErrorView(isShow, ivShopOwnerNameErrorIcon, etShopOwnerName);
    }

    @Override public void renderIdCardErrorIcon(boolean isShow){
        uiHelper.renderErrorView(isShow, ivShopOwnerIdErrorIcon, etIdCardNum);
    }

    @Override public void renderIdCardImgErrorIcon(boolean isShow){
        uiHelper.renderErrorView(isShow, ivShopOwnerIdCardPicErrorIcon, tvShopOwnerIdCardPic);
    }

    @Override public void renderBankCardNumErrorIcon(boolean isShow){
        uiHelper.renderErrorView(isShow, ivBankAccountNumLabelErrorIcon, etBankAccountNum);
    }

    @Override public void renderBankAreaErrorIcon(boolean isShow){
        uiHelper.renderErrorView(isShow, ivBankcardAreaLabelErrorIcon, tvBankcardArea);
    }

    @Override public void renderBankChooseErrorIcon(boolean isShow){
        uiHelper.renderErrorView(isShow, ivBankcardOpenBankLabelErrorIcon, tvBankName);
    }

    @Override public void renderBankBindPhoneErrorIcon(boolean isShow){
        uiHelper.renderErrorView(isShow, ivEtBankBindPhoneLabelErrorIcon, etBankBindPhone);
    }

    /**
     * Moves the cursor to the end of the restored number, which assumes idCardNum is not null.
     */
    @Override public void renderIdCardNum(String idCardNum){
        if(etIdCardNum != null){
            etIdCardNum.setText(idCardNum);
            etIdCardNum.setSelection(idCardNum.length());
        }
    }

    /**
     * Does nothing once the views have been reset.
     */
    @Override public void renderShopOwnerName(String shopOwnerName){
        if(etShopOwnerName != null){
            etShopOwnerName.setText(shopOwnerName);
        }
    }

    @Override public void renderBankBindPhone(String bankBindPhone){
        if(etBankBindPhone != null){
            etBankBindPhone.setText(bankBindPhone);
        }
    }

    @Override public void renderIdCardImgByStatus(boolean isUpload){
        if(isUpload){
            tvShopOwnerIdCardPic.setText(R.string.upload_already);
        }else{
            tvShopOwnerIdCardPic.setText(R.string.upload_not_yet);
        }
    }

    /**
     * A null or empty value leaves the current text in place rather than clearing it. The account
     * number, bank name and area methods below follow the same rule.
     */
    @Override public void renderBankUserName(String bankUserName){
        if(tvBankUserName != null && !TextUtils.isEmpty(bankUserName)){
            tvBankUserName.setText(bankUserName);
        }
    }

    @Override public void renderBankAccountNum(String bankAccountNum){
        if(etBankAccountNum != null && !TextUtils.isEmpty(bankAccountNum)){
            // Both bank account watchers see this setText. When the field was empty, the formatter
            // gets start 0 and before 0, which matches no branch, so the restored number is shown
            // without regrouping.
            etBankAccountNum.setText(bankAccountNum);
        }
    }

    @Override public void renderBankName(String bankName){
        if(tvBankName != null && !TextUtils.isEmpty(bankName)){
            tvBankName.setText(bankName);
        }
    }

    @Override public void renderBankContacts(String contacts){
        // Empty contacts hide the whole branch phone row; otherwise the row is shown with the
        // number in it.
        if(TextUtils.isEmpty(contacts)){
            llBranchBankPhone.setVisibility(View.GONE);
        }else{
            llBranchBankPhone.setVisibility(View.VISIBLE);
            tvBranchBankPhone.setText(contacts);
        }
    }

    @Override public void renderBankArea(String areaText){
        if(tvBankcardArea != null && !TextUtils.isEmpty(areaText)){
            tvBankcardArea.setText(areaText);
        }
    }

    @Override public void startActionForDial(String phone){
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * This handler and the two below first call their field's error render with true, then pass
     * the tap to the presenter.
     */
    @OnClick(R.id.tv_shop_owner_id_card_pic) public void onClickIdCardUpload(){
        renderIdCardImgErrorIcon(true);
        presenter.clickUploadIdCard();
    }

    @OnClick(R.id.rl_bankcard_area) public void onBankAreaClick(){
        renderBankAreaErrorIcon(true);
        presenter.clickChooseBankArea();
    }

    @OnClick(R.id.rl_bank_open_choose) public void onBankChooseClick(){
        renderBankChooseErrorIcon(true);
        presenter.clickChooseBank();
    }

    /**
     * Unlike the other click handlers, this one renders no error state before calling the
     * presenter.
     */
    @OnClick(R.id.tv_branch_bank_phone) public void onBranchBankDial(){
        presenter.clickDialBankContacts();
    }

    /**
     * Reads all four inputs, including the bind phone that the back path leaves out, and leaves
     * checking them to the presenter.
     */
    @OnClick(R.id.tv_confirm) public void onConfirm(){
        String shopOwnerName = etShopOwnerName.getText().toString();
        String idCardNum = etIdCardNum.getText().toString();
        String bankAccountNum = etBankAccountNum.getText().toString();
        String bankBindPhone = etBankBindPhone.getText().toString();
        presenter.clickConfirm(shopOwnerName, idCardNum, bankAccountNum, bankBindPhone);
    }

    /**
     * By the time this runs, the text has already passed the whitespace-and-digit filter and the
     * 12-character cap.
     */
    @OnTextChanged(R.id.et_shop_owner_name) public void onShopOwnerNameFocus(CharSequence s){
        presenter.textChangeShopOwnerName(s);
    }

    @OnTextChanged(R.id.et_bank_account_num) public void onBankCardNumTextChange(CharSequence s){
        presenter.textChangeBankCardNum(s);
    }

    @OnTextChanged(R.id.et_id_card_num) public void textChangeIdCardNum(CharSequence s){
        presenter.textChangeIdCardNum(s);
    }

    /**
     * Fires for typing and for renderBankBindPhone's setText alike, so the presenter also sees
     * values it restored itself.
     */
    @OnTextChanged(R.id.et_bank_bind_phone) public void textChangeBankBindPhone(CharSequence s){
        presenter.textChangeBankBindPhone(s);
    }
}
