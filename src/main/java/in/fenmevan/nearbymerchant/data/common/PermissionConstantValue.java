/*
 * Pairs each runtime permission request code with the permissions to ask for: 1 for coarse and
 * fine location, 2 for camera plus flashlight, and 3 for phone state. The codes are distinct, so a
 * result callback can tell the three groups apart.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.Manifest;
import android.os.Build;
import android.support.annotation.RequiresApi;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PermissionConstantValue {

    //定位
    public static final int REQUEST_PERMISSION_ACCESS_LOCATION = 1;
    public static final String[] PERMISSION_LOCATION = {
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION};

    //相机
    public static final int REQUEST_PERMISSION_CAMERA = 2;
    public static final String[] PERMISSION_CAMERA = {
            CAMERA,
            Manifest.permission.FLASHLIGHT};


    //设备信息
    public static final int REQUEST_PERMISSION_PHONE_STATE = 3;
    public static final String[] PERMISSION_PHONE = {
            READ_PHONE_STATE
    };

}
