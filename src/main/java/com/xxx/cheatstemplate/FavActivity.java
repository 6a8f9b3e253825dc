package com.xxx.cheatstemplate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

/**
 * Hosts the favourites screen with a banner ad, a back button and three tabs over a ViewPager
 * filled by FavPagerAdapter. Tabs and pager are linked in both directions, so swiping moves the
 * tab and tapping a tab moves the page. onCreate also publishes this activity through the static
 * context, which the favourite fragments use to open the database.
 */
public class FavActivity extends AppCompatActivity {

    /**
     * Only onCreate assigns this, so getContext returns null until this activity has been created
     * once.
     */
    public static Context context;

    /**
     * Tab i selects pager page i, so this order must match the page order of FavPagerAdapter.
     */
    private String[] pageTitle = {"Pc","Ps","Xbox"};

    private ViewPager viewPager;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);

        context = FavActivity.this;

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Back Button.
        ImageView imageView = findViewById(R.id.backButton);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit intent opens MainActivity without finishing this activity, which
                // stays on the back stack.
                Intent intent = new Intent(FavActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        viewPager = findViewById(R.id.viewPager);
        // A limit of 3 keeps all three pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        for(int i = 0; i < pageTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pageTitle[i]));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final FavPagerAdapter adapter = new FavPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // This keeps the tab in step with swipes, and the tab listener below moves the pager when
        // a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
