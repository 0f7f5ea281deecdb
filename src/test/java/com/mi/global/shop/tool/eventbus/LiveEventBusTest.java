/*
 * Gives each observing screen a hand-driven lifecycle owner, posts one value on the logout key,
 * then attaches a second observer and compares what each one collected.
 */
package com.mi.global.shop.tool.eventbus;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop screens follow the login through the bus: a logout posted on "notify_user_log_out"
 * reaches a started screen once, and a screen that starts observing later does not get it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LiveEventBusTest {

    /**
     * A LifecycleOwner whose state the test sets directly. Observers count as active only while it
     * is at least STARTED, so each screen is moved there before it observes.
     */
    private static final class Screen implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void logoutReachesObserversOnceAndIsNotSticky() {
        Screen first = new Screen();
        first.registry.setCurrentState(Lifecycle.State.STARTED);
        List<Object> firstSeen = new ArrayList<>();
        LiveEventBus.get("notify_user_log_out").observe(first, firstSeen::add);

        LiveEventBus.get("notify_user_log_out").post("logout");

        Screen later = new Screen();
        later.registry.setCurrentState(Lifecycle.State.STARTED);
        List<Object> laterSeen = new ArrayList<>();
        // A plain LiveData replays its latest value to a newly active observer; the empty list
        // checked below shows that this bus does not.
        LiveEventBus.get("notify_user_log_out").observe(later, laterSeen::add);

        assertEquals(1, firstSeen.size());
        assertEquals("logout", firstSeen.get(0));
        assertEquals(0, laterSeen.size());
    }
}
