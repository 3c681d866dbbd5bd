/*
 * Fills in the avatar and nickname of trades that are already loaded, using a batch customer
 * lookup. It edits the given list in place and returns that same list.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.TradeMoreEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易流水的补充转换
 */
public class TradeModelMapper {

    /**
     * 用查到的顾客信息补上 [start, end) 范围内交易的顾客头像和昵称；查不到的交易保持原样
     */
    public static List<NewTradeModel> transferByUserInfo(List<NewTradeModel> trades, TradeMoreEntity userInfoEntity,
                                                         int start, int end) {
        // When any input is missing, the list is returned untouched, and it may itself be null.
        if (trades == null || userInfoEntity == null || userInfoEntity.getUsers() == null) {
            return trades;
        }
        // Indexes users by customer id. Empty ids are skipped, and when an id appears twice the
        // later entry wins.
        Map<String, TradeMoreEntity.UserInfo> users = new HashMap<>();
        for (TradeMoreEntity.UserInfo user : userInfoEntity.getUsers()) {
            if (!TextUtils.isEmpty(user.getCustomer_id())) {
                users.put(user.getCustomer_id(), user);
            }
        }
        // Clamps the window to the list. With start -2 and end 10 on 5 trades, indices 0 to 4 are
        // visited; a start at or past end visits none.
        int last = Math.min(end, trades.size());
        for (int i = Math.max(start, 0); i < last; i++) {
            NewTradeModel trade = trades.get(i);
            // A trade whose customer id is null or unknown finds no user and is left as it is.
            TradeMoreEntity.UserInfo user = users.get(trade.getCustomerId());
            if (user == null) {
                continue;
            }
            // An empty avatar or nickname keeps the trade's existing value instead of blanking it.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                trade.setUserIcon(Uri.parse(user.getAvatar()));
            }
            if (!TextUtils.isEmpty(user.getNickname())) {
                trade.setUserName(user.getNickname());
            }
        }
        return trades;
    }
}
