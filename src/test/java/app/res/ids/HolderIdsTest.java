/*
 * Inflates layouts by the holder classes' ids under Robolectric and checks the views and names the
 * resources give back. It covers a layout by its holder id, a binding's views by their holder ids,
 * and a view id and a string named by other holders.
 */
package app.res.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import databinding.CropAvatarBinding;

/**
 * The resources keep the values that the id holders give them: a layout inflated by its holder id
 * holds its views under the holders' view ids, and a binding finds its views by them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HolderIdsTest {

    @Test
    public void layoutOfAHolderHoldsItsViewsUnderTheHolderIds() {
        Context context = RuntimeEnvironment.getApplication();
        // With no parent, the root comes back as the layout's own top view.
        View root = LayoutInflater.from(context).inflate(LayoutResIds.me_fragment_unlock_fun, null, false);

        assertTrue(root instanceof ConstraintLayout);
        assertTrue(root.findViewById(ViewIds.imgFun) instanceof ImageView);
        assertTrue(root.findViewById(ViewIds.imgFunBg) instanceof ImageView);
        // Entry names tie each holder value to the resource it is meant to name, not merely to
        // some existing one.
        assertEquals("imgFun", context.getResources().getResourceEntryName(ViewIds.imgFun));
        assertEquals("me_fragment_unlock_fun",
                context.getResources().getResourceEntryName(LayoutResIds.me_fragment_unlock_fun));
    }

    @Test
    public void bindingFindsItsViewsByTheHolderIds() {
        Context context = RuntimeEnvironment.getApplication();
        CropAvatarBinding binding = CropAvatarBinding.inflate(LayoutInflater.from(context));

        assertNotNull(binding.getRoot());
        assertTrue(binding.imageView instanceof ImageView);
        // Each view's id must equal its holder value, since the binding looks its views up by
        // these ids.
        assertEquals(BindingIds.imageView, binding.imageView.getId());
        assertEquals(BindingIds.seekBar, binding.seekBar.getId());
        assertEquals(BindingIds.zoomInView, binding.zoomInView.getId());
    }

    @Test
    public void valuesNamedByTheHoldersResolve() {
        Context context = RuntimeEnvironment.getApplication();

        // The fully qualified name picks the ViewIds holder of app.res, not the one in this
        // package.
        assertEquals("tv_title", context.getResources().getResourceEntryName(app.res.ViewIds.tv_title));
        assertTrue(context.getString(com.mi.global.bbslib.commonui.StringResourceIds.str_success).length() > 0);
    }
}
