/*
 * Writes a real 200 by 100 PNG to the activity's cache, hands its file URI to PhotoWallAdapter
 * inside a RecyclerView, and polls until the first row's PhotoView holds a drawable. Native
 * graphics mode lets Bitmap encode and decode real pixels. Each poll forces a measure and layout,
 * drains the main looper, then looks for the view. The final check compares the drawable's width
 * with the 200 written to the file.
 */
package com.mi.global.bbslib.postdetail.ui.photowall;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.postdetail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The photo wall shows each image of a post in its zoomable photo view. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWallAdapterTest {

    @Test
    public void anImageOfThePostIsShownInThePhotoView() throws Exception {
        // setup() runs create, start and resume, so the content view is attached and layout passes
        // can run.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The width of 200 is what the last assertion reads back.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "wall.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager a RecyclerView creates no rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        List<DiscoverListModel.Data.Record.ImgInfo> images = new ArrayList<>();
        // The 200 and 100 repeat the bitmap's size, and 2f equals 200 divided by 100.
        images.add(new DiscoverListModel.Data.Record.ImgInfo("1", file.toURI().toString(), 200, 100, 2f));
        list.setAdapter(new PhotoWallAdapter(images));

        // The image loader decodes off the main thread: wait until the view has it.
        PhotoView photo = null;
        // At most 100 rounds with a 50 ms sleep each, about five seconds of waiting in all.
        for (int i = 0; i < 100; i++) {
            // No frame drives layout under Robolectric, so measure and layout are called by hand;
            // without them row 0 is never created.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Delivers the callbacks the loader posted to the main thread after decoding.
            ShadowLooper.idleMainLooper();
            // On early rounds the list may still have no child, so photo stays null.
            photo = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.photoView);
            if (photo != null && photo.getDrawable() != null) {
                break;
            }
            Thread.sleep(50);
        }
        // A drawable 200 wide came from the written file at its full width.
        assertEquals(200, photo.getDrawable().getIntrinsicWidth());
    }
}
