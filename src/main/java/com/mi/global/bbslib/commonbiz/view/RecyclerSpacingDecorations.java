package com.mi.global.bbslib.commonbiz.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Helpers that add spacing decorations to a RecyclerView.
 */
public abstract class RecyclerSpacingDecorations {
    public static final ArrayList bannerTypes;

    static {
        String[] bannerNames = new String[]{"MiUiBanner"};
        bannerTypes = CollectionsKt.arrayListOf(bannerNames);
    }

    // Bits 2 and 8 of defaultsMask replace the given spacing with 0
    public static void addSpacingDecoration(RecyclerView recyclerView, int defaultsMask, float topSpacing, float bottomSpacing) {
        float zero = 0.0f;
        // Left and right spacing are always 0; for example mask 10 zeroes both top and bottom.
        float top = (defaultsMask & 2) != 0 ? zero : topSpacing;
        if ((defaultsMask &= 8) != 0) {
            bottomSpacing = zero;
        }
        recyclerView.addItemDecoration(new ItemSpacingDecoration(recyclerView, zero, top, zero, bottomSpacing));
    }

    /**
     * Adds a decoration with 7 as its first value and 0 for the other three.
     */
    public static void addDefaultSpacing(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new ItemSpacingDecoration(7.0f, recyclerView, 0.0f, 0.0f, 0.0f));
    }

    /** The default bottom spacing of 7 under the list's rows. */
    public static void addBottomSpacing(RecyclerView recyclerView) {
        addBottomSpacing(recyclerView, 0.0f, 2);
    }

    // Bit 2 of defaultsMask replaces the given spacing with 7
    public static void addBottomSpacing(RecyclerView recyclerView, float spacing, int defaultsMask) {
        defaultsMask &= 2;
        float defaultSpacing = 7.0f;
        if (defaultsMask != 0) {
            spacing = defaultSpacing;
        }
        // Each call adds another decoration, so calling twice on one list doubles the spacing.
        recyclerView.addItemDecoration(new ListSpacingDecoration(recyclerView, 0.0f, spacing));
    }

    /** Spacing of the given size after each row: below it in a vertical list, at its end in a horizontal one. */
    public static void addSpacing(RecyclerView recyclerView, float spacing, int orientation) {
        if (orientation == RecyclerView.VERTICAL) {
            addBottomSpacing(recyclerView, spacing, 0);
        } else {
            recyclerView.addItemDecoration(new ItemSpacingDecoration(recyclerView, 0.0f, spacing, 0.0f, 0.0f));
        }
    }
}
