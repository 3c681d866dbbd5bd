/*
 * Describes one home-screen data card: its type string, colour, title, link target and a list of
 * labelled values. Each value is kept as display text together with its unit, description and
 * explanation. HomeDataCardMapper fills it field by field, and the activity variant extends it
 * with fields of its own.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

/**
 * 首页的数据卡片：census 为经营数据，actv 为活动数据（见 HomeActDataCardModelModel）
 */
public class HomeDataCardModel {

    /**
     * Holds the panel type, actv or census when built by HomeDataCardMapper, so views can branch
     * on it.
     */
    private String cardType;
    private String cardColor;
    private String cardTitle;
    private String clickUrl;
    /**
     * HomeDataCardMapper sets this to a list in every case, empty when the panel had no data.
     */
    private List<CardData> data;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardColor() {
        return cardColor;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public List<CardData> getData() {
        return data;
    }

    public void setData(List<CardData> data) {
        this.data = data;
    }

    /**
     * 卡片上的一项数据，如 “120 元 / 今日收款”
     */
    public static class CardData {
        /**
         * The value as text, 120 in the class example; dataUnit holds the unit and dataDesc the
         * label.
         */
        private String data;
        private String dataDesc;
        private String dataUnit;
        /**
         * 数据的说明（点开问号时显示）
         */
        private String dataExplain;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getDataDesc() {
            return dataDesc;
        }

        public void setDataDesc(String dataDesc) {
            this.dataDesc = dataDesc;
        }

        public String getDataUnit() {
            return dataUnit;
        }

        public void setDataUnit(String dataUnit) {
            this.dataUnit = dataUnit;
        }

        public String getDataExplain() {
            return dataExplain;
        }

        public void setDataExplain(String dataExplain) {
            this.dataExplain = dataExplain;
        }
    }
}
