/*
 * Holds the home page data panels. A single PanelsEntity class serves both panel kinds, told apart
 * only by the type string. Nothing here enforces which fields a given kind fills, so callers check
 * for null per field.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

import java.util.List;

/**
 * 首页的数据卡片：统计（census）和进行中的活动（actv）
 */
public class UserStatisticsDataListEntity {

    private List<PanelsEntity> panels;

    public List<PanelsEntity> getPanels() {
        return panels;
    }

    /**
     * One panel; each field stays null unless set, since the class has no constructor or setters.
     */
    public static class PanelsEntity {

        private String type;
        private String color;
        private String title;
        private String link;
        /**
         * The three act_ strings sit beside title and link on every panel, whatever its type.
         */
        private String act_name;
        private String act_icon;
        private String act_desc;
        /**
         * Each DataEntity holds its value as a string, so no numeric parsing or rounding happens
         * in this class.
         */
        private List<DataEntity> datas;

        /**
         * census 统计卡片，actv 活动卡片
         */
        public String getType() {
            return type;
        }

        public String getColor() {
            return color;
        }

        public String getTitle() {
            return title;
        }

        /**
         * 点击卡片打开的链接
         */
        public String getLink() {
            return link;
        }

        public String getAct_name() {
            return act_name;
        }

        public String getAct_icon() {
            return act_icon;
        }

        public String getAct_desc() {
            return act_desc;
        }

        public List<DataEntity> getDatas() {
            return datas;
        }

        /**
         * 卡片上的一项数据：数值、说明、单位和点开看的解释
         */
        public static class DataEntity {

            /**
             * The displayed value, kept as text together with a separate unit string.
             */
            private String data;
            private String desc;
            private String unit;
            private String explain;

            public String getData() {
                return data;
            }

            public String getDesc() {
                return desc;
            }

            public String getUnit() {
                return unit;
            }

            public String getExplain() {
                return explain;
            }
        }
    }
}
