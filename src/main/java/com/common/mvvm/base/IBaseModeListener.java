package com.common.mvvm.base;

/**
 * Marker of the listeners a model calls back; the model holds them weakly.
 */
public interface IBaseModeListener {
}
