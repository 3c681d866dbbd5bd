/*
 * Turns the server's statistics panels into home data cards, keeping input order and dropping any
 * panel whose type is neither actv nor census. An actv panel becomes the activity subclass
 * carrying its name, icon and description, and a census panel becomes a plain card. Both kinds
 * then get the same shared fields and a list of data items. The mapper holds no state, so one
 * instance can be reused.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Transform {@link UserStatisticsDataListEntity.PanelsEntity} into {@link HomeDataCardModel}
 */
public class HomeDataCardMapper {

    @Inject
    public HomeDataCardMapper() {
    }

    /**
     * 只保留已知类型（census、actv）的卡片
     */
    public List<HomeDataCardModel> map(List<UserStatisticsDataListEntity.PanelsEntity> panels) {
        // Returned empty rather than null when panels is null.
        List<HomeDataCardModel> cards = new ArrayList<>();
        if (panels == null) {
            return cards;
        }
        for (UserStatisticsDataListEntity.PanelsEntity panel : panels) {
            HomeDataCardModel card;
            // Calling equals on the constant keeps a null type from throwing; such a panel falls
            // to the skip branch. Example: panel types census, banner, actv give two cards, census
            // then actv.
            if ("actv".equals(panel.getType())) {
                HomeActDataCardModelModel actCard = new HomeActDataCardModelModel();
                actCard.setActName(panel.getAct_name());
                actCard.setActIcon(panel.getAct_icon());
                actCard.setActDesc(panel.getAct_desc());
                card = actCard;
            } else if ("census".equals(panel.getType())) {
                card = new HomeDataCardModel();
            } else {
                continue;
            }
            // Shared fields are set after the branch so both card kinds fill them the same way.
            card.setCardType(panel.getType());
            card.setCardColor(panel.getColor());
            card.setCardTitle(panel.getTitle());
            card.setClickUrl(panel.getLink());
            // Each card gets a list, empty when the panel has no data entries, so cards built here
            // never hold null data.
            List<HomeDataCardModel.CardData> dataList = new ArrayList<>();
            if (panel.getDatas() != null) {
                for (UserStatisticsDataListEntity.PanelsEntity.DataEntity dataEntity : panel.getDatas()) {
                    HomeDataCardModel.CardData cardData = new HomeDataCardModel.CardData();
                    cardData.setData(dataEntity.getData());
                    cardData.setDataDesc(dataEntity.getDesc());
                    cardData.setDataUnit(dataEntity.getUnit());
                    cardData.setDataExplain(dataEntity.getExplain());
                    dataList.add(cardData);
                }
            }
            card.setData(dataList);
            cards.add(card);
        }
        return cards;
    }
}
