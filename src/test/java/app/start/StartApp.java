package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mi.global.bbslib.commonbiz.model.AppConfigModel;
import com.mi.global.bbslib.commonbiz.utils.UserCache;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The README's start command (not a test: the default test run leaves it out). It starts the app
 * as Android would under Robolectric: the Application from the manifest, then the launcher activity
 * (or the screen of -Dstart.route=/group/path, or of the link -Dstart.link=URI, as adb would), and
 * follows each screen the app opens. For each screen it prints the visible views (id and text) and
 * writes a PNG to target/start. -Dstart.steps="tap:Agree;type:et_name=Ann;tap:btn_ok" taps a view by
 * its text or id (in the dialog on top, if one shows), or types into a field, as a user would; the
 * app's own checks (consent, sign-in) are passed only by such steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final int MAX_SCREENS = 8;
    private static final int WAIT_STEPS = 100;
    private final File out = new File(System.getProperty("start.out", "target/start"));
    private int shots;
    private String[] steps;
    private int step;

    @Test
    public void start() throws Exception {
        // Frames come as the clock moves (one each 16 ms), not by themselves: a screen that holds back
        // its first frame (the splash keeps the system splash up until it is replaced) would otherwise
        // be laid out again and again within setup() and never return.
        if (Boolean.getBoolean("start.server")) {
            // -Dstart.server=true: the community server's stand-in answers the app (stubs/server).
            ServerStandIn.start();
        }
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        ManifestProviders.install(app);
        if (Boolean.getBoolean("start.cachedConfig")) {
            // No server answers here: -Dstart.cachedConfig=true gives the app config that an earlier
            // fetch cached (fresh for two hours), which the splash then reads instead of asking the server.
            MMKV.defaultMMKV().encode(UserCache.getAppConfigKey(), new AppConfigModel(0, null, ""));
            MMKV.defaultMMKV().encode("appConfigsTime", System.currentTimeMillis());
        }
        Intent intent = firstIntent(app);
        steps = System.getProperty("start.steps", "").isEmpty()
                ? new String[0] : System.getProperty("start.steps").split(";");
        Deque<Activity> callers = new ArrayDeque<>();
        Map<Activity, Intent> opened = new HashMap<>();
        Activity activity = open(app, intent);
        for (int screen = 1; screen < MAX_SCREENS; ) {
            intent = next(app, activity);
            while (intent == null && !activity.isFinishing() && step < steps.length) {
                perform(activity, steps[step++].trim());
                // What a step starts may finish off the main thread (a request); wait for it a while.
                for (int wait = 0; wait < WAIT_STEPS && intent == null && !activity.isFinishing(); wait++) {
                    idle();
                    intent = next(app, activity);
                    if (intent == null) {
                        Thread.sleep(50);
                    }
                }
                show(activity);
            }
            if (intent != null) {
                System.out.println("-> opens " + intent);
                callers.push(activity);
                opened.put(activity, intent);
                activity = open(app, intent);
                screen++;
            } else if (activity.isFinishing() && !callers.isEmpty()) {
                // A finished screen hands its result back to the screen that opened it, as Android does.
                Activity caller = callers.pop();
                System.out.println("<- back to " + caller.getClass().getName()
                        + " with result " + shadowOf(activity).getResultCode());
                shadowOf(caller).receiveResult(opened.get(caller), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
                idle();
                activity = caller;
            } else {
                break;
            }
        }
    }

    private Activity open(Application app, Intent intent) throws Exception {
        Class<? extends Activity> cls = activityClass(app, intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        idle();
        show(activity);
        return activity;
    }

    /**
     * The screen that the app asked for next, if any. A permission request is the system's dialog,
     * answered here as a user would: the step "allow" grants it, else it is denied.
     */
    private Intent next(Application app, Activity activity) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (intent == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return intent;
        }
        boolean allow = step < steps.length && steps[step].trim().equals("allow");
        if (allow) {
            step++;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        System.out.println("> permission " + Arrays.toString(request.requestedPermissions)
                + (allow ? " allowed" : " denied"));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return null;
    }

    private Intent firstIntent(Application app) {
        String route = System.getProperty("start.route", "");
        String link = System.getProperty("start.link", "");
        if (!route.isEmpty()) {
            ARouter.init(app);
            // A query (/post/postDetail?aid=5001) goes in as the screen's extras, as a link to the route does.
            Postcard postcard = route.contains("?") ? ARouter.getInstance().build(Uri.parse(route)) : ARouter.getInstance().build(route);
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(app, postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            return intent;
        }
        if (!link.isEmpty()) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        }
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application app, Intent intent) throws ClassNotFoundException {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("No screen of the manifest takes " + intent);
            }
            name = info.activityInfo.name;
            intent.setClassName(app, name);
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** Runs what is due on the main thread while the clock moves on by 100 ms (a few frames). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(activity, root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog " + dialog.getClass().getSimpleName());
            print(activity, dialog.getWindow().getDecorView(), "    ");
        }
        out.mkdirs();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(out, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot: " + png);
    }

    private static void print(Activity activity, View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(activity, view);
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName()
                    + (id.isEmpty() ? "" : " #" + id) + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(activity, group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(Activity activity, View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return activity.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** "tap:<text or id>", "type:<id or hint>=<text>" or "wait". */
    private static void perform(Activity activity, String step) {
        System.out.println("> " + step);
        // A dialog on top of the screen (e.g. the privacy consent) takes the step first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (step.startsWith("tap:")) {
            View view = find(activity, root, step.substring(4));
            if (view == null) {
                throw new IllegalStateException("Nothing to tap named " + step.substring(4));
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] target = step.substring(5).split("=", 2);
            View view = find(activity, root, target[0]);
            if (!(view instanceof EditText)) {
                throw new IllegalStateException("No field named " + target[0]);
            }
            ((EditText) view).setText(target.length > 1 ? target[1] : "");
        } else if (!step.equals("wait")) {
            // "wait": nothing is done; the screen is shown again once what it asked for came in.
            throw new IllegalArgumentException("Unknown step " + step);
        }
    }

    private static View find(Activity activity, View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (name.equals(idName(activity, view))) {
            return view;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (name.contentEquals(tv.getText()) || (tv.getHint() != null && name.contentEquals(tv.getHint()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(activity, group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
