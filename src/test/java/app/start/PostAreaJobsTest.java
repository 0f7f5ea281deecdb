/*
 * Runs whole jobs of the post area against the local server that ServerStandIn starts before each
 * test and stops after it. Screens and view models are built under Robolectric and signed in
 * through the real sign-in route. They are driven by clicks or by calling their handlers, and
 * results are read from LiveData or fetched from the server through ApiServices or a plain OkHttp
 * client. Everything runs on the main looper, so await idles it until a condition holds. Tests
 * share the account session, so startServer drops listeners that earlier screens left, and some
 * tests sign in again partway through.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.account.ui.SSOAccountLoginActivity;
import com.mi.global.bbslib.account.util.AccountSessionManager;
import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.CommentListModel;
import com.mi.global.bbslib.commonbiz.model.CreateTopicResultModel;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.GrowthTaskModel;
import com.mi.global.bbslib.commonbiz.model.HotWordsModel;
import com.mi.global.bbslib.commonbiz.model.ImageModel;
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel;
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel;
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper;
import com.mi.global.bbslib.commonbiz.model.ProposalCreateResult;
import com.mi.global.bbslib.commonbiz.model.ProposalRecordDiffModel;
import com.mi.global.bbslib.commonbiz.model.PinResultModel;
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel;
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel;
import com.mi.global.bbslib.commonbiz.model.param.PinParam;
import com.mi.global.bbslib.commonbiz.model.param.TopTopic;
import com.mi.global.bbslib.commonbiz.network.repos.PinSubmitKt;
import com.mi.global.bbslib.commonbiz.network.repos.AppConfigRequestKt;
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel;
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel;
import com.mi.global.bbslib.commonbiz.network.ApiServices;
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo3;
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository4;
import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder3;
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository;
import com.mi.global.bbslib.commonbiz.network.repos.RequestBodyBuilder;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;
import com.mi.global.bbslib.commonbiz.utils.MediaTypes;
import com.mi.global.bbslib.commonbiz.viewmodel.CommentListViewModel2;
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.LoadEventDataKt;
import com.mi.global.bbslib.commonbiz.viewmodel.LoadTasksBlock;
import com.mi.global.bbslib.commonbiz.viewmodel.MediaQueryViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.PostContentType;
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel2;
import com.mi.global.bbslib.commonbiz.viewmodel.SubmitBodyWithTokenKt;
import com.mi.global.bbslib.commonbiz.viewmodel.TaskViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel;
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity;
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity;
import com.mi.global.bbslib.postdetail.ui.PostDetailResultHandler;
import com.mi.global.bbslib.postdetail.ui.PublishActivity;
import com.mi.global.bbslib.postdetail.ui.CommentPostHandler;
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity;
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel;
import com.mi.global.bbslib.me.ui.MyDraftActivity;
import com.mi.global.bbslib.me.ui.UserCenterActivity;
import com.mi.global.bbslib.postdetail.view.BanPostOrMessageDialog;
import com.mi.global.bbslib.postdetail.view.MoveThreadDialog;
import com.mi.global.bbslib.postdetail.view.ShareDialog;
import com.mi.global.bbslib.postdetail.view.ShareDialogAction;
import com.mi.global.bbslib.forum.ui.SelectForumActivity;
import com.mi.global.bbslib.commonbiz.model.Topic;
import com.mi.global.bbslib.postdetail.vm.ActivityViewModel;
import com.mi.global.bbslib.postdetail.vm.SubmitRegistrationCoroutineKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.RequestBody;

/**
 * The post area's jobs through the app's own screens and view models against the community
 * server's stand-in (stubs/server): comments and replies, publishing, topics, proposals, event
 * sign-up, growth tasks and search. Runs under BBSApplication, signed in as the stand-in's users
 * through the app's sign-in route and page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PostAreaJobsTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        // The server is started before anything else runs, and stopServer stops it after each
        // test, even a failed one.
        ServerStandIn.start();
        app = RuntimeEnvironment.getApplication();
        // As in MeAreaJobsTest: the screens of earlier tests stay login listeners unless removed.
        AccountSessionManager.INSTANCE.getListeners().removeIf(listener -> listener != app);
    }

    @After
    public void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void aCommentAndAReplyWrittenOnAPostShowUnderIt() throws Exception {
        // User 1002 writes both the comment and the reply.
        signIn("1002");
        PostDetailActivity screen = detail(5001L);
        // The first comment page must be in before a comment is sent, so the new comment joins a
        // loaded list.
        await(() -> screen.getViewModel().getCommentResult().getValue() != null);
        // The reply box hands its text to the screen's reply callback, as the send button does.
        new PostDetailResultHandler(screen, 0).invoke(new JSONObject().put("text", "Lovely light"), null, false);
        // The new comment is found by its text in the view model's comment result, and it must
        // then also be a row of the post adapter.
        await(() -> comment(screen.getViewModel().getCommentResult().getValue(), "Lovely light") != null);
        assertTrue("the new comment is a row of the post's list", rowOf(screen, "Lovely light"));

        // The same handler, given a comment_id, sends a reply to comment 9001 instead of a new
        // comment. The wait then looks for that comment by its text until its reply_cnt reads 1.
        new PostDetailResultHandler(screen, 0).invoke(new JSONObject().put("text", "A 50 mm").put("comment_id", "9001"), null, false);
        await(() -> {
            CommentListModel.Data.CommentItem asked = comment(screen.getViewModel().getCommentResult().getValue(), "Lovely colours!");
            return asked != null && asked.getReply_cnt() == 1;
        });
        CommentListModel.Data.CommentItem asked = comment(screen.getViewModel().getCommentResult().getValue(), "Lovely colours!");
        // The first reply holds the text that was sent and the replying user's display name as the
        // server returns it.
        assertEquals("A 50 mm", asked.getReply().get(0).getReply_text());
        assertEquals("Bo Chen", asked.getReply().get(0).getReply_user_name());
    }

    @Test
    public void aPollVoteAndALikeCountOnThePost() throws Exception {
        // User 1005 votes in the poll and likes the post.
        signIn("1005");
        PostDetailActivity screen = detail(5017L);
        // The poll starts at two votes.
        assertEquals(2, screen.shortContentDetail.getData().getVote_info().getInfo().getVote_cnt());
        CommonViewModel common = screen.getCommonViewModel();
        // A vote goes as JSON naming the poll and a list of option ids. Option 713's count is read
        // back below at index 2.
        common.voteThread("{\"vote_id\":71,\"vote_option_id\":[713]}");
        assertEquals("the user's first vote", 0, await(common.getVoteResult()).getCode());
        // The result is cleared, so the next await waits for the second answer instead of
        // returning the first one.
        common.getVoteResult().setValue(null);
        common.voteThread("{\"vote_id\":71,\"vote_option_id\":[711]}");
        // A second vote by the same user, even for another option, must come back with a non-zero
        // code.
        assertNotEquals("a second vote is refused", 0, await(common.getVoteResult()).getCode());
        // toggleThumb sends the like, and isThumbed turns true once the server has answered.
        screen.toggleThumb();
        await(() -> screen.isThumbed);

        // A fresh load shows three votes (the two plus this user's), the user's vote status set,
        // one vote on that option, and one like.
        ShortContentDetailModel.Data post = reload(screen);
        assertEquals(3, post.getVote_info().getInfo().getVote_cnt());
        assertTrue(post.getVote_info().getInfo().getVote_status());
        assertEquals(1, post.getVote_info().getOption().get(2).getOption_cnt());
        assertTrue(post.getLike());
        assertEquals(1, post.getLike_cnt());
    }

    @Test
    public void aPostBelowThePostShowsItsPicturesInItsGrid() {
        // No one signs in here, so the feed under the post is loaded as whatever session earlier
        // steps left.
        PostDetailActivity screen = detail(5001L);
        // loadFeed adds the related posts as rows after the post's own rows.
        screen.getViewModel().loadFeed();
        // The wait ends once a multi-picture row exists, and the loop below then finds its
        // position.
        await(() -> screen.getPostAdapter().getData().stream().anyMatch(row -> row.getItemType() == PostDetailListItemWrapper.TYPE_FEED_MULTI_PICS));
        int row = 0;
        while (screen.getPostAdapter().getData().get(row).getItemType() != PostDetailListItemWrapper.TYPE_FEED_MULTI_PICS) {
            row++;
        }
        androidx.recyclerview.widget.RecyclerView list = screen.getBinding().recyclerView;
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The grid in that row must hold one cell for each picture in the row's img_info.
        androidx.recyclerview.widget.RecyclerView grid = list.getLayoutManager().findViewByPosition(row).findViewById(id("imagesGridView"));
        assertEquals(screen.getPostAdapter().getData().get(row).getItemData().getImg_info().size(), grid.getAdapter().getItemCount());
    }

    @Test
    public void aModeratorMovesPinsStampsAndSuppressesAPost() throws Exception {
        // User 1003 holds the moderator rights checked next.
        signIn("1003");
        PostDetailActivity screen = detail(5001L);
        assertTrue("a moderator may move the post", screen.shortContentDetail.getData().getAuth().getCan_move());
        CommonViewModel common = screen.getCommonViewModel();
        // The title bar's more menu, its Move: the sheet shows the post's board, its board row opens the board picker.
        screen.findViewById(id("rightBtn1")).performClick();
        // Idling commits the more dialog, so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        // ShareDialogAction with kind 6 runs that dialog's Move entry.
        new ShareDialogAction((ShareDialog) screen.getSupportFragmentManager().findFragmentByTag("moreDialog"), 6).invoke();
        ShadowLooper.idleMainLooper();
        // The move sheet must show the post's current board name.
        MoveThreadDialog sheet = (MoveThreadDialog) screen.getSupportFragmentManager().findFragmentByTag("MoveThreadDialog");
        assertEquals("Photography", ((TextView) sheet.requireView().findViewById(id("forumTitle"))).getText().toString());
        // The board row starts SelectForumActivity, and the started intent is read from the
        // application's shadow.
        sheet.requireView().findViewById(id("selForumConstrain")).performClick();
        assertEquals(SelectForumActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The picker's answer, board 2 with topic 12, is handed straight to the sheet's result
        // callback, and that sends the move.
        sheet.getResultCallback().onResult(2, java.util.Collections.singletonList(new Topic(12, "Night Mode", null, false)));
        assertEquals(0, await(common.getMoveResult()).getCode());
        // Stamp type 1 is read back below as the seal named Recommended.
        common.stampThread(5001L, 1);
        assertEquals(0, await(common.getStampResult()).getCode());
        // Suppress true is read back below as suppress status 1.
        common.suppressThread(5001L, true);
        assertEquals(0, await(common.getSuppressResult()).getCode());
        // pinSubmit is a suspend function, so it runs under runBlocking, with the lambda passing
        // on the continuation. The param pins topic 12 for post 5001.
        PinResultModel pin = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                PinSubmitKt.pinSubmit(new PinParam("5001", null, java.util.Collections.singletonList(new TopTopic("12", true, "")), 0L), continuation));
        assertTrue(pin.getData().get(0).isTop());

        // A fresh load checks each change: board 2, topic Night Mode pinned, the post's top flag
        // at 1, the seal name and the suppress status.
        ShortContentDetailModel.Data post = reload(screen);
        assertEquals(2, post.getBoard().get(0).getBoard_id());
        assertEquals("Night Mode", post.getTopics().get(0).getTopic_name());
        assertEquals(Boolean.TRUE, post.getTopics().get(0).is_top());
        assertEquals(1, post.is_top());
        assertEquals("Recommended", post.getSeal_info().getSeal_name());
        assertEquals(1, post.getSuppressStatus());

        // The same view model, now acting for 1002, must have its move refused, so the server
        // checks the mover's rights itself.
        signIn("1002");
        // The earlier move answer is cleared, so the wait sees this one.
        common.getMoveResult().setValue(null);
        common.moveThread(5001L, 3L, new long[0]);
        assertNotEquals("only a moderator moves a post", 0, await(common.getMoveResult()).getCode());
    }

    @Test
    public void aPublishedPostWithAPictureIsFirstInTheFeed() throws Exception {
        // User 1004 publishes, and the new post must be the newest record of the feed.
        signIn("1004");
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
        // A picture goes up first; the post then names the address the stand-in keeps it under.
        File picture = new File(app.getCacheDir(), "pass.png");
        // A 40 by 30 PNG is written to the cache, so the upload has a real file and a known width
        // to check.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As the picture selector's answer (request 9999) hands the screen its pictures.
        screen.getImageAdapter().setData(new java.util.ArrayList<>(java.util.Collections.singletonList(new ImageModel(picture.getPath(),
                picture.getName(), 0L, false, true, 1, false, false, null, null, false, null, 40, 30, 0f, false))));
        // PIC tells the screen's submit that this is a picture post.
        screen.getViewModel().getPublishPostType().setValue(PostContentType.PIC);
        // Ids are looked up by name at run time, the same way the id helper does.
        EditText text = screen.findViewById(app.getResources().getIdentifier("postEditText", "id", app.getPackageName()));
        text.setText("Fresh snow on the pass");
        // The submit click uploads the picture first, and the upload answer must keep the width of
        // 40 that the PNG was written with.
        screen.findViewById(app.getResources().getIdentifier("rightSubmitButton", "id", app.getPackageName())).performClick();
        ImagesUploadModel.Data.Image uploaded = await(screen.getImageViewModel().getUploadResult()).getData().getImage_list().get(0);
        assertEquals(40, uploaded.getWidth());
        // A one-element array lets the polling lambda keep the record it fetched.
        DiscoverListModel.Data.Record[] first = new DiscoverListModel.Data.Record[1];
        await(() -> {
            // The feed is fetched directly through the discover API on each poll until its first
            // record carries this post's text.
            first[0] = call(ApiServices.INSTANCE.getDiscoverApiService().discoverThreads(json("{\"limit\":10,\"sort_type\":0}")))
                    .getData().getRecords().get(0);
            return "Fresh snow on the pass".equals(first[0].getText_content());
        });
        // The record names author 1004 and points at the uploaded address, and that address must
        // serve as many bytes as the local file holds.
        assertEquals("1004", first[0].getAuthor().getAuthor_id());
        assertEquals(uploaded.getUrl(), first[0].getImg_info().get(0).getUrl());
        assertEquals(picture.length(), download(uploaded.getUrl()).length);

        // A video: its upload address first, then the file sent there, then a post that shows it.
        File clip = new File(app.getCacheDir(), "clip.mp4");
        // Twelve bytes are written, and the served video must be that long at the end.
        java.nio.file.Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The media view model comes from the screen's provider, so it is scoped to the publish
        // screen.
        MediaQueryViewModel videos = new ViewModelProvider(screen).get(MediaQueryViewModel.class);
        // The upload answer's view url and cover are then written into a post's video object.
        videos.uploadVideo(new ImageModel(clip.getPath(), clip.getName(), 0L, false, false, 1, true, true, null, null, false, null, 0, 0, 0f, false), screen);
        VideoUploadConfigModel.Data video = await(videos.getVideoUploadResult()).getData();
        // The picture post's publish answer is cleared, so the wait sees this one.
        screen.getViewModel().getPublishResult().setValue(null);
        // publishPost takes its body as a JSON string: announce_type 1, text, and the video's url,
        // cover and title.
        screen.getViewModel().publishPost(new JSONObject().put("text_content", "The pass at dawn").put("announce_type", 1)
                .put("video", new JSONObject().put("url", video.getView_url()).put("cover", video.getVideo_cover()).put("video_title", "Dawn"))
                .toString());
        assertEquals(0, await(screen.getViewModel().getPublishResult()).getCode());
        // The feed is fetched again, and its newest record must show the video's address, which
        // serves the twelve bytes.
        DiscoverListModel.Data.Record shown = call(ApiServices.INSTANCE.getDiscoverApiService()
                .discoverThreads(json("{\"limit\":10,\"sort_type\":0}"))).getData().getRecords().get(0);
        assertEquals(video.getView_url(), shown.getVideo_info().get(0).getUrl());
        assertEquals(12, download(video.getView_url()).length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's format is read from its header, as on a device
    public void aPicturePostEnteredForTheImageryAwardsTakesTheAwardsTopicAndItsEntryIsSent() throws Exception {
        signIn("1004");
        // The app config, as the splash fetches it, holds the awards' switch.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AppConfigRequestKt.fetchAppConfig(continuation));
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
        File picture = new File(app.getCacheDir(), "sunset.jpg");
        // The JPEG comes from the test's class-path resources. Files.copy throws if the target
        // already exists, so this name must be free in the cache.
        java.nio.file.Files.copy(getClass().getResourceAsStream("gallery/sunset.jpg"), picture.toPath());
        screen.getImageAdapter().setData(new java.util.ArrayList<>(java.util.Collections.singletonList(new ImageModel(picture.getPath(),
                picture.getName(), 0L, false, true, 1, false, false, null, null, false, null, 0, 0, 0f, false))));
        // The awards' theme is in and the picture makes the switch usable; the terms dialog's submit turns it on.
        await(() -> screen.getImageryAwardsViewModel().getSelectedIndex() == 7 && screen.getBinding().awardsSwitchView.getSwitchEnable());
        // With the switch on, the submit should give the post the awards' topic.
        screen.setSwitchStatus(true);
        ((EditText) screen.findViewById(id("postEditText"))).setText("Golden hour at the pier");
        // The submit publishes the post, and the screen finishes once the answer arrives.
        screen.findViewById(id("rightSubmitButton")).performClick();
        await(screen::isFinishing);
        // The feed's newest record must carry this text, with the awards' topic as its first
        // topic.
        DiscoverListModel.Data.Record first = call(ApiServices.INSTANCE.getDiscoverApiService()
                .discoverThreads(json("{\"limit\":10,\"sort_type\":0}"))).getData().getRecords().get(0);
        assertEquals("Golden hour at the pier", first.getText_content());
        assertEquals("Sunset", first.getTopics().get(0).getTopic_name());
        // The main screen sends the entry that the screen kept (at its start and on SubmitImageryEvent).
        screen.getImageryAwardsViewModel().checkSubMitImageryInfo();
        // The theme info's work count turning to 1 shows that the entry reached the server.
        await(() -> call(ApiServices.INSTANCE.getImageryAwardsApiService().getThemeInfo()).getEventInfo().getWork() == 1);
    }

    @Test
    public void theAwardsResultPagesSubmitSendsTheEntryWithItsDescription() throws Exception {
        signIn("1004");
        // The publish screen kept the entry: its picture uploaded under the theme (saveImageryUploadInfo).
        com.mi.global.bbslib.commonbiz.model.PhotoInfo photo = new com.mi.global.bbslib.commonbiz.model.PhotoInfo("sunset.jpg", "landscape", 7, 0L, 480, 640, 0, 0, null);
        // saveImageryUploadInfo is a suspend function, run here under runBlocking for theme 7 with
        // one uploaded picture.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> com.mi.global.bbslib.postdetail.ui.SaveImageryUploadInfoKt.saveImageryUploadInfo("", 7,
                java.util.Collections.singletonList(new com.mi.global.bbslib.commonbiz.model.UploadResult(new com.mi.global.bbslib.commonbiz.model.ImageInfo("/sunset.jpg", "sunset.jpg"),
                        new com.mi.global.bbslib.commonbiz.model.UploadPhotoInfoModel(0, null, null, photo))), continuation));
        // The page is built with no extras, so the entry it sends must come from what
        // saveImageryUploadInfo kept.
        com.mi.global.bbslib.postdetail.ui.PublishImageryAwardsActivity page = Robolectric.buildActivity(com.mi.global.bbslib.postdetail.ui.PublishImageryAwardsActivity.class).setup().get();
        // The description typed here goes with the entry.
        page.getBinding().contentEdit.setText("The pier at dusk");
        page.getBinding().submitButton.performClick();
        // The entry's answer closes the page (PublishAwardsHandler kind 2).
        await(page::isFinishing);
        // The theme's work count of 1 confirms that the server took the entry.
        await(() -> call(ApiServices.INSTANCE.getImageryAwardsApiService().getThemeInfo()).getEventInfo().getWork() == 1);
    }

    @Test
    public void anEditedPicturePostKeepsItsPicture() {
        signIn("1002");
        // A fresh view model loads post 5007 for 1002, which provides the JSON the editor reads.
        CommentListViewModel2 detail = new CommentListViewModel2(app);
        detail.loadPostDetail(5007L, false);
        ShortContentDetailModel.Data post = await(detail.getDetailResult()).getData();
        // As the more menu's Edit keeps the post for the editor.
        com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper.INSTANCE.savePostDetail(
                com.tencent.mmkv.MMKV.defaultMMKV(), new com.google.gson.Gson().toJson(post));
        // isEdit true makes the screen open the post saved in MMKV rather than a blank one.
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("isEdit", true)).setup().get();
        await(screen.getViewModel().getEventConfig()); // the post's event (its loading dialog) first
        // The submit goes with nothing changed, so the post's picture must come through the edit
        // untouched.
        screen.findViewById(id("rightSubmitButton")).performClick();
        assertEquals(0, await(screen.getViewModel().getEditResult()).getCode());
        // A second fresh load must show the same first picture url as before the edit.
        CommentListViewModel2 edited = new CommentListViewModel2(app);
        edited.loadPostDetail(5007L, false);
        assertEquals(post.getImg_info().get(0).getUrl(), await(edited.getDetailResult()).getData().getImg_info().get(0).getUrl());
    }

    @Test
    public void anEditedPostsTopicsStandSideBySideOnItsDetail() {
        signIn("1002");
        CommentListViewModel2 detail = new CommentListViewModel2(app);
        detail.loadPostDetail(5007L, false);
        // The loaded post is saved as JSON in the default MMKV store, where the editor in edit
        // mode reads it.
        com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper.INSTANCE.savePostDetail(
                com.tencent.mmkv.MMKV.defaultMMKV(), new com.google.gson.Gson().toJson(await(detail.getDetailResult()).getData()));
        PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("isEdit", true)).setup().get();
        // Once the event's form is in, the topic row opens the event's relation-topic screen, which answers
        // with the post's topic and another.
        await(() -> renovation.PublishRenovationKt.isRenovationEvent(editor));
        // A tap on the topic row starts the topic screen, and the next wait catches its intent.
        editor.findViewById(id("topicLayout")).performClick();
        // A one-element array lets the polling lambda keep the intent it found.
        Intent[] asked = new Intent[1];
        await(() -> (asked[0] = Shadows.shadowOf(editor).getNextStartedActivity()) != null);
        // Two topic records, 12 and 11, are built by hand in the shape the topic screen answers
        // with.
        java.util.ArrayList<TopicSearchResultModel.Data.Record> picked = new java.util.ArrayList<>();
        for (String[] topic : new String[][] {{"12", "Night Mode"}, {"11", "Sunset"}}) {
            TopicSearchResultModel.Data.Record record = new TopicSearchResultModel.Data.Record();
            record.setTopic_id(Integer.parseInt(topic[0]));
            record.setTopic_name(topic[1]);
            picked.add(record);
        }
        // The answer is delivered through the shadow as RESULT_OK with the records under data, so
        // the editor's result handling runs as if the topic screen had closed.
        Shadows.shadowOf(editor).receiveResult(asked[0], android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data", picked));
        // The edit is sent with both topics and must answer code 0.
        editor.findViewById(id("rightSubmitButton")).performClick();
        assertEquals(0, await(editor.getViewModel().getEditResult()).getCode());

        PostDetailActivity screen = detail(5007L);
        // The loop below walks to the first row of item type 6, which holds the post's topic tags.
        await(() -> screen.getPostAdapter().getData().stream().anyMatch(row -> row.getItemType() == 6));
        int row = 0;
        while (screen.getPostAdapter().getData().get(row).getItemType() != 6) {
            row++;
        }
        // As for the picture grid, the list is measured and laid out by hand so the scrolled-to
        // row gets a view.
        androidx.recyclerview.widget.RecyclerView list = screen.getBinding().recyclerView;
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View tags = list.getLayoutManager().findViewByPosition(row);
        // Both topic names must be text views inside that one row.
        assertNotNull(textView(tags, "Night Mode"));
        assertNotNull("the added topic shows beside the first", textView(tags, "Sunset"));
    }

    @Test
    public void aLinkOnThePublishScreenShowsItsCardAndGoesWithThePost() throws Exception {
        signIn("1002");
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
        // As the add-link dialog hands the screen its address: the card shows the linked post.
        screen.getViewModel().getNowUrl().setValue("https://new.c.mi.com/global/post/5001");
        // The link card arrives on eventState, which is cast to LinkResultModel so its title can
        // be checked.
        com.mi.global.bbslib.commonbiz.model.LinkResultModel card =
                (com.mi.global.bbslib.commonbiz.model.LinkResultModel) await(screen.getViewModel().getEventState());
        assertEquals("Golden hour at the harbour", card.getData().getTitle());
        EditText text = screen.findViewById(app.getResources().getIdentifier("postEditText", "id", app.getPackageName()));
        text.setText("Worth a look");
        screen.findViewById(app.getResources().getIdentifier("rightSubmitButton", "id", app.getPackageName())).performClick();
        // The publish answer's aid is the id of the new post.
        long aid = await(screen.getViewModel().getPublishResult()).getData().getAid();
        // A fresh load of that post must list the linked address as its first link.
        CommentListViewModel2 detail = new CommentListViewModel2(app);
        detail.loadPostDetail(aid, false);
        assertEquals("https://new.c.mi.com/global/post/5001", await(detail.getDetailResult()).getData().getLinks().get(0).getUrl());
    }

    @Test
    public void aPostsHttpsLinkOpensThePost() {
        // As the splash hands the link of a host it accepts on to the post screen, on the global site (an earlier test may have left another).
        com.mi.global.bbslib.commonbiz.utils.AppSettings.locale = "global";
        // ARouter keeps the application that an earlier test in this JVM started it with: it starts again with this one.
        com.alibaba.android.arouter.launcher.ARouter.openDebug();
        // destroy clears ARouter's state, so the init that follows binds it to this test's
        // application.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
        com.alibaba.android.arouter.launcher.ARouter.init(app);
        // A VIEW intent with a post link is given to PostDetailActivity. The screen must start a
        // PostDetailActivity whose aid is the number at the end of the link's path.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://new.c.mi.com/global/post/5004"));
        Robolectric.buildActivity(PostDetailActivity.class, link).setup();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5004L, opened.getLongExtra("aid", 0L));
    }

    @Test
    public void aGrowthLevelsPageListsWhatItUnlocksAndTheDaysTasks() {
        // User 1001 opens the growth levels page.
        signIn("1001");
        com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity screen =
                Robolectric.buildActivity(com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity.class).setup().get();
        // The level page's own view model, as each level's page asks for it.
        com.mi.global.bbslib.commonbiz.viewmodel.SelectRepoViewModel level =
                new ViewModelProvider(screen).get(com.mi.global.bbslib.commonbiz.viewmodel.SelectRepoViewModel.class);
        // Asks for level 6's tasks. The answer comes on resultData as a plain Object and is cast.
        level.getLevelTasks(6);
        com.mi.global.bbslib.commonbiz.model.LevelTasksModel.Data page =
                (com.mi.global.bbslib.commonbiz.model.LevelTasksModel.Data) await(level.getResultData());
        // Page 6 must list its growth tasks and nine privileges.
        assertEquals(6, page.getPage().getPageNo());
        assertEquals("Nickname pendant", page.getGrowth_tasks().get(0).getTitle());
        assertEquals(9, page.getPrivileges().size());
        // The user's level page (level 5) shows the user's points of the next level's.
        List<com.mi.global.bbslib.postdetail.ui.growth.LevelDetailsFragment> pages = screen.getItems();
        // There must be eight level pages. The fifth (index 4) is level 5, and its binding exists
        // only once its view is created, hence the null check before reading its text.
        await(() -> pages.size() == 8 && pages.get(4).getBinding() != null
                && pages.get(4).getBinding().textPointNeed.getText().toString().equals("/600"));
        assertEquals("0", pages.get(4).getBinding().textPoint.getText().toString());
    }

    @Test
    public void aUserReportedFromTheReportPageIsKept() {
        // User 1003 reports user 1002, who is named by the userId extra.
        signIn("1003");
        com.mi.global.bbslib.postdetail.ui.ReportActivity screen = Robolectric.buildActivity(
                com.mi.global.bbslib.postdetail.ui.ReportActivity.class, new Intent().putExtra("userId", "1002")).setup().get();
        // As a tap on the second reason does (MultiActionClickListener kind 6): it enables the submit.
        screen.adapter.setSelectedPosition(1);
        screen.adapter.getOnItemSelected().invoke(1);
        // The submit button must be enabled by the selection alone before it is clicked.
        View submit = screen.findViewById(id("rightSubmitButton"));
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The report's answer arrives on reportError, and code 0 there means the report was kept.
        assertEquals(0, await(screen.getCommonViewModel().getReportError()).getCode());
    }

    @Test
    public void aCommentsRepliesPageListsItsReplies() {
        // A comment item with aid 5001, id 9002 and reply_cnt 2 is built from JSON and passed as
        // the commentItem extra, so the page loads that comment's replies.
        CommentListModel.Data.CommentItem comment = new com.google.gson.Gson().fromJson(
                "{\"aid\":5001,\"comment_id\":\"9002\",\"reply_cnt\":2}", CommentListModel.Data.CommentItem.class);
        com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity screen = Robolectric.buildActivity(
                com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity.class, new Intent().putExtra("commentItem", comment)).setup().get();
        // The page must list the two replies.
        await(() -> screen.getReplyViewModel().getReplyListData().getValue() != null
                && screen.getReplyViewModel().getReplyListData().getValue().getData().getList().size() == 2);
    }

    @Test
    public void aVideosCommentsPageListsItsComments() {
        // The page takes its post as a JSON string extra shaped like a server answer, with code 0
        // and data naming aid 5001.
        com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity screen = Robolectric.buildActivity(
                com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity.class,
                new Intent().putExtra("jsonIntentData", "{\"code\":0,\"data\":{\"aid\":5001}}")).setup().get();
        // The comments page must fill its adapter with the post's two comments.
        await(() -> screen.getCommentAdapter().getData().size() == 2);
    }

    @Test
    public void aPostReportedWithAReasonIsKept() {
        signIn("1002");
        com.mi.global.bbslib.postdetail.ui.ReportPostActivity reasons = Robolectric.buildActivity(
                com.mi.global.bbslib.postdetail.ui.ReportPostActivity.class, new Intent().putExtra("aid", 5003L)).setup().get();
        // Reason 0 is selected and its callback run, the two steps a tap on it performs.
        reasons.adapter.setSelectedPosition(0);
        reasons.adapter.getOnSelected().invoke(0);
        // The title bar's submit starts the next form for a result.
        reasons.getBinding().pageTitleBar.getRightSubmitButton().performClick();
        Intent[] next = new Intent[1];
        await(() -> { // the screens started before (the sign-in's) are passed over
            org.robolectric.shadows.ShadowActivity.IntentForResult started = Shadows.shadowOf(reasons).getNextStartedActivityForResult();
            next[0] = started == null ? null : started.intent;
            // Each poll takes the next started intent, so intents started earlier are used up
            // until the feedback form's intent comes out.
            return next[0] != null && next[0].getComponent() != null && next[0].getComponent().getClassName().endsWith("PostFeedbackActivity");
        });
        // The form is built from that intent and must carry aid 5003.
        com.mi.global.bbslib.postdetail.ui.PostFeedbackActivity form =
                Robolectric.buildActivity(com.mi.global.bbslib.postdetail.ui.PostFeedbackActivity.class, next[0]).setup().get();
        assertEquals(5003L, form.aid);
        // The first DSA category for the form's action type becomes the chosen reason.
        form.getFeedbackViewModel().getSelectedReason().setValue(
                com.mi.global.bbslib.commonbiz.model.ContentReason.Companion.getDsaCategories(form.actionType).get(0));
        form.setSubmitted(true);
        // Name, contact and description are typed into the form's three fields.
        form.getBinding().extraEdit.setText("Bo");
        form.getBinding().titleText.setText("bo@mail.example");
        form.getBinding().contentEdit.setText("An advert for a shop.");
        form.getBinding().titleBar.getRightSubmitButton().performClick();
        // The report answer comes through the form's CommentPostViewModel, taken from its provider
        // so it is the instance the form used.
        assertEquals(0, ((com.mi.global.bbslib.commonbiz.model.ReportResultModel) await(new ViewModelProvider(form)
                .get(com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel.class).getReportResultData())).getCode());
    }

    @Test
    public void aPublishedThreadIsFirstInTheFeed() throws Exception {
        // User 1004 publishes a titled thread.
        signIn("1004");
        com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity screen =
                Robolectric.buildActivity(com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity.class, new Intent()).setup().get();
        // The editor shows its page, which ships with the app.
        String page = org.robolectric.Shadows.shadowOf(screen.getBinding().richEditor).getLastLoadedUrl();
        // The asset path is the loaded url with its android_asset prefix removed, and open throws
        // if the page is not in the app's assets.
        screen.getAssets().open(page.replace("file:///android_asset/", "")).close();
        // The editor's script hands back the contents and the cover, as after the Post button's title check.
        new com.mi.global.bbslib.postdetail.ui.ThreadPublishCallback(screen, "{\"ops\":[{\"insert\":\"Keep it between 20 and 80 percent.\\n\"}]}",
                "Battery care in five steps", 0).onReceiveValue("");
        // The callback carries the editor's delta JSON and the title, and onReceiveValue sends the
        // thread; its answer lands on the poll view model.
        assertEquals(0, await(screen.getPollViewModel().getPublishResult()).getCode());
        DiscoverListModel.Data.Record first = call(ApiServices.INSTANCE.getDiscoverApiService()
                .discoverThreads(json("{\"limit\":10,\"sort_type\":0}"))).getData().getRecords().get(0);
        // The newest feed record must carry the thread's title.
        assertEquals("Battery care in five steps", first.getTitle());
    }

    @Test
    public void theTopicsPageListsTheTopics() {
        com.mi.global.bbslib.postdetail.ui.TopicListActivity screen =
                Robolectric.buildActivity(com.mi.global.bbslib.postdetail.ui.TopicListActivity.class).setup().get();
        // The topic list must fill with five topics.
        await(() -> screen.getAdapter().getData().size() == 5);
    }

    @Test
    public void aTopicSearchFindsTheTopic() {
        com.mi.global.bbslib.postdetail.ui.SearchTopicActivity screen =
                Robolectric.buildActivity(com.mi.global.bbslib.postdetail.ui.SearchTopicActivity.class).setup().get();
        ((com.mi.global.bbslib.commonui.CommonSearchEditText) screen.getBinding().cancelSearchBar.secondView).getInput().setText("Night");
        // The looper's clock is advanced by one second, so delayed work posted by the typed input
        // runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // A topic named Night Mode must then be among the results.
        await(() -> screen.getTopicAdapter().getItems().stream().anyMatch(topic -> "Night Mode".equals(topic.getTopic_name())));
    }

    @Test
    public void aCommentOnAProposalShowsUnderIt() throws Exception {
        // User 1002 comments on proposal 8001.
        signIn("1002");
        com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity screen = Robolectric.buildActivity(
                com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity.class, new Intent().putExtra("proposal_id", 8001L)).setup().get();
        // The proposal's info must be in before the comment is sent, so the comment joins a loaded
        // page.
        await(() -> screen.getProposalViewModel().getProposalInfo().getValue() != null);
        // The handler with kind 0 sends the text as a comment on the proposal, with an empty
        // picture list.
        new com.mi.global.bbslib.postdetail.ui.AbsCommentsActivityHandler(screen, 0).invoke(new JSONObject().put("text", "+1 for this"),
                java.util.Collections.emptyList(), false);
        // The new comment must show among the view model's items as a comment model without
        // pictures.
        await(() -> screen.getProposalViewModel().getItems().stream().anyMatch(item -> item instanceof com.mi.global.bbslib.commonbiz.model.NoPicCommentModel
                && "+1 for this".equals(((com.mi.global.bbslib.commonbiz.model.NoPicCommentModel) item).getCommentItem().getComment_text())));
    }

    @Test
    public void theGrowthTasksPageListsTheDaysTasks() {
        // User 1001's growth task page must list nine tasks.
        signIn("1001");
        com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivity screen =
                Robolectric.buildActivity(com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivity.class).setup().get();
        await(() -> screen.getAdapter().getData().size() == 9);
    }

    @Test
    public void aLikeOnAPhotosPageCounts() {
        // The cached record says liked, with zero likes, and the screen receives only the cache
        // key.
        DiscoverListModel.Data.Record record = new com.google.gson.Gson().fromJson("{\"aid\":5003,\"like_cnt\":0,\"like\":true}", DiscoverListModel.Data.Record.class);
        // cacheRecord returns the key that the screen's record extra takes.
        String key = com.mi.global.bbslib.commonbiz.utils.RecordCache.cacheRecord(record);
        com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity screen = Robolectric.buildActivity(
                com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity.class, new Intent().putExtra("record", key)).setup().get();
        // Sign-in comes after the screen is built. The wait shows the screen then replaces the
        // cached like flag with 1002's own, which is false.
        signIn("1002");
        await(() -> !screen.getRecord().getLike());
        // A tap on likeText sends the like, and waiting on thumbResult holds until the server has
        // answered.
        screen.findViewById(id("likeText")).performClick();
        await(screen.getCommonViewModel().getThumbResult());
        // A fresh load of post 5003 must now show it as liked.
        CommentListViewModel2 post = new CommentListViewModel2(app);
        post.loadPostDetail(5003L, false);
        assertTrue(await(post.getDetailResult()).getData().getLike());
    }

    @Test
    public void aShareFromAPhotosPageCounts() throws Exception {
        CommentListViewModel2 post = new CommentListViewModel2(app);
        post.loadPostDetail(5003L, false);
        // The post's loaded detail is turned into a record by RecordConverter and cached, and the
        // screen receives the key.
        String key = com.mi.global.bbslib.commonbiz.utils.RecordCache.cacheRecord(
                com.mi.global.bbslib.commonbiz.RecordConverter.detailToRecord(await(post.getDetailResult()).getData()));
        com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity screen = Robolectric.buildActivity(
                com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity.class, new Intent().putExtra("record", key)).setup().get();
        // secondImage opens the share sheet.
        screen.findViewById(id("secondImage")).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("shareDialog") != null);
        // The sheet's decor view is searched for the Copy label, and its parent is the clickable
        // item.
        View sheet = ((ShareDialog) screen.getSupportFragmentManager().findFragmentByTag("shareDialog")).requireDialog().getWindow().getDecorView();
        await(() -> textView(sheet, "Copy") != null);
        ((View) textView(sheet, "Copy").getParent()).performClick();
        // shares reads the post's share count from the server, and the copy must count as one
        // share.
        await(() -> shares("5003") == 1);
    }

    @Test
    public void aShareFromAPostsTitleBarCounts() {
        PostDetailActivity screen = detail(5012L);
        // rightBtn3 in the title bar opens the same share sheet for a post.
        screen.findViewById(id("rightBtn3")).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("shareDialog") != null);
        View sheet = ((ShareDialog) screen.getSupportFragmentManager().findFragmentByTag("shareDialog")).requireDialog().getWindow().getDecorView();
        await(() -> textView(sheet, "Copy") != null);
        ((View) textView(sheet, "Copy").getParent()).performClick();
        await(() -> shares("5012") == 1);
    }

    @Test
    public void aPostHiddenFromItsMoreMenuLeavesTheLists() {
        // User 1001 hides post 5012.
        signIn("1001");
        PostDetailActivity screen = detail(5012L);
        List<Object> heard = new java.util.ArrayList<>();
        // A java.util.Observer on FeedEvents records every item sent to the lists, and it is
        // removed again once the success toast has shown.
        java.util.Observer lists = (events, item) -> heard.add(item);
        feed.FeedEvents.getInstance().addObserver(lists);
        // The more menu is opened and searched for the hide label, and that label's parent is the
        // clickable item.
        screen.findViewById(id("rightBtn1")).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("moreDialog") != null);
        View menu = ((ShareDialog) screen.getSupportFragmentManager().findFragmentByTag("moreDialog")).requireDialog().getWindow().getDecorView();
        String hide = app.getString(com.mi.global.bbslib.commonui.StringResourceIds.str_hide);
        await(() -> textView(menu, hide) != null);
        ((View) textView(menu, hide).getParent()).performClick();
        // Idling brings up the confirm dialog, whose button carries the same hide label.
        ShadowLooper.idleMainLooper();
        textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), hide).performClick();
        await(() -> ShadowToast.showedToast(app.getString(com.mi.global.bbslib.commonui.StringResourceIds.str_content_hidden_success)));
        feed.FeedEvents.getInstance().deleteObserver(lists);
        // The first item sent to the lists must name post 5012 with type 0.
        assertEquals(5012L, ((feed.FeedListItem) heard.get(0)).getAid());
        assertEquals(0, ((feed.FeedListItem) heard.get(0)).getType());
    }

    @Test
    public void aFirstStampToastsAndReplacingAStampAsksFirst() {
        // User 1003 stamps post 5003 twice.
        signIn("1003");
        PostDetailActivity screen = detail(5003L);
        stamp(screen, "Solved");
        await(() -> ShadowToast.showedToast(app.getString(com.mi.global.bbslib.commonui.StringResourceIds.str_stamp_successd)));
        // The detail must hold the first seal before the second stamp, so that second stamp
        // replaces it.
        await(() -> screen.shortContentDetail.getData().getSeal_info() != null);
        // Replacing a stamp must first show a dialog titled with the stamp-dialog string instead
        // of stamping at once.
        stamp(screen, "Recommended");
        String ask = app.getString(com.mi.global.bbslib.commonui.StringResourceIds.str_stamp_dialog_title);
        assertNotNull(textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ask));
    }

    /** The more menu's Stamp, then the stamp picker's STAMP and its Stamp button. */
    private void stamp(PostDetailActivity screen, String stamp) {
        screen.findViewById(id("rightBtn1")).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("moreDialog") != null);
        View menu = ((ShareDialog) screen.getSupportFragmentManager().findFragmentByTag("moreDialog")).requireDialog().getWindow().getDecorView();
        String label = app.getString(com.mi.global.bbslib.commonui.StringResourceIds.str_stamp);
        await(() -> textView(menu, label) != null);
        ((View) textView(menu, label).getParent()).performClick();
        // The stamp picker is shown under the tag DeletePostReasonDialog.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("DeletePostReasonDialog") != null);
        View picker = ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DeletePostReasonDialog")).requireDialog().getWindow().getDecorView();
        await(() -> textView(picker, stamp) != null);
        // The stamp's name is ticked, and then the picker's stamp-up button sends it.
        textView(picker, stamp).performClick();
        textView(picker, app.getString(com.mi.global.bbslib.commonui.StringResourceIds.str_stamp_up)).performClick();
    }

    /** The post's share_cnt as the stand-in's post detail (text/info) answers it. */
    private static int shares(String aid) {
        try {
            // The detail answer is fetched with download and parsed with org.json.
            return new JSONObject(new String(download("https://sgp-api.shop.example/bbs/api/global/text/info?aid=" + aid)))
                    .getJSONObject("data").getInt("share_cnt");
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so await lambdas can call this without
            // handling a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aVideoPickedInTheVideoSelectorComesBackToBeUploaded() throws Exception {
        // DeviceGallery.install fills the media that the picker queries, and the picker must list
        // one video.
        DeviceGallery.install();
        com.mi.global.bbslib.selector.ui.VideoSelectorActivity picker =
                Robolectric.buildActivity(com.mi.global.bbslib.selector.ui.VideoSelectorActivity.class).setup().get();
        await(() -> picker.getVideoAdapter().getValue().getVideos().size() == 1);
        // Idling lays out the list, so findViewById finds the first row's checkbox.
        ShadowLooper.idleMainLooper();
        picker.findViewById(id("itemCheckbox")).performClick();
        picker.findViewById(id("rightSubmitButton")).performClick();
        // The picked model comes back as the data extra of the result intent.
        ImageModel video = Shadows.shadowOf(picker).getResultIntent().getParcelableExtra("data");
        assertTrue("a device's video is sent up before its post", video.isVideo() && video.isUploadAVideo());
    }

    @Test
    public void aPickedVideoStaysCheckedWhenItsRowIsBoundAgain() throws Exception {
        DeviceGallery.install();
        com.mi.global.bbslib.selector.ui.VideoSelectorActivity picker =
                Robolectric.buildActivity(com.mi.global.bbslib.selector.ui.VideoSelectorActivity.class).setup().get();
        await(() -> picker.getVideoAdapter().getValue().getVideos().size() == 1);
        ShadowLooper.idleMainLooper();
        picker.findViewById(id("itemCheckbox")).performClick();
        // As when the row scrolls off and back: the same holder is bound again in full.
        com.chad.library.adapter.base2.viewholder.BaseViewHolder row = (com.chad.library.adapter.base2.viewholder.BaseViewHolder)
                ((androidx.recyclerview.widget.RecyclerView) picker.findViewById(id("rv"))).findViewHolderForAdapterPosition(0);
        // onBindViewHolder is called by hand on the same holder at position 0, which is a full
        // rebind of that row.
        picker.getVideoAdapter().getValue().onBindViewHolder(row, 0);
        // The checkbox must come out of the rebind still checked.
        assertTrue(((android.widget.CheckBox) row.getView(id("itemCheckbox"))).isChecked());
    }

    @Test
    public void aPictureCellBoundWhereAVideoWasShowsNoPlayButton() {
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
        com.mi.global.bbslib.postdetail.adapter.PublishMediaAdapter grid = screen.getImageAdapter();
        // A cell of view type 1 is created on the screen's grid, and the first model is bound into
        // it.
        grid.setData(new java.util.ArrayList<>(List.of(new ImageModel("", "", 0L, false, false, 1, true, false, null, null, false, null, 0, 0, 0f, false))));
        com.chad.library.adapter.base2.viewholder.BaseViewHolder cell = grid.createViewHolder(screen.getBinding().dragRecyclerView, 1);
        grid.bindViewHolder(cell, 0);
        // The video removed and a picture added: the recycled cell shows the picture.
        grid.setData(new java.util.ArrayList<>(List.of(new ImageModel("/sdcard/DCIM/a.png", "a.png", 0L, false, true, 1, false, false, null, null, false, null, 0, 0, 0f, false))));
        // The same cell is bound again with a picture at position 0. Its play button must be gone,
        // so a bind resets what the earlier bind showed.
        grid.bindViewHolder(cell, 0);
        assertEquals(View.GONE, cell.getView(id("postShortContentPlayBtn")).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures' format is read from their headers, as on a device
    public void aPickPastTheImageSelectorsMaxIsRefusedWithItsHint() throws Exception {
        DeviceGallery.install();
        // paramMaxCount 3 caps the picks. The adapter shows five items, and cell 0 is not tapped
        // below.
        com.mi.global.bbslib.selector.ui.ImageSelectorActivity picker = Robolectric.buildActivity(com.mi.global.bbslib.selector.ui.ImageSelectorActivity.class,
                new Intent(app, com.mi.global.bbslib.selector.ui.ImageSelectorActivity.class).putExtra("paramMaxCount", 3)).setup().get();
        await(() -> picker.getAdapter().getItemCount() == 5);
        ShadowLooper.idleMainLooper();
        // Cells 1 to 4 are tapped, which is four picks against a maximum of three.
        for (int cell = 1; cell <= 4; cell++) {
            picker.getBinding().rv.getChildAt(cell).findViewById(id("checkboxContainer")).performClick();
        }
        // The fourth pick is refused with the max hint, and the count stays at 3.
        assertTrue(ShadowToast.showedToast(app.getString(com.mi.global.bbslib.commonui.StringResourceIds.max_image_selected_hint)));
        assertEquals(3, picker.getSelectedCount());
    }

    private int id(String name) {
        // Looks an id up by its name in the app's package. getIdentifier returns 0 when no id has
        // that name.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static byte[] download(String url) throws java.io.IOException {
        // A new OkHttpClient fetches the url apart from ApiServices. try-with-resources closes the
        // response after its body has been read.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return served.body().bytes();
        }
    }

    @Test
    public void aCreatedTopicHasItsPageTopicsCountTheirPostsAndAnEventOffersItsTopics() throws Exception {
        // User 1005 creates a topic.
        signIn("1005");
        TopicSearchViewModel topics = new TopicSearchViewModel(app, new NetworkHolder3(ApiServices.INSTANCE));
        // createTopic answers on searchData, so the result is cast to its model.
        topics.createTopic("csrf", "Street food");
        CreateTopicResultModel created = (CreateTopicResultModel) await(topics.getSearchData());
        assertEquals(0, created.getCode());

        TopicDetailViewModel detail = new TopicDetailViewModel(app, new PostRepository(ApiServices.INSTANCE));
        detail.loadTopicInfo(created.getData().getId());
        // The new topic's page must carry its name and zero posts.
        TopicDetailInfoModel page = await(detail.getLatestList());
        assertEquals("Street food", page.getData().getTopic_name());
        assertEquals(0, page.getData().getAnnounce_cnt());
        // The answer is cleared, so the next wait sees topic 11's answer.
        detail.getLatestList().setValue(null);
        detail.loadTopicInfo(11);
        // Topic 11 must count five posts.
        assertEquals(5, await(detail.getLatestList()).getData().getAnnounce_cnt());

        // The topics a post in an event's page may take (the relation-topic screen's list).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadEventDataKt.LoadEventData(topics, 61, continuation));
        // LoadEventData for event 61 puts the topics it offers on resultData: three, the third
        // named Travel.
        List<TopicSearchResultModel.Data.Record> offered = await(topics.getResultData());
        assertEquals(3, offered.size());
        assertEquals("Travel", offered.get(2).getTopic_name());
    }

    @Test
    public void aBodySubmittedWithATokenHandsOnTheServersAnswer() throws Exception {
        CommentPostViewModel comments = new CommentPostViewModel(app, new PostRepository(ApiServices.INSTANCE));
        // SubmitBodyWithToken is a suspend function, run with an empty token and an empty JSON
        // body.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                SubmitBodyWithTokenKt.SubmitBodyWithToken(comments, "", json("{}"), continuation));
        // Whatever the server answers must land on deleteResultData as a BasicModel.
        assertTrue(comments.getDeleteResultData().getValue() instanceof BasicModel);
    }

    @Test
    public void topicsChosenForAPostAreAskedForTheirEvent() {
        TopicSearchViewModel topics = new TopicSearchViewModel(app, new NetworkHolder3(ApiServices.INSTANCE));
        TopicSearchResultModel.Data.Record sunset = new TopicSearchResultModel.Data.Record();
        sunset.setTopic_id(11);
        // Topic 11 is chosen for a post, and the server's answer on postsData must name event 61.
        topics.submitTopicIds("1", java.util.Collections.singletonList(sunset));
        assertEquals(61, ((com.mi.global.bbslib.commonbiz.model.RenovationResultModel) await(topics.getPostsData())).getData().getId());
    }

    @Test
    public void aModeratorsProposalJoinsItsBoardsList() {
        // User 1003 makes a proposal from post 5008.
        signIn("1003");
        PagedListViewModel2 proposals = new PagedListViewModel2(app, new RequestBodyBuilder(ApiServices.INSTANCE));
        proposals.prepareMark(5008L, "Show the battery health in settings");
        // The creation answer comes on stateData and must have code 0.
        ProposalCreateResult created = (ProposalCreateResult) await(proposals.getStateData());
        assertEquals(0, created.getCode());

        // reload(1, 4) lists the board's proposals: two rows, the new one first.
        proposals.reload(1, 4);
        List<ProposalRecordDiffModel> rows = await(proposals.getListData());
        assertEquals(2, rows.size());
        assertEquals("Show the battery health in settings", rows.get(0).getRecord().getContent());
    }

    @Test
    public void anEventSignUpIsAmongItsApplicantsOnce() throws Exception {
        signIn("1002");
        ActivityViewModel event = new ActivityViewModel(app);
        // The sign-up form is a JSON array of single-field objects.
        JSONArray form = new JSONArray().put(new JSONObject().put("Name", "Bo")).put(new JSONObject().put("Email", "bo@mail.example"));
        // launchWithLoading runs the suspend registration for event 5018 with an empty token.
        event.launchWithLoading(SubmitRegistrationCoroutineKt.SubmitRegistrationCoroutine(event, 5018L, "", form, null));
        assertEquals(0, await(event.getSubmitResult()).getCode());
        // The event must then have two applicants.
        event.loadEventUsers(5018L);
        assertEquals(2, await(event.getEventUsers()).size());

        // The first answer is cleared, so the wait sees the repeat's answer.
        event.getSubmitResult().setValue(null);
        event.launchWithLoading(SubmitRegistrationCoroutineKt.SubmitRegistrationCoroutine(event, 5018L, "", form, null));
        // The same form sent again must come back with a non-zero code.
        assertNotEquals("a second sign-up is refused", 0, await(event.getSubmitResult()).getCode());
    }

    @Test
    public void aLikeCountsForTodaysLikeTask() throws Exception {
        // User 1002 likes post 5003 through thumbPost.
        signIn("1002");
        CommentListViewModel2 post = new CommentListViewModel2(app);
        post.thumbPost(json("{\"aid\":5003,\"action\":true}"));
        assertEquals(0, await(post.getThumbResult()).getCode());

        TaskViewModel tasks = new TaskViewModel(app, new NetworkRepo3(ApiServices.INSTANCE));
        // LoadTasksBlock runs through request, and the task list comes back on taskData.
        tasks.request(new LoadTasksBlock(tasks, null));
        @SuppressWarnings("unchecked")
        List<GrowthTaskModel.Data.ListBean> list = (List<GrowthTaskModel.Data.ListBean>) await(tasks.getTaskData());
        for (GrowthTaskModel.Data.ListBean task : list) {
            // After that like, only task 4 may be finished; every other task must read 0.
            assertEquals("task " + task.getTask_id(), task.getTask_id() == 4 ? 1 : 0, task.getFinish());
        }
    }

    @Test
    public void aSearchFindsPostsAndUsersAndBecomesAHotWord() {
        ThreadListViewModel search = new ThreadListViewModel(app, new NetworkRepository4(ApiServices.INSTANCE));
        // The keyword is URL-encoded before it is set, since it goes into the request that way.
        search.setSearchKeyword(CommonUtils.encodeForUrl("harbour"));
        search.loadSearchResults();
        // The post results arrive as an Object and are cast; one post must match.
        DiscoverListModel posts = (DiscoverListModel) await(search.getPostResult());
        assertEquals(1, posts.getData().getRecords().size());
        assertEquals("Golden hour at the harbour", posts.getData().getRecords().get(0).getTitle());

        search.setSearchKeyword(CommonUtils.encodeForUrl("Bo"));
        search.loadSearchResults();
        // Polled until the user results are non-empty and the first one has the expected name, so
        // an earlier answer does not end the wait.
        await(() -> search.getUserResult().getValue() != null
                && !((SearchResultUserModel) search.getUserResult().getValue()).getData().isEmpty()
                && ((SearchResultUserModel) search.getUserResult().getValue()).getData().get(0).getUser_name().equals("Bo Chen"));

        // The hot words are fetched after both searches.
        search.loadHotWords();
        HotWordsModel hot = (HotWordsModel) await(search.getHotWords());
        boolean listed = false;
        for (HotWordsModel.Data word : hot.getData()) {
            // The loop ORs each comparison into listed, so one match among the hot words is
            // enough.
            listed |= word.getTitle().equals("harbour");
        }
        assertTrue("a searched word is among the hot words", listed);
    }

    @Test
    public void aModeratorBansAUserFromTheProfilesMoreMenuAndTheUserCanNoLongerComment() throws Exception {
        // User 1003 bans user 1001 from that user's profile.
        signIn("1003");
        UserCenterActivity profile = Robolectric.buildActivity(UserCenterActivity.class, new Intent().putExtra("userId", "1001")).setup().get();
        await(() -> profile.getUserData() != null);
        // rightBtn4 opens the profile's more menu.
        profile.getBinding().titleBar.getRightBtn4().performClick();
        await(() -> profile.getSupportFragmentManager().findFragmentByTag("moreDialog") != null);
        View menu = ((ShareDialog) profile.getSupportFragmentManager().findFragmentByTag("moreDialog")).requireDialog().getWindow().getDecorView();
        await(() -> textView(menu, "Ban from posting") != null);
        ((View) textView(menu, "Ban from posting").getParent()).performClick();
        await(() -> profile.getSupportFragmentManager().findFragmentByTag("BanPostOrMessageDialog") != null);
        ((BanPostOrMessageDialog) profile.getSupportFragmentManager().findFragmentByTag("BanPostOrMessageDialog")).getBinding().alertOk.performClick();
        await(() -> "User has been banned".equals(ShadowToast.getTextOfLatestToast()));

        // User 1001 then tries to comment.
        signIn("1001");
        PostDetailActivity screen = detail(5001L);
        await(() -> screen.getViewModel().getCommentResult().getValue() != null);
        new PostDetailResultHandler(screen, 0).invoke(new JSONObject().put("text", "Still here"), null, false);
        // The comment must be refused with the banned toast, and it must never join the comment
        // list.
        String banned = app.getString(com.mi.global.bbslib.commonui.StringResourceIds.str_be_ban_toast);
        await(() -> ShadowToast.showedToast(banned));
        assertEquals(null, comment(screen.getViewModel().getCommentResult().getValue(), "Still here"));
    }

    @Test
    public void aPostSignedInFromItsOwnPageIsTheViewersOwnInItsMoreMenu() {
        // A phone whose Me tab has not loaded the user: the sign-in itself tells the app who is signed in.
        com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("key_user_id");
        // User 1001 signs in, and the wait checks that UserCache knows the id from the sign-in
        // alone.
        signIn("1001");
        await(() -> "1001".equals(com.mi.global.bbslib.commonbiz.utils.UserCache.getUserId()));
        PostDetailActivity screen = detail(5001L);
        screen.findViewById(id("rightBtn1")).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("moreDialog") != null);
        View menu = ((ShareDialog) screen.getSupportFragmentManager().findFragmentByTag("moreDialog")).requireDialog().getWindow().getDecorView();
        // Once the more menu shows Delete, it must show no Report, since the post is the viewer's
        // own.
        await(() -> textView(menu, "Delete") != null);
        assertEquals(null, textView(menu, "Report"));
    }

    @Test
    public void aReplyTheServerAsksToVerifyGoesAgainWithTheVerificationsTokenAndShows() throws Exception {
        // User 1006 replies to a comment on post 5001.
        signIn("1006");
        PostDetailActivity post = detail(5001L);
        await(() -> comment(post.getViewModel().getCommentResult().getValue(), "Which lens?") != null);
        // The comment is found by its text and passed in full to the reply page.
        CommentListModel.Data.CommentItem asked = comment(post.getViewModel().getCommentResult().getValue(), "Which lens?");
        ReplyDetailActivity screen = Robolectric.buildActivity(ReplyDetailActivity.class,
                new Intent().putExtra("aid", 5001L).putExtra("commentItem", asked)).setup().get();
        // The reply box's send; the stand-in asks this user for a verification (600008) first.
        new CommentPostHandler(screen, 1).invoke(new JSONObject().put("text", "A 28 mm works too").put("comment_id", asked.getComment_id()),
                java.util.Collections.emptyList(), false);
        // The reply must show in the page's list after the verification round.
        await(() -> {
            ReplyDetailModel replies = screen.getReplyViewModel().getReplyListData().getValue();
            return replies != null && replies.getData().getList().stream().anyMatch(reply -> "A 28 mm works too".equals(reply.getComment_text()));
        });
    }

    @Test
    public void aDraftEditedAndSavedOnLeavingIsSavedInPlaceAndTheDraftsPageReloads() {
        // User 1001 writes a new draft.
        signIn("1001");
        PublishActivity first = Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
        first.getBinding().searchEditText.setText("Notes for later");
        // Leaving through saveDraft must close the screen with result code 1 and the draft's aid.
        leave(first, "saveDraft");
        assertEquals(1, Shadows.shadowOf(first).getResultCode());
        long draft = Shadows.shadowOf(first).getResultIntent().getLongExtra("aid", 0);

        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        // The drafts page must list the new draft by its text.
        await(() -> textView(drafts.getBinding().rv, "Notes for later") != null);
        View row = textView(drafts.getBinding().rv, "Notes for later");
        // The loop climbs from the text view up to the row that is a direct child of the list.
        while (row.getParent() != drafts.getBinding().rv) {
            row = (View) row.getParent();
        }
        ((View) textView(row, "Edit").getParent()).performClick();
        Intent edit = Shadows.shadowOf(drafts).getNextStartedActivity();
        PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, edit).setup().get();
        editor.getBinding().searchEditText.setText("Notes for later, at dusk");
        leave(editor, "saveDraft");
        // Saving again must hand back the same aid, so the draft is updated rather than copied.
        assertEquals(draft, Shadows.shadowOf(editor).getResultIntent().getLongExtra("aid", 0));
        // The editor's result is delivered to the drafts page, and that makes it reload.
        Shadows.shadowOf(drafts).receiveResult(edit, Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        await(() -> textView(drafts.getBinding().rv, "Notes for later, at dusk") != null);
        // The old text must be gone from the list, so the draft is updated in place.
        assertEquals("the draft is saved in place", null, textView(drafts.getBinding().rv, "Notes for later"));
    }

    /** Back on the publish screen, then CHOICE of its exit sheet; the screen closes with its result. */
    private void leave(PublishActivity editor, String choice) {
        // Back brings up the exit sheet, whose choice button is found by its id name.
        editor.getOnBackPressedDispatcher().onBackPressed();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id(choice)).performClick();
        await(editor::isFinishing);
    }

    private static TextView textView(View view, String text) {
        // contentEquals compares the characters, so a styled or Spanned text matches its plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first over the children: the instanceof check also ends the loop for views that
        // are not groups. Returns null when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static PostDetailActivity detail(long aid) {
        PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class, new Intent().putExtra("aid", aid)).setup().get();
        // Waits until shortContentDetail is set, which shows the post's detail has loaded.
        await(() -> screen.shortContentDetail != null);
        return screen;
    }

    /** The post as the detail screen's view model loads it again (a fresh one: the screen's may still be reloading). */
    private ShortContentDetailModel.Data reload(PostDetailActivity screen) {
        // A fresh view model loads the post by the screen's aid, and the caller gets the data part
        // of the answer.
        CommentListViewModel2 detail = new CommentListViewModel2(app);
        detail.loadPostDetail(screen.aid, false);
        return await(detail.getDetailResult()).getData();
    }

    /**
     * Signs ID in as a user does: the sign-in route (the device permission held) opens the sign-in page,
     * which takes the typed id; a signed-in user is signed out by the route first.
     */
    static void signIn(String id) {
        Application app = RuntimeEnvironment.getApplication();
        // READ_PHONE_STATE is granted, so the sign-in route goes on to the sign-in page.
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // When a user is already signed in, one pass through LoginMiddleActivity signs them out,
        // and it finishes when done.
        if (AccountSessionManager.INSTANCE.isLoggedIn()) {
            LoginMiddleActivity out = Robolectric.buildActivity(LoginMiddleActivity.class).setup().get();
            await(out::isFinishing);
        }
        LoginMiddleActivity login = Robolectric.buildActivity(LoginMiddleActivity.class).setup().get();
        Intent[] page = new Intent[1];
        // Polls the application's started intents until one has the add-account action, the
        // sign-in page.
        await(() -> (page[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null
                && XiaomiAccountManager.ACTION_ADD_ACCOUNT.equals(page[0].getAction()));
        // The sign-in page is built from that intent.
        SSOAccountLoginActivity signIn = Robolectric.buildActivity(SSOAccountLoginActivity.class, page[0]).setup().get();
        ((EditText) signIn.findViewById(com.mi.global.bbslib.commonui.R.id.inputView)).setText(id);
        ((ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The sign-in page's result is handed back to the route, which finishes once the session
        // is set.
        Shadows.shadowOf(login).receiveResult(page[0], Shadows.shadowOf(signIn).getResultCode(), Shadows.shadowOf(signIn).getResultIntent());
        await(login::isFinishing);
    }

    private static RequestBody json(String text) {
        // Wraps JSON text as an OkHttp RequestBody with the app's JSON media type.
        return RequestBody.Companion.create(text, MediaTypes.jsonMediaType);
    }

    private static <T> T call(retrofit2.Call<T> call) {
        try {
            // execute runs the request on this thread. body() returns null for an unsuccessful
            // HTTP status, and an IOException becomes an AssertionError.
            return call.execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static CommentListModel.Data.CommentItem comment(CommentListModel model, String text) {
        // Null-safe on both the model and its data, so it can be polled before the first comment
        // page arrives. Returns the first comment whose text matches, or null.
        if (model != null && model.getData() != null) {
            for (CommentListModel.Data.CommentItem item : model.getData().getList()) {
                if (text.equals(item.getComment_text())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static boolean rowOf(PostDetailActivity screen, String text) {
        // Matches on the comment item of each adapter row, and skips rows that have none.
        for (PostDetailListItemWrapper row : screen.getPostAdapter().getData()) {
            if (row.getCommentListItem() != null && text.equals(row.getCommentListItem().getComment_text())) {
                return true;
            }
        }
        return false;
    }

    private static <T> T await(LiveData<T> data) {
        // Waits for any non-null value, so callers clear a LiveData with setValue(null) before
        // asking again, or they get the previous answer at once.
        await(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Runs the main looper (the view models' coroutines) until DONE holds, for up to ten seconds. */
    private static void await(BooleanSupplier done) {
        // The main looper is idled before each check, so results posted from background threads
        // are delivered first. Sleeping 50 ms between rounds lets network work progress; 200
        // rounds make the limit.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition never held within the limit.
        throw new AssertionError("timed out");
    }
}
