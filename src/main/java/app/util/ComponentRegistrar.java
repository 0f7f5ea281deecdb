/*
 * Firebase ComponentFactory that asks the container for every StringInterleaver component and
 * returns a ComponentBundle built with its no-argument constructor only when there are none.
 */
package app.util;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.mi.global.bbs.homepage.HomepageHelpers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ComponentRegistrar implements ComponentFactory {
    /**
     * Stateless, so this one shared instance serves all callers.
     */
    public static final ComponentRegistrar INSTANCE = new ComponentRegistrar();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set<?> requiredComponents = componentContainer.setOf(StringInterleaver.class);
        ComponentBundle componentBundle = new ComponentBundle();
        new HashMap<>();
        new HashMap<>();
        Iterator it = requiredComponents.iterator();
        // Any element in the set is rejected
        if (it.hasNext()) {
            // Throws whatever the helper returns; since create declares no checked exceptions,
            // that throwable must be unchecked.
            throw HomepageHelpers.unexpectedElement(it);
        }
        return componentBundle;
    }
}
