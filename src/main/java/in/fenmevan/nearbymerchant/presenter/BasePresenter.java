/*
 * Adds an Interaction reference to NearPresenterIml, which subclasses use to set an activity
 * result and finish.
 */
package in.fenmevan.nearbymerchant.presenter;

import com.cyrabex.essential.mvp.NearPresenterIml;

import in.fenmevan.nearbymerchant.view.Interaction;

public class BasePresenter extends NearPresenterIml {

    protected Interaction interaction;

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }
}
