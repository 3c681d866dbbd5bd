/*
 * Converts two kinds of server message entities into MessageModel items, one at a time or as lists
 * that keep input order. Each path copies the fields its source has. Each path marks a message new
 * when its timestamp, parsed with pattern yyyy-MM-dd HH:mm:ss and divided by 1000, is strictly
 * later than the given last update time.
 */
package in.fenmevan.nearbymerchant.model;

import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageModelMapper {
    /**
     * lastUpdateTime must be on the divided scale used in the comparison below. A parsed value of
     * 5000 becomes 5, which is new only when lastUpdateTime is 4 or less; an equal value is not
     * new, and an empty timestamp never is.
     */
    public static MessageModel transfer(long lastUpdateTime, MessageListEntity.MessagesEntity entity) {
        MessageModel model = new MessageModel();
        model.setActiontype(entity.getActiontype());
        model.setContent(entity.getContent());
        model.setMsgId(entity.getMsg_id());
        model.setType(entity.getType());
        model.setTitle(entity.getTitle());
        model.setRefId(entity.getRef_id());
        model.setRefType(entity.getRef_type());
        model.setRefTitle(entity.getRef_title());
        String timestamp = entity.getTimestamp();
        model.setTimestamp(timestamp);
        model.setActiontype(entity.getActiontype());
        model.setUrl(entity.getUrl());
        // The head image URL is built from the type alone, not taken from the entity.
        model.setHeadImageUrl(MessageModel.IMAGE_SERVER_URL + entity.getType() + ".png");
        model.setNew(!TextUtils.isEmpty(timestamp) &&
                DateUtil.strToLong(timestamp, "yyyy-MM-dd HH:mm:ss") / 1000 > lastUpdateTime);
        return model;
    }

    /**
     * A null list throws; an empty list gives an empty result.
     */
    public static List<MessageModel> transferToList(long lastUpdateTime, List<MessageListEntity.MessagesEntity> list) {
        List<MessageModel> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            result.add(transfer(lastUpdateTime, list.get(i)));
        }
        return result;
    }

    /**
     * This source has no actiontype, title or ref fields, so they stay 0 or null. As a result, the
     * model reports neither a web nor a native jump.
     */
    public static MessageModel transfer(long lastUpdateTime, DataMsgEntity entity) {
        MessageModel model = new MessageModel();
        model.setMsgId(entity.getId());
        model.setContent(entity.getDesc());
        model.setUrl(entity.getInfo_url());
        model.setHeadImageUrl(entity.getImg_url());
        String timestamp = entity.getCtime();
        model.setTimestamp(timestamp);
        model.setType(entity.getType());
        model.setNew(!TextUtils.isEmpty(timestamp) &&
                DateUtil.strToLong(timestamp, "yyyy-MM-dd HH:mm:ss") / 1000 > lastUpdateTime);
        return model;
    }

    /**
     * getDatas must be non-null; it is read on every loop pass.
     */
    public static List<MessageModel> transferToList(long lastUpdateTime, DataMsgListEntity entity) {
        List<MessageModel> result = new ArrayList<>();
        for (int i = 0; i < entity.getDatas().size(); i++) {
            result.add(transfer(lastUpdateTime, entity.getDatas().get(i)));
        }
        return result;
    }
}
