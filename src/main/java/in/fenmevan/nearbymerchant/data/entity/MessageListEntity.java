/*
 * Message list response in which each entry has an id, a title, content, int type and actiontype
 * codes, a reference (ref_id, ref_type, ref_title), a timestamp string and a url.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MessageListEntity {

    private List<MessagesEntity> messages;

    public List<MessagesEntity> getMessages() {
        return messages;
    }

    public static class MessagesEntity {
        private String msg_id;
        private String title;
        private String content;
        /**
         * type, actiontype and ref_type are primitive ints, so a key missing from the JSON reads
         * as 0 rather than null.
         */
        private int type;
        private int actiontype;
        private String ref_id;
        private int ref_type;
        private String ref_title;
        /**
         * timestamp is kept as the server's string; no parsing or time zone is applied here.
         */
        private String timestamp;
        private String url;

        public String getMsg_id() {
            return msg_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public int getActiontype() {
            return actiontype;
        }

        public String getRef_id() {
            return ref_id;
        }

        public int getRef_type() {
            return ref_type;
        }

        public String getRef_title() {
            return ref_title;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUrl() {
            return url;
        }
    }
}
