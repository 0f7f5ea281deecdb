// Stand-in for the maker's passport/account SDK (not served here): a card showing one phone account's number.
package com.xiaomi.passport.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.passport.utils.MultiLangTextFormatter;

public class PhoneCard extends LinearLayout {
    private final TextView phoneView;

    public PhoneCard(Context context) {
        this(context, null);
    }

    public PhoneCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        phoneView = new TextView(context);
        addView(phoneView);
    }

    public void update(PhoneAccount account) {
        phoneView.setText(account == null || account.registerUserInfo == null ? null
                : MultiLangTextFormatter.forceLTR(account.registerUserInfo.phone));
    }
}
