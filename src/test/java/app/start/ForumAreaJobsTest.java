/*
 * Runs the forum area's screens end to end under Robolectric against ServerStandIn, which is
 * started before and stopped after every test. Most tests first sign in as a given user ID through
 * the real sign-in route (signIn). They then build a screen and tap views found by their visible
 * text or resource name. Between steps, await idles the main looper until the expected text shows
 * or a LiveData answers. signIn, text and await are static so other tests can use them. Setup
 * drops login listeners left by earlier screens and restarts ARouter with this test's application,
 * because both outlive a single test.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ForumCollectCntEvent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base2.BaseQuickAdapter;
import com.chad.library.adapter.base2.loadmore.LoadMoreStatus;
import com.google.gson.Gson;

import com.mi.global.bbslib.account.ui.SSOAccountLoginActivity;
import com.mi.global.bbslib.account.util.AccountSessionManager;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.ForumEditJoinXfcItemWrapper;
import com.mi.global.bbslib.commonbiz.model.ForumListModel;
import com.mi.global.bbslib.commonbiz.network.ApiServices;
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3;
import com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel;
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity;
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel;
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel;
import com.mi.global.bbslib.commonbiz.viewmodel.TopicListViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.XfcManagementViewModel;
import com.mi.global.bbslib.forum.ui.EditJoinXfcInfoActivity;
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity;
import com.mi.global.bbslib.forum.ui.XfcAgreementActivity;
import com.mi.global.bbslib.me.ui.XfcActEditActivity;
import com.mi.global.bbslib.me.ui.XfcActManagementListActivity;
import com.mi.global.bbslib.me.ui.XfcCardBindActivity;
import com.mi.global.bbslib.me.ui.XfcVerifyActListActivity;
import com.mi.global.bbslib.me.ui.XfcVerifyQrCodeActivity;
import com.mi.global.bbslib.commonbiz.model.XfcActivityQrCodeInfoModel;
import com.mi.global.bbslib.commonbiz.viewmodel.XfcVerifyViewModel;
import com.xiaomi.bbs.recruit.view.UserRecruitCenterActivity;
import com.mi.global.bbslib.me.ui.XfcManagementDetailActivity;
import com.mi.global.bbslib.me.ui.XfcManagementListActivity;
import com.mi.global.bbslib.me.ui.XfcProfileActivity;
import com.mi.global.bbslib.discover.ui.MIUIActivity;
import com.mi.global.bbslib.forum.ui.ForumDetailActivity;
import com.mi.global.bbslib.forum.ui.ForumDetailViewPagerFragment;
import com.mi.global.bbslib.forum.ui.ForumMainActivity;
import com.mi.global.bbslib.forum.ui.SelectForumActivity;
import com.mi.global.bbslib.headlines.ui.HelpChildFragment;

import org.greenrobot.eventbus.EventBus;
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

/**
 * The forum area's jobs through the app's own screens and view models against the community
 * server's stand-in (stubs/server): the forum page, a board, choosing a board, the fan clubs, their
 * events and management, the MIUI page, the recruit module, the push token and the store. Runs
 * under BBSApplication, signed in as the stand-in's users where the app asks for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h1600dp")
public class ForumAreaJobsTest {

    /**
     * Holds the current test's application, set in startServer. id() resolves resource names
     * against its package.
     */
    private Application app;

    @Before
    public void startServer() throws Exception {
        // Started before any screen is built so the screens' first requests get an answer.
        // stopServer stops it after each test, whether it passed or failed.
        ServerStandIn.start();
        app = RuntimeEnvironment.getApplication();
        // As in MeAreaJobsTest: the screens of earlier tests stay login listeners unless removed.
        AccountSessionManager.INSTANCE.getListeners().removeIf(listener -> listener != app);
        // ARouter keeps the application of the first test in this JVM, whose shadow records the screens it starts: it starts again with this one.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
    }

    @After
    public void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void theForumPageListsTheBoardGroupsAndTheChosenGroupsBoards() {
        signIn("1001");
        Activity screen = Robolectric.buildActivity(ForumMainActivity.class).setup().get();
        // Signed in, the page opens on My forums: the Forums tab holds the groups.
        await(screen, () -> text(screen, "Forums") != null);
        ((View) text(screen, "Forums").getParent()).performClick();
        // Clicks go to the TextView's parent, the tab or row view that holds the listener. Only
        // shown text counts, so this waits until the Forums tab's groups are drawn.
        await(screen, () -> text(screen, "SOFTWARE") != null && text(screen, "Photography") != null);
        // The joined group comes first: Ann joined Photography and System Updates.
        assertNotNull(text(screen, "System Updates"));
        ((View) text(screen, "SOFTWARE").getParent()).performClick();
        // Choosing SOFTWARE lists that group's boards, while FAN CLUB must still be listed among
        // the groups.
        await(screen, () -> text(screen, "Tips and Tricks") != null);
        assertNotNull(text(screen, "FAN CLUB"));
    }

    @Test
    public void aBoardShowsItsPostsAndJoiningItCounts() {
        signIn("1002");
        ForumDetailActivity screen = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent().putExtra("boardId", 2)).setup().get();
        // Board 2 is Phones. One of its posts must also have loaded before the header is checked.
        await(screen, () -> text(screen, "Phones") != null && text(screen, "Which case do you use?") != null);
        // The title doubles as the follow button: it shows the follow label before joining, and
        // tapping it sends the join.
        assertEquals(app.getString(com.mi.global.bbslib.commonui.StringResourceIds.forum_detail_add_follow),
                screen.getBinding().headerBinding.titleText.getText().toString());
        screen.getBinding().headerBinding.titleText.performClick();
        // board is filled from the server's answer. Once collect is true, the count is the one
        // held after 1002 has joined.
        await(() -> screen.board != null && screen.board.getCollect());
        assertEquals(91, screen.board.getCollect_cnt());
    }

    @Test
    public void aBoardsFeaturedTabListsItsFeaturedPosts() {
        ForumDetailActivity screen = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent().putExtra("boardId", 1)).setup().get();
        await(screen, () -> text(screen, "Featured") != null);
        ((View) text(screen, "Featured").getParent()).performClick();
        // The pager's fragments are in tab order: index 1 is Featured here, and index 2 is Help in
        // the help tests below.
        ForumDetailViewPagerFragment featured = (ForumDetailViewPagerFragment)
                ((forum.adapter.ForumPagerAdapter) screen.getTabAdapterLazy().getValue()).getFragments().get(1);
        // Waits on the fragment's adapter data rather than on text, so any non-empty featured list
        // passes.
        await(screen, () -> !featured.currentAdapter().getData().isEmpty());
    }

    @Test
    public void aBoardTabShowsOneSettingsDialogWhenAMediaPermissionIsDenied() {
        ForumDetailActivity screen = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent().putExtra("boardId", 1)).setup().get();
        await(screen, () -> text(screen, "Featured") != null);
        ForumDetailViewPagerFragment all = (ForumDetailViewPagerFragment)
                ((forum.adapter.ForumPagerAdapter) screen.getTabAdapterLazy().getValue()).getFragments().get(0);
        // onRequestPermissionsResult is called directly below, so the fragment must be attached
        // first.
        await(screen, all::isAdded);
        // The dialogs already shown are the baseline, and the denial must add exactly one more.
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        all.onRequestPermissionsResult(10001, new String[] {android.Manifest.permission.READ_MEDIA_IMAGES},
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(shown + 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aFanClubBoardsHelpTabShowsTheClubsHelpPosts() {
        signIn("1001");
        ForumDetailActivity screen = Robolectric.buildActivity(ForumDetailActivity.class, new Intent()
                .putExtra("boardId", 21).putExtra("xfcId", 301).putExtra("isXFC", true)).setup().get();
        // Board 21 with xfcId 301 and isXFC true opens as a fan club board. Both the Help tab and
        // the board info must be loaded before the follower count is read.
        await(screen, () -> text(screen, "Help") != null && screen.board != null);
        // The board's followers are the club's members.
        assertEquals(2, screen.board.getCollect_cnt());
        ((View) text(screen, "Help").getParent()).performClick();
        // The Help tab's own list (the All tab lists the board's every post).
        HelpChildFragment help = (HelpChildFragment) ((forum.adapter.ForumPagerAdapter) screen.getTabAdapterLazy().getValue()).getFragments().get(2);
        // Searches only the Help fragment's view, so the same posts shown by the All tab can't
        // satisfy the wait.
        await(screen, () -> help.getView() != null && find(help.getView(), "Where do we meet if it rains on walk day?") != null
                && find(help.getView(), "How do I add a friend to the club?") != null);
    }

    @Test
    public void aBoardsHelpTabDrawsAnOrdinaryPostPlainlyInARowThatShowedAHelpPost() {
        ForumDetailActivity screen = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent().putExtra("boardId", 4)).setup().get();
        await(screen, () -> text(screen, "Help") != null);
        ((View) text(screen, "Help").getParent()).performClick();
        HelpChildFragment help = (HelpChildFragment) ((forum.adapter.ForumPagerAdapter) screen.getTabAdapterLazy().getValue()).getFragments().get(2);
        // Board 4's Help list starts with a help post, so row 0 shows the help sign before its
        // data is swapped.
        await(screen, () -> help.getView() != null && find(help.getView(), "Charging habits that help") != null);
        RecyclerView list = help.getView().findViewById(id("helpChildRecyclerView"));
        assertTrue(list.getLayoutManager().findViewByPosition(0).findViewById(id("ivHelpSign")).isShown());
        // The first row now holds an ordinary post: the list is drawn again with the help rows' views.
        help.getAdapter().getData().get(0).setItemData(new Gson().fromJson(
                "{\"aid\":5006,\"title\":\"Update arrived today\",\"board\":[{\"board_id\":4,\"board_name\":\"Battery Help\"}]}",
                DiscoverListModel.Data.Record.class));
        // The item data is replaced in place, so the same row view is bound again with an ordinary
        // post. The checks below then show that the help-only parts are hidden rather than left
        // over from the earlier bind.
        help.getAdapter().notifyDataSetChanged();
        // Idles so the list lays out and binds again before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertFalse(row.findViewById(id("ivHelpSign")).isShown());
        assertFalse(row.findViewById(id("helpFooter")).isShown());
        assertTrue(row.findViewById(id("footer")).isShown());
    }

    @Test
    public void aClubRowRedrawnWithItsCountLeavesTheBoardRowsThatReuseItsViewTappable() {
        signIn("1001");
        Activity screen = Robolectric.buildActivity(ForumMainActivity.class).setup().get();
        await(screen, () -> text(screen, "Forums") != null);
        ((View) text(screen, "Forums").getParent()).performClick();
        // The FAN CLUB boards are drawn first, so club rows own the views that the SOFTWARE boards
        // reuse after the switch.
        await(screen, () -> text(screen, "FAN CLUB") != null);
        ((View) text(screen, "FAN CLUB").getParent()).performClick();
        await(screen, () -> text(screen, "Fan Club Berlin") != null);
        // Joining or leaving on a board's page redraws the board's row with its count (ForumDetailResultHandler).
        EventBus.getDefault().post(new ForumCollectCntEvent(21, 2, true));
        // Runs the bus subscriber, and any redraw it posts, before the group is switched.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) text(screen, "SOFTWARE").getParent()).performClick();
        // Both board rows are now drawn in views that held club rows a moment ago.
        await(screen, () -> text(screen, "Tips and Tricks") != null && text(screen, "System Updates") != null);
        // Climbs from the board name to its row to find the row's button. A disabled button fails
        // with the board's name as the message.
        for (String board : new String[] {"Tips and Tricks", "System Updates"}) {
            assertTrue(board, ((View) text(screen, board).getParent().getParent()).findViewById(id("forumRightListItemBtn")).isEnabled());
        }
    }

    @Test
    public void aBoardsInfoAskedForByItsIdIsThatBoards() {
        // Builds the view model directly, outside any screen, so only its request and its LiveData
        // are exercised.
        ForumListViewModel forums = new ForumListViewModel(app, new NetworkRepository3(ApiServices.INSTANCE));
        forums.requestBoards(2, 4, false);
        // requestBoards answers through refreshLive, so null means no answer yet.
        await(() -> forums.getRefreshLive().getValue() != null);
        // The second argument, 4, is the board asked for, and the answer must be that same board.
        assertEquals(4, ((ForumListModel.Data.ForumListItem.Board) forums.getRefreshLive().getValue()).getBoard_id());
    }

    @Test
    public void choosingABoardForAPostHandsItBack() {
        SelectForumActivity screen = Robolectric.buildActivity(SelectForumActivity.class).setup().get();
        await(screen, () -> text(screen, "INTERESTS") != null);
        ((View) text(screen, "INTERESTS").getParent()).performClick();
        await(screen, () -> text(screen, "Phones") != null);
        ((View) text(screen, "Phones").getParent().getParent()).findViewById(
                app.getResources().getIdentifier("forumRightListItemBtn", "id", app.getPackageName())).performClick();
        // Tapping the row's button ends the screen with RESULT_OK and the chosen board as the
        // parcelable extra "data". Phones is board 2, as in the board page test.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, ((com.mi.global.bbslib.commonbiz.model.ForumListModel.Data.ForumListItem.Board)
                shadowOf(screen).getResultIntent().getParcelableExtra("data")).getBoard_id());
    }

    @Test
    public void theMiuiPageShowsItsBoardsUsersAndPosts() {
        Activity screen = Robolectric.buildActivity(MIUIActivity.class).setup().get();
        await(screen, () -> text(screen, "System Updates") != null && text(screen, "Five camera settings I always change") != null);
    }

    @Test
    public void aFanClubEventShowsItsDetailAndWantingToGoCounts() {
        signIn("1002");
        // The event is 801 in club 301. The same event id appears in the check-in code test below.
        XfcActDetailActivity screen = Robolectric.buildActivity(XfcActDetailActivity.class,
                new Intent().putExtra("xfcActId", 801L).putExtra("xfcId", 301)).setup().get();
        await(screen, () -> text(screen, "Photo walk by the river") != null);
        TextView want = screen.findViewById(id("tv_act_want_to_go_count"));
        // The trailing space keeps counts such as 10 or 12 from passing as 1.
        assertTrue(want.getText().toString().startsWith("1 "));
        // Tapping the count marks 1002 as wanting to go, and the server's answer raises it from 1
        // to 2.
        want.performClick();
        await(screen, () -> want.getText().toString().startsWith("2 "));
    }

    @Test
    public void joiningAFanClubGoesThroughItsAgreementAndJoinForm() {
        signIn("1005");
        XfcAgreementActivity agreement = Robolectric.buildActivity(XfcAgreementActivity.class,
                new Intent().putExtra("xfcId", 303)).setup().get();
        // All three agreement boxes are ticked before submit is pressed.
        for (String row : new String[] {"lineaAgreeCheck", "lineaAgreeCheck1", "lineaAgreeCheck2"}) {
            agreement.findViewById(id(row)).performClick();
        }
        // The sign-in page that signIn asked for stays in the application's record of started screens.
        shadowOf(app).clearNextStartedActivities();
        agreement.findViewById(id("rightSubmitButton")).performClick();
        // getNextStartedActivity pops the oldest recorded start, so after the clear it is the
        // screen that submit opened.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EditJoinXfcInfoActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so the form gets whatever extras the agreement screen
        // passed on.
        EditJoinXfcInfoActivity form = Robolectric.buildActivity(EditJoinXfcInfoActivity.class, next).setup().get();
        await(form, () -> text(form, "Why do you want to join?") != null);
        // Fills every row: text rows get an answer and choice rows get their first option, so no
        // row is left empty when submitForm runs.
        for (ForumEditJoinXfcItemWrapper row : form.getListAdapter().getData()) {
            if (row.getEditItem() != null) {
                row.getEditItem().setContent("To meet other fans");
            } else if (row.getSelItem() != null) {
                row.getSelItem().getOptions().get(0).setSelect(true);
            }
        }
        form.submitForm();
        // Jakarta's club takes members without review: the form answers with its success dialog.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aJoinFormTheServerRefusesShowsTheServersMessage() {
        // Signs out the same way signIn does first: a run of the login route while signed in ends
        // the session and finishes.
        if (AccountSessionManager.INSTANCE.isLoggedIn()) {
            LoginMiddleActivity out = Robolectric.buildActivity(LoginMiddleActivity.class).setup().get();
            await(out::isFinishing);
        }
        // The form is opened directly with club 303, skipping the agreement screen.
        EditJoinXfcInfoActivity form = Robolectric.buildActivity(EditJoinXfcInfoActivity.class,
                new Intent().putExtra("xfcId", 303)).setup().get();
        await(form, () -> text(form, "Why do you want to join?") != null);
        for (ForumEditJoinXfcItemWrapper row : form.getListAdapter().getData()) {
            if (row.getEditItem() != null) {
                row.getEditItem().setContent("To meet other fans");
            } else if (row.getSelItem() != null) {
                row.getSelItem().getOptions().get(0).setSelect(true);
            }
        }
        form.submitForm();
        // Signed out, the stand-in refuses the form: its message is shown and the form stays open.
        await(form, () -> "Please sign in first".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aClubManagerApprovesAnApplication() {
        signIn("1001");
        XfcManagementDetailActivity detail = Robolectric.buildActivity(XfcManagementDetailActivity.class,
                new Intent().putExtra("xfcId", 301)).setup().get();
        // Taken from the screen's own ViewModelProvider, so this is the activity-scoped instance,
        // and its audit answer can be awaited here.
        TopicListViewModel applications = new ViewModelProvider(detail).get(TopicListViewModel.class);
        // The list as the user sees it: the page that load-more asks for next (empty) may answer before this looks.
        await(detail, () -> !detail.getAdapter().getData().isEmpty() && detail.getBinding().list.getChildCount() > 0
                && detail.getBinding().list.getChildAt(0).findViewById(id("btnAgree")) != null);
        // Row 0 is the first pending applicant, and form entry 1 holds that applicant's second
        // form answer.
        XfcManagementDetailListModel.DetailList.Item applicant = detail.getAdapter().getData().get(0);
        assertEquals("To meet people who take photos", applicant.getFormList().get(1).getFormValue());
        // The row's agree button: XfcManagementDetailHandler 0, a rights record agreed (xfc/rights/update-isAgree).
        detail.getBinding().list.getChildAt(0).findViewById(id("btnAgree")).performClick();
        // await returns the audit LiveData's first non-null value, whose code must be 0.
        assertEquals(0, await(applications.getAuditLiveData()).getCode());
        // A fresh management list reads the clubs from the server again, so the first club's
        // pending request count reflects the approval and must now be 0.
        XfcManagementListActivity clubs = Robolectric.buildActivity(XfcManagementListActivity.class).setup().get();
        XfcManagementListModel managed = await(new ViewModelProvider(clubs).get(XfcManagementViewModel.class).listResult);
        assertEquals(0, managed.getManagementData().getList().get(0).getRequestNum());
    }

    @Test
    public void theEventManagementListLoadsMoreAfterPageOneAndEnds() {
        signIn("1001");
        XfcActManagementListActivity screen = Robolectric.buildActivity(XfcActManagementListActivity.class).setup().get();
        await(screen, () -> text(screen, "Photo walk by the river") != null && text(screen, "Tapas and tech night") != null);
        // The cast uses wildcards because only the load-more module and the data size are used.
        BaseQuickAdapter<?, ?> events = (BaseQuickAdapter<?, ?>) screen.getBinding().recyclerView.getAdapter();
        // Triggers load-more by hand, as reaching the end of the list would.
        events.getLoadMoreModule().loadMoreToLoading();
        // Page 2 is empty: loading more ends (asking for page 1 again kept the list loading for ever).
        await(() -> events.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The two events from page 1 stay, and the empty page adds none.
        assertEquals(2, events.getData().size());
    }

    @Test
    public void anEventsStaffListsTheClubsEventsAndShowsACheckInCode() {
        signIn("1003");
        XfcVerifyActListActivity events = Robolectric.buildActivity(XfcVerifyActListActivity.class,
                new Intent().putExtra("xfcId", 301)).setup().get();
        await(events, () -> text(events, "Photo walk by the river") != null);
        View row = text(events, "Photo walk by the river");
        // Climbs from the title to its nearest clickable ancestor, the row that holds the tap
        // listener.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        // Clears starts recorded earlier, including the one from signIn, so the next popped start
        // is the row's.
        shadowOf(app).clearNextStartedActivities();
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(XfcVerifyQrCodeActivity.class.getName(), next.getComponent().getClassName());
        XfcVerifyQrCodeActivity code = Robolectric.buildActivity(XfcVerifyQrCodeActivity.class, next).setup().get();
        // await returns the QR info once the view model's LiveData holds it.
        XfcActivityQrCodeInfoModel shown = await(new ViewModelProvider(code).get(XfcVerifyViewModel.class).qrCodeInfo);
        // The code's text must carry event 801 as its id= parameter, followed by an
        // activity_random parameter.
        assertTrue(shown.getInfo().getUuid().contains("id=801&activity_random="));
    }

    @Test
    public void theRecruitCentreListsTheRecruitingTests() {
        signIn("1002");
        Activity centre = Robolectric.buildActivity(UserRecruitCenterActivity.class).setup().get();
        await(centre, () -> text(centre, "System beta for phones") != null);
    }

    @Test
    public void anEventsClubSwitchesDecideWhetherItCanBeSaved() {
        signIn("1001");
        XfcActEditActivity editor = Robolectric.buildActivity(XfcActEditActivity.class,
                new Intent().putExtra("activityId", 801L)).setup().get();
        // This title-bar button's enabled state is what the club switches decide.
        View done = editor.getBinding().titleBar.getRightSubmitButton();
        // Waits until the clubs are listed and done is enabled, so the loaded event is savable
        // before any switch is touched.
        await(editor, () -> text(editor, "Fan Club Madrid") != null && done.isEnabled());
        // Berlin's switch off leaves the event in no club; Madrid's on puts it there.
        ((View) text(editor, "Fan Club Berlin").getParent()).performClick();
        // With Berlin switched off and no club on, the event can't be saved.
        assertFalse(done.isEnabled());
        ((View) text(editor, "Fan Club Madrid").getParent()).performClick();
        assertTrue(done.isEnabled());
        // Only Madrid's id, 302, is left in the list of clubs the event is synced to.
        assertEquals("302", editor.getActivityModel().getSyncXfcList());
    }

    @Test
    public void aBoundClubCardShowsOnTheClubProfile() {
        signIn("1004");
        XfcCardBindActivity bind = Robolectric.buildActivity(XfcCardBindActivity.class).setup().get();
        ((TextView) bind.findViewById(id("codeInput"))).setText("FAN-0002");
        // The last digit of the code sends the card; a wrong code is refused and the screen stays open.
        typeCode(bind, "000000");
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // A wrong code leaves the screen open behind a dialog.
        assertFalse(bind.isFinishing());
        typeCode(bind, "730514");
        await(bind::isFinishing);
        // The right code finishes the screen with RESULT_OK, and the profile then shows the card
        // and its club.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        Activity profile = Robolectric.buildActivity(XfcProfileActivity.class).setup().get();
        await(profile, () -> text(profile, "FAN-0002") != null && text(profile, "Fan Club Madrid") != null);
    }

    @Test
    public void aClubsTickOnTheProfileComesOffAgain() {
        signIn("1001");
        XfcProfileActivity profile = Robolectric.buildActivity(XfcProfileActivity.class).setup().get();
        await(profile, () -> text(profile, "Fan Club Berlin") != null);
        // Each tap on the info layout toggles the tick, so two taps bring it back to unchecked.
        profile.getViewBinding().infoLayout.performClick();
        assertTrue(profile.isChecked());
        profile.getViewBinding().infoLayout.performClick();
        assertFalse(profile.isChecked());
    }

    /**
     * Signs in as a user does: the sign-in route (which first signs the last user out), then the
     * account page that it opens, with ID typed in and confirmed.
     */
    static void signIn(String id) {
        // Static like the other helpers, so it reads the application itself instead of the test's
        // field.
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application before any sign-in screen is built.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // When someone is already signed in, one run of the route signs them out and finishes. A
        // second run then opens the account page.
        if (AccountSessionManager.INSTANCE.isLoggedIn()) {
            LoginMiddleActivity out = Robolectric.buildActivity(LoginMiddleActivity.class).setup().get();
            await(out::isFinishing);
        }
        LoginMiddleActivity login = Robolectric.buildActivity(LoginMiddleActivity.class).setup().get();
        // The route opens the account page for a result, and that recorded request shows it has
        // done so.
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        // Built from the very intent the route asked with, so its extras reach the page.
        SSOAccountLoginActivity page = Robolectric.buildActivity(SSOAccountLoginActivity.class, asked).setup().get();
        ((TextView) page.findViewById(com.mi.global.bbslib.commonui.R.id.inputView)).setText(id);
        ((View) text(page, app.getString(android.R.string.ok))).performClick();
        // Hands the page's result back to the route under the same intent, which Robolectric maps
        // to the request code the route used. The route then finishes.
        shadowOf(login).receiveResult(asked, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(login::isFinishing);
    }

    /**
     * Puts character i of CODE into child i of codeView, in order.
     */
    private void typeCode(Activity screen, String code) {
        ViewGroup boxes = screen.findViewById(id("codeView"));
        for (int i = 0; i < code.length(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Looks up a view id by resource name in the app's package. An unknown name gives 0, for which
     * findViewById returns null.
     */
    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The first visible TextView of SCREEN that shows TEXT, or null. */
    static TextView text(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // Matches only shown TextViews whose whole text equals TEXT, so a hidden copy, such as one
        // on an unselected tab, is skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // Searches depth-first in child order, so the first match found in that order wins.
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

    /**
     * Returns the first non-null value. A LiveData that stays null makes await time out.
     */
    static <T> T await(LiveData<T> data) {
        await(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Runs the main looper (the screens' requests and their answers) until DONE holds, for up to ten seconds. */
    static void await(BooleanSupplier done) {
        await(null, done);
    }

    /** As await(DONE), printing SCREEN's views when it times out. */
    static void await(Activity screen, BooleanSupplier done) {
        // Runs 200 rounds. Each round advances the looper's clock by 100 ms, running whatever
        // falls due, then sleeps 50 ms of real time so background request threads can answer. That
        // adds up to about 10 s of real waiting and 20 s of looper time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checked after idling, so a condition that the first round makes true returns at
            // once.
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Prints the view tree to show what the screen did display.
        if (screen != null) {
            System.out.println(dump(screen.getWindow().getDecorView(), ""));
        }
        throw new AssertionError("timed out");
    }

    static String dump(View view, String indent) {
        // Writes one line per view: the class name, the quoted text for TextViews, and "(hidden)"
        // when not shown. Each level of children is indented two more spaces.
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + (view.isShown() ? "" : " (hidden)") + "\n");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }
}
