/*
 * Stand-in for Sunmi's IWoyouService (the AIDL of Sunmi's built-in printer service
 * woyou.aidlservice.jiuiv5, not served by any registry). The service lives in another app on a
 * Sunmi device; here every binder is in-process, so Stub.asInterface hands back the binder's own
 * interface (WoyouPrinter, the stand-in printer, which a test binds through Robolectric's
 * ShadowApplication.setComponentNameAndServiceForBindServiceForIntent).
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    void setFontSize(float fontSize, ICallback callback) throws RemoteException;

    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    void printText(String text, ICallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException;

    void lineWrap(int n, ICallback callback) throws RemoteException;

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, ICallback callback)
            throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {

        public static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the service behind the binder, null when the binder carries none
         */
        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, where generated AIDL code would wrap
            // it in a proxy.
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
