/*
 * Robolectric tests that the privacy screen opens from both home menus and shows the policy
 * string, and that the quit prompt opens from back and from the drawer and answers as it should.
 * QuitScreen subclasses the prompt so a test can tell a finish of the whole task from a plain
 * finish. Intents are checked by target class; the privacy ones are also opened so their text can
 * be read.
 */
package com.Fenbenix.BabyLaugh.Activities;

import static com.Fenbenix.BabyLaugh.Activities.HomeActivityTest.drawerItem;
import static com.Fenbenix.BabyLaugh.Activities.HomeActivityTest.nextStarted;
import static com.Fenbenix.BabyLaugh.Activities.HomeActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.Fenbenix.BabyLaugh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndQuitTest {

    /**
     * Robolectric keeps no task of activities, so this records the call that, on a device,
     * finishes every activity of the task.
     */
    public static class QuitScreen extends QuiteActivity {
        boolean finishedTask;

        @Override
        public void finishAffinity() {
            // Records the call, then still runs the real one, so isFinishing turns true.
            finishedTask = true;
            super.finishAffinity();
        }
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // The component is a ComponentName, so class names are compared.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void privacyOpensFromDrawerAndToolbarMenu() {
        HomeActivity home = start();
        drawerItem(home, R.id.nav_Privacy);
        Intent fromDrawer = nextStarted(home);
        // Runs the toolbar item through the activity's options-item handler.
        shadowOf(home).clickMenuItem(R.id.action_privacy);
        Intent fromMenu = nextStarted(home);
        for (Intent intent : new Intent[]{fromDrawer, fromMenu}) {
            assertOpens(PrivacyPolicyActivity.class, intent);
            PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            // The shown text must equal the privacy_policy string exactly.
            assertEquals(home.getString(R.string.privacy_policy),
                    ((TextView) policy.findViewById(R.id.textPrivacyPolicy)).getText().toString());
        }
    }

    @Test
    public void backAndDrawerQuitOpenQuitScreen() {
        HomeActivity home = start();
        // No drawer is open, so back starts the quit screen rather than closing home.
        home.onBackPressed();
        assertOpens(QuiteActivity.class, nextStarted(home));
        drawerItem(home, R.id.nav_Quite);
        assertOpens(QuiteActivity.class, nextStarted(home));
    }

    @Test
    public void quitYesLeavesTheAppAndNoReturnsHome() {
        HomeActivity home = start();
        // Built on its own, not from home's intent; home is here only to show that it stays open.
        QuitScreen yes = Robolectric.buildActivity(QuitScreen.class).setup().get();
        yes.findViewById(R.id.buttonYes).performClick();
        assertTrue(yes.finishedTask);
        assertTrue(yes.isFinishing());

        QuitScreen no = Robolectric.buildActivity(QuitScreen.class).setup().get();
        no.findViewById(R.id.buttonNo).performClick();
        // No must finish only itself, never the whole task.
        assertFalse(no.finishedTask);
        assertTrue(no.isFinishing());
        assertFalse(home.isFinishing());
    }
}
