/*
 * Asks the package manager for this package's launcher activities and builds each one with
 * Robolectric. It idles the main looper, then prints the activity's content view as an indented
 * tree, one view per line.
 */
package com.matanyamin.hisenseacremotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: each launcher activity that the manifest lists, one
 * after the other, printing what its screen shows. Run by name: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws ClassNotFoundException {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : packageManager.queryIntentActivities(launcher, 0)) {
            // Class.forName fails if a listed class is not on the classpath, and asSubclass fails
            // for a class that is not an activity.
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // Keeps the launcher action and category and targets only this entry.
            Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the tasks already queued on the main looper before the tree is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + entry.loadLabel(packageManager) + " (" + type.getSimpleName() + ")");
            print(activity.findViewById(android.R.id.content), "");
        }
    }

    private static void print(View view, String indent) {
        // Views without an id print an empty name; others print their resource entry name.
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String shown = view.getVisibility() == View.VISIBLE ? "alpha " + view.getAlpha() : "hidden";
        String content = "";
        if (view instanceof TextView) {
            content = " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // A drawable not loaded from a resource has no id above 0, so no name is printed for
            // it.
            content = image > 0 ? " " + view.getResources().getResourceEntryName(image) : "";
        }
        // An ImageView might print as "ImageView screen screen_inactive (alpha 1.0)", with its id
        // name, then its drawable's name.
        System.out.println(indent + view.getClass().getSimpleName() + " " + name + content + " (" + shown + ")");
        if (view instanceof ViewGroup) {
            // Each level goes two spaces deeper, so the indent shows the nesting.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
