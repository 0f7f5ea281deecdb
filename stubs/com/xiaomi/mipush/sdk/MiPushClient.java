// Stand-in for the maker's push SDK (com.xiaomi.mipush.sdk, not served here): no push server is reached. A command is
// answered at once as done (result code 0); deliver hands a message (from a test or the start) to
// the app's receiver as a broadcast of PushMessageReceiver.ACTION_RECEIVE.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushClient {
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";

    public static void setCommand(Context context, String command, String arg, String category) {
        List<String> args = new ArrayList<>();
        if (arg != null) {
            args.add(arg);
        }
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand(command);
        message.setCommandArguments(args);
        message.setResultCode(0L);
        deliver(context, PushMessageReceiver.TYPE_COMMAND, message);
    }

    /** Sends the message to the app's push receiver; type is one of PushMessageReceiver.TYPE_*. */
    public static void deliver(Context context, String type, Serializable message) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_TYPE, type);
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
