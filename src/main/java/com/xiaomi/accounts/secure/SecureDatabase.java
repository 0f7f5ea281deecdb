/*
 * Wraps a plain Android SQLite database and an optional SQLCipher database behind one query and
 * write API. When the SQLCipher database is present, reads go only to it, with unencrypted
 * arguments. Writes go to both databases: the plain one gets String values and String arguments
 * encrypted through SecureDataManager, while SQLCipher gets them unchanged. Without SQLCipher,
 * reads run on the plain database with encrypted String arguments, and the rows come back in an
 * in-memory cursor with string columns decrypted. Transactions are begun, marked and ended on both
 * databases in the same order.
 */
package com.xiaomi.accounts.secure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.xiaomi.accountsdk.utils.AccountLog;

public class SecureDatabase{
    private final Context context;
    private final SQLiteDatabase database;
    /**
     * When null, the plain database is the only store; when non-null, reads switch to it and every
     * write also goes to it.
     */
    private final net.sqlcipher.database.SQLiteDatabase sqlcihperDatabase;
    public static final String TAG = "SecureDatabase";

    public SecureDatabase(Context context, SQLiteDatabase database, net.sqlcipher.database.SQLiteDatabase sqlcihperDatabase) {
        this.context = context;
        this.database = database;
        this.sqlcihperDatabase = sqlcihperDatabase;
    }

    /**
     * Null and empty strings pass through untouched, so an empty value is stored as empty rather
     * than as ciphertext; decrypt below mirrors this.
     */
    private String encrypt(String data) {
        if (TextUtils.isEmpty(data)) return data;
        return SecureDataManager.encrypt(context, data);
    }

    private String decrypt(String data) {
        if (TextUtils.isEmpty(data)) return data;
        return SecureDataManager.decrypt(context, data);
    }

