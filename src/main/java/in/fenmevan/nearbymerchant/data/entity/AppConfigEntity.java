/*
 * Gson fills this app configuration from JSON whose keys match the field names. The only exception
 * is StartPageBean.showSkipButton, which is renamed with SerializedName. Nested static classes
 * model the sub-objects (offline zip package, activity limits, log flag, banner, notice, head
 * services, start page). There are no setters, so values come only from deserialization. A missing
 * key leaves an object or list null, an int 0 and a boolean false.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * app 配置：首页按钮、轮播、公告、启动页、交易类型配置和 H5 离线包配置
 */
public class AppConfigEntity {

    /**
     * A missing zip_conf stays null, so callers must check it before reading the package settings.
     */
    private ZipConfEntity zip_conf;
    /**
     * The list keeps the JSON order. It is null, not empty, when the key is absent.
     */
    private List<String> pay_sequence;
    private ActivityInfo activity_info;
    private List<TradeConfigEntity> trade_config;
    /**
     * These flags are ints, so an absent key reads as 0.
     */
    private int show_reset_pwd;
    private int show_create_notify;
    /**
     * trade_statistics is kept as a raw string. Nothing here parses it.
     */
    private String trade_statistics;
    private ClientLogEntity client_log;
    private HomeBannerBean home_banner;
    private ImportantNoticeBean important_notice;
    private List<HeadServiceBean> head_service;
    private StartPageBean start_page;
    /**
     * Declared as Object, so Gson fills it with its generic types: a LinkedTreeMap for a JSON
     * object, a List for an array, a Double for a number, or a String.
     */
    private Object app_share_conf;
    private String coupon_notice_video_url;

    public ZipConfEntity getZip_conf() {
        return zip_conf;
    }

    public List<String> getPay_sequence() {
        return pay_sequence;
    }

    public ActivityInfo getActivity_info() {
        return activity_info;
    }

    public List<TradeConfigEntity> getTrade_config() {
        return trade_config;
    }

    public int getShow_reset_pwd() {
        return show_reset_pwd;
    }

    public int getShow_create_notify() {
        return show_create_notify;
    }

    public String getTrade_statistics() {
        return trade_statistics;
    }

    public ClientLogEntity getClient_log() {
        return client_log;
    }

    public HomeBannerBean getHome_banner() {
        return home_banner;
    }

    public ImportantNoticeBean getImportant_notice() {
        return important_notice;
    }

    public List<HeadServiceBean> getHead_service() {
        return head_service;
    }

    public StartPageBean getStart_page() {
        return start_page;
    }

    public Object getApp_share_conf() {
        return app_share_conf;
    }

    public String getCoupon_notice_video_url() {
        return coupon_notice_video_url;
    }

    /**
     * All four fields are strings, including need_update, so callers compare text rather than read
     * a boolean.
     */
    public static class ZipConfEntity {
        private String need_update;
        private String tag;
        private String zip_url;
        private String pages;

        public String getNeed_update() {
            return need_update;
        }

        public String getTag() {
            return tag;
        }

        public String getZip_url() {
            return zip_url;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * The three limits are ints, and each reads as 0 when the server leaves it out.
     */
    public static class ActivityInfo {
        private int limit_expire_time;
        private int limit_sponsor_num;
        private int limit_share_num;

        public int getLimit_expire_time() {
            return limit_expire_time;
        }

        public int getLimit_sponsor_num() {
            return limit_sponsor_num;
        }

        public int getLimit_share_num() {
            return limit_share_num;
        }
    }

    public static class ClientLogEntity {
        /**
         * JSON false or an absent key both give false, so the two cases can't be told apart.
         */
        private boolean is_upload;

        public boolean getIs_upload() {
            return is_upload;
        }
    }

    /**
     * color and time are kept as raw strings. No parsing or validation happens here.
     */
    public static class HomeBannerBean {
        private String title;
        private String color;
        private String time;
        private List<ImgsBean> imgs;

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }

        public String getTime() {
            return time;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Each element pairs an image with its click target. Either can be null when its key is
         * missing.
         */
        public static class ImgsBean {
            private String img;
            private String click_url;

            public String getImg() {
                return img;
            }

            public String getClick_url() {
                return click_url;
            }
        }
    }

    /**
     * start_time and end_time stay strings. Any time-window check has to parse them elsewhere.
     */
    public static class ImportantNoticeBean {
        private String id;
        private String start_time;
        private String end_time;
        private String content;
        private TargetBean target;

        public String getId() {
            return id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getContent() {
            return content;
        }

        public TargetBean getTarget() {
            return target;
        }

        /**
         * The click URL sits one level down, so the JSON is expected to hold it inside a "target"
         * object.
         */
        public static class TargetBean {
            private String click_url;

            public String getClick_url() {
                return click_url;
            }
        }
    }

    public static class HeadServiceBean {
        private String name;
        private String icon;
        private String link;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }

    public static class StartPageBean {
        private String img_url;
        private String time;
        private String click_url;
        /**
         * The JSON key is "show_skipBtn". The field can be renamed freely, but changing the
         * annotation value breaks the mapping.
         */
        @SerializedName("show_skipBtn")
        private boolean showSkipButton;

        public String getImg_url() {
            return img_url;
        }

        public String getTime() {
            return time;
        }

        public String getClick_url() {
            return click_url;
        }

        public boolean isShowSkipButton() {
            return showSkipButton;
        }
    }
}
