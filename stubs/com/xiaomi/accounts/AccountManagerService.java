// Stand-in for the maker's account SDK (not served here): the account service's store, a plain SQLite database
// (accounts, authtokens, extras) wrapped in the SDK's SecureDatabase.
package com.xiaomi.accounts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xiaomi.accounts.secure.SecureDatabase;

public class AccountManagerService {
    private static final String DATABASE_NAME = "xiaomi_accounts.db";
    private static SecureDatabase secureDatabase;

    public static synchronized SecureDatabase getSecureDatabase(Context context) {
        if (secureDatabase == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            SQLiteDatabase database = new SQLiteOpenHelper(app, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, "
                            + "type TEXT NOT NULL, password TEXT, UNIQUE(name, type))");
                    db.execSQL("CREATE TABLE authtokens (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "accounts_id INTEGER NOT NULL, type TEXT NOT NULL, authtoken TEXT, UNIQUE (accounts_id, type))");
                    db.execSQL("CREATE TABLE extras (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "accounts_id INTEGER, key TEXT NOT NULL, value TEXT, UNIQUE(accounts_id, key))");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            secureDatabase = new SecureDatabase(app, database, null);
        }
        return secureDatabase;
    }
}
