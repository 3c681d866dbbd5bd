/*
 * greenDAO mapping for SIMPLE_ACCOUNT_INFO, which has an autoincrement _id column and three text
 * columns. The order id, userName, operatorId, passWord is shared by Properties, createTable, both
 * bindValues and both readEntity, and the constructor call in readEntity follows it too. After an
 * insert, updateKeyAfterInsert writes the new rowid into the entity, so the same object can later
 * be updated or deleted by key.
 */
package in.fenmevan.nearbymerchant.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SIMPLE_ACCOUNT_INFO".
*/
public class SimpleAccountInfoDao extends AbstractDao<SimpleAccountInfo, Long> {

    public static final String TABLENAME = "SIMPLE_ACCOUNT_INFO";

    /**
     * Properties of entity SimpleAccountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key column is named "_id", not "ID", so raw SQL and cursor lookups must use that
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property OperatorId = new Property(2, String.class, "operatorId", false, "OPERATOR_ID");
        public final static Property PassWord = new Property(3, String.class, "passWord", false, "PASS_WORD");
    }


    public SimpleAccountInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SimpleAccountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_ACCOUNT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"OPERATOR_ID\" TEXT," + // 2: operatorId
                "\"PASS_WORD\" TEXT);"); // 3: passWord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_ACCOUNT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleAccountInfo entity) {
        // Clearing first stops a reused statement from keeping the previous row's values in
        // columns whose field is now null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, and SQLite assigns a fresh rowid to the INTEGER PRIMARY KEY, so
        // new accounts are inserted with id null.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String operatorId = entity.getOperatorId();
        if (operatorId != null) {
            stmt.bindString(3, operatorId);
        }
 
        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(4, passWord);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload. The two must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleAccountInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String operatorId = entity.getOperatorId();
        if (operatorId != null) {
            stmt.bindString(3, operatorId);
        }
 
        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(4, passWord);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read with getLong, which matches the INTEGER column. A NULL value maps to
        // null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SimpleAccountInfo readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order id, userName, operatorId, passWord,
        // shifted by offset.
        SimpleAccountInfo entity = new SimpleAccountInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // operatorId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // passWord
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SimpleAccountInfo entity, int offset) {
        // Overwrites all four fields in place, including setting a field to null where the column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOperatorId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassWord(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SimpleAccountInfo entity, long rowId) {
        // For example, an insert returning rowId 6 sets the entity's id to 6, so later saves go
        // through update instead of inserting a duplicate.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SimpleAccountInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(SimpleAccountInfo entity) {
        // A null id means the row was never inserted. A null entity throws here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing rows be updated and refreshed through this DAO.
        return true;
    }
    
}
