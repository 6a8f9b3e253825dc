/*
 * Shows a tabbed screen with a banner ad, a back button and a ViewPager whose pages come from
 * ViewPagerAdapter, with one tab per entry in pageTitle. onCreate links the TabLayout and the
 * ViewPager so each follows the other. It also stores the activity in a static field that
 * getContext hands to other classes.
 */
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

public class CheatsActivity extends AppCompatActivity {

    /**
     * Tab i selects pager page i, so this order must match the page order of ViewPagerAdapter.
     */
    private String[] pageTitle = {"Vehicles","Player","Environment"};

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView imageView;

    /**
     * Only onCreate assigns this, so it stays null until this activity has been created once.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheats);

        context = CheatsActivity.this;

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Back Button.
        imageView = findViewById(R.id.backButton);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with an explicit intent; this activity is not finished here,
                // so it stays on the back stack.
                Intent intent = new Intent(CheatsActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        viewPager = findViewById(R.id.viewPager);
        // With the three titles, a limit of 3 keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = findViewById(R.id.tabLayout);

        for(int i = 0; i < pageTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pageTitle[i]));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Swiping updates the selected tab, and the tab listener below does the reverse, so
        // tapping a tab moves the pager.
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
