/*
 * Robolectric checks of the screen opened by the home screen's PS button. They cover its three
 * tabs and pages, the name and value rows each page shows from the ps asset files, toggling a
 * favourite by tapping a row, and the back image. The setup starts MainActivity, idles the main
 * looper, taps the view with id 2 and builds CheatsActivity from the intent that tap started.
 * page() finds a page's RecyclerView among the fragments the screen's FragmentManager holds, and
 * FavTest relies on it as well.
 */
package com.xxx.cheatstemplate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheatsTest {

    private MainActivity main;
    private CheatsActivity cheats;

    /** Starts the home screen, taps PS and opens the screen that the tap asked for. */
    @Before
    public void openPs() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the home activity posted to the main looper before its button is looked up
        // and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Id 2 is the PS button: HomeTest shows that clicking it sets Section to "ps" and starts
        // CheatsActivity.
        main.findViewById(2).performClick();
        // Robolectric only records the started intent, so the screen is built from that intent to
        // see what the tap put in it.
        cheats = Robolectric.buildActivity(CheatsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the screen's page of that type; FavTest uses it too. */
    static RecyclerView page(AppCompatActivity screen, Class<? extends Fragment> type) {
        // Only fragments the manager already holds are searched. A page the pager has not created
        // yet ends in the AssertionError below, and a page with no view yet throws
        // NullPointerException.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private String text(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out child views, not adapter items, so row is an on-screen index.
        // It matches the data index only while the list shows from its first row.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void pagesListThePlatformsRowsAndFollowTheTabs() throws Exception {
        ViewPager pager = cheats.findViewById(R.id.viewPager);
        TabLayout tabs = cheats.findViewById(R.id.tabLayout);
        String[] titles = {"Vehicles", "Player", "Environment"};
        String[] files = {"ps_v", "ps_p", "ps_e"};
        Class[] pages = {Page1.class, Page2.class, Page3.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            // getItem builds a new fragment on each call; only its class is compared, so this
            // checks the page order and not the shown instance.
            assertEquals(pages[i], ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            JSONArray json = new JSONArray(main.loadJSONFromAsset(files[i]));
            RecyclerView list = page(cheats, pages[i]);
            // The laid-out rows are compared with the file's length, so every row of the file must
            // fit on screen for this to pass.
            assertEquals(json.length(), list.getChildCount());
            for (int row = 0; row < json.length(); row++) {
                assertEquals(json.getJSONObject(row).getString("name"), text(list, row, R.id.cheatName));
                assertEquals(json.getJSONObject(row).getString("value"), text(list, row, R.id.cheatValue));
            }
        }
        // Checks the link both ways: selecting a tab moves the pager, and moving the pager selects
        // the tab.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void tapTogglesFavouriteOnScreenAndInDatabase() {
        RecyclerView list = page(cheats, Page2.class);
        SQLiteClass db = new SQLiteClass(cheats);
        String[] states = {"true", "false"};
        int[] images = {R.drawable.fav_true, R.drawable.fav_false};
        for (int i = 0; i < 2; i++) {
            // Row 1 is the second ps_p cheat. The first tap must make it "true" and the second
            // turn it back to "false", while row 0 stays "false", so each tap changes only its own
            // row.
            list.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // SQLiteClass(cheats) reads the same database the screen wrote, so this checks that
            // the tap was stored and not only drawn.
            List<ModelCheats> rows = db.fetchValue("ps", "p");
            assertEquals(states[i], rows.get(1).getFav());
            assertEquals("false", rows.get(0).getFav());
            ImageView indicator = list.getChildAt(1).findViewById(R.id.favImage);
            // getCreatedFromResId gives the drawable resource the ImageView was given, which shows
            // that the row was rebound after the tap.
            assertEquals(images[i], shadowOf(indicator.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void backImageOpensHome() {
        cheats.findViewById(R.id.backButton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(cheats).getNextStartedActivity().getComponent().getClassName());
    }
}
