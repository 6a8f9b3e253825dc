/*
 * Robolectric checks of MainActivity, the home screen. They confirm that it is the launcher
 * activity and lays four coloured buttons, ids 1 to 4, on the 18 by 32 grid of GetViews so that
 * they tile the layout. They also confirm that it imports the nine asset files once and stops a
 * file at its first bad element. On each tap it sets MainActivity.Section and starts the matching
 * screen, and on back it leaves to the device home. Every screen shows an AdView. start() runs
 * setup and idles the main looper so posted work ends before checks.
 */
package com.xxx.cheatstemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Each name is platform_section; splitting on "_" gives the two arguments of fetchValue, such
     * as "ps" and "v".
     */
    private static final String[] FILES = {
            "pc_e", "pc_p", "pc_v", "ps_e", "ps_p", "ps_v", "xbox_e", "xbox_p", "xbox_v"};

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The start: the manifest's launcher activity, as Android starts it; prints the home screen. */
    @Test
    public void launcherShowsHomeScreenTiledWithFourButtons() {
        // The launch intent is resolved from the manifest's MAIN and LAUNCHER entry, so the first
        // assertion checks the manifest, not the code.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xxx.cheatstemplate");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ConstraintLayout layout = activity.findViewById(R.id.layout);
        int w = layout.getWidth();
        int h = layout.getHeight();
        assertEquals(4, layout.getChildCount());
        // Each row is {x, y, w, h} in grid units for buttons 1 to 4. In a 1080 by 1920 layout,
        // button 2 spans 540 to 1080 across and 0 to 600 down, since 9 * 1080 / 18 = 540 and 10 *
        // 1920 / 32 = 600.
        int[][] grid = {{0, 0, 9, 10}, {9, 0, 9, 10}, {0, 10, 18, 12}, {0, 22, 18, 10}};
        int[] texts = {R.string.xbox, R.string.ps, R.string.pc, R.string.fav};
        int[] colours = {R.color.xbox, R.color.ps, R.color.pc, R.color.fav};
        int area = 0;
        for (int i = 0; i < 4; i++) {
            Button button = activity.findViewById(i + 1);
            // The line is only printed; no assertion reads it.
            System.out.println("home: " + button.getText() + " at " + button.getLeft() + "," + button.getTop()
                    + " size " + button.getWidth() + "x" + button.getHeight() + " in " + w + "x" + h);
            assertEquals(activity.getString(texts[i]), button.getText().toString());
            // The background must be a ColorDrawable, or the cast throws ClassCastException.
            assertEquals(activity.getResources().getColor(colours[i]),
                    ((ColorDrawable) button.getBackground()).getColor());
            // The same rounding as GetViews.getButton, so every edge must match to the pixel.
            assertEquals(Math.round(grid[i][0] * w / 18.0), button.getLeft());
            assertEquals(Math.round(grid[i][1] * h / 32.0), button.getTop());
            assertEquals(Math.round((grid[i][0] + grid[i][2]) * w / 18.0), button.getRight());
            assertEquals(Math.round((grid[i][1] + grid[i][3]) * h / 32.0), button.getBottom());
            // getTextSize is in pixels, so the text must be visible and shorter than its button.
            assertTrue(button.getTextSize() > 0 && button.getTextSize() < button.getHeight());
            assertNotNull(button.getTypeface());
            area += button.getWidth() * button.getHeight();
        }
        // Inside the layout, edge to edge and with these areas, the four can only tile it.
        assertEquals(w * h, area);
        // Without this check, a zero-size layout would pass the area check, since 0 equals 0.
        assertTrue(w > 0 && h > 0);
    }

    @Test
    public void firstStartImportsEveryAssetOnce() throws Exception {
        MainActivity activity = start();
        SQLiteClass db = new SQLiteClass(activity);
        for (String file : FILES) {
            JSONArray json = new JSONArray(activity.loadJSONFromAsset(file));
            // Rows come back in file order, and each row's section is the whole file name, as the
            // loop below requires.
            List<ModelCheats> rows = db.fetchValue(file.split("_")[0], file.split("_")[1]);
            assertEquals(file, json.length(), rows.size());
            for (int i = 0; i < rows.size(); i++) {
                assertEquals(file, rows.get(i).getSection());
                assertEquals(json.getJSONObject(i).getString("name"), rows.get(i).getName());
                assertEquals(json.getJSONObject(i).getString("value"), rows.get(i).getValue());
                assertEquals("false", rows.get(i).getFav());
            }
        }
        int first = db.fetchValue("ps", "v").size();
        // A second start on the same database must not add rows again, or the ps_v count would
        // grow.
        start();
        assertEquals(first, db.fetchValue("ps", "v").size());
    }

    /** Serves a third element that lacks "value" between two good ones. */
    public static class MalformedAsset extends MainActivity {
        @Override
        public String loadJSONFromAsset(String file) {
            return "[{\"name\":\"a\",\"value\":\"1\"},{\"name\":\"b\"},{\"name\":\"c\",\"value\":\"3\"}]";
        }
    }

    @Test
    public void malformedElementStopsThatFileAndKeepsEarlierRows() {
        // setup() is not called, so onCreate never imports the real assets, and only the direct
        // parseJson call writes rows.
        MalformedAsset activity = Robolectric.buildActivity(MalformedAsset.class).get();
        activity.parseJson("pc_x");
        List<ModelCheats> rows = new SQLiteClass(activity).fetchValue("pc", "x");
        // Only "a" is stored: "b" lacks "value", parsing of the file stops there and "c" is never
        // reached, yet the row written before the failure stays.
        assertEquals(1, rows.size());
        assertEquals("a", rows.get(0).getName());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = start();
        String[] sections = {"xbox", "ps", "pc"};
        for (int id = 1; id <= 3; id++) {
            activity.findViewById(id).performClick();
            // Section is a static field of MainActivity, read directly after each click.
            assertEquals(sections[id - 1], MainActivity.Section);
            assertEquals(CheatsActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(4).performClick();
        // "pc" is also the value the loop's last click left, so this passes whether the Favourites
        // button keeps Section or sets it to "pc".
        assertEquals("pc", MainActivity.Section);
        assertEquals(FavActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishesAndShowsDeviceHome() {
        MainActivity activity = start();
        // Back must both finish the activity and start the device's home screen, an ACTION_MAIN
        // intent with CATEGORY_HOME.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void everyScreenShowsTheBanner() {
        // The cheats and favourites screens are built with no intent extras and are still expected
        // to lay out their banner.
        ActivityController<?>[] screens = {
                Robolectric.buildActivity(MainActivity.class),
                Robolectric.buildActivity(CheatsActivity.class),
                Robolectric.buildActivity(FavActivity.class)};
        for (ActivityController<?> screen : screens) {
            View ad = screen.setup().get().findViewById(R.id.adView);
            assertTrue(ad instanceof AdView);
            assertEquals(View.VISIBLE, ad.getVisibility());
            // A nonzero height shows that the banner was given room in each screen's layout, not
            // only added.
            assertFalse(ad.getHeight() == 0);
        }
    }
}
