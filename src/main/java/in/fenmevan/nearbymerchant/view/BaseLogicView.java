/*
 * Shared base for the screen contracts: it adds load toast progress, failure and success calls to
 * NearLogicView, plus a deprecated Context getter.
 */
package in.fenmevan.nearbymerchant.view;

import android.content.Context;

import com.cyrabex.essential.mvp.NearLogicView;

public interface BaseLogicView extends NearLogicView {

    void showLoadToast(String msg);

    void loadToastFail();

    void loadToastSuccess();

    @Deprecated
    Context getContext();

}
