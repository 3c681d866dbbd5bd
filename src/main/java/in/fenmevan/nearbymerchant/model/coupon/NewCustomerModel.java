/*
 * Plain holder for one new customer: the avatar as an Android Uri and the name as text, both null
 * until their setters run.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.net.Uri;

/**
 * 红包活动带来的一位新顾客
 */
public class NewCustomerModel {

    private Uri customerAvatar;
    private String customerName;

    public Uri getCustomerAvatar() {
        return customerAvatar;
    }

    public void setCustomerAvatar(Uri customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
