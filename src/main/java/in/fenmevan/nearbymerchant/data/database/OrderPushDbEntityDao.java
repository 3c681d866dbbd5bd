/*
 * Maps OrderPushDbEntity objects to the ORDER_PUSH_DB_ENTITY table, keyed by the entity's string
 * id rather than a row id. Writes go through bindValues, which fills statement slots 1 to 6 in
 * column order. Reads go through readKey and readEntity, which take cursor columns from a given
 * offset in that same order. DaoMaster calls createTable and dropTable, and DaoSession constructs
 * the DAO from its cloned config.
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
 * DAO for table "ORDER_PUSH_DB_ENTITY".
*/
public class OrderPushDbEntityDao extends AbstractDao<OrderPushDbEntity, String> {

    public static final String TABLENAME = "ORDER_PUSH_DB_ENTITY";

    /**
     * Properties of entity OrderPushDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable, its cursor offset, and its
         * bind slot minus one. For example, Time_stamp is ordinal 4, is read at offset + 4, and is
         * bound to slot 5.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Order = new Property(1, String.class, "order", false, "ORDER");
        public final static Property Order_data = new Property(2, String.class, "order_data", false, "ORDER_DATA");
        public final static Property Printed = new Property(3, boolean.class, "printed", false, "PRINTED");
        public final static Property Time_stamp = new Property(4, long.class, "time_stamp", false, "TIME_STAMP");
        public final static Property Is_receipt = new Property(5, boolean.class, "is_receipt", false, "IS_RECEIPT");
    }


    public OrderPushDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrderPushDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans are stored as INTEGER NOT NULL columns holding 0 or 1, and ID is a NOT NULL
        // TEXT primary key, so an entity whose id is null cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_PUSH_DB_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ORDER\" TEXT," + // 1: order
                "\"ORDER_DATA\" TEXT," + // 2: order_data
                "\"PRINTED\" INTEGER NOT NULL ," + // 3: printed
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 4: time_stamp
                "\"IS_RECEIPT\" INTEGER NOT NULL );"); // 5: is_receipt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_PUSH_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPushDbEntity entity) {
        // The statement is reused across entities and null strings are skipped below, so without
        // clearing, a null field would keep the previous entity's bound value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
 
        String order_data = entity.getOrder_data();
        if (order_data != null) {
            stmt.bindString(3, order_data);
        }
        // Booleans are written as 1 or 0 to match the INTEGER columns, and readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(4, entity.getPrinted() ? 1L: 0L);
        stmt.bindLong(5, entity.getTime_stamp());
        stmt.bindLong(6, entity.getIs_receipt() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPushDbEntity entity) {
        // Same binding as the DatabaseStatement version, but for a raw Android SQLiteStatement, so
        // the two must stay in step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
 
        String order_data = entity.getOrder_data();
        if (order_data != null) {
            stmt.bindString(3, order_data);
        }
        stmt.bindLong(4, entity.getPrinted() ? 1L: 0L);
        stmt.bindLong(5, entity.getTime_stamp());
        stmt.bindLong(6, entity.getIs_receipt() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null when the ID column is NULL; otherwise returns the string key at the column
        // given by offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OrderPushDbEntity readEntity(Cursor cursor, int offset) {
        OrderPushDbEntity entity = new OrderPushDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // order_data
            cursor.getShort(offset + 3) != 0, // printed
            cursor.getLong(offset + 4), // time_stamp
            cursor.getShort(offset + 5) != 0 // is_receipt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderPushDbEntity entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column mapping
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder_data(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrinted(cursor.getShort(offset + 3) != 0);
        entity.setTime_stamp(cursor.getLong(offset + 4));
        entity.setIs_receipt(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(OrderPushDbEntity entity, long rowId) {
        // The key is the entity's own string id, so the SQLite row id is ignored and the id is
        // returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(OrderPushDbEntity entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(OrderPushDbEntity entity) {
        // Unlike getKey, this reads the id directly, so a null entity throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this table.
        return true;
    }
    
}
