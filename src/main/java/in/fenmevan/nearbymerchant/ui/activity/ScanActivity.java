/*
 * Scan screen whose content is entirely ScanFragment; the activity adds no app-bar setup or
 * component of its own.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ScanFragment;

/**
 * 扫码页（nearmcht://view-scan-qrcode）：扫到的内容由 ScanFragment 以 ARG_SCAN_RESULT 返回给调用方
 */
public class ScanActivity extends BaseActivity {

    @Override
    protected BaseFragment onCreateFragment() {
        return ScanFragment.newInstance();
    }
}
