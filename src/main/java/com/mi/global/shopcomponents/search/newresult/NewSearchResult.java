/*
 * Decodes a Protocol Buffers search response into a tree of plain public-field beans, reading it
 * by hand with Wire's ProtoReader instead of generated adapters. Every nested class has a byte[]
 * overload that wraps the bytes in an okio Buffer and delegates to its ProtoReader overload. That
 * overload brackets a tag loop between beginMessage and endMessage, assigning scalar fields or
 * recursing into a child class's decode on the same reader. Unknown tags are skipped. Repeated
 * fields append to lists that start empty. DiscoverListBean also parses its raw JSON string
 * lazily, when its getters are first called.
 */
package com.mi.global.shopcomponents.search.newresult;

import java.io.IOException;

import android.util.Log;

import com.mi.global.shop.model.BaseResult;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.xiaomi.elementcell.bean.EnergyBundle;
import com.xiaomi.elementcell.bean.EnergyInfo;
import com.xiaomi.elementcell.bean.MarketingTag;

import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import org.json.JSONObject;

/**
 * Root of the decoded tree: decode fills the errno and errmsg fields inherited from BaseResult and
 * the nested data; any field whose tag is absent keeps its Java default (null or 0).
 */
public class NewSearchResult extends BaseResult {
    public Data data;

    public Object common;

    /**
     * Convenience entry for a whole encoded response: the byte array is copied into an in-memory
     * okio Buffer so ProtoReader can consume it, and any IOException from truncated or malformed
     * input propagates to the caller.
     */
    public static NewSearchResult decode(byte[] bytes) throws IOException {
        Buffer bf = new Buffer().write(bytes);
        return decode(new ProtoReader(bf));
    }

