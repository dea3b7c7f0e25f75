/*
 * Prints a text picture of the main screen after a normal start. It lists the activity class, the
 * app bar title, the drawer titles, the content fragment's type and each non-empty text that a
 * walk of the whole view tree finds visible.
 */
package de.cyvevia.smartphone.android.mdrsport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;


import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;

/**
 * The start command (see README): starts the app from its launcher activity against the stand-in
 * backend and prints what the main screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainActivity main = startApp();

        StringBuilder out = new StringBuilder("\n===== main screen =====\n");
        out.append("activity: ").append(main.getClass().getName()).append('\n');
        out.append("title: ").append(((TextView) main.findViewById(R.id.AppBarTitle)).getText()).append('\n');
        out.append("drawer entries: ").append(menuTitles(main)).append('\n');
        out.append("content: ").append(contentFragment(main).getClass().getSimpleName()).append('\n');
        out.append("visible texts:\n");
        // Starting from the root view also takes in the app bar and the drawer, not only the
        // content container.
        appendTexts(main.findViewById(R.id.content_container).getRootView(), out);
        System.out.println(out.append("=======================\n"));
    }

    /**
     * Depth-first, in child order. A view that is not VISIBLE is skipped with its whole subtree,
     * and text views with empty text add nothing.
     */
    private static void appendTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
