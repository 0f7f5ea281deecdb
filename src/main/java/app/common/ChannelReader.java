/*
 * Finds which distribution channel the installed APK was built for by opening the APK file as a
 * zip and checking for one marker entry per known channel name. The static instance must be set
 * first, or readChannel returns null without opening anything.
 */
package app.common;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReader {
    /**
     * Checked in this order and the first name whose entry exists wins, so an APK holding both the
     * GOOGLEPLAY and OTA markers reports GOOGLEPLAY.
     */
    public static final String[] channelNames = {"GOOGLEPLAY", "MSITE", "OTA"};
    public static ChannelReader instance;

    public static String readChannel(Context ctx) {
        ChannelReader channelReader = instance;
        if (channelReader == null) {
            return null;
        }
        channelReader.getClass();
        ZipFile zipFile = null;
        String apkPath = ctx.getApplicationInfo().sourceDir;
        try {
            zipFile = new ZipFile(apkPath);
            int i = 0;
            while (true) {
                instance.getClass();
                if (i >= channelNames.length) {
                    try {
                        zipFile.close();
                        return null;
                    } catch (IOException e) {
                        return null;
                    }
                } else {
                    instance.getClass();
                    // For MSITE the path looked up is META-INF/michannel_MSITE; only the entry's
                    // presence matters, and its content is never read.
                    if (zipFile.getEntry("META-INF/michannel_" + channelNames[i]) != null) {
                        instance.getClass();
                        String channel = channelNames[i];
                        try {
                            zipFile.close();
                            return channel;
                        } catch (IOException e) {
                            return channel;
                        }
                    } else {
                        i++;
                    }
                }
            }
        } catch (IOException readError) {
            // An unreadable APK gives null, as does finding no marker; close failures are ignored
            // on every path.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            return null;
        } catch (Throwable th) {
            // Any other error still closes the zip before it is rethrown.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            throw th;
        }
    }
}
