/*
 * Holder for a name, a rate string and a Uri for one entry; the setter named setUrl fills the uri
 * field that getUri returns.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;

public class SignInfoModel {
    private String name;
    private String rate;
    private Uri uri;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUrl(Uri uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
