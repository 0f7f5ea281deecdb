/*
 * Moves account data out of the SQLCipher store into the plain SQLite store, then encrypts any
 * plaintext left in the plain store. Progress is kept as two booleans in a private
 * SharedPreferences file. migrateIfNeeded clears the plain store's accounts, copies the first
 * SQLCipher account and its password into it, and then sets the not-use flag. checkMigratedData
 * runs only once that flag is set and a secret key exists. It encrypts plaintext string columns in
 * the accounts table, deletes each changed account's authtokens and extras, and records that the
 * check is done.
 */
package com.xiaomi.accounts.secure;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.xiaomi.accounts.AccountManager;
import com.xiaomi.accounts.AccountManagerService;
import com.xiaomi.accountsdk.utils.AccountLog;

public class SecureDatabaseMigrator {
    public static final String KEY_HAS_CHECKED_MIGRATED_DATA = "has_checked_migrated_data";
    public static final String SP_NAME = "xiaomi_account_db_type";
    /**
     * Once true, migration is treated as done and checkMigratedData is allowed to run.
     */
    public static final String KEY_NOT_USE_SQL_CIPHER_DATABASE = "not_use_sql_cipher_database";
    public static final String TAG = "SecureDatabaseMigrator";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean notUseSqlCipherDatabase(Context context) {
        return getSp(context).getBoolean(KEY_NOT_USE_SQL_CIPHER_DATABASE, false);
    }

    public static void setNotUseSqlCipherDatabase(Context context, boolean used) {
        // commit() writes synchronously, so the flag is on disk before the method returns.
        getSp(context).edit().putBoolean(KEY_NOT_USE_SQL_CIPHER_DATABASE, used).commit();
    }

    /**
     * Returns true when the work was already done or has just finished. It returns false only when
     * adding the account fails; the flag then stays unset, so the next call tries again.
     */
    public static boolean migrateIfNeeded(Context context, AccountManager accountManagerSqlCihper, AccountManager accountManagerNormalSqlite) {
        if (notUseSqlCipherDatabase(context)) {
            AccountLog.e(TAG, "has migrated, skip");
            return true;
        }
        Account[] presetAccount = accountManagerSqlCihper.getAccounts();
        if (presetAccount == null || presetAccount.length == 0) {
            AccountLog.e(TAG, "no account in sql cipher, skip");
        } else {
            // Only the first SQLCipher account is copied; any others are not migrated.
            Account account = presetAccount[0];
            String password = accountManagerSqlCihper.getPassword(account);
            // An empty password is only logged, and the account is still added with it.
            if (TextUtils.isEmpty(password)) {
                AccountLog.e(TAG, "sql cipher db password empty");
            }
            Account[] depAccounts = accountManagerNormalSqlite.getAccounts();
            if (depAccounts != null) {
                for (Account account1 : depAccounts) {
                    try {
                        // getResult() blocks until each removal finishes. A failed removal is
                        // logged and the loop goes on, so one bad account does not stop the
                        // migration.
                        accountManagerNormalSqlite.removeAccount(account1, null, null).getResult();
                    } catch (Throwable e) {
                        AccountLog.e(TAG, "remove dep account failed", e);
                    }
                }
            }
            if (!accountManagerNormalSqlite.addAccountExplicitly(account, password, null)) {
                AccountLog.e(TAG, "add account failed");
                return false;
            }
        }
        // The flag is set even when SQLCipher held no accounts, so an empty store also counts as
        // migrated.
        setNotUseSqlCipherDatabase(context, true);
        return true;
    }

    public static void checkMigratedData(Context context) {
        if (!notUseSqlCipherDatabase(context)) {
            AccountLog.e(TAG, "use sql cipher, no need check");
            return;
        }
        // This second flag makes the check run at most once after it succeeds.
        if (getSp(context).getBoolean(KEY_HAS_CHECKED_MIGRATED_DATA, false)) {
            AccountLog.e(TAG, "has checked, skip");
            return;
        }
        if (!SecureDataManager.isGenerateSecretKeySuccess(context)) {
            AccountLog.e(TAG, "has no key, skip check");
            return;
        }
        SecureDatabase secureDatabase = AccountManagerService.getSecureDatabase(context);
        Cursor cursor = secureDatabase.rawQuery("select * from accounts", null);
        if (cursor == null || cursor.getCount() == 0) {
            AccountLog.e(TAG, "accounts cursor empty");
        } else {
            secureDatabase.beginTransaction();
            try {
                boolean allSuccess = true;
                final String[] columnNames = cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    long accountsId = cursor.getLong(cursor.getColumnIndex("_id"));
                    ContentValues encryptContentValues = new ContentValues();
                    for (int i = 0; i < columnNames.length; i++) {
                        if(cursor.getType(i) == Cursor.FIELD_TYPE_STRING){
                            String oldValue = cursor.getString(i);
                            // Skips empty strings and values SecureDataManager already reports as
                            // encrypted, so a row that is partly encrypted gets only its plaintext
                            // columns added.
                            if(!TextUtils.isEmpty(oldValue) && !SecureDataManager.isEncrypted(oldValue)){
                                String newValue = SecureDataManager.encrypt(context, oldValue);
                                encryptContentValues.put(columnNames[i], newValue);
                            }
                        }
                    }
                    if(encryptContentValues.size() > 0){
                        // The Long id is stringified by SecureDatabase rather than encrypted, so
                        // "_id=?" matches the stored numeric id.
                        int ret = secureDatabase.update("accounts", encryptContentValues, "_id=?", new Object[]{accountsId});
                        AccountLog.e(TAG, "update accounts, ret=" + ret);
                        // Only a negative count marks failure; an update that touches zero rows
                        // still counts as success.
                        if(ret < 0){
                            allSuccess = false;
                        }else{
                            // The account's auth tokens and extras are removed once its row has
                            // been rewritten.
                            ret = secureDatabase.delete("authtokens", "accounts_id=?", new Object[] {accountsId});
                            AccountLog.e(TAG, "delete authtokens, ret=" + ret);
                            ret = secureDatabase.delete("extras", "accounts_id=?", new Object[] {accountsId});
                            AccountLog.e(TAG, "delete extras, ret=" + ret);
                        }
                    }
                }
                // The transaction is committed and the flag recorded only when every update
                // succeeded. Otherwise endTransaction rolls back the writes, and the next call
                // runs the check again.
                if (allSuccess) {
                    secureDatabase.setTransactionSuccessful();
                    getSp(context).edit().putBoolean(KEY_HAS_CHECKED_MIGRATED_DATA, true).commit();
                }
            } finally {
                // The finally block makes sure the transaction ends even if encryption or a query
                // throws.
                secureDatabase.endTransaction();
            }

        }
    }
}
