/*
 * Robolectric checks of the favourites screen. The setup marks the second pc_v row and the third
 * xbox_e row as favourites in SQLiteClass, then opens FavActivity from the intent the home button
 * with id 4 starts. The checks confirm that the Pc, Ps and Xbox tabs each list only those
 * favourites, that tapping one removes it from the list and the database while the other tab keeps
 * its row, and that the back image opens home.
 */
package com.xxx.cheatstemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavTest {

    private FavActivity fav;
    private ModelCheats pcFavourite;
    private ModelCheats xboxFavourite;

    /** Imports the assets, marks a pc and an xbox cheat favourite, and taps Favourites. */
    @Before
    public void openFavourites() {
        // The home screen is started first so that its first start fills the database from the
        // assets before rows are picked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SQLiteClass db = new SQLiteClass(main);
        pcFavourite = db.fetchValue("pc", "v").get(1);
        xboxFavourite = db.fetchValue("xbox", "e").get(2);
        // setFav changes only these objects; the updateValue calls below store the change.
        pcFavourite.setFav("true");
        xboxFavourite.setFav("true");
        db.updateValue(pcFavourite);
        db.updateValue(xboxFavourite);
        // Id 4 is the Favourites button, which HomeTest shows starts FavActivity.
        main.findViewById(4).performClick();
        fav = Robolectric.buildActivity(FavActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String name(RecyclerView list) {
        // Reads only the first row, which is enough because each list checked here holds at most
        // one.
        return ((TextView) list.getChildAt(0).findViewById(R.id.cheatName)).getText().toString();
    }

    @Test
    public void eachTabListsOnlyItsPlatformsFavourites() {
        ViewPager pager = fav.findViewById(R.id.viewPager);
        TabLayout tabs = fav.findViewById(R.id.tabLayout);
        String[] titles = {"Pc", "Ps", "Xbox"};
        Class[] pages = {Fav1.class, Fav2.class, Fav3.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertEquals(pages[i], ((FavPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        assertEquals(1, CheatsTest.page(fav, Fav1.class).getChildCount());
        assertEquals(pcFavourite.getName(), name(CheatsTest.page(fav, Fav1.class)));
        // Ps shows nothing because no ps row was marked in the setup.
        assertEquals(0, CheatsTest.page(fav, Fav2.class).getChildCount());
        assertEquals(1, CheatsTest.page(fav, Fav3.class).getChildCount());
        assertEquals(xboxFavourite.getName(), name(CheatsTest.page(fav, Fav3.class)));
    }

    @Test
    public void tapRemovesTheFavourite() {
        RecyclerView list = CheatsTest.page(fav, Fav3.class);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row must leave the list itself, not just change its image, so the screen has to drop
        // it from its list and refresh.
        assertEquals(0, list.getChildCount());
        // The row is still in xbox_e with fav "false", so removing a favourite unmarks it rather
        // than deleting it.
        assertEquals("false", new SQLiteClass(fav).fetchValue("xbox", "e").get(2).getFav());
        assertTrue(new SQLiteClass(fav).fetchValueFav("xbox").isEmpty());
        // The Pc favourite set in the setup is untouched by the tap on the Xbox page.
        assertEquals(1, CheatsTest.page(fav, Fav1.class).getChildCount());
    }

    @Test
    public void backImageOpensHome() {
        fav.findViewById(R.id.backButton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(fav).getNextStartedActivity().getComponent().getClassName());
    }
}
