/*
 * Decodes a versioned category response from protobuf bytes, reading the BaseResult error fields
 * at tags 1 and 2 and a single CategoryItemV4 message at tag 4, and skipping every other tag.
 */
package com.mi.global.shopcomponents.newmodel.category;

import com.mi.global.shop.model.BaseResult;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.IOException;

import okio.Buffer;
import com.mi.global.shop.model.category.CategoryItemV4;

public class CategoryResultV4 extends BaseResult {
    public CategoryItemV4 data;

    public static CategoryResultV4 decode(byte[] bytes) throws IOException {
        Buffer source = new Buffer().write(bytes);
        return decode(new ProtoReader(source));
    }

    public static CategoryResultV4 decode(ProtoReader reader) throws IOException {
        CategoryResultV4 output = new CategoryResultV4();
        long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1: output.errno = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2: output.errmsg = ProtoAdapter.STRING.decode(reader);
                    break;
                // A single message field: data stays null when tag 4 is absent, and a repeated tag
                // 4 replaces the earlier value.
                case 4: output.data = CategoryItemV4.decode(reader);
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
        reader.endMessage(token);
        return output;
    }
}
