/*
 * Checks every data-binding layout of the listed modules under Robolectric, reading each module's
 * generated layout table through reflection. Each entry is inflated in portrait or landscape
 * according to its tag's folder. Its binding class name is compared with a name built from the
 * tag, and its public view fields that stay null are recorded. A view counts as missing only if it
 * is null in every variant of the same binding. All faults are collected and asserted together, so
 * one run reports every broken layout, and one binding is then checked end to end.
 */
package de.cyvevia.framework;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.core.databinding.LayoutFakeActionBarBinding;

import static org.junit.Assert.assertEquals;

/**
 * Every layout that a binding class reads, as each module's DataBinderMapperImpl lists it (tag to layout), inflated
 * through DataBindingUtil: it must give the binding class named after the layout, and each view field of the binding
 * must be found in at least one variant of the layout (a wrong tag, view type or id fails here); and a variable set on
 * a binding reaches its view.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static final String[] MODULES = {"de.cyvevia.framework.core", "de.cyvevia.framework.webview",
            "de.cyvevia.framework.audioplayer", "de.cyvevia.framework.videoplayer", "de.cyvevia.smartphone.android.mdrsport"};

    @Test
    public void everyBoundLayoutInflatesToItsBindingClassWithAllItsViewsAndBindsItsVariables() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Configuration land = new Configuration(context.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The orientation is forced on a configuration context so that layout-land resources are
        // chosen for land variants. Both contexts wrap the app theme, so themed attributes resolve
        // during inflation.
        Context landContext = new ContextThemeWrapper(RuntimeEnvironment.getApplication().createConfigurationContext(land), R.style.AppTheme);
        List<String> faults = new ArrayList<>();
        Map<Class<?>, Set<String>> missingViews = new HashMap<>();
        int layouts = 0;
        for (String module : MODULES) {
            Field table = Class.forName(module + ".DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
            table.setAccessible(true);
            for (Map.Entry<String, Integer> layout : ((Map<String, Integer>) table.get(null)).entrySet()) {
                // "layout-land/fragment_player_0" is read by FragmentPlayerBindingLandImpl.
                boolean landscape = layout.getKey().startsWith("layout-land/");
                StringBuilder expected = new StringBuilder(module + ".databinding.");
                // The regex removes the folder prefix and the trailing _0, and each word is then
                // capitalised; a tag such as layout/item_team_row_0 gives ItemTeamRow and, in
                // portrait, ItemTeamRowBindingImpl.
                for (String word : layout.getKey().replaceAll("^.*/|_0$", "").split("_")) {
                    expected.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
                }
                expected.append(landscape ? "BindingLandImpl" : "BindingImpl");
                layouts++;
                try {
                    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(landscape ? landContext : context), layout.getValue(), null, false);
                    assertEquals(expected.toString(), binding.getClass().getName());
                    Set<String> missing = new HashSet<>();
                    // The public view fields are declared on the generated superclass, not on the
                    // Impl, so that class is scanned; all variants of a layout share it, which
                    // makes it the key for merging.
                    for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                        if (Modifier.isPublic(view.getModifiers()) && !Modifier.isStatic(view.getModifiers()) && view.get(binding) == null) {
                            missing.add(view.getName());
                        }
                    }
                    // Merging keeps the intersection, so a view that is null in portrait but found
                    // in landscape drops out of the missing set.
                    missingViews.merge(binding.getClass().getSuperclass(), missing, (a, b) -> {
                        a.retainAll(b);
                        return a;
                    });
                } catch (Exception | AssertionError e) {
                    faults.add(layout.getKey() + ": " + e);
                }
            }
        }
        missingViews.forEach((binding, missing) -> {
            if (!missing.isEmpty()) {
                faults.add(binding.getSimpleName() + " finds no view for " + missing);
            }
        });
        // Comparing with "[]" puts every collected fault into the failure message.
        assertEquals("[]", faults.toString());
        // Pins the number of table entries, so adding or dropping a bound layout changes this
        // count.
        assertEquals(52, layouts);

        // A set variable reaches its view once the pending bindings run.
        LayoutFakeActionBarBinding bar = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_fake_action_bar, null, false);
        bar.setTitle("Menü");
        bar.setCanGoBack(false);
        bar.executePendingBindings();
        // The title is expected in the root's second child. The first child is expected to be GONE
        // because canGoBack was set to false.
        assertEquals("Menü", ((TextView) ((ViewGroup) bar.getRoot()).getChildAt(1)).getText().toString());
        assertEquals(View.GONE, ((ViewGroup) bar.getRoot()).getChildAt(0).getVisibility());
    }
}
