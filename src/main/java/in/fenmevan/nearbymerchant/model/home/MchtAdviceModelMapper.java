/*
 * Converts the server's advice reply into an MchtAdviceModel, taking the next index and only the
 * first advice.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;

import javax.inject.Inject;

/**
 * Transform {@link MerchantAdviceEntity} into {@link MchtAdviceModel}
 */
public class MchtAdviceModelMapper {

    @Inject
    public MchtAdviceModelMapper() {
    }

    /**
     * 取返回的第一条建议；没有建议时得到空的 model（isEmpty 为 true）
     */
    public MchtAdviceModel map(MerchantAdviceEntity entity) {
        // For a null entity this fresh model is returned as is, giving index 1 and isEmpty true.
        MchtAdviceModel model = new MchtAdviceModel();
        if (entity == null) {
            return model;
        }
        // The index is copied even when the advice list is null or empty, so the model keeps the
        // server's index while isEmpty stays true.
        model.setIndex(entity.getNext_index());
        if (entity.getAdvices() != null && !entity.getAdvices().isEmpty()) {
            // Any advice after the first is ignored.
            MerchantAdviceEntity.AdviceEntity advice = entity.getAdvices().get(0);
            model.setTitle(advice.getTitle());
            model.setDesc(advice.getContent());
            model.setButton(advice.getButton());
            model.setColor(advice.getColor());
            model.setLink(advice.getLink());
        }
        return model;
    }
}
