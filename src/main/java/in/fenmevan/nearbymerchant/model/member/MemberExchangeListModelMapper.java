/*
 * Converts a page of exchange records into a flat list of view models, where each model also
 * points to a shared group object for its calendar day. transfer copies each record into a
 * MemberExchangeModel with nested customer info. It then buckets the models by the part of the
 * time stamp before the first space. Finally it builds one group per bucket, formatted through the
 * injected Context, and attaches that group to every model in the bucket. The flat list keeps the
 * input order; grouping only adds the shared header data.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Transform {@link MemberExchangeListEntity} into {@link MemberExchangeListModel}
 */
public class MemberExchangeListModelMapper {

    /**
     * Passed to each group's setDate during transfer; supplied once by the constructor.
     */
    private Context context;

    @Inject
    public MemberExchangeListModelMapper(Context context) {
        this.context = context;
    }

    /**
     * 按兑换日期分组，日期组的总数为本页中该日的记录数
     */
    public MemberExchangeListModel transfer(MemberExchangeListEntity entity) {
        MemberExchangeListModel listModel = new MemberExchangeListModel();
        List<MemberExchangeModel> models = new ArrayList<>();
        // LinkedHashMap keeps days in the order they first appear on the page, so groups are built
        // in page order.
        Map<String, List<MemberExchangeModel>> byDate = new LinkedHashMap<>();
        // A null entity or a null customer list skips the loop and yields a model with an empty
        // list.
        if (entity != null && entity.getCustomers() != null) {
            for (MemberExchangeListEntity.ExchangeEntity exchange : entity.getCustomers()) {
                MemberExchangeModel model = new MemberExchangeModel();
                // A null time becomes the empty string so the contains and substring calls below
                // cannot fail; all such records land in one empty-key group.
                String txdtm = exchange.getTxdtm() == null ? "" : exchange.getTxdtm();
                model.setTxdtm(txdtm);

                MemberExchangeModel.CustomerInfoEntity customerInfo = new MemberExchangeModel.CustomerInfoEntity();
                customerInfo.setCustomerId(exchange.getCustomer_id());
                customerInfo.setNickname(exchange.getNickname());
                customerInfo.setAvatar(exchange.getAvatar());
                customerInfo.setGender(exchange.getGender());
                customerInfo.setCode(exchange.getCode());
                customerInfo.setExchangeTime(txdtm);
                model.setCustomerInfo(customerInfo);

                // The day key is the text before the first space, e.g. "day time" gives "day";
                // text with no space is used whole.
                String date = txdtm.contains(" ") ? txdtm.substring(0, txdtm.indexOf(" ")) : txdtm;
                List<MemberExchangeModel> sameDay = byDate.get(date);
                if (sameDay == null) {
                    sameDay = new ArrayList<>();
                    byDate.put(date, sameDay);
                }
                sameDay.add(model);
                models.add(model);
            }
        }
        // Runs only after every record is bucketed, so each total counts all of that day's records
        // on this page, e.g. three records on one day give total "3".
        for (Map.Entry<String, List<MemberExchangeModel>> entry : byDate.entrySet()) {
            MemberExchangeModel.MemberExchangeGroupModel group = new MemberExchangeModel.MemberExchangeGroupModel();
            group.setDate(context, TextUtils.isEmpty(entry.getKey()) ? "" : entry.getKey());
            group.setTotal(String.valueOf(entry.getValue().size()));
            for (MemberExchangeModel model : entry.getValue()) {
                // All models of one day share the same group instance, so a change to it shows on
                // each of them.
                model.setGroupViewModel(group);
            }
        }
        listModel.setViewModels(models);
        return listModel;
    }
}
