/*
 * List of protocol documents, each a title and a link, exposed as parsed without copying or
 * validation.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class NearProtocolListEntity {

    private List<ProtocolBean> protocol;

    public List<ProtocolBean> getProtocol() {
        return protocol;
    }

    /**
     * Either field is null when its key is missing.
     */
    public static class ProtocolBean {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
