/*
 * Drives the event applicants screen through EventApplyUsersHandler, feeding it two answers in
 * turn, then reads back the RecyclerView's item count and row names. The helpers measure and lay
 * out the whole window by hand at 1080×1920 so that rows exist as views. nameAt scrolls first and
 * then lays out again, so rows past the first screen can be read too.
 */
package app.start;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.bbslib.commonbiz.model.EventUsersListModel;
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivity;
import com.mi.global.bbslib.postdetail.event.EventApplyUsersHandler;

import databinding.TdEventUseritemLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The event's applicants list (a OneAdapter list): page 1 of the result fills it with one row per
 * applicant, a later page is appended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EventApplyUsersListTest {

    /** The name shown on the row of an item, once the list has scrolled to it. */
    private static String nameAt(EventApplyUsersActivity activity, int position) {
        // Scrolling only requests a layout. The second layOut call below runs it, so a view holder
        // exists at the position before it is looked up.
        layOut(activity).scrollToPosition(position);
        RecyclerView list = layOut(activity);
        return TdEventUseritemLayoutBinding.bind(list.findViewHolderForAdapterPosition(position).itemView)
                .userName.getText().toString();
    }

    private static RecyclerView layOut(EventApplyUsersActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Two rounds are needed because each round idles the main looper before measuring. Work
        // posted during the first layout, such as a pending scroll or adapter change, is therefore
        // run and laid out by the second.
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return find(root);
    }

    /**
     * Searches depth-first over the children in order and returns the first RecyclerView found, or
     * null when the tree has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pagesOfApplicantsBecomeRows() {
        EventApplyUsersActivity activity = Robolectric.buildActivity(EventApplyUsersActivity.class, new Intent()).setup().get();
        new EventApplyUsersHandler(activity, 1).invoke(new EventUsersListModel(0, "", new EventUsersListModel.Data(1,
                Arrays.asList(new EventUsersListModel.Record(1700000000000L, "", 1, "11", "Ann"),
                        new EventUsersListModel.Record(1700000000000L, "", 2, "12", "Bob")), 3, 1), ""));
        // Page 1 with two records gives two rows: Ann at position 0 and Bob at 1.
        assertEquals(2, layOut(activity).getAdapter().getItemCount());
        assertEquals("Ann", nameAt(activity, 0));
        assertEquals("Bob", nameAt(activity, 1));

        new EventApplyUsersHandler(activity, 1).invoke(new EventUsersListModel(0, "", new EventUsersListModel.Data(2,
                Collections.singletonList(new EventUsersListModel.Record(1700000000000L, "", 1, "13", "Cy")), 3, 2), ""));
        // This answer differs only in its Data's first and last numbers (2 instead of 1) and has
        // one record. The count going from 2 to 3, with Cy at position 2, shows the page was
        // appended rather than replacing the list.
        assertEquals(3, layOut(activity).getAdapter().getItemCount());
        assertEquals("Cy", nameAt(activity, 2));
    }
}
