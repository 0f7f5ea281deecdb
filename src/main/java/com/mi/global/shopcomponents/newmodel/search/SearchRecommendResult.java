/*
 * Search recommendation response that Gson can fill from JSON, or hand-written decoders can fill
 * from protobuf bytes through Wire's ProtoReader. The outer decoder reads errno, errmsg and data,
 * Data reads the recommend list, shade_word, exp_id and sharding, and Recommend reads name, link,
 * type and a tracking bean. Each decoder builds a fresh object and loops until nextTag returns -1,
 * then closes the message with its beginMessage token. It skips unknown tags.
 */
package com.mi.global.shopcomponents.newmodel.search;

import java.io.IOException;

import com.mi.global.shop.model.BaseResult;
import com.mi.global.shopcomponents.search.newresult.NewSearchResult;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import okio.Buffer;

public class SearchRecommendResult extends BaseResult {
    @SerializedName("data")
    public Data data = new Data();

    public static class Data {
        @SerializedName("recommend")
        public ArrayList<Recommend> recommend = new ArrayList();
        /**
         * sharding, exp_id and shade_word have no SerializedName, so Gson matches them by field
         * name; they stay null unless present.
         */
        public Recommend sharding;
        public String exp_id;
        public String shade_word;


        public Data() {
        }

        public static SearchRecommendResult.Data decode(byte[] bytes) throws IOException {
            Buffer source = new Buffer().write(bytes);
            return decode(new ProtoReader(source));
        }

        public static SearchRecommendResult.Data decode(ProtoReader reader) throws IOException {
            SearchRecommendResult.Data value = new SearchRecommendResult.Data();
            // The token bounds this nested message; nextTag returns -1 at its end, and endMessage
            // must receive the same token before returning.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                switch(tag) {
                    case -1:
                        reader.endMessage(token);
                        return value;
                    case 1:
                        value.recommend.add(SearchRecommendResult.Recommend.decode(reader));
                        break;
                    case 2:
                        value.shade_word = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        value.exp_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        // Tag 4 reuses the Recommend decoder; if tag 4 repeats, only the last
                        // value is kept.
                        value.sharding = SearchRecommendResult.Recommend.decode(reader);
                        break;
                    default:
                        // Unknown tags are read and dropped so the reader stays aligned on the
                        // next field.
                        reader.skip();
                }
            }
        }


    }

    public static class Recommend {
        @SerializedName("name")
        public String name;
        @SerializedName("link")
        public String link;
        @SerializedName("type")
        public String type;
        @SerializedName("frm_track")
        public NewSearchResult.FrmTrackBean frmTrack;

        public Recommend() {
        }

        public static SearchRecommendResult.Recommend decode(byte[] bytes) throws IOException {
            Buffer source = new Buffer().write(bytes);
            return decode(new ProtoReader(source));
        }

        public static SearchRecommendResult.Recommend decode(ProtoReader reader) throws IOException {
            SearchRecommendResult.Recommend value = new SearchRecommendResult.Recommend();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                switch(tag) {
                    case -1:
                        reader.endMessage(token);
                        return value;
                    case 1:
                        value.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        value.link = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        value.type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        // Tag 4 passes the same reader to the tracking bean's own decoder.
                        value.frmTrack = NewSearchResult.FrmTrackBean.decode(reader);
                        break;
                    default:
                        reader.skip();
                }
            }
        }


    }

    public SearchRecommendResult() {
    }

    public static SearchRecommendResult decode(byte[] bytes) throws IOException {
        Buffer source = new Buffer().write(bytes);
        return decode(new ProtoReader(source));
    }

    public static SearchRecommendResult decode(ProtoReader reader) throws IOException {
        SearchRecommendResult value = new SearchRecommendResult();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            switch(tag) {
                case -1:
                    reader.endMessage(token);
                    return value;
                case 1:
                    // errno and errmsg are inherited from BaseResult; the int32 value is unboxed
                    // before storing.
                    value.errno = ProtoAdapter.INT32.decode(reader).intValue();
                    break;
                case 2:
                    value.errmsg = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    // Replaces the default empty Data, so if tag 3 is missing, data stays empty
                    // rather than null.
                    value.data = SearchRecommendResult.Data.decode(reader);
                    break;
                default:
                    reader.skip();
            }
        }
    }

}