    /**
     * Every decode(ProtoReader) in this file follows the same pattern: it creates an empty bean,
     * opens a message scope, dispatches on each tag until the scope ends, then closes the scope
     * and returns the bean. If a scalar tag occurs twice, the later value overwrites the earlier
     * one.
     */
    public static NewSearchResult decode(ProtoReader reader) throws IOException {
        NewSearchResult car = new NewSearchResult();
        // The token returned by beginMessage must be handed back to endMessage; for a nested call
        // it marks the length-delimited child, so the child's tag loop ends at the child's
        // boundary and does not consume the parent's remaining fields.
        long tagToken = reader.beginMessage();
        // nextTag returns -1 once the current message scope is exhausted, which is the only way
        // this loop ends.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1:
                    // Tag 1 is a varint read as a 32-bit int into the inherited error code field.
                    car.errno = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    car.errmsg = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    // Data.decode reuses this same reader, so it consumes exactly the embedded
                    // message's bytes and returns control here positioned at the next top-level
                    // field.
                    car.data = Data.decode(reader);
                    break;
                // Skipping is required for unhandled tags: without it the unread field bytes would
                // be taken as the next tag and the whole decode would fall out of step.
                default:
                    // ignore the item
                    reader.skip();
            }
        }
        // Closes the root scope; ProtoReader checks here that the reader is where the message's
        // bounds say it should be.
        reader.endMessage(tagToken);
        return car;
    }

    /**
     * Middle layer of the response: carries the search term, an experiment id, the paged results
     * under data_provider and the recommendation block under recommend_data.
     */
    public static class Data {
        public String exp_id;
        public String keyword;
        public DataProviderBean data_provider;
        public RecommendDataBean recommend_data;

        public static Data decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Wire tags do not follow declaration order: exp_id is declared first but read from tag 4,
         * keyword is tag 1, and the two nested beans are tags 2 and 3.
         */
        public static Data decode(ProtoReader reader) throws IOException {
            Data data = new Data();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        data.keyword = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        data.data_provider = DataProviderBean.decode(reader);
                        break;
                    case 3:
                        data.recommend_data = RecommendDataBean.decode(reader);
                        break;
                    case 4:
                        data.exp_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return data;
        }
    }

    /**
     * Thin wrapper whose only handled field is tag 6; if that tag never appears, data stays null,
     * so callers must check it before reaching the lists inside.
     */
    public static class RecommendDataBean {
        public RecommendData data;

        public static RecommendDataBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Any tag other than 6 (including 1 to 5) is skipped, so only the nested RecommendData
         * survives decoding.
         */
        public static RecommendDataBean decode(ProtoReader reader) throws IOException {
            RecommendDataBean recommendData = new RecommendDataBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 6:
                        recommendData.data = RecommendData.decode(reader);
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return recommendData;
        }
    }

    /**
     * Recommendation lists are initialised empty and so are never null after decode; each
     * occurrence of a repeated tag adds exactly one element, keeping the order in which the
     * elements appear on the wire.
     */
    public static class RecommendData {
        public List<CommodityListBean> commodity_list = new ArrayList<>();
        public List<StoreListBean> store_list = new ArrayList<>();
        public List<SupportListBean> support_list = new ArrayList<>();

        public static RecommendData decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Tag 1 becomes a CommodityListBean, tag 2 a StoreListBean and tag 3 a SupportListBean;
         * e.g. a message with tags 1, 1, 3 yields two commodities, no stores and one support
         * entry.
         */
        public static RecommendData decode(ProtoReader reader) throws IOException {
            RecommendData data = new RecommendData();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        data.commodity_list.add(CommodityListBean.decode(reader));
                        break;
                    case 2:
                        data.store_list.add(StoreListBean.decode(reader));
                        break;
                    case 3:
                        data.support_list.add(SupportListBean.decode(reader));
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return data;
        }
    }

    /**
     * Paging and count metadata plus the actual result lists; every numeric field is decoded as a
     * varint INT64 into a long and stays 0 when its tag is absent.
     */
    public static class DataProviderBean {
        public long product_total_count;
        public long store_total_count;
        public long support_total_count;
        public long current_index;
        public long current_size;
        public DataBean data;
        public long discover_total_count;

        public static DataProviderBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Tag 6 is the nested DataBean holding the result lists, and tag 7, the discover count,
         * comes after it even though it is declared last; tags 1 to 3 and 7 are totals per result
         * kind, 4 and 5 are current_index and current_size.
         */
        public static DataProviderBean decode(ProtoReader reader) throws IOException {
            DataProviderBean dataProvider = new DataProviderBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        dataProvider.product_total_count = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        dataProvider.store_total_count = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        dataProvider.support_total_count = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 4:
                        dataProvider.current_index = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 5:
                        dataProvider.current_size = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 6:
                        // A second occurrence of tag 6 would replace the earlier DataBean entirely
                        // rather than merge its lists.
                        dataProvider.data = DataBean.decode(reader);
                        break;
                    case 7:
                        dataProvider.discover_total_count = ProtoAdapter.INT64.decode(reader);
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return dataProvider;
        }
    }

    /**
     * Four result lists, one per result kind, each starting empty; an element is appended for
     * every occurrence of its tag.
     */
    public static class DataBean {
        public List<ProductListBean> product_list = new ArrayList<>();
        public List<StoreListBean> store_list = new ArrayList<>();
        public List<SupportListBean> support_list = new ArrayList<>();
        public List<DiscoverListBean> discover_list = new ArrayList<>();

        public static DataBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        public static DataBean decode(ProtoReader reader) throws IOException {
            DataBean data = new DataBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        // Tag 1 elements are ProductListBean groups, each of which pairs a product
                        // with its commodities, not single items.
                        data.product_list.add(ProductListBean.decode(reader));
                        break;
                    case 2:
                        data.store_list.add(StoreListBean.decode(reader));
                        break;
                    case 3:
                        data.support_list.add(SupportListBean.decode(reader));
                        break;
                    case 4:
                        data.discover_list.add(DiscoverListBean.decode(reader));
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return data;
        }
    }

    /**
     * Groups one product header with the commodities listed under it; commodity may have many
     * entries while product keeps only the last tag 1 seen.
     */
    public static class ProductListBean {
        public List<CommodityListBean> commodity = new ArrayList<>();
        public ProductBean product;

        public static ProductListBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Tag 1 is the single nested ProductBean and tag 2 is repeated, so a group with tags 1, 2,
         * 2 gives one product and two commodities.
         */
        public static ProductListBean decode(ProtoReader reader) throws IOException {
            ProductListBean productList = new ProductListBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        productList.product = ProductBean.decode(reader);
                        break;
                    case 2:
                        productList.commodity.add(CommodityListBean.decode(reader));
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return productList;
        }
    }

    /**
     * Product-level view of a search hit; the trailing comments on the fields record the wire tag
     * each one is read from. Prices appear both as display strings and as doubles for the minimum
     * and maximum of the range, and flags such as is_sale, is_new and has_store are kept as raw
     * longs.
     */
    public static class ProductBean {
        public String id;
        public String name;
        public long is_sale;
        public String show_sales_price;
        public String show_market_price;
        public String discount;
        /**
         * DOUBLE fields are read by Wire as fixed 64-bit values, unlike the varint-based INT64
         * flags around them.
         */
        public double price_max_num;
        public double price_min_num;
        public double market_price_max_num;//, = 9,
        public double market_price_min_num;//, = 10,
        public String comb_first_spec;//, = 11,
        /**
         * Unlike the other strings, this one defaults to an empty string, so it is non-null even
         * when tag 12 is absent.
         */
        public String comb_sec_spec = "";//, = 12,
        public String image;//, = 13,
        public long is_new;//, = 14,
        public long has_store;//, = 15,
        public String item_link;//, = 16,
        public FrmTrackBean frm_track;//, = 17,
        /**
         * The three list fields start empty and collect one decoded element per occurrence of tag
         * 18, 19 or 22 respectively.
         */
        public List<EnergyInfo> energy = new ArrayList<>();//, = 18,
        public List<EnergyBundle> bundle_compliance_label = new ArrayList<>();//, = 22,
        public List<MarketingTag> marketing_tags = new ArrayList<>();//, = 19,

        public static ProductBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Tags 1 to 19 and 22 are handled; 20, 21 and anything higher fall to the default branch
         * and are skipped.
         */
        public static ProductBean decode(ProtoReader reader) throws IOException {
            ProductBean product = new ProductBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        product.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        product.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        product.is_sale = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 4:
                        product.show_sales_price = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        product.show_market_price = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        product.discount = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        product.price_max_num = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 8:
                        product.price_min_num = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 9:
                        product.market_price_max_num = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 10:
                        product.market_price_min_num = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 11:
                        product.comb_first_spec = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 12:
                        product.comb_sec_spec = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 13:
                        product.image = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 14:
                        product.is_new = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 15:
                        product.has_store = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 16:
                        product.item_link = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 17:
                        product.frm_track = FrmTrackBean.decode(reader);
                        break;
                    case 18:
                        // EnergyInfo, MarketingTag and EnergyBundle supply their own
                        // decode(ProtoReader); each is called on this reader so it reads just its
                        // embedded message.
                        product.energy.add(EnergyInfo.decode(reader));
                        break;
                    case 19:
                        product.marketing_tags.add(MarketingTag.decode(reader));
                        break;
                    // Tag 22 is handled out of numeric order; since tags 20 and 21 have no case,
                    // they are skipped.
                    case 22:
                        product.bundle_compliance_label.add(EnergyBundle.decode(reader));
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return product;
        }
    }

    /**
     * A single purchasable variant under a product: the trailing comments give each field's wire
     * tag. Display prices are strings and raw prices are doubles, with product_id linking back to
     * the parent product's id field.
     */
    public static class CommodityListBean {
        public String id;//, = 1,
        public String name;//, = 2,
        public String short_name;//, = 3,
        public long is_sale;//, = 4,
        public long has_store;//, = 5,
        public String image;//, = 6,
        public String first_spec_value;//, = 7,
        public String second_spec_value;//, = 8,
        public String item_link;//, = 9,
        public long is_new;//, = 10,
        public String market_price;//, = 11,
        public String sales_price;//, = 12,
        public double raw_market_price;//, = 13,
        public double raw_sales_price;//, = 14,
        public String discount;//, = 15,
        public String product_id;//, = 16,
        public FrmTrackBean frm_track;//, = 17,
        public List<EnergyInfo> energy = new ArrayList<>();//, = 19,
        public List<EnergyBundle> bundle_compliance_label = new ArrayList<>();//, = 25,
        public List<MarketingTag> marketing_tags = new ArrayList<>();//, = 20,

        public static CommodityListBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Handled tags run 1 to 17, then 19, 20 and 25; tag 18 and tags 21 to 24 are skipped by
         * the default branch, so their data is dropped.
         */
        public static CommodityListBean decode(ProtoReader reader) throws IOException {
            CommodityListBean commodityListBean = new CommodityListBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        commodityListBean.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        commodityListBean.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        commodityListBean.short_name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        commodityListBean.is_sale = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 5:
                        commodityListBean.has_store = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 6:
                        commodityListBean.image = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        commodityListBean.first_spec_value = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:
                        commodityListBean.second_spec_value = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        commodityListBean.item_link = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 10:
                        commodityListBean.is_new = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 11:
                        commodityListBean.market_price = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 12:
                        commodityListBean.sales_price = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 13:
                        // Tags 13 and 14 are the numeric counterparts of the display strings in
                        // tags 11 and 12, read as fixed 64-bit doubles.
                        commodityListBean.raw_market_price = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 14:
                        commodityListBean.raw_sales_price = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 15:
                        commodityListBean.discount = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 16:
                        commodityListBean.product_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 17:
                        commodityListBean.frm_track = FrmTrackBean.decode(reader);
                        break;
                    case 19:
                        commodityListBean.energy.add(EnergyInfo.decode(reader));
                        break;
                    case 20:
                        commodityListBean.marketing_tags.add(MarketingTag.decode(reader));
                        break;
                    case 25:
                        // Tag 25 fills bundle_compliance_label, which is declared before
                        // marketing_tags even though its tag number is higher.
                        commodityListBean.bundle_compliance_label.add(EnergyBundle.decode(reader));
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return commodityListBean;
        }
    }

    /**
     * Small tracking record nested in product, commodity, discover, support and store entries; its
     * three strings come from tags 1 to 3 and stay null when absent.
     */
    public static class FrmTrackBean {
        public String alg;//     = 1,
        public String alg_group;//     = 2,
        public String alg_ver;//   = 3,

        public static FrmTrackBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Called by the other decoders on their shared reader, so it must read only its own
         * embedded message and leave the reader positioned at the caller's next field.
         */
        public static FrmTrackBean decode(ProtoReader reader) throws IOException {
            FrmTrackBean track = new FrmTrackBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        track.alg = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        track.alg_group = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        track.alg_ver = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return track;
        }
    }

    /**
     * A discover-content entry: tags 1 to 9 fill the public fields directly, while jumpUrl and
     * viewCnt are derived on demand from the JSON text kept in extend_infos.
     */
    public static class DiscoverListBean {
        public String material_id;//", 1,
        public String material_type;//", 2,
        public String title;//", 3,
        public String desc;//", 4,
        public String add_time;//", 5,
        public String update_time;//", 6,
        public String img_url;//", 7,
        public String extend_infos;//", 8,
        public FrmTrackBean frm_track;//", 9,

        /**
         * Cached values parsed from extend_infos; they are never filled during decoding, only by
         * the getters below.
         */
        private String jumpUrl;
        /**
         * -1 marks "not yet known", letting getViewCnt tell an unparsed count from a parsed one.
         */
        private int viewCnt = -1;

        public static DiscoverListBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Parses extend_infos as a JSON object and sets both cached fields in one pass. optString
         * returns an empty string rather than null when jump_url is missing, and optInt falls back
         * to the current viewCnt when view_cnt is missing or not numeric. Malformed JSON is caught
         * and logged at warning level, leaving both fields unchanged.
         */
        private void parseExtendInfo() {
            try {
                JSONObject json = new JSONObject(extend_infos);
                // For example, extend_infos of {"view_cnt":5} gives jumpUrl "" and viewCnt 5, and
                // {"jump_url":"x"} gives jumpUrl "x" with viewCnt still -1.
                jumpUrl = json.optString("jump_url");
                viewCnt = json.optInt("view_cnt", viewCnt);
            } catch (Exception e) {
                Log.w("NewSearchResult", e.toString());
            }
        }
        /**
         * Parses only while jumpUrl is still null and there is text to parse; a successful parse
         * makes jumpUrl non-null, so later calls return the cached value. When extend_infos is
         * null, the result is null.
         */
        public String getJumpUrl() {
            if (jumpUrl == null && extend_infos != null) {
                parseExtendInfo();
            }
            return jumpUrl;
        }
        /**
         * Triggers a parse while the count is still -1; when the JSON has no usable view_cnt, the
         * value stays -1 and every call parses the string again. The result is -1 when
         * extend_infos is null.
         */
        public int getViewCnt() {
            if (viewCnt == -1 && extend_infos != null) {
                parseExtendInfo();
            }
            return viewCnt;
        }

        /**
         * extend_infos is stored as raw text here and not parsed, so bad JSON cannot fail
         * decoding; it only shows up later as a logged warning from the getters.
         */
        public static DiscoverListBean decode(ProtoReader reader) throws IOException {
            DiscoverListBean discover = new DiscoverListBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        discover.material_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        discover.material_type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        discover.title = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        discover.desc = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        discover.add_time = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        discover.update_time = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        discover.img_url = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:
                        discover.extend_infos = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        discover.frm_track = FrmTrackBean.decode(reader);
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return discover;
        }
    }

    /**
     * A support-content entry: tags 1 to 8 are plain strings and tag 9 the nested tracking record,
     * with any other tag skipped.
     */
    public static class SupportListBean {
        public String title;//", 1,
        public String description;//", 2,
        public String link;//", 3,
        public String image;//", 4,
        public String tag;//", 5,
        public String type;//", 6,
        public String id;//", 7,
        public String tag_text;//", 8,
        public FrmTrackBean frm_track;//", 9,

        public static SupportListBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * All scalar fields here are strings; absent tags leave them null, and a later duplicate
         * tag overwrites an earlier value.
         */
        public static SupportListBean decode(ProtoReader reader) throws IOException {
            SupportListBean support = new SupportListBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        support.title = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        support.description = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        support.link = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        support.image = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        support.tag = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        support.type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        support.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:
                        support.tag_text = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        support.frm_track = FrmTrackBean.decode(reader);
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return support;
        }
    }

    /**
     * A store-location entry; coordinates, opening info and the store type are all kept as
     * strings, and mobileArr gathers every phone string in wire order.
     */
    public static class StoreListBean {
        public String id;//", 1,
        public String name;//", 2,
        public String link;//", 3,
        public String address;//", 4,
        public String state;//", 5,
        public String city;//", 6,
        public String weekend;//", 7,
        public String longitude;//", 8,
        public String latitude;//", 9,
        public String storeType;//", 10,
        public String image;//", 11,
        public List<String> mobileArr = new ArrayList<>();//, 12,
        public FrmTrackBean frm_track;//", 13,

        public static StoreListBean decode(byte[] bytes) throws IOException {
            Buffer bf = new Buffer().write(bytes);
            return decode(new ProtoReader(bf));
        }

        /**
         * Tags 1 to 11 set single strings, tag 12 is repeated and tag 13 is the nested tracking
         * record.
         */
        public static StoreListBean decode(ProtoReader reader) throws IOException {
            StoreListBean store = new StoreListBean();
            long tagToken = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        store.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        store.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        store.link = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        store.address = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        store.state = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        store.city = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        store.weekend = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:
                        store.longitude = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        store.latitude = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 10:
                        store.storeType = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 11:
                        store.image = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 12:
                        // Each tag 12 occurrence is a single string appended to the list, so three
                        // occurrences yield a three-element mobileArr in the order they were read.
                        store.mobileArr.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        store.frm_track = FrmTrackBean.decode(reader);
                        break;
                    default:
                        // ignore the item
                        reader.skip();
                }
            }
            reader.endMessage(tagToken);
            return store;
        }
    }

}
