/*
 * Defines the greenDAO schema for the order push, push and simple account info tables, and creates
 * sessions over one database. When the database is first made, the open helper creates all three
 * tables. DevOpenHelper answers any version change by dropping and recreating them, so rows do not
 * survive an upgrade. The constructor registers each DAO class, and newSession passes the
 * resulting config map to DaoSession, which builds the DAOs from it.
 */
package in.fenmevan.nearbymerchant.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster{

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        OrderPushDbEntityDao.createTable(db, ifNotExists);
        PushDbEntityDao.createTable(db, ifNotExists);
        SimpleAccountInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        OrderPushDbEntityDao.dropTable(db, ifExists);
        PushDbEntityDao.dropTable(db, ifExists);
        SimpleAccountInfoDao.dropTable(db, ifExists);
    }

    /**
     * The open helper compares this with the version stored in the database file. Raising it, for
     * example from 5 to 6, makes DevOpenHelper wipe and recreate every table on the next open.
     */
    public final static int SCHEMA_VERSION = 5;

    /**
     * Opens a new helper and writable database on every call, so each call yields a session over
     * its own connection.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop runs before the create with ifExists true, so a table that is absent does
            // not abort the upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up each DAO's config in this map, so every DAO it builds must be
        // registered here first.
        registerDaoClass(OrderPushDbEntityDao.class);
        registerDaoClass(PushDbEntityDao.class);
        registerDaoClass(SimpleAccountInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses a session-wide identity scope by default, so the same key loaded twice in one
        // session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
