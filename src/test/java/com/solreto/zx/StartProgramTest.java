/*
 * Starts the app the way the launcher would and walks the first-run path, printing each screen's
 * visible text and saving a PNG of it. launch resolves the single MAIN/LAUNCHER activity from the
 * app's manifest, and followStart builds whatever activity another activity last started.
 * screenText and png read a window's decor view. Other tests reuse launch, followStart and
 * launchToHome. Time moves only when the main looper is idled, so the welcome screen's two seconds
 * and the later waits are simulated.
 */
package com.solreto.zx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreto.backend.BackendStandIn;
import com.solreto.zx.version1.ui.FunctionHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start (README "Start"): the backend stand-in, then the launcher activity that the
 * real manifest names, as on a fresh install: the welcome screen, two seconds later the home with
 * the privacy dialog (accepted like a user would), the home's first-run device/platform choice
 * (platform), and the home screen. Prints each screen's text and writes PNGs to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartProgramTest {
    /**
     * Relative to the working directory in which the tests run.
     */
    static final File OUT = new File("target/start");

    @BeforeClass
    public static void startBackend() {
        BackendStandIn.shared();
    }

    /** Resolves MAIN/LAUNCHER in the app's manifest and starts that activity. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Zero or several launcher entries fail here with this message, instead of picking one
        // arbitrarily.
        assertEquals("one launcher activity in the manifest", 1, found.size());
        String name = found.get(0).activityInfo.name;
        // asSubclass throws if the manifest names a class that is not an Activity.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        // The class name is set on the same MAIN/LAUNCHER intent, so the activity receives it
        // exactly as a launcher start would deliver it.
        return Robolectric.buildActivity(cls, main.setClassName(app, name)).setup().get();
    }

    /** Starts the activity that the given one started (the next on the back stack). */
    public static Activity followStart(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns. A second followStart on the same
        // activity therefore gets the next recorded start, or fails when there is none.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The launcher opens the home after its two seconds. */
    public static Activity launchToHome() throws Exception {
        Activity welcome = launch();
        // Advances the paused main-looper clock by two seconds, which runs the welcome screen's
        // delayed move to the home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the welcome screen closes", welcome.isFinishing());
        return followStart(welcome);
    }

    /** The texts of the views that are visible on the screen, top to bottom as laid out. */
    public static List<String> screenText(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Skips views that are hidden or have no visible rectangle on screen, together with their
        // whole subtrees.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            // Text is trimmed, and empty or whitespace-only text is dropped.
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first in child index order, with a parent's own text listed before its
            // children's.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the view (a window's decor view) into a PNG. */
    public static File png(View root, String name) throws Exception {
        OUT.mkdirs();
        // Bitmap.createBitmap rejects zero sizes, which a view has before layout; each dimension
        // is therefore clamped to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps areas the view does not paint from coming out transparent in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File(OUT, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }

    private static void show(String title, View root, String pngName) throws Exception {
        System.out.println("---- " + title + " ----");
        for (String line : screenText(root)) System.out.println(line);
        System.out.println("(picture: " + png(root, pngName) + ")");
    }

    @Test
    public void startTheProgram() throws Exception {
        System.out.println("Backend stand-in: " + BackendStandIn.shared().baseUrl());
        Activity welcome = launch();
        System.out.println("Launcher activity (manifest MAIN/LAUNCHER): " + welcome.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity home = followStart(welcome);
        assertTrue(home instanceof FunctionHomeActivity);
        // Runs the work the home queued on start, including showing the privacy dialog, before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue("first start asks for the privacy consent", privacy != null && privacy.isShowing());
        show("First start: privacy dialog", privacy.getWindow().getDecorView(), "privacy.png");
        // Accepts the dialog by its OK view, as a user would, and then idles so the dismissal and
        // any work it queues run.
        privacy.findViewById(R.id.tvOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View decor = home.getWindow().getDecorView();
        show("Home, first-run choice of the start page", decor, "first-run.png");
        // Selects the platform option and then confirms it; the order matters because the
        // confirmation applies the current selection.
        home.findViewById(R.id.llPlatform).performClick();
        home.findViewById(R.id.selectSure).performClick();
        // Three simulated seconds let the home finish whatever it starts after the choice, before
        // its screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        show("Home screen", decor, "home.png");
        // A non-empty file shows that the PNG was written.
        assertTrue(new File(OUT, "home.png").length() > 0);
    }
}
