/*
 * greenDAO mapping for PUSH_DB_ENTITY, which has two text columns with id as the primary key.
 * Entity fields are bound into statements by position and read back from cursors at an offset. The
 * order id, push_time must stay the same in Properties, createTable, both bindValues and both
 * readEntity. The key is the entity's own text id, not the SQLite rowid, so an entity must carry
 * its id before it is inserted.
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
 * DAO for table "PUSH_DB_ENTITY".
*/
public class PushDbEntityDao extends AbstractDao<PushDbEntity, String> {

    public static final String TABLENAME = "PUSH_DB_ENTITY";

    /**
     * Properties of entity PushDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the cursor column offset, and the bind index is that ordinal plus one.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Push_time = new Property(1, String.class, "push_time", false, "PUSH_TIME");
    }


    public PushDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PushDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets creation run safely against a database that already holds the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_DB_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PUSH_TIME\" TEXT);"); // 1: push_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushDbEntity entity) {
        // Statements are reused, so bindings are cleared first. A null field left unbound then
        // becomes SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays unbound and is NULL, which the NOT NULL primary key rejects on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String push_time = entity.getPush_time();
        if (push_time != null) {
            stmt.bindString(2, push_time);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload. The two must change together or the two
     * statement paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushDbEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String push_time = entity.getPush_time();
        if (push_time != null) {
            stmt.bindString(2, push_time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset shifts the columns, so the same reader works when this entity's columns don't
        // start at index 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PushDbEntity readEntity(Cursor cursor, int offset) {
        PushDbEntity entity = new PushDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // push_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PushDbEntity entity, int offset) {
        // Fills an existing object in place, for example when greenDAO refreshes an entity it
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPush_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PushDbEntity entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(PushDbEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PushDbEntity entity) {
        // A null id means the entity has no key yet. Unlike getKey, passing a null entity here
        // throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh rows that already exist, not only insert
        // them.
        return true;
    }
    
}
