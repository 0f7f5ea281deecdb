/*
 * Response holding a list of ElementEvraNorBean items under the JSON key data. A protobuf decoder
 * fills errno, errmsg and that list from tags 1 to 3 and skips other tags.
 */
package com.mi.global.shopcomponents.newmodel.storelayout;

import java.io.IOException;

import com.mi.global.shop.model.BaseResult;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.xiaomi.elementcell.bean.ElementEvraNorBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

public class EvraNorBean extends BaseResult {
    @SerializedName("data")
    public List<ElementEvraNorBean> dailyPicks = new ArrayList();

    public EvraNorBean() {
    }

    public static EvraNorBean decode(byte[] bytes) throws IOException {
        Buffer source = new Buffer().write(bytes);
        return decode(new ProtoReader(source));
    }

    public static EvraNorBean decode(ProtoReader reader) throws IOException {
        EvraNorBean value = new EvraNorBean();
        // beginMessage and the matching endMessage bracket the read, and -1 from nextTag ends the
        // loop.
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            switch(tag) {
                case -1:
                    reader.endMessage(token);
                    return value;
                case 1:
                    value.errno = ProtoAdapter.INT32.decode(reader).intValue();
                    break;
                case 2:
                    value.errmsg = ProtoAdapter.STRING.decode(reader);
                    break;
                // Tag 3 repeats: each occurrence decodes one element and appends it, so the list
                // keeps wire order.
                case 3:
                    value.dailyPicks.add(ElementEvraNorBean.decode(reader));
                    break;
                default:
                    reader.skip();
            }
        }
    }
}
