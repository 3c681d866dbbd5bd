/*
 * Stand-in for Sunmi's ICallback (the AIDL of Sunmi's built-in printer service
 * woyou.aidlservice.jiuiv5, not served by any registry): how a printer call ended.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {
    void onRunResult(boolean isSuccess) throws RemoteException;

    void onRaiseException(int code, String msg) throws RemoteException;
}
