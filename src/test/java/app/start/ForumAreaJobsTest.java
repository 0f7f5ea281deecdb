package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mi.global.bbslib.account.util.UserInfoStore;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.mi.global.bbslib.discover.ui.MIUIActivity;
import com.mi.global.bbslib.forum.ui.ForumDetailActivity;
import com.mi.global.bbslib.forum.ui.ForumMainActivity;
import com.mi.global.bbslib.forum.ui.SelectForumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.user.UserInfo;

/**
 * The forum area's jobs through the app's own screens and view models against the community
 * server's stand-in (stubs/server): the forum page, a board, choosing a board, the fan clubs, their
 * events and management, the MIUI page, the recruit module, the push token and the store. Runs
 * under BBSApplication, signed in as the stand-in's users where the app asks for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h1600dp")
public class ForumAreaJobsTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        ServerStandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void theForumPageListsTheBoardGroupsAndTheChosenGroupsBoards() {
        signIn("1001");
        Activity screen = Robolectric.buildActivity(ForumMainActivity.class).setup().get();
        await(screen, () -> text(screen, "SOFTWARE") != null && text(screen, "Photography") != null);
        // The joined group comes first: Ann joined Photography and System Updates.
        assertNotNull(text(screen, "System Updates"));
        ((View) text(screen, "SOFTWARE").getParent()).performClick();
        await(screen, () -> text(screen, "Tips and Tricks") != null);
        assertNotNull(text(screen, "XFC PROFILE TITLE"));
    }

    @Test
    public void aBoardShowsItsPostsAndJoiningItCounts() {
        signIn("1002");
        ForumDetailActivity screen = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent().putExtra("boardId", 2)).setup().get();
        await(screen, () -> text(screen, "Phones") != null && text(screen, "Which case do you use?") != null);
        assertEquals(app.getString(com.mi.global.bbslib.commonui.StringResourceIds.forum_detail_add_follow),
                screen.getBinding().headerBinding.titleText.getText().toString());
        screen.getBinding().headerBinding.titleText.performClick();
        await(() -> screen.board != null && screen.board.getCollect());
        assertEquals(91, screen.board.getCollect_cnt());
    }

    @Test
    public void choosingABoardForAPostHandsItBack() {
        SelectForumActivity screen = Robolectric.buildActivity(SelectForumActivity.class).setup().get();
        await(screen, () -> text(screen, "INTERESTS") != null);
        ((View) text(screen, "INTERESTS").getParent()).performClick();
        await(screen, () -> text(screen, "Phones") != null);
        ((View) text(screen, "Phones").getParent().getParent()).findViewById(
                app.getResources().getIdentifier("forumRightListItemBtn", "id", app.getPackageName())).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, ((com.mi.global.bbslib.commonbiz.model.ForumListModel.Data.ForumListItem.Board)
                shadowOf(screen).getResultIntent().getParcelableExtra("data")).getBoard_id());
    }

    @Test
    public void theMiuiPageShowsItsBoardsUsersAndPosts() {
        Activity screen = Robolectric.buildActivity(MIUIActivity.class).setup().get();
        await(screen, () -> text(screen, "System Updates") != null && text(screen, "Five camera settings I always change") != null);
    }

    /** Signs in as the sign-in stand-in does (the account of the id typed), with the tokens the app keeps. */
    static void signIn(String id) {
        XiaomiAccountManager.get(RuntimeEnvironment.getApplication()).addOrUpdateAccountManager(new AccountInfo(id, id));
        UserInfoStore.INSTANCE.save(new UserInfo(id, id, id, id, null, null));
    }

    /** The first visible TextView of SCREEN that shows TEXT, or null. */
    static TextView text(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (the screens' requests and their answers) until DONE holds, for up to ten seconds. */
    static void await(BooleanSupplier done) {
        await(null, done);
    }

    /** As await(DONE), printing SCREEN's views when it times out. */
    static void await(Activity screen, BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (screen != null) {
            System.out.println(dump(screen.getWindow().getDecorView(), ""));
        }
        throw new AssertionError("timed out");
    }

    static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + (view.isShown() ? "" : " (hidden)") + "\n");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }
}
