/*
 * Finds the activity the manifest declares for MAIN with the LAUNCHER category, builds it through
 * Robolectric's full lifecycle, and checks that the text on its window includes "Login".
 */
package com.dravotia.saratnine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** S: the manifest's launcher activity opens and shows its first screen (the README's start command). */
public class LaunchTest extends AppTest {
    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(main, 0);
        // Only the first resolved launcher is tested. If the package declares none, get(0) fails
        // with an index error before any assertion runs.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        String screen = texts(activity.getWindow().getDecorView());
        // Prints the collected screen text so a failing run shows what the first screen held.
        System.out.println("First screen (" + launcher.getSimpleName() + "):\n" + screen);
        assertTrue(screen, screen.contains("Login"));
    }
}
