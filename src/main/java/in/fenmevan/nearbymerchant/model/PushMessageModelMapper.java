package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.PushEntity;

/**
 * Transform {@link PushEntity} into {@link PushMessageModel}
 */
public class PushMessageModelMapper {

    public PushMessageModel transfer(PushEntity entity) {
        PushMessageModel model = new PushMessageModel();
        model.setMsgId(entity.getMsgid());
        model.setQfMsgId(entity.getQfPushMsgId());
        model.setType(entity.getType());
        model.setTitle(entity.getTitle());
        model.setContent(entity.getContent());
        model.setSendServerTs(entity.getSend_server_ts());
        model.setPaydtm(entity.getPaydtm());
        model.setSyssn(entity.getSyssn());
        model.setVoiceSpeakMsg(entity.getVoice());
        model.setSoundType(entity.getSound_type());
        model.setClickUrl(entity.getClick_url());
        model.setHasPushed(entity.isHasPushed());
        return model;
    }
}
