/*
 * Hand-encodes a category node with Wire's ProtoWriter, nesting one product and one child node as
 * length-delimited byte fields, then decodes it with CategoryItemV4.decode and checks each field
 * read back.
 */
package com.mi.global.shop.model.category;

import static org.junit.Assert.assertEquals;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import org.junit.Test;

import java.io.IOException;

import okio.Buffer;

/**
 * The category tab reads its tree from the shop's protobuf answer: a node keeps its fields, its
 * products and its sub-categories, and fields it does not know are skipped.
 */
public class CategoryItemV4Test {

    @Test
    public void nodeIsReadWithItsProductsAndChildren() throws IOException {
        // Each nested message is written into its own buffer first. readByteString drains that
        // buffer into the bytes embedded under tags 15 and 16, so the inner writes must be
        // finished before the outer field is written.
        Buffer child = new Buffer();
        ProtoWriter childWriter = new ProtoWriter(child);
        ProtoAdapter.INT32.encodeWithTag(childWriter, 3, 2);
        ProtoAdapter.STRING.encodeWithTag(childWriter, 6, "Tablets");

        Buffer product = new Buffer();
        ProtoAdapter.STRING.encodeWithTag(new ProtoWriter(product), 1, "spu-9");

        Buffer node = new Buffer();
        ProtoWriter writer = new ProtoWriter(node);
        ProtoAdapter.INT64.encodeWithTag(writer, 1, 7L);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, "Phones");
        // No assertion checks tag 17; decoding only has to get past it.
        ProtoAdapter.STRING.encodeWithTag(writer, 17, "ad banner");
        ProtoAdapter.BYTES.encodeWithTag(writer, 15, product.readByteString());
        ProtoAdapter.BYTES.encodeWithTag(writer, 16, child.readByteString());
        // The url is written after the repeated fields, so reading it back must not depend on
        // field order.
        ProtoAdapter.STRING.encodeWithTag(writer, 11, "https://shop.example/phones");

        CategoryItemV4 item = CategoryItemV4.decode(new ProtoReader(node));

        assertEquals(7L, item.getCatId());
        assertEquals("Phones", item.getTitle());
        assertEquals("https://shop.example/phones", item.getUrl());
        assertEquals("spu-9", item.getProducts().get(0).spuId);
        assertEquals(1, item.getChildren().size());
        assertEquals("Tablets", item.getChildren().get(0).getTitle());
        assertEquals(2, item.getChildren().get(0).getLevel());
    }
}
