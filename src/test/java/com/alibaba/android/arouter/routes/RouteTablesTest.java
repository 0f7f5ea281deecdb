package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.exception.NoRouteFoundException;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mi.global.bbslib.commonbiz.model.ForumListModel;
import com.mi.global.bbslib.forum.ui.ForumDetailActivity;
import com.xiaomi.bbs.recruit.view.EventAgreementActivity;
import com.xiaomi.bbs.recruit.view.UserRecruitCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * ARouter finds the route tables without scanning dex files: the build (build/RegisterRoutes.java)
 * has LogisticsCenter.loadRouterMap register every root, so init() loads the recruit module's root,
 * and a path of its "bbs" group resolves to its screen. A link's query is typed by the table's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RouteTablesTest {

    @Test
    public void initFindsTheRootsAndAPathResolvesToItsScreen() {
        ARouter.init(RuntimeEnvironment.getApplication());

        Postcard postcard = ARouter.getInstance().build("/bbs/recruit/view/UserRecruitCenterActivity");
        LogisticsCenter.completion(postcard);

        assertEquals(UserRecruitCenterActivity.class, postcard.getDestination());
        assertEquals(RouteType.ACTIVITY, postcard.getType());
        assertEquals("bbs", postcard.getGroup());
    }

    @Test
    public void aLinkGetsItsExtrasWithTheTypesOfTheTable() {
        ARouter.init(RuntimeEnvironment.getApplication());

        Postcard postcard = ARouter.getInstance().build(Uri.parse("bbs://host/bbs/recruit/view/EventAgreementActivity?order=3"));
        LogisticsCenter.completion(postcard);

        assertEquals(EventAgreementActivity.class, postcard.getDestination());
        assertEquals(3, postcard.getExtras().getInt("order"));
        // The chat settings read the user as "userId", as their caller sends it.
        Postcard chat = ARouter.getInstance().build(Uri.parse("bbs://host/me/chatSettings?userId=7"));
        LogisticsCenter.completion(chat);
        assertEquals("7", chat.getExtras().getString("userId"));
    }

    /** A screen's @Autowired fields get the extras of its route (its X$$ARouter$$Autowired helper). */
    @Test
    public void theScreenGetsTheExtrasOfItsRoute() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ForumListModel.Data.ForumListItem.Board board = new ForumListModel.Data.ForumListItem.Board(0, null, 42, "Phones",
                "", false, 0, 0L, 0, 0, 0, "", "", "", 0, "", 0, false, 0, null, 0, 0);
        Postcard postcard = ARouter.getInstance().build("/forum/forumDetail").withParcelable("board", board);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
        ForumDetailActivity screen = Robolectric.buildActivity(ForumDetailActivity.class, intent).get();

        ARouter.getInstance().inject(screen);

        assertEquals(42, screen.board.getBoard_id());
    }

    /**
     * Paths that are no routes: the shop's web pages (sign-in callback, category, sync, user refresh) and a
     * tracked page name; and the about page's contact row, which no screen of the tree does (README).
     */
    private static final List<String> NO_ROUTES = java.util.Arrays.asList("/app/logincallback", "/app/category",
            "/app/sync", "/app/refreshuserinfo", "/discover/imagevideo", "/me/contactUs");

    /** Every route path that the app's code names (outside the tables) is in a table. */
    @Test
    public void everyPathThatTheCodeOpensIsInATable() throws IOException {
        ARouter.init(RuntimeEnvironment.getApplication());
        Pattern route = Pattern.compile("\"(/(?:app|bbs|discover|forum|headlines|me|post|proposal|selector|thread|xfc)/[A-Za-z][\\w/]*)\"");
        TreeSet<String> lost = new TreeSet<>();
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            sources = files.filter(f -> f.toString().matches(".*\\.(kt|java)") && !f.toString().contains("arouter/routes")).collect(Collectors.toList());
        }
        for (Path source : sources) {
            for (String line : Files.readAllLines(source)) {
                String code = line.trim();
                if (code.startsWith("//") || code.startsWith("*")) continue;
                Matcher path = route.matcher(code);
                while (path.find()) {
                    if (NO_ROUTES.contains(path.group(1))) continue;
                    try {
                        LogisticsCenter.completion(ARouter.getInstance().build(path.group(1)));
                    } catch (NoRouteFoundException e) {
                        lost.add(path.group(1) + " (" + source.getFileName() + ")");
                    }
                }
            }
        }
        assertEquals("[]", lost.toString());
    }
}
