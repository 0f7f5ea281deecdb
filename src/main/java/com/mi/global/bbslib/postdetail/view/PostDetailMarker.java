/*
 * An empty interface that declares no methods and imposes nothing.
 */
package com.mi.global.bbslib.postdetail.view;

public interface PostDetailMarker {
}
