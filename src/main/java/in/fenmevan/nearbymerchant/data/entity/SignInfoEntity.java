/*
 * List of rate items, each a name, a ratio kept as a string and a url.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class SignInfoEntity {

    private List<RatiosBean> ratios;

    public List<RatiosBean> getRatios() {
        return ratios;
    }

    public static class RatiosBean {
        private String name;
        /**
         * ratio is not parsed into a number, so its text reaches the caller unchanged.
         */
        private String ratio;
        private String url;

        public String getName() {
            return name;
        }

        public String getRatio() {
            return ratio;
        }

        public String getUrl() {
            return url;
        }
    }
}
