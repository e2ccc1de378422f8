package com.telnorel.haryana.candidate;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import telnorel.inc.mofar.R;

/**
 * Base of the app's tests: the app runs under Robolectric against {@link ApiServer}, each test in a
 * fresh process state (the providers started, no cached AppProvider state, every activity of the
 * last test destroyed).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ApiServer api;

    @Before
    public void startApp() throws Exception {
        // A new process: the singletons that hold state (and SessionStorage's preferences of
        // the last test's application) start anew.
        for (Class<?> singleton : new Class<?>[]{AppProvider.class, SessionStorage.class}) {
            Field instance = singleton.getDeclaredField("ourInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        SessionStorage.createInstance(RuntimeEnvironment.getApplication());
        // FileProvider keeps the storage roots of the first test it served; each test's device
        // has its own storage, as a new process would.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // ButterKnife ignores taps until a posted message re-enables them; a test that ended
        // before it ran must not leave the next test's taps ignored.
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.set(null, true);
        AppHost.startProviders();
        api = new ApiServer().start();
    }

    @After
    public void endApp() throws IOException {
        AppHost.finishAll();
        api.shutdown();
    }

    /** Starts the activity and lets its first network calls come back. */
    protected <T extends Activity> T launch(Class<T> type) {
        T activity = AppHost.start(type);
        AppHost.runFor(300);
        return activity;
    }

    /**
     * Runs the app until its calls to the API have come back and their answers (and what they
     * posted) have run, at most 10 s: on a busy machine a fixed wait is not enough.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        do {
            AppHost.runUntil(() -> callsInFlight() == 0, Math.max(0, end - System.currentTimeMillis()));
            AppHost.runFor(300);
        } while (callsInFlight() > 0 && System.currentTimeMillis() < end);
    }

    /** The API calls running or queued on the app's Retrofit clients. */
    private static int callsInFlight() {
        int calls = 0;
        try {
            for (Field field : RetroFitClientAccessor.class.getDeclaredFields()) {
                if (field.getType() == Retrofit.class) {
                    field.setAccessible(true);
                    Retrofit retrofit = (Retrofit) field.get(null);
                    if (retrofit != null) {
                        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
                        calls += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return calls;
    }

    /** The screen the activity shows. */
    protected static Fragment screen(FragmentActivity activity) {
        return AppHost.currentFragment(activity);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the host's navigation drawer item with that title. */
    protected static void openDrawerItem(Activity activity, String title) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                menu.performIdentifierAction(item.getItemId(), 0);
                settle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A JSON answer of the stand-in's example data (stubs/api-data/). */
    protected static String example(String path) {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/api-data", path)),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON answer from src/test/resources/api/. */
    protected static String json(String name) {
        try (InputStream in = AppTestCase.class.getResourceAsStream("/api/" + name)) {
            if (in == null) {
                throw new IllegalArgumentException("no test data " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in on HomeActivity's login screen with the server answering the login with the given
     * JSON, and returns the AgentActivity the app then starts.
     */
    protected AgentActivity loginAs(String loginJson) {
        api.answer("/jwtLogin", loginJson);
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, "Login");
        return signIn(home);
    }

    /** Signs in on the login screen that HomeActivity shows, and returns the AgentActivity the app then starts. */
    protected static AgentActivity signIn(HomeActivity home) {
        type(home, R.id.editName, "9876543210");
        type(home, R.id.editPassword, "secret1");
        click(home, R.id.btnSignIn);
        AppHost.runUntil(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null, 5_000);
        AgentActivity agent = (AgentActivity) AppHost.startNext(home);
        settle();
        return agent;
    }
}
