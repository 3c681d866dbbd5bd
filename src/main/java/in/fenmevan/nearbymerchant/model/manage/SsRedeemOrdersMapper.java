/*
 * Flattens date groups of special-sale redemption orders into a single list of order view models.
 * Each order carries a reference to the view model of its date group. The group model holds
 * coloured HTML count and amount texts and a numeric id derived from the date string. Failures in
 * the list map are printed and rethrown as ParseDomainDataException with the original message.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.content.Context;
import android.text.Html;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SsRedeemOrdersMapper {

    private Context context;

    @Inject
    public SsRedeemOrdersMapper(Context context){
        this.context = context;
    }

    public List<SsRedeemOrderViewModel> map(List<SpecialSaleOrderGroup> specialSaleOrderGroups){
        List<SsRedeemOrderViewModel> redeemOrders = new ArrayList<>();
        try {
            for (SpecialSaleOrderGroup specialSaleOrderGroup : specialSaleOrderGroups) {
                SsRedeemOrderGroupViewModel groupViewModel = map(specialSaleOrderGroup);

                for (SpecialSaleOrder specialSaleOrder : specialSaleOrderGroup.getOrders()) {
                    SsRedeemOrderViewModel redeemOrderViewModel = map(specialSaleOrder);
                    // Every order in one group shares the same group view model instance.
                    redeemOrderViewModel.setGroupViewModel(groupViewModel);
                    redeemOrders.add(redeemOrderViewModel);
                }
            }


        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            // Only the message is kept, so a null-message exception such as a missing date passes
            // null along.
            throw new ParseDomainDataException(e.getMessage());
        }
        return redeemOrders;
    }

    public SsRedeemOrderGroupViewModel map(SpecialSaleOrderGroup specialSaleOrderGroup){
        SsRedeemOrderGroupViewModel groupViewModel = new SsRedeemOrderGroupViewModel();


        String dateStr = specialSaleOrderGroup.getDate();
        groupViewModel.setDate(dateStr);
        // The count and the currency-prefixed amount are wrapped in orange colour HTML, inserted
        // into the format strings and parsed with Html.fromHtml.
        groupViewModel.setTotalCountText(Html.fromHtml(
                context.getString(R.string.special_sale_redeem_day_count,
                FormatUtil.formatColorHtml(context,specialSaleOrderGroup.getTotal_count(), R.color.palette_orange))));
        groupViewModel.setTotalAmountText(Html.fromHtml(
                context.getString(R.string.special_sale_redeem_day_money,
                FormatUtil.formatColorHtml(context,MoneyUtil.getCurrencySymbol(context)+specialSaleOrderGroup.getTotal_amount(), R.color.palette_orange))));

        // group id derived from the sum of the date's characters
        long id = 0;
        // For example, "12" gives 49+50=99. Dates made of the same characters in a different order
        // give the same id. A null date throws here.
        for (char c : dateStr.toCharArray()) {
            id+=c;
        }

        groupViewModel.setId(id);
        return groupViewModel;
    }

    /**
     * Copies the order fields unchanged, with no formatting or validation.
     */
    public SsRedeemOrderViewModel map(SpecialSaleOrder specialSaleOrder){
        SsRedeemOrderViewModel redeemOrderViewModel = new SsRedeemOrderViewModel();
        redeemOrderViewModel.setOrderId(specialSaleOrder.getOrderId());
        redeemOrderViewModel.setTitle(specialSaleOrder.getTitle());
        redeemOrderViewModel.setShipTime(specialSaleOrder.getShip_time());
        redeemOrderViewModel.setRedeemCode(specialSaleOrder.getRedeem_code());
        redeemOrderViewModel.setPrice(specialSaleOrder.getPrice());
        redeemOrderViewModel.setTel(specialSaleOrder.getTel());

        return redeemOrderViewModel;
    }
}
