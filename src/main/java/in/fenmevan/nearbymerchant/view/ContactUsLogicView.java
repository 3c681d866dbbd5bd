/*
 * Contract for the contact page, rendered in one call from styled texts and customer-service info.
 */
package in.fenmevan.nearbymerchant.view;

import android.text.SpannableString;

import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;

public interface ContactUsLogicView extends BaseLogicView {
    void initRender(SpannableString step, SpannableString deomonstration, ContactUsEntity.CsinfoBean csinfoBean, SpannableString phone);
}
