/*
 * Stateless singleton with no fields; the private constructor keeps INSTANCE the only instance.
 */
package com.mi.global.bbslib.commonbiz.model;

public final class EmptyData {
    public static final EmptyData INSTANCE = new EmptyData();

    private EmptyData() {
    }
}
