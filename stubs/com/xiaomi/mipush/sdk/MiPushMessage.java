// Stand-in for the maker's push SDK (com.xiaomi.mipush.sdk, not served here): a pushed message (its text content).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
