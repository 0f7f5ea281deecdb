/*
 * Checks resource ids against the app's resource table under Robolectric. The first test looks ids
 * up by type and entry name and pins one exact value; the second resolves a theme attribute and
 * inflates a library layout whose constraint attributes must reach the layout parameters.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.AnimationIds;
import com.mi.global.bbslib.commonui.StyleableResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The holders' ids (type 0x01 anim, 0x04 attr) name their resources in the table that aapt wrote and
 * build/typeids.py renumbered; a library layout and a theme still find their app attributes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HolderTypeIdsTest {

    @Test
    public void holderIdsNameTheirResources() {
        Resources r = RuntimeEnvironment.getApplication().getResources();
        assertEquals("attr", r.getResourceTypeName(AttrIds.divider));
        assertEquals("divider", r.getResourceEntryName(AttrIds.divider));
        // The exact value is pinned, so a renumbering that moves this attribute fails here.
        assertEquals(0x7f0401a7, AttrIds.divider);
        assertEquals("anim", r.getResourceTypeName(AnimationIds.abc_fade_in));
        assertEquals("abc_fade_in", r.getResourceEntryName(AnimationIds.abc_fade_in));
        // The holder and the app's generated R class must give the same value.
        assertEquals(AttrIds.divider, com.mi.global.bbs.R.attr.divider);
        for (int id : StyleableResources.CommonTextView) {
            assertEquals("attr", r.getResourceTypeName(id));
        }
    }

    @Test
    public void layoutAndThemeKeepTheirAppAttributes() {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        TypedValue v = new TypedValue();
        // With resolveRefs true this is true only when the theme supplies colorPrimary.
        assertTrue(c.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, v, true));
        ConstraintLayout parent = new ConstraintLayout(c);
        // Attaching to the parent makes ConstraintLayout build the child's parameters from its
        // attributes; if the attribute ids did not match, the two constraints checked below would
        // stay unset.
        LayoutInflater.from(c).inflate(com.google.android.material.R.layout.material_radial_view_group, parent, true);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) parent.getChildAt(0).getLayoutParams();
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, lp.topToTop);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, lp.endToEnd);
    }
}
