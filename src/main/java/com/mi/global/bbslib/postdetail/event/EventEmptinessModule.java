/*
 * Subclasses the OneAdapter emptiness module without adding or overriding anything.
 */
package com.mi.global.bbslib.postdetail.event;

import com.idanatz.oneadapter.external.modules.EmptinessModule;

public final class EventEmptinessModule extends EmptinessModule {
}
