/*
 * Copies a bank card list entity into a BankCardModel. Card fields are filled only when bank info
 * exists and audit fields only when audit info exists, so either group may stay null or zero. An
 * empty bank name falls back to a localized generic label, and the card number is regrouped for
 * display by formatCardNum.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;

import javax.inject.Inject;

/**
 * BankCardModel 包装类
 */

public class BankCardModelMapper {

    @Inject
    public BankCardModelMapper(Context context) {
        this.context = context;
    }

    private Context context;
    public BankCardModel transfer(BankCardListEntity entity){

        BankCardListEntity.BankinfoEntity entityBankInfo = entity.getBankinfo();
        BankCardModel bankCardModel = new BankCardModel();

        if(entityBankInfo != null){
            String bankName = entityBankInfo.getBank_name();
            // A null or an empty name both use the string resource.
            bankCardModel.setBankName(TextUtils.isEmpty(bankName) ? context.getString(R.string.common_bank_card) : bankName);
            bankCardModel.setUserName(entityBankInfo.getName());
            bankCardModel.setCardNum(formatCardNum(entityBankInfo.getCardno()));
            bankCardModel.setBankIconUrl(entityBankInfo.getIcon());
        }

        BankCardListEntity.BankCardAuditEntity entityAuditInfo = entity.getAudit_info();
        if(entityAuditInfo != null){
            bankCardModel.setAuditTitle(entityAuditInfo.getTitle());
            bankCardModel.setAnditSubTitle(entityAuditInfo.getSubtitle());
            bankCardModel.setProcess(entityAuditInfo.getProcess());
            bankCardModel.setAuditInfos(entityAuditInfo.getContent());
            bankCardModel.setShowButton(entityAuditInfo.isShow_button());
            bankCardModel.setRemitBack(entityAuditInfo.isRemit_back());
            bankCardModel.setState(entityAuditInfo.getState());
        }

        return bankCardModel;
    }
    /**
     * A 19-digit number is split 5-5-5-4 and a 16-digit one 4-4-4-4, with two spaces between
     * groups; for example "1234567812345678" becomes "1234  5678  1234  5678". Other lengths go to
     * FormatUtil.formatBankCard. Null or empty input returns "", so the result is never null.
     */
    @NonNull
    String formatCardNum(String cardNum) {
        if (TextUtils.isEmpty(cardNum)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (cardNum.length() == 19) {
            builder.append(cardNum.substring(0, 5))
                    .append("  ");
            builder.append(cardNum.substring(5, 10))
                    .append("  ");
            builder.append(cardNum.substring(10, 15))
                    .append("  ");
            builder.append(cardNum.substring(15, 19));
        } else if (cardNum.length() == 16) {
            builder.append(cardNum.substring(0, 4))
                    .append("  ");
            builder.append(cardNum.substring(4, 8))
                    .append("  ");
            builder.append(cardNum.substring(8, 12))
                    .append("  ");
            builder.append(cardNum.substring(12, 16));
        } else {
            builder.append(FormatUtil.formatBankCard(cardNum));
        }
        return builder.toString();
    }
}
