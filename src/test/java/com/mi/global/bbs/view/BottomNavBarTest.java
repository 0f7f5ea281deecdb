package com.mi.global.bbs.view;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.mi.global.bbs.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's bottom bar: a tapped tab is told to the listener while the bar still holds the
 * previous tab, then becomes the current one; a tab index that does not exist changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BottomNavBarTest {

    @Test
    public void tappedTabIsToldThenCurrentAndUnknownIndexIsIgnored() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MMKV.initialize(activity);
        final BottomNavBar bar = new BottomNavBar(activity);
        final List<String> seen = new ArrayList<>();
        bar.setOnCheckedChangeListener((index, item) -> {
            seen.add(index + " while " + bar.getCurrentTabIndex());
            return Unit.INSTANCE;
        });

        bar.findViewById(R.id.navBarForum).performClick();

        assertEquals("1 while 0", seen.get(0));
        assertEquals(1, bar.getCurrentTabIndex());

        bar.changeToTab(7, null);

        assertEquals(1, seen.size());
        assertEquals(1, bar.getCurrentTabIndex());
    }
}
