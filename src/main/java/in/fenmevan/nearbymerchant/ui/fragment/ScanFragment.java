/*
 * Hosts a QR scan screen and returns the decoded text to the calling activity. The layout is
 * inflated and bound in onCreateView. Once the activity exists, the scan surface is styled and
 * given this fragment as its listener. Its preview is paused and resumed along with the fragment.
 * A scan whose payload is not null puts the text into the result intent under ARG_SCAN_RESULT and
 * finishes the activity; a null payload restarts the preview after a short delay.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public class ScanFragment<T extends BasePresenter> extends BaseFragment<T>
        implements ScanSurfaceView.ScanSuccessListener {

    /**
     * Intent extra key under which the scanned text is returned together with RESULT_OK.
     */
    public static final String ARG_SCAN_RESULT = "scan_result";

    @InjectView(R.id.scan_surface)
    protected ScanSurfaceView scanSurface;

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.qr_code));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setBackgroundResourceX(R.color.palette_white);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_qrcode_scan, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupScanViews();
        // The listener is set here, after onCreateView has bound scanSurface, so the field is
        // non-null at this point.
        scanSurface.setScanSuccessListener(this);
    }

    private void setupScanViews() {
        scanSurface.setScanBackgroundResource(R.drawable.qr_scaner);
        scanSurface.setScanLineSource(R.drawable.qr_scan_line);
        scanSurface.setScanHint(R.string.app_scan_code_tip);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        // The surface pauses before the fragment's own pause, and it resumes only after
        // super.onResume, so its preview runs only while the fragment is resumed.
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
        // ButterKnife.reset in onDestroyView nulls scanSurface, so the field may already be
        // cleared when onDestroy runs.
        if (scanSurface != null) {
            scanSurface.onDestory();
        }
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void onScanSuccess(Message obj) {
        // Message.obj carries the decoded payload; a null payload resumes scanning instead of
        // ending the screen.
        if (null != obj.obj) {
            String strCode = obj.obj.toString();
            Intent intent = new Intent();
            intent.putExtra(ARG_SCAN_RESULT, strCode);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            restartQrcodeScan();
        }
    }

    protected void restartQrcodeScan() {
        // Does nothing once ButterKnife.reset has cleared the surface reference; otherwise it asks
        // the surface to restart its preview with a delay of 200.
        if (scanSurface != null) {
            scanSurface.restartPreviewAfterDelay(200);
        }
    }
}
