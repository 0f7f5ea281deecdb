/*
 * Starts one JDK HttpServer on loopback for the class. Before each test it writes the server's
 * address into MMKV, rebuilds the network singleton and sets up ARouter and LoadSir so the screens
 * can start. Each test builds an activity with Robolectric, pumps the main looper while answers
 * arrive from the server thread, and reads the screen's views.
 */
package com.xiaomi.bbs.recruit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.core.LoadSir;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.api.BBSModuleApp;
import com.xiaomi.bbs.recruit.api.network.BBSNetworkApi;
import com.xiaomi.bbs.recruit.base.callback.EmptyCallback;
import com.xiaomi.bbs.recruit.base.callback.ErrorCallback;
import com.xiaomi.bbs.recruit.base.callback.LoadingCallback;
import com.xiaomi.bbs.recruit.base.callback.TimeoutCallback;
import com.xiaomi.bbs.recruit.utils.Const;
import com.xiaomi.bbs.recruit.utils.MMKVManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The recruit screens as a user meets them, against a recruit server on this machine: the recruit
 * centre loads the user's lists and shows four of five recruiting tests until "show all" is
 * tapped; on the application form the apply button waits for the agreement to be ticked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserRecruitCenterActivityTest {

    /**
     * Five recruiting tests and one joined test; the fifth is the one kept hidden until the list
     * is expanded.
     */
    private static final String LISTS = "{\"code\":200,\"msg\":\"ok\",\"data\":{"
            + "\"recruitingTestList\":[{\"id\":1,\"testName\":\"Phone beta\",\"applyNum\":3,\"targetNumber\":10},"
            + "{\"id\":2,\"testName\":\"Watch beta\"},{\"id\":3,\"testName\":\"Band beta\"},"
            + "{\"id\":4,\"testName\":\"Tablet beta\"},{\"id\":5,\"testName\":\"Router beta\"}],"
            + "\"myTestList\":[{\"id\":7,\"testName\":\"Earbuds beta\",\"status\":\"2\"}]}}";
    private static final String CONFIG = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"text\":\"How testing works\",\"url\":\"\"}}";

    /**
     * One server for the class. The recruit network layer reads its address once, when its
     * singleton is built; a test that started the whole app earlier in this sandbox built it with
     * the app's address, so each test drops it before pointing the layer here.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server on
        // this machine. The real port is read back through getAddress when the base address is
        // stored.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // HttpServer matches contexts by path prefix, so every request under this path is answered
        // with the lists.
        server.createContext("/testrecruit/api/user/test/", exchange -> answer(exchange, LISTS));
        server.createContext("/testrecruit/api/config/info", exchange -> answer(exchange, CONFIG));
        server.start();
    }

    @Before
    public void pointTheAppAtTheServer() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        MMKVManager.init(app, null);
        MMKVManager.putString(Const.BBS_RECRUIT_API,
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
        MMKVManager.putString(Const.KEY_USER_MID, "42");
        Field instance = BBSNetworkApi.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Setting the static field to null drops the built singleton, so the next use builds a new
        // one that reads the address stored above. This is why the clearing comes before the
        // module's init.
        instance.set(null, null);
        new BBSModuleApp().init(app);
        // The router and the page states, as the app's start (BbsRecruitSDKHelper.init) sets them up.
        ARouter.init(app);
        // With LoadingCallback as the default, a page shows its loading state until its data
        // arrives. The joined list being shown later depends on that switch.
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void recruitCentreShowsTheListsAndExpands() throws InterruptedException {
        UserRecruitCenterActivity activity = Robolectric.buildActivity(UserRecruitCenterActivity.class).setup().get();
        RecyclerView recruiting = activity.findViewById(R.id.rv_recruiting_test);
        RecyclerView joined = activity.findViewById(R.id.rv_join_test);

        // The answer comes on the server's thread and reaches the views through the main looper.
        // Each round sleeps 50 ms and drains the looper, for at most 100 rounds (about five
        // seconds). If the joined list is still empty after that, the assertion below fails.
        for (int i = 0; i < 100 && joined.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, joined.getAdapter().getItemCount());
        // Loaded: the page shows its content instead of the loading state.
        assertTrue(joined.isShown());
        assertEquals(4, recruiting.getAdapter().getItemCount());
        View showAll = activity.findViewById(R.id.layout_show_all);
        assertEquals(View.VISIBLE, showAll.getVisibility());

        // The click handler runs at once; idling applies any update it queued before the count is
        // read again.
        showAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, recruiting.getAdapter().getItemCount());
    }

    @Test
    public void applyButtonWaitsForTheAgreement() {
        EventApplyActivity activity = Robolectric.buildActivity(EventApplyActivity.class).setup().get();
        Button apply = activity.findViewById(R.id.btn_apply);
        assertFalse(apply.isEnabled());

        // The agreement box is found by search, not by id: the first CheckBox in the content tree
        // is taken to be it.
        CheckBox agreement = findCheckBox(activity.findViewById(android.R.id.content));
        agreement.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.viewModel.isAgreement.getValue());
        assertTrue(apply.isEnabled());
    }

    /**
     * The length sent is the UTF-8 byte count, not the character count, and the headers must go
     * out before the body. Closing the body stream in the try block ends the exchange.
     */
    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Depth-first search that checks the view itself, then each child in order. It returns the
     * first CheckBox met, or null when the tree holds none.
     */
    private static CheckBox findCheckBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CheckBox found = findCheckBox(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
