/*
 * Holds a video's url and localUrl. url is read from a protobuf message through Wire's
 * ProtoReader, while localUrl is set only through its setter.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;


import okio.Buffer;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    private String localUrl;
    private String url;

    public static VideoInfo decode(byte[] byteArray) throws IOException {
        return decode(new ProtoReader(new Buffer().write(byteArray)));
    }

    public String getLocalUrl() {
        return this.localUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Shows url only, so localUrl does not appear in log output.
        return "VideoInfo{url='" + this.url + "'}";
    }

    /**
     * Reads tags until nextTag returns -1, keeps the last tag 1 value as url and skips every other
     * tag, so localUrl stays null after decoding.
     */
    public static VideoInfo decode(ProtoReader reader) throws IOException {
        VideoInfo videoInfo = new VideoInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(token);
                return videoInfo;
            } else if (nextTag != 1) {
                reader.skip();
            } else {
                videoInfo.url = ProtoAdapter.STRING.decode(reader);
            }
        }
    }
}
