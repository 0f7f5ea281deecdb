package com.xiaomi.elementcell.bean;

import static org.junit.Assert.assertEquals;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okio.Buffer;

/**
 * The store page reads its sections from the shop's protobuf answer; each section's row type (the
 * view the store list shows for it) comes from the name of its first element.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSectionTypeTest {

    private static byte[] section(String... elementNames) throws IOException {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.INT32.encodeWithTag(writer, 1, 12);
        for (String name : elementNames) {
            Buffer element = new Buffer();
            ProtoAdapter.STRING.encodeWithTag(new ProtoWriter(element), 1, name);
            ProtoAdapter.BYTES.encodeWithTag(writer, 5, element.readByteString());
        }
        return buffer.readByteArray();
    }

    @Test
    public void rowTypeFollowsTheFirstElement() throws IOException {
        ComponentInfo.Layouts layouts = ComponentInfo.Layouts.decode(section("carousel-banner-important", "quick-link"));
        assertEquals(12, layouts.getId());
        assertEquals(2, layouts.getChildren().size());
        assertEquals(41, layouts.getItemType());
        assertEquals(44, ComponentInfo.Layouts.decode(section("daily-picks-app")).getItemType());
        assertEquals(43, ComponentInfo.Layouts.decode(section("event-page-module")).getItemType());
    }

    @Test
    public void unknownOrMissingElementsGiveNoRowType() throws IOException {
        assertEquals(0, ComponentInfo.Layouts.decode(section()).getItemType());
        assertEquals(0, ComponentInfo.Layouts.decode(section("some-new-module")).getItemType());
        // banner-links is registered but deliberately left without a row.
        assertEquals(0, ComponentInfo.Layouts.decode(section("banner-links")).getItemType());
    }
}
