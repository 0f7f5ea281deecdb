package com.xiaomi.accounts.secure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Context;

import com.xiaomi.accounts.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The migration moves the first SQLCipher account (with its password) into the plain store in place of the
 * accounts there, and runs once: after it has succeeded, later calls skip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SecureDatabaseMigratorTest {

    @Test
    public void firstCipherAccountReplacesThePlainOnesOnce() {
        Context context = RuntimeEnvironment.getApplication();
        AccountManager cipher = new AccountManager(context, "test_cipher_accounts");
        AccountManager plain = new AccountManager(context, "test_plain_accounts");
        Account migrated = new Account("1001", "com.xiaomi");
        cipher.addAccountExplicitly(migrated, "pass-1001", null);
        plain.addAccountExplicitly(new Account("2002", "com.xiaomi"), "pass-2002", null);

        assertTrue(SecureDatabaseMigrator.migrateIfNeeded(context, cipher, plain));
        assertArrayEquals(new Account[] {migrated}, plain.getAccounts());
        assertEquals("pass-1001", plain.getPassword(migrated));
        assertTrue(SecureDatabaseMigrator.notUseSqlCipherDatabase(context));

        // already migrated: a new cipher account is not carried over
        cipher.addAccountExplicitly(new Account("3003", "com.xiaomi"), "pass-3003", null);
        plain.removeAccount(migrated, null, null);
        assertTrue(SecureDatabaseMigrator.migrateIfNeeded(context, cipher, plain));
        assertEquals(0, plain.getAccounts().length);
    }
}
