/*
 * Represents a tree of entries, each with a path and a title, that can be read from
 * protobuf-encoded bytes through Wire's ProtoReader. The byte-array decode wraps the input in an
 * okio Buffer and passes it to the reader-based decode. That method fills path and title and
 * recurses once for each child entry, appending children in the order they appear. The two index
 * fields change only through their setters.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import okio.Buffer;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiftListInfo implements Serializable {
    /**
     * Starts as an empty list so decode can append to it without a null check; setChildren and the
     * three-argument constructor replace it with whatever list the caller passes.
     */
    private List<SiftListInfo> children = new ArrayList();
    private String path;
    private int spinnerIndex = 0;
    private int tabIndex = 0;
    private String title;

    public SiftListInfo() {
    }

    public static SiftListInfo decode(byte[] byteArray) throws IOException {
        return decode(new ProtoReader(new Buffer().write(byteArray)));
    }

    public List<SiftListInfo> getChildren() {
        return this.children;
    }

    public String getPath() {
        return this.path;
    }

    public int getSpinnerIndex() {
        return this.spinnerIndex;
    }

    public int getTabIndex() {
        return this.tabIndex;
    }

    public String getTitle() {
        return this.title;
    }

    public void setChildren(List<SiftListInfo> children) {
        this.children = children;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSpinnerIndex(int spinnerIndex) {
        this.spinnerIndex = spinnerIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SiftListInfo{path='" + this.path + "', title='" + this.title + "', children=" + this.children + "}";
    }

    public SiftListInfo(String title, String path, List<SiftListInfo> children) {
        this.title = title;
        this.path = path;
        this.children = children;
    }

    /**
     * Reads fields until nextTag returns -1, then closes the message with the token from
     * beginMessage. Tag 1 is path, tag 2 is title and tag 3 is a nested entry; any other tag is
     * skipped so the reader stays aligned on the next field.
     */
    public static SiftListInfo decode(ProtoReader reader) throws IOException {
        SiftListInfo siftListInfo = new SiftListInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(token);
                return siftListInfo;
            } else if (nextTag == 1) {
                // A repeated tag 1 or tag 2 overwrites the earlier value, so the last occurrence
                // wins.
                siftListInfo.path = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                siftListInfo.title = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                reader.skip();
            } else {
                siftListInfo.children.add(decode(reader));
            }
        }
    }
}
