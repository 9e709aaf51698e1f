/*
 * greenDAO data access object for the NEW_DATA table. Its one column, _id, is the INTEGER PRIMARY
 * KEY and maps to NewData.id. createTable and dropTable run the DDL, and the two bindValues
 * methods write the id into statements. The read methods map cursor columns from an offset back to
 * entities, and updateKeyAfterInsert stores the row id SQLite assigned. A null id is left unbound,
 * so SQLite picks the key on insert.
 */
package com.privenix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.privenix.greendao.model.NewData;

/**
 * DAO for table "NEW_DATA", in the shape greenDAO 3.2.2 generates.
 */
public class NewDataDao extends AbstractDao<NewData, Long> {

    public static final String TABLENAME = "NEW_DATA";

    /**
     * Properties of entity NewData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, type Long, property id, primary key, column _id. The ordinal matches the
         * offset + 0 used by the read methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public NewDataDao(DaoConfig config) {
        super(config);
    }

    public NewDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating over an existing table is a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewData entity) {
        // Clearing first stops a reused statement from keeping the previous entity's id when this
        // entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as null, not 0. Reading at offset + index lets the entity's columns
        // start later in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewData readEntity(Cursor cursor, int offset) {
        NewData entity = new NewData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewData entity, long rowId) {
        // After an insert, the entity takes the new row id, for example 42, so hasKey then returns
        // true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewData entity) {
        // Unlike getKey, this dereferences the entity with no null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO write changes to existing entities back by key.
        return true;
    }

}
