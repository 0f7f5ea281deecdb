/*
 * A final class with no fields or methods beyond its default constructor.
 */
package com.mi.global.bbslib.headlines.ui;

public final class EmptyHolder{
}
