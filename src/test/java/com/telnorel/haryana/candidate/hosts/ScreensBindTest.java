package com.telnorel.haryana.candidate.hosts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AppRoleBase;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.BaseActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

import butterknife.ButterKnife;

/**
 * Every screen of the app inflates and binds. Each concrete Fragment / DialogFragment of
 * the app is shown in its host (AppRoleBase screens and dialogs in AgentActivity after a candidate
 * login, the others in HomeActivity) and each RecyclerView adapter creates a holder for each view
 * type; a missing view, a view of the wrong class or a layout that cannot inflate fails the test.
 * Other exceptions (no data loaded...) are not this test's business, but the binding must have
 * been reached. Screens with no layout of their own and those that need arguments are listed in
 * the failure message.
 */
public class ScreensBindTest extends AppTestCase {

    private static final String APP = "com/telnorel/haryana/candidate/";

    @Test
    public void everyScreenInflatesAndBindsInItsHost() throws Exception {
        loginWithLookupData();
        List<String> failures = new ArrayList<>();
        List<String> notReached = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        Map<Class<?>, ActivityController<? extends BaseActivity>> hosts = new HashMap<>();
        for (Class<?> type : appClasses(Fragment.class)) {
            Fragment screen = create(type);
            if (screen == null || !hasLayout(type)) {
                skipped.add(type.getName() + (screen == null ? ": needs arguments" : ": no layout"));
                continue;
            }
            // The survey screen is the candidate app's (HomeActivity implements its listener).
            boolean home = !(screen instanceof AppRoleBase || screen instanceof DialogFragment);
            Class<? extends BaseActivity> hostType = home ? HomeActivity.class : AgentActivity.class;
            List<Throwable> errors = new ArrayList<>();
            bindings().clear();
            // A host is used again until a screen in it throws.
            ActivityController<? extends BaseActivity> host = hosts.get(hostType);
            if (host == null || host.get().isFinishing()) {
                host = Robolectric.buildActivity(hostType);
                hosts.put(hostType, host);
                try {
                    host.setup();
                } catch (Throwable e) {
                    errors.add(e);
                }
                runLooper(errors);
                if (host.get().getCurrentFragment() != screen) {
                    errors.clear();
                }
            }
            // A dialog without its data may close at once; its view was still made.
            boolean[] viewMade = {false};
            host.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                            viewMade[0] |= fragment == screen;
                        }
                    }, false);
            try {
                if (screen instanceof DialogFragment) {
                    ((DialogFragment) screen).show(host.get().getSupportFragmentManager(), type.getSimpleName());
                } else {
                    host.get().showFragment(screen);
                }
            } catch (Throwable e) {
                errors.add(e);
            }
            runLooper(errors);
            boolean reached = hasBinding(type) ? bindings().containsKey(type) : viewMade[0];
            report(type, errors, reached, failures, notReached);
            if (!errors.isEmpty() || screen instanceof DialogFragment || host.get().isFinishing()) {
                hosts.remove(hostType);
                discard(host, screen);
            }
        }
        hosts.values().forEach(host -> discard(host, null));
        assertTrue("screens that do not bind:\n" + String.join("\n", failures)
                + "\nnot reached:\n" + String.join("\n", notReached)
                + "\nnot shown:\n" + String.join("\n", skipped),
                failures.isEmpty() && notReached.isEmpty());
    }

    @Test
    public void everyAdapterCreatesItsViewHolders() throws Exception {
        AgentActivity agent = loginWithLookupData();
        List<String> failures = new ArrayList<>();
        List<String> notReached = new ArrayList<>();
        for (Class<?> type : appClasses(RecyclerView.Adapter.class)) {
            Object adapter;
            try {
                adapter = construct(type, agent);
            } catch (java.lang.reflect.InvocationTargetException e) {
                notReached.add(type.getName() + ": " + e.getCause());
                continue;
            }
            Method create = type.getMethod("onCreateViewHolder", ViewGroup.class, int.class);
            boolean bindable = hasBinding(type) || Stream.of(type.getDeclaredClasses()).anyMatch(ScreensBindTest::hasBinding);
            boolean anyReached = false;
            for (int viewType : viewTypes(type, adapter)) {
                Parent parent = new Parent(agent);
                bindings().clear();
                List<Throwable> errors = new ArrayList<>();
                Object holder = null;
                try {
                    holder = create.invoke(adapter, parent, viewType);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    errors.add(e.getCause());
                }
                boolean reached = holder != null || (bindable ? !bindings().isEmpty() : parent.inflated);
                anyReached |= reached;
                if (!errors.isEmpty() || reached) {
                    report(type, errors, reached, failures, notReached);
                }
            }
            if (!anyReached) {
                notReached.add(type.getName() + ": no view type makes a holder");
            }
        }
        assertTrue("adapters that do not bind:\n" + String.join("\n", failures)
                + "\nnot reached:\n" + String.join("\n", notReached),
                failures.isEmpty() && notReached.isEmpty());
    }

    /**
     * The list an adapter inflates its rows for; notes that a row was inflated into it.
     */
    private static class Parent extends RecyclerView {
        boolean inflated;

        Parent(Context context) {
            super(context);
            setLayoutManager(new LinearLayoutManager(context));
        }

        @Override
        public ViewGroup.LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
            inflated = true;
            return super.generateLayoutParams(attrs);
        }
    }

    /**
     * A candidate logged in, with the lookup lists the host loads (some screens and adapters read
     * them as they start).
     */
    private AgentActivity loginWithLookupData() {
        api.answer("/emsapi/get/status/translations", "{\"error\":false,\"data\":{}}");
        api.answer("/get/various", "{\"error\":false}");
        return loginAs(example("examples/login-candidate.json"));
    }

    /**
     * Files a binding or inflation error as a failure; any other error only if the binding (or,
     * without ButterKnife, the inflation) was not reached.
     */
    private static void report(Class<?> type, List<Throwable> errors, boolean reached,
                               List<String> failures, List<String> notReached) {
        for (Throwable error : errors) {
            Throwable binding = bindingError(error);
            if (binding != null) {
                failures.add(type.getName() + ": " + binding);
                return;
            }
        }
        if (!reached) {
            notReached.add(type.getName() + (errors.isEmpty() ? "" : ": " + errors.get(0)));
        }
    }

    private static Throwable bindingError(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            String message = String.valueOf(t.getMessage());
            if (t instanceof InflateException
                    || t instanceof IllegalStateException && (message.startsWith("Required view")
                    || message.contains("was of the wrong type"))) {
                return t;
            }
            if (t instanceof ClassCastException && Stream.of(t.getStackTrace()).anyMatch(frame ->
                    frame.getClassName().startsWith("butterknife.internal.Utils")
                            || frame.getClassName().endsWith("_ViewBinding"))) {
                return t;
            }
        }
        return null;
    }

    /**
     * ButterKnife's cache of binding constructors: a class is in it once ButterKnife.bind ran for
     * one of its objects.
     */
    @SuppressWarnings("unchecked")
    private static Map<Class<?>, ?> bindings() throws ReflectiveOperationException {
        Field field = ButterKnife.class.getDeclaredField("BINDINGS");
        field.setAccessible(true);
        return (Map<Class<?>, ?>) field.get(null);
    }

    /**
     * Whether the class or an app superclass ships a _ViewBinding.
     */
    private static boolean hasBinding(Class<?> type) {
        for (Class<?> c = type; c != null && c.getName().startsWith("com.telnorel"); c = c.getSuperclass()) {
            try {
                Class.forName(c.getName() + "_ViewBinding", false, c.getClassLoader());
                return true;
            } catch (ClassNotFoundException e) {
                // try the superclass
            }
        }
        return false;
    }

    /**
     * Whether the screen has a view of its own: a binding, or an app class making its view.
     */
    private static boolean hasLayout(Class<?> type) {
        for (Class<?> c = type; c != null && c.getName().startsWith("com.telnorel"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals("onCreateView")) {
                    return true;
                }
            }
        }
        return hasBinding(type);
    }

    /**
     * Ends the host step by step (a screen throwing on pause must not keep the host and its
     * singleton screens alive); a dialog is dismissed first, or its window would go on drawing (and
     * throwing) over the next hosts. What the screen throws on the way out is not looked at.
     */
    private static void discard(ActivityController<? extends BaseActivity> host, Fragment screen) {
        List<Throwable> ignored = new ArrayList<>();
        try {
            if (screen instanceof DialogFragment && ((DialogFragment) screen).getDialog() != null) {
                ((DialogFragment) screen).getDialog().dismiss();
            }
        } catch (Throwable e) {
            ignored.add(e);
        }
        for (Runnable step : new Runnable[]{host::pause, host::stop, host::destroy}) {
            try {
                step.run();
            } catch (Throwable e) {
                ignored.add(e);
            }
            runLooper(ignored);
        }
    }

    /**
     * Runs the main looper until its queue is done, keeping what the app's work threw.
     */
    private static void runLooper(List<Throwable> errors) {
        for (int i = 0; i < 20; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (Throwable e) {
                errors.add(e);
            }
        }
    }

    private static Fragment create(Class<?> type) throws Exception {
        try {
            Method getInstance = type.getDeclaredMethod("getInstance");
            if (Modifier.isStatic(getInstance.getModifiers()) && type.isAssignableFrom(getInstance.getReturnType())) {
                getInstance.setAccessible(true);
                return (Fragment) getInstance.invoke(null);
            }
        } catch (NoSuchMethodException e) {
            // no getInstance(): the no-arg constructor
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (Fragment) constructor.newInstance();
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * The adapter built with null, empty-list, 0 and false arguments; a Context or a listener the
     * host implements is the host.
     */
    private static Object construct(Class<?> type, AgentActivity host) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        Class<?>[] params = constructor.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i];
            if (p.isInstance(host) || p == Context.class) {
                args[i] = host;
            } else if (p.isAssignableFrom(ArrayList.class)) {
                args[i] = new ArrayList<>();
            } else if (p.isAssignableFrom(HashMap.class)) {
                args[i] = new HashMap<>();
            } else if (p == boolean.class) {
                args[i] = false;
            } else if (p == int.class) {
                args[i] = 0;
            } else if (p == long.class) {
                args[i] = 0L;
            } else if (p == String.class) {
                args[i] = "";
            }
        }
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    /**
     * 0 and the int constants the adapter declares, for one that answers more than one type.
     */
    private static TreeSet<Integer> viewTypes(Class<?> type, Object adapter) throws IllegalAccessException {
        TreeSet<Integer> types = new TreeSet<>();
        types.add(0);
        try {
            type.getDeclaredMethod("getItemViewType", int.class);
        } catch (NoSuchMethodException e) {
            return types;
        }
        for (Field field : type.getDeclaredFields()) {
            if (field.getType() == int.class && Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                types.add(field.getInt(Modifier.isStatic(field.getModifiers()) ? null : adapter));
            }
        }
        return types;
    }

    /**
     * The app's concrete subclasses of base, read from the compiled classes.
     */
    private List<Class<?>> appClasses(Class<?> base) throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        String self = loader.getResource(APP + "ui_pack/HomeActivity.class").getFile();
        File root = new File(self.substring(0, self.length() - "ui_pack/HomeActivity.class".length()));
        List<Class<?>> found = new ArrayList<>();
        try (Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root.toPath())) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                String name = root.toPath().relativize(file).toString();
                if (!name.endsWith(".class") || name.matches(".*\\$\\d.*")) {
                    continue;
                }
                String className = (APP + name).replace('/', '.').replace(".class", "");
                Class<?> type = Class.forName(className, false, loader);
                if (base.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers()) && !type.isInterface()) {
                    found.add(type);
                }
            }
        }
        return found;
    }
}
