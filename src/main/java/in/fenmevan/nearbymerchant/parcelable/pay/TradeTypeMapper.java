/*
 * Converts trade config entries into TradeType choices and drops any entry without both an icon
 * and a name. It then gives the first entry lacking a code one built from the whole list.
 */
package in.fenmevan.nearbymerchant.parcelable.pay;

import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TradeTypeMapper {
    @Inject
    public TradeTypeMapper() {
    }

    public List<TradeType> transfer(List<TradeConfigEntity> tradeConfigEntities) {
        List<TradeType> tradeTypeList = new ArrayList<>();
        for (TradeConfigEntity tradeConfigEntity : tradeConfigEntities) {
            TradeType tradeType = new TradeType();
            String chooseIcon = tradeConfigEntity.getChooseIcon();
            String chooseName = tradeConfigEntity.getChooseName();
            // Entries with an empty icon or name are skipped, so the output can be shorter than
            // the input.
            if (TextUtils.isEmpty(chooseIcon) || TextUtils.isEmpty(chooseName)) {
                continue;
            }
            tradeType.setTradeTypeIcon(tradeConfigEntity.getChooseIcon());
            tradeType.setTradeTypeName(tradeConfigEntity.getChooseName());
            tradeType.setTradeTypeCode(tradeConfigEntity.getPayTypeSum());
            tradeType.setTradeTypeBusicd(tradeConfigEntity.getPayTypeStr());

            tradeTypeList.add(tradeType);
        }

        //如果选择了全部的话，修改TradeTypeCode 改成交易key的拼接。
         Observable.from(tradeTypeList)
         .takeFirst(item -> TextUtils.isEmpty(item.getTradeTypeCode()))
         .subscribe(item -> item.setTradeTypeCode(TradeUtil.getAllPayTypeString(tradeTypeList)));

        // Observable.from over a list emits synchronously here, so the code is already set when
        // the list is returned. takeFirst changes at most one item, and none if every entry has a
        // code.
        return tradeTypeList;
    }
}
