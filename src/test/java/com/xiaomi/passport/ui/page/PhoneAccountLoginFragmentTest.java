/*
 * Hosts PhoneAccountLoginFragment in a test activity that records each page the fragment asks for
 * instead of switching pages. One test waits for the fragment's own lookup to ask for the next
 * page. The other calls the fragment's login callback directly and reads the intent it starts.
 */
package com.xiaomi.passport.ui.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With no phone account found on the device, the phone-account page moves on to typing a number.
 * A sign-in that needs a notice opens the notice's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PhoneAccountLoginFragmentTest {

    /**
     * Implements LoginUIAction so the fragment's navigation calls land here. gotoFragment only
     * appends the requested type to pages, and showSNSLoginFragment does nothing.
     */
    public static class Host extends FragmentActivity implements BaseLoginFragment.LoginUIAction {
        final List<BaseLoginFragment.LoginFragmentType> pages = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the fragment's views inflate against an
            // AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }

        @Override
        public void gotoFragment(BaseLoginFragment.LoginFragmentType type, Bundle args, boolean addToBackStack,
                                 boolean clearTop) {
            pages.add(type);
        }

        @Override
        public void showSNSLoginFragment(boolean show) {
        }
    }

    @Test
    public void noPhoneAccountGoesOnToNumberInput() throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.custom, new PhoneAccountLoginFragment()).commitNow();

        // Polls up to 100 times, 20 ms apart, draining the main looper until the fragment has
        // asked for a page. If it never asks, get(0) below throws.
        for (int i = 0; i < 100 && host.pages.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BaseLoginFragment.LoginFragmentType.INPUT_PHONE_NUMBER, host.pages.get(0));
    }

    @Test
    public void aNeededNotificationOpensItsPage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PhoneAccountLoginFragment page = new PhoneAccountLoginFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();

        // _LoginPhoneAccountCallback is an inner class, so it is built from the attached fragment
        // instance with page.new.
        page.new _LoginPhoneAccountCallback(host)
                .onNeedNotification("https://account.example/notice", "https://account.example/next");
        assertEquals("https://account.example/notice", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
