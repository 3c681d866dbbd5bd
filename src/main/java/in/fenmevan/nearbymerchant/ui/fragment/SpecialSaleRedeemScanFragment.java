/*
 * Scans a redemption QR code with the same presenter type as the redeem list. It registers itself
 * as the presenter's scan view and passes each scan result on. On success it returns RESULT_OK to
 * the caller and finishes the host activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;

import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public class SpecialSaleRedeemScanFragment extends QrcodeScanFragment<SpecialSaleRedeemPresenter> implements BaseLogicView {
    public static SpecialSaleRedeemScanFragment newInstance() {
        return new SpecialSaleRedeemScanFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ManageComponent manageComponent = getComponent(ManageComponent.class);
        manageComponent.inject(this);
        presenter.setScanView(this);
    }

    @Override
    protected void onScanResult(String result) {
        presenter.redeemScanResult(result);
    }

    @Override
    public void redeemSuc() {
        super.redeemSuc();
        // The result is set before finish so the calling activity receives it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
