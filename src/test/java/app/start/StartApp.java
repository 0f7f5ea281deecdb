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
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The README's start command (not a test: the default test run leaves it out). It starts the app
 * as Android would under Robolectric: the Application from the manifest, then the launcher activity
 * (or the screen of -Dstart.route=/group/path, or of the link -Dstart.link=URI, as adb would), and
 * follows each screen the app opens. For each screen it prints the visible views (id and text) and
 * writes a PNG to target/start. -Dstart.steps="tap:Agree;type:et_name=Ann;tap:btn_ok" taps a view by
 * its text or id (in the dialog on top, if one shows; the touch reaches the nearest clickable view
 * around it), or types into a field and presses its keyboard action key (ime:et_name), as a user would;
 * the app's own checks (consent, sign-in) are passed only by such steps. Toasts and snackbars are
 * printed as they show. -Dstart.gallery=true gives the device a few pictures and a short video (DeviceGallery).
 */
@RunWith(RobolectricTestRunner.class)
// A page that a WebView loads finishes, and the back button finishes a screen through its finish(), as on a device.
@Config(sdk = 35, shadows = {ShadowPageLoadingWebView.class, ShadowBackPressActivity.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final int MAX_SCREENS = 16;
    private static final int WAIT_STEPS = 100;
    private final File out = new File(System.getProperty("start.out", "target/start"));
    private int shots;
    private String[] steps;
    private int step;
    private Activity current;
    /** Each screen's controller: the screen that another covers is stopped, and restarted when it is back on top, as Android does. */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private int toasts;
    private final Set<View> snackbars = Collections.newSetFromMap(new IdentityHashMap<>());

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
        if (Boolean.getBoolean("start.gallery")) {
            // -Dstart.gallery=true: the device holds a few pictures and a short video, as a phone does.
            DeviceGallery.install();
        }
        Intent intent = firstIntent(app);
        steps = System.getProperty("start.steps", "").isEmpty()
                ? new String[0] : System.getProperty("start.steps").split(";");
        Deque<Activity> callers = new ArrayDeque<>();
        Map<Activity, Intent> opened = new HashMap<>();
        Activity activity = open(app, intent);
        Intent resumed = null;
        boolean waited = false;
        for (int screen = 1; screen < MAX_SCREENS; ) {
            intent = resumed != null ? resumed : next(app, activity);
            resumed = null;
            while (intent == null && !activity.isFinishing() && step < steps.length) {
                if (!perform(app, activity, steps[step].trim())) {
                    // The app opened another screen while the step waited for its view: it goes to that one.
                    intent = next(app, activity);
                    continue;
                }
                step++;
                intent = await(app, activity);
                waited = true;
                show(activity);
            }
            if (intent == null && !waited && !activity.isFinishing()) {
                // No step left: what the screen started (a request, a result handed back) may still open the next one.
                intent = await(app, activity);
                if (intent == null && !activity.isFinishing()) {
                    show(activity);
                }
            }
            if (intent != null) {
                System.out.println("-> opens " + intent);
                callers.push(activity);
                opened.put(activity, intent);
                controllers.get(activity).pause();
                activity = open(app, intent);
                controllers.get(callers.peek()).stop();
                screen++;
                waited = false;
            } else if (activity.isFinishing() && !callers.isEmpty()) {
                // A finished screen hands its result back to the screen that opened it, as Android does.
                Activity caller = callers.pop();
                System.out.println("<- back to " + caller.getClass().getName()
                        + " with result " + shadowOf(activity).getResultCode());
                controllers.get(caller).restart();
                shadowOf(caller).receiveResult(opened.get(caller), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
                controllers.get(caller).resume();
                current = caller;
                idle();
                activity = caller;
                // What the result starts (a request, the next screen) is waited for, as after a step.
                resumed = await(app, activity);
                waited = true;
                if (resumed == null && !activity.isFinishing()) {
                    show(activity);
                }
            } else {
                if (activity.isFinishing()) {
                    System.out.println("<- " + activity.getClass().getName() + " finishes with result "
                            + shadowOf(activity).getResultCode());
                }
                break;
            }
        }
    }

    private Activity open(Application app, Intent intent) throws Exception {
        Class<? extends Activity> cls = activityClass(app, intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        current = activity;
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

    /** What a step or a handed-back result starts may finish off the main thread (a request): waits for it a while. */
    private Intent await(Application app, Activity activity) throws InterruptedException {
        Intent intent = null;
        for (int wait = 0; wait < WAIT_STEPS && intent == null && !activity.isFinishing(); wait++) {
            idle();
            intent = next(app, activity);
            if (intent == null) {
                Thread.sleep(50);
            }
        }
        return intent;
    }

    private Intent firstIntent(Application app) {
        String route = System.getProperty("start.route", "");
        String link = System.getProperty("start.link", "");
        if (!route.isEmpty()) {
            return routeIntent(app, route);
        }
        if (!link.isEmpty()) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        }
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    }

    /** The screen of ROUTE (/group/path, with its query as the screen's extras). */
    private static Intent routeIntent(Application app, String route) {
        ARouter.init(app);
        // A query (/post/postDetail?aid=5001) goes in as the screen's extras, as a link to the route does.
        Postcard postcard = route.contains("?") ? ARouter.getInstance().build(Uri.parse(route)) : ARouter.getInstance().build(route);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(app, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (route.contains("?")) {
            Uri query = Uri.parse(route);
            for (String key : query.getQueryParameterNames()) {
                if (!intent.hasExtra(key)) {
                    // The route table types only a screen's @Autowired extras; one that reads its own
                    // (getIntExtra, getLongExtra) takes 301 as an int, 801L as a long, true/false, else text.
                    String value = query.getQueryParameter(key);
                    if (value.matches("-?\\d+L")) {
                        intent.putExtra(key, Long.parseLong(value.substring(0, value.length() - 1)));
                    } else if (value.matches("-?\\d{1,9}")) {
                        intent.putExtra(key, Integer.parseInt(value));
                    } else if (value.equals("true") || value.equals("false")) {
                        intent.putExtra(key, Boolean.parseBoolean(value));
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        return intent;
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

    /**
     * Runs what is due on the main thread while the clock moves on by 100 ms (a few frames), and prints
     * the text of each toast and snackbar that came up meanwhile.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("  toast \"" + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text") + "\"");
        }
        snackbars(current.getWindow().getDecorView());
        Dialog dialog = topDialog(current);
        if (dialog != null && dialog.isShowing()) {
            snackbars(dialog.getWindow().getDecorView());
        }
    }

    /** The dialog on top of ACTIVITY: the last shown of its dialogs that still shows (a permission dialog closed over an editor leaves the editor on top). */
    private static Dialog topDialog(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == activity)) {
                return dialog;
            }
        }
        return null;
    }

    private void snackbars(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text && snackbars.add(view)) {
            System.out.println("  snackbar \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                snackbars(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(activity, root, "  ");
        Dialog dialog = topDialog(activity);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog " + dialog.getClass().getSimpleName());
            print(activity, dialog.getWindow().getDecorView(), "    ");
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("  popup");
            print(activity, popup.getContentView(), "    ");
        }
        out.mkdirs();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            // The dialog on top, where its window's gravity puts it on the screen.
            View sheet = dialog.getWindow().getDecorView();
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.Gravity.apply(dialog.getWindow().getAttributes().gravity, sheet.getWidth(), sheet.getHeight(), new android.graphics.Rect(0, 0, w, h), at);
            canvas.translate(at.left, at.top);
            sheet.draw(canvas);
        }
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
        } else if (view.getContentDescription() != null && view.isClickable()) {
            System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getContentDescription() + "]");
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

    /**
     * "tap:<text or id>", "type:<id or hint>=<text>", "ime:<id or hint>" (the keyboard's action key on a field),
     * "scroll:<id>" (a list on by most of its height), "pull:<id>" (a refresh layout pulled down), "route:<route>",
     * "back" or "wait";
     * a name may end in "@n" for the n-th view so named, in the screen's order (tap:checkboxContainer@2, the
     * second picture of a grid).
     */
    private boolean perform(Application app, Activity activity, String step) throws InterruptedException {
        System.out.println("> " + step);
        boolean tap = step.startsWith("tap:");
        if (step.equals("wait")) {
            // "wait": nothing is done; the screen is shown again once what it asked for came in.
            return true;
        }
        if (step.equals("back")) {
            // "back": the system's back button.
            activity.onBackPressed();
            return true;
        }
        if (step.startsWith("route:")) {
            // "route:/group/path?k=v": a link in the app opens the route's screen from this one.
            activity.startActivity(routeIntent(app, step.substring(6)));
            return true;
        }
        boolean scroll = step.startsWith("scroll:");
        boolean pull = step.startsWith("pull:");
        boolean ime = step.startsWith("ime:");
        if (!tap && !scroll && !pull && !ime && !step.startsWith("type:")) {
            throw new IllegalArgumentException("Unknown step " + step);
        }
        String name = tap || ime ? step.substring(4) : scroll ? step.substring(7) : step.substring(5).split("=", 2)[0];
        int nth = 1;
        Matcher numbered = Pattern.compile("(.+)@(\\d+)").matcher(name);
        if (numbered.matches()) {
            name = numbered.group(1);
            nth = Integer.parseInt(numbered.group(2));
        }
        // A view still to come (a list that is loading) is waited for a while, as a user would.
        View view = null;
        // A frame passes first: a finger lands on what the screen shows, laid out after what last came in
        // (a list's rows just changed have no position until then, and a tap on one is dropped).
        for (int wait = 0; view == null && wait < WAIT_STEPS; wait++) {
            idle();
            if (wait > 0) {
                if (shadowOf(app).peekNextStartedActivity() != null || shadowOf(activity).peekNextStartedActivity() != null) {
                    return false;
                }
                Thread.sleep(50);
            }
            // A dialog or popup on top of the screen (e.g. the privacy consent) takes the step first.
            Dialog dialog = topDialog(activity);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : popup != null && popup.isShowing() ? popup.getContentView() : activity.getWindow().getDecorView();
            List<View> found = new ArrayList<>();
            find(activity, root, name, found);
            view = found.size() >= nth ? found.get(nth - 1) : null;
        }
        if (pull) {
            // "pull:<id>": a finger pulls the refresh layout down from the list's top; its refresh starts.
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view).setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(view, "mListener")).onRefresh();
        } else if (scroll) {
            // "scroll:<id>": a finger moves the list (or scroll view) on by its height, as a swipe up does;
            // a list that scrolls sideways only (a row of cards) on by its width, as a swipe left does.
            if (view == null) {
                throw new IllegalStateException("Nothing to scroll named " + name);
            }
            if (!view.canScrollVertically(1) && view.canScrollHorizontally(1)) {
                view.scrollBy(view.getWidth() * 4 / 5, 0);
            } else if (view instanceof AbsListView) {
                // A ListView (a dialog's list) moves its rows on, as a swipe does, not its own scroll offset.
                ((AbsListView) view).scrollListBy(view.getHeight() * 4 / 5);
            } else {
                view.scrollBy(0, view.getHeight() * 4 / 5);
            }
        } else if (tap) {
            if (view == null) {
                throw new IllegalStateException("Nothing to tap named " + name);
            }
            // A finger on a view that takes no click reaches the nearest clickable view around it
            // (a list row); a clickable view that is not enabled takes the touch and does nothing.
            // A row of an AdapterView (a dialog's list) is clicked through its list, as a touch on it is.
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View
                    && !(target.getParent() instanceof AdapterView)) {
                target = (View) target.getParent();
            }
            if (!target.isClickable() && target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
            } else if (target.isEnabled()) {
                target.performClick();
            } else {
                System.out.println("  (" + target.getClass().getSimpleName() + " not enabled: nothing happens)");
            }
        } else if (ime) {
            // "ime:<id or hint>": the keyboard's action key on a field, as a user presses it. The keyboard gets the
            // field's EditorInfo from the framework (the action of its imeOptions; with none set, Next if a field
            // follows, else Done) and performs that action through the field's input connection, i.e. its
            // onEditorAction: the field's OnEditorActionListener hears it first, then the framework's own handling
            // (Next moves the focus on, Done hides the keyboard, others send Enter). A field that takes Enter as a
            // new line (multi-line, no action set) has the Enter key instead, handed to the field as the window hands
            // the focused field a key.
            if (!(view instanceof EditText || view instanceof TextView && ((TextView) view).getKeyListener() != null)) {
                throw new IllegalStateException("No field named " + name);
            }
            EditorInfo info = new EditorInfo();
            InputConnection connection = view.onCreateInputConnection(info);
            int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
            if (connection == null) {
                System.out.println("  (" + view.getClass().getSimpleName() + " not enabled: nothing happens)");
            } else if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
                System.out.println("  (the Enter key)");
                long now = SystemClock.uptimeMillis();
                for (int key : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    view.dispatchKeyEvent(new KeyEvent(now, now, key, KeyEvent.KEYCODE_ENTER, 0, 0,
                            android.view.KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
                }
            } else {
                String[] keys = {"Enter", "None", "Go", "Search", "Send", "Next", "Done", "Previous"};
                System.out.println("  (the " + (action < keys.length ? keys[action] : "action " + action) + " key)");
                connection.performEditorAction(action);
            }
        } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 && ((ViewGroup) view).getChildAt(0) instanceof EditText) {
            // A code's row of one-character boxes (VerificationCodeView): each key goes into the next box.
            String typed = step.substring(5).split("=", 2)[1];
            for (int i = 0; i < typed.length() && i < ((ViewGroup) view).getChildCount(); i++) {
                ((TextView) ((ViewGroup) view).getChildAt(i)).setText(typed.substring(i, i + 1));
            }
        } else {
            // A field: an EditText, or a text view that takes keys (its input type makes it editable).
            if (!(view instanceof EditText || view instanceof TextView && ((TextView) view).getKeyListener() != null)) {
                throw new IllegalStateException("No field named " + name);
            }
            String[] typed = step.substring(5).split("=", 2);
            ((TextView) view).setText(typed.length > 1 ? typed[1] : "");
        }
        return true;
    }

    /** The views named so (by id, text, hint or content description), in the screen's order. */
    private static void find(Activity activity, View view, String name, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with no id or text (an image button) goes by its content description.
        if (name.equals(idName(activity, view)) || view.getContentDescription() != null && name.contentEquals(view.getContentDescription())
                || view instanceof TextView
                && (name.contentEquals(((TextView) view).getText())
                || ((TextView) view).getHint() != null && name.contentEquals(((TextView) view).getHint()))) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(activity, group.getChildAt(i), name, found);
            }
        }
    }
}