    /**
     * Converts each element with String.valueOf, so a null element becomes the text "null" and
     * {5L, "a"} becomes {"5", "a"}. A null array stays null, so callers can pass "no arguments"
     * through.
     */
    private static String[] toString(Object[] objects) {
        if (objects == null) return null;
        String[] strings = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            strings[i] = String.valueOf(objects[i]);
        }
        return strings;
    }

    /**
     * Reads the cursor to its end and leaves it exhausted and open, which is why the SQLCipher
     * paths query a second time for the cursor they return. Each row logs the cursor's extras, not
     * its column values.
     */
    private static void dumpCursor(Cursor cursor) {
        if (cursor == null) {
            AccountLog.e(TAG, "dump cursor is null");
            return;
        }
        while (cursor.moveToNext()) {
            AccountLog.e(TAG, "dump cursor row:" + cursor.getExtras());
        }
    }

    /**
     * Only String elements are encrypted; anything else is only stringified. For example, a Long
     * id 7 becomes "7", so numeric where-arguments stay readable to the plain database.
     */
    private String[] encrypt(Object[] objects) {
        String[] strings = (objects == null) ? null : new String[objects.length];
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (object instanceof String) {
                    strings[i] = encrypt(((String) object));
                } else {
                    strings[i] = String.valueOf(object);
                }
            }
        }
        return strings;
    }

    // Copies the cursor into an in-memory cursor, decrypting string columns.
    private Cursor decrypt(Cursor cursor) {
        // Consumes the source cursor from its current position without closing it, so the caller's
        // raw cursor is left at its end.
        if (cursor == null) return null;
        MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames());
        int count = matrixCursor.getColumnCount();
        while (cursor.moveToNext()) {
            Object[] objects = new Object[count];
            for (int i = 0; i < count; i++) {
                // SQLite types each value separately, so the type is checked per cell rather than
                // once per column. Only FIELD_TYPE_STRING cells are decrypted.
                switch (cursor.getType(i)) {
                    case Cursor.FIELD_TYPE_NULL:
                        objects[i] = null;
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                        objects[i] = cursor.getLong(i);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        objects[i] = cursor.getDouble(i);
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        objects[i] = decrypt(cursor.getString(i));
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        objects[i] = cursor.getBlob(i);
                        break;
                    default:
                        throw new IllegalStateException("unknown data type");
                }
            }
            AccountLog.e(TAG, "cursor row, columns:" + objects.length);
            matrixCursor.addRow(objects);
        }
        return matrixCursor;
    }

    /**
     * Works on a copy so the caller's ContentValues keep their plaintext, which insert and update
     * still pass to SQLCipher. Numbers and blobs keep the values putAll copied.
     */
    private ContentValues encrypt(ContentValues values) {
        if (values == null) return null;
        ContentValues contentValues = new ContentValues();
        contentValues.putAll(values);
        for (String key : values.keySet()) {
            Object object = values.get(key);
            if (object instanceof String) {
                contentValues.put(key, encrypt((String) object));
            }
        }
        return contentValues;
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection,
                        Object[] selectionsArgs, String groupBy, String having, String orderBy, String limit) {
        AccountLog.e(TAG, "query#distinct:" + distinct + ", table:" + table + ", columns:" + (columns == null ? "null" : TextUtils.join("/", columns)) + ", selection:" + selection + ", selectionsArgs:" + (selectionsArgs == null ? "null" : TextUtils.join("/", toString(selectionsArgs))) + ", groupBy:" + groupBy + ", having:" + having + ", orderBy:" + orderBy + ", limit:" + limit);
        if (sqlcihperDatabase != null) {
            AccountLog.e(TAG, "use sql cipher");
            // Runs the same query twice: the first cursor is drained by dumpCursor for logging,
            // and the second, unread cursor is returned to the caller.
            dumpCursor(sqlcihperDatabase.query(table, columns, selection, toString(selectionsArgs), groupBy, having, orderBy, limit));
            return sqlcihperDatabase.query(table, columns, selection, toString(selectionsArgs), groupBy, having, orderBy, limit);
        } else {
            // Arguments are encrypted with the same helper used for stored values before they
            // reach the plain database.
            Cursor rawCursor =  database.query(distinct, table, columns, selection, encrypt(selectionsArgs),
                    groupBy, having, orderBy, limit);
            AccountLog.e(TAG, "use secure db ");
            return decrypt(rawCursor);
        }
    }

    public Cursor rawQuery(String sql, Object[] selectionsArgs) {
        AccountLog.e(TAG, "rawQuery#sql:" + sql + ", selectionArgs:" + (selectionsArgs == null ? "null" : TextUtils.join("/", toString(selectionsArgs))));
        if (sqlcihperDatabase != null) {
            AccountLog.e(TAG, "use sql cipher");
            dumpCursor(sqlcihperDatabase.rawQuery(sql, selectionsArgs));
            // The Object[] arguments go to SQLCipher as they are, without the toString conversion
            // that query applies.
            return sqlcihperDatabase.rawQuery(sql, selectionsArgs);
        }
        Cursor rawCursor = database.rawQuery(sql, encrypt(selectionsArgs));
        AccountLog.e(TAG, "use secure db ");
        return decrypt(rawCursor);
    }

    // Writes go to both databases; the SQLCipher result is returned when that database is present.
    public long insert(String table, String nullColumnHack, ContentValues values) {
        AccountLog.e(TAG, "insert#table:" + table + ", nullColumnHack:" + nullColumnHack + ", values:" + (values == null ? null : values.keySet()));
        // The plain insert always runs first. When SQLCipher is present, its row id overwrites
        // ret, so callers see the SQLCipher id and the plain result is dropped.
        long ret = database.insert(table, nullColumnHack, encrypt(values));
        if(sqlcihperDatabase != null){
            ret = sqlcihperDatabase.insert(table, nullColumnHack, values);
            AccountLog.e(TAG, "use sql cipher " + ret);
        }else{
            AccountLog.e(TAG, "use secure db " + ret);
        }
        return ret;
    }

    public int update(String table, ContentValues values, String whereClause, Object[] whereArgs) {
        AccountLog.e(TAG, "update#table:" + table + ", values:" + (values == null ? null : values.keySet()) + ", whereClause:" + whereClause + ", whereArgs:" + (whereArgs == null ? "null" : TextUtils.join("/", toString(whereArgs))));
        // Values and String where-arguments are encrypted for the plain database; SQLCipher
        // receives the original values and stringified arguments. As with insert, the SQLCipher
        // count replaces the plain one when present.
        int ret = database.update(table, encrypt(values), whereClause, encrypt(whereArgs));
        if(sqlcihperDatabase != null){
            ret = sqlcihperDatabase.update(table, values, whereClause, toString(whereArgs));
            AccountLog.e(TAG, "use sql cipher " + ret);
        }else{
            AccountLog.e(TAG, "use secure db " + ret);
        }
        return ret;
    }

    public int delete(String table, String whereClause, Object[] whereArgs) {
        AccountLog.e(TAG, "insert#table:" + table + ", whereClause:" + whereClause + ", whereArgs:" + (whereArgs == null ? "null" : TextUtils.join("/", toString(whereArgs))));
        // Only the arguments need encrypting here. The returned count is SQLCipher's whenever that
        // database exists.
        int ret = database.delete(table, whereClause, encrypt(whereArgs));
        if(sqlcihperDatabase != null){
            ret = sqlcihperDatabase.delete(table, whereClause, toString(whereArgs));
            AccountLog.e(TAG, "use sql cipher " + ret);
        }else{
            AccountLog.e(TAG, "use secure db " + ret);
        }
        return ret;
    }

    /**
     * Callers must follow beginTransaction with endTransaction, which closes the plain transaction
     * first and then the SQLCipher one.
     */
    public void beginTransaction() {
        database.beginTransaction();
        if (sqlcihperDatabase != null) {
            sqlcihperDatabase.beginTransaction();
        }
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
        if (sqlcihperDatabase != null) {
            sqlcihperDatabase.setTransactionSuccessful();
        }
    }

    public void endTransaction() {
        database.endTransaction();
        if (sqlcihperDatabase != null) {
            sqlcihperDatabase.endTransaction();
        }
    }

}
