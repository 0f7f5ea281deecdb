package com.mi.global.bbslib.account.ui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.mi.global.bbslib.commonui.R
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.passport.accountmanager.XiaomiAccountManager

/**
 * The sign-in page the add-account intent is sent to when the phone's own account isn't used.
 * Sign-in is not rebuilt here: the account id typed in is signed in as it is (its service token is
 * the id), and the page answers RESULT_OK; going back answers RESULT_CANCELED.
 */
class SSOAccountLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountInput = EditText(this)
        accountInput.id = R.id.inputView
        val signInButton = Button(this)
        signInButton.setText(android.R.string.ok)
        signInButton.setOnClickListener {
            val userId = accountInput.text.toString().trim()
            if (userId.isNotEmpty()) {
                XiaomiAccountManager.get(this).addOrUpdateAccountManager(AccountInfo(userId, userId))
                setResult(RESULT_OK)
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(accountInput)
            addView(signInButton)
        })
    }
}
