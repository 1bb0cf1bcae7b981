/*
 * Runs the app's launch screen under Robolectric and reports what it shows. It is run as a JUnit
 * test, either directly or through main, and first starts TestSupport's servers so the app's
 * settings point at them before any activity is created. It then follows each screen that closes
 * after opening another, and stops at the first screen that stays open. Last, it prints that
 * screen's view tree and draws its decor view into a PNG file.
 */
package com.beldero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric with the stand-in server running: resolves the LAUNCHER activity from the
 * manifest, launches it, prints its views and texts and writes a screenshot (target/launcher.png, or the path in
 * -Dlauncher.screenshot). Not one of the tests: run it with `mvn test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Running the class through JUnitCore keeps Robolectric's runner in charge. Each failure's
     * stack trace goes to stderr, and the exit status is 0 only when launch passed.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        System.out.println("stand-in server: " + TestSupport.backend().url());
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        // The intent is limited to the app's own package. If the manifest declares no launcher
        // activity, resolveActivity returns null and the next line throws a NullPointerException.
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
        System.out.println("LAUNCHER activity: " + ri.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
        // setup() takes the activity through its lifecycle up to visible, so the views exist and
        // are attached before they are dumped.
        Activity a = Robolectric.buildActivity(cls, main).setup().get();
        // the entry gate opens the next screen and closes: show the screen the user sees
        Intent next;
        // getNextStartedActivity consumes the intent it returns. The loop ends at the first screen
        // that is still open, or at one that finished without starting another.
        while (a.isFinishing() && (next = Shadows.shadowOf(a).getNextStartedActivity()) != null) {
            System.out.println("-> " + next.getComponent().getClassName());
            a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = a.getWindow().getDecorView();
        dump(root, "");
        // createBitmap rejects a width or height of zero, so a root that was never laid out (0x0)
        // gets a 1x1 bitmap instead.
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("launcher.screenshot", "target/launcher.png"));
        // Calling getAbsoluteFile first keeps getParentFile from returning null for a bare name
        // such as "shot.png". The result of mkdirs is not checked.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + ": " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Only views with a positive id get a name: a view left at NO_ID (-1) prints none.
        String id = v.getId() != View.NO_ID && v.getId() > 0 ? name(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String shown = v.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Traversal is depth-first, and each level of children is indented by two more spaces.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            // getResourceEntryName throws for an id that has no resource entry, such as an id
            // generated at runtime, so such views print no name.
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
