/*
 * Lazily opens the "merchant_db" database once and shares a single DaoSession for the whole
 * process. A volatile field with double-checked locking ensures that concurrent first callers
 * create only one session.
 */
package in.fenmevan.nearbymerchant.data.database;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

public class DbProvider {
    private static volatile DaoSession daoSession;

    public static DaoSession getDaoSession(Context context){
        if(daoSession == null){
            synchronized (DbProvider.class){
                if (daoSession == null){
                    Database db = new DaoMaster.DevOpenHelper(context, "merchant_db").getWritableDb();
                    daoSession = new DaoMaster(db).newSession();
                }
            }
        }

        return daoSession;
    }
}
