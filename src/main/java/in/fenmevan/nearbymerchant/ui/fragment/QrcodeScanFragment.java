/*
 * Serves as the abstract base for QR scanning screens. It inflates the shared scan layout, sets
 * the scanner images and success listener once the activity exists, and forwards pause, resume and
 * destroy to the ScanSurfaceView. A decoded result goes to the subclass through onScanResult. A
 * scan with no result, or a failed redemption, restarts the camera preview after 200 ms.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.QrcodeScanView;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public abstract class QrcodeScanFragment<M extends BasePresenter> extends BaseFragment<M> implements QrcodeScanView, ScanSurfaceView.ScanSuccessListener{

    @InjectView(R.id.scan_surface)
    ScanSurfaceView scanSurface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_qrcode_scan, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup waits for onActivityCreated, after scanSurface has been bound in onCreateView.
        initScanView();
        scanSurface.setScanSuccessListener(this);
    }

    private void initScanView() {
        scanSurface.setScanBackgroundResource(R.drawable.qr_scaner);
        scanSurface.setScanLineSource(R.drawable.qr_scan_line);
    }

    @Override
    public void onPause() {
        // The surface is paused before the fragment's own pause work runs, and resumed only after
        // it.
        scanSurface.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanSurface.onResume();
    }

    @Override
    public void onDestroy() {
        // scanSurface may already be null here, so it is checked before being destroyed; the
        // binding is cleared only after super.onDestroy.
        if(scanSurface != null) {
            scanSurface.onDestory();
        }
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void onScanSuccess(Message msg) {
        // A message without an object is treated as an empty scan: the preview restarts after 200
        // ms and the subclass is not called.
        if (null != msg.obj) {
            onScanResult(msg.obj.toString());
        } else {
            if(scanSurface != null) {
                scanSurface.restartPreviewAfterDelay(200L);
            }
        }
    }

    @Override
    public void redeemSuc() {

    }

    @Override
    public void redeemFail() {
        // Restarts the preview after 200 ms so another code can be scanned after a failed
        // redemption.
        if(scanSurface != null) {
            scanSurface.restartPreviewAfterDelay(200L);
        }
    }

    /**
     * Receives the decoded content as msg.obj.toString(); it is never called with null.
     */
    abstract protected void onScanResult(String qrcode);
}
