package app.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A post opened by its route (as the feeds, pushes and links open one) reaches the post detail
 * screen with the post's id and the comment to show: ARouter's table names the screen and the
 * screen's route injector fills its fields from the extras. Runs under BBSApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PostDetailRouteTest {

    @Test
    public void thePostRouteGivesTheScreenItsPostAndComment() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Postcard postcard = ARouter.getInstance().build("/post/postDetail")
                .withLong("aid", 4242L)
                .withString("commentId", "c7");
        LogisticsCenter.completion(postcard);
        assertEquals(PostDetailActivity.class, postcard.getDestination());

        Intent intent = new Intent(app, postcard.getDestination()).putExtras(postcard.getExtras());
        PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4242L, screen.aid);
        assertEquals("c7", screen.commentId);
    }
}
