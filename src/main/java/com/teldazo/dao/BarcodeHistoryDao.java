package com.teldazo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for BarcodeHistory rows in the "barcode" table, keyed by the barcode string rather than by a
 * numeric row id.
 */
public class BarcodeHistoryDao extends AbstractDao<BarcodeHistory, String> {

    public static final String TABLENAME = "barcode";

    /**
     * Properties of entity BarcodeHistory.
     */
    public static class Properties {
        /**
         * The first argument is the column position. It must match the order in createTable, the
         * cursor offsets in readEntity, and the bind indices, which are one higher.
         */
        public final static Property barcode = new Property(0, String.class, "barcode", true, "BARCODE");
        public final static Property result = new Property(1, String.class, "result", false, "RESULT");
        public final static Property type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property sign = new Property(3, String.class, "sign", false, "SIGN");
        public final static Property imageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property name = new Property(5, String.class, "name", false, "NAME");
        public final static Property crateTime = new Property(6, long.class, "crateTime", false, "CRATE_TIME");
    }


    public BarcodeHistoryDao(DaoConfig config, BarcodeDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'barcode' (" + //
                "'BARCODE' TEXT PRIMARY KEY NOT NULL ," + // 0: barcode
                "'RESULT' TEXT NOT NULL ," + // 1: result
                "'TYPE' TEXT NOT NULL ," + // 2: type
                "'SIGN' TEXT NOT NULL ," + // 3: sign
                "'IMAGE_URL' TEXT NOT NULL ," + // 4: imageUrl
                "'NAME' TEXT NOT NULL ," + // 5: name
                "'CRATE_TIME' INTEGER NOT NULL );"); // 6: crateTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_barcode_BARCODE ON barcode" +
                " (BARCODE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'barcode'";
        db.execSQL(sql);
    }

    /** Reads the key column. */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column counted from offset, so a row can start at any position in
        // the cursor.
        return cursor.getString(offset + 0);
    }    

    /** Returns the key of the entity. */
    @Override
    public String getKey(BarcodeHistory entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getBarcode();
        } else {
            return null;
        }
    }

    /** Returns the key after an insert. */
    @Override    
    protected String updateKeyAfterInsert(BarcodeHistory entity, long rowId) {
        // The key is the text barcode, so the SQLite rowId returned by the insert is ignored.
        return entity.getBarcode();
    }
    
    /** Binds the entity's values to the statement. */
    @Override
    protected void bindValues(SQLiteStatement stmt, BarcodeHistory entity) {
        // Clearing first keeps values bound for an earlier entity out of a reused statement.
        stmt.clearBindings();
 
        // SQLiteStatement.bindString rejects null, so every string field must be set before
        // insert, matching the NOT NULL columns.
        stmt.bindString(1, entity.getBarcode());
        stmt.bindString(2, entity.getResult());
        stmt.bindString(3, entity.getType());
        stmt.bindString(4, entity.getSign());
        stmt.bindString(5, entity.getImageUrl());
        stmt.bindString(6, entity.getName());
        // Bind indices start at 1, one above the column position: barcode is column 0 bound at 1,
        // crateTime is column 6 bound at 7.
        stmt.bindLong(7, entity.getCrateTime());
    }

    /** Reads an entity from the cursor. */
    @Override
    public BarcodeHistory readEntity(Cursor cursor, int offset) {
        // Reads the columns in table order from offset. With offset 0, crateTime comes from column
        // 6.
        BarcodeHistory entity = new BarcodeHistory( //
            cursor.getString(offset + 0), // barcode
            cursor.getString(offset + 1), // result
            cursor.getString(offset + 2), // type
            cursor.getString(offset + 3), // sign
            cursor.getString(offset + 4), // imageUrl
            cursor.getString(offset + 5), // name
            cursor.getLong(offset + 6) // crateTime
        );
        return entity;
    }

    /** Reads the non-key columns from the cursor into the given entity. */
    @Override
    public void readEntity(Cursor cursor, BarcodeHistory entity, int offset) {
        entity.setResult(cursor.getString(offset + 1));
        entity.setType(cursor.getString(offset + 2));
        entity.setSign(cursor.getString(offset + 3));
        entity.setImageUrl(cursor.getString(offset + 4));
        entity.setName(cursor.getString(offset + 5));
        entity.setCrateTime(cursor.getLong(offset + 6));
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
     
}
