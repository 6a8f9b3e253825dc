/*
 * Shows the home screen. It loads a banner ad, seeds the SQLite cheats table from nine bundled
 * JSON assets on the first launch only, and once the layout has a size it draws four buttons. The
 * Xbox, PlayStation and PC buttons store their platform key in the static Section field and then
 * open CheatsActivity. The fourth button opens FavActivity. The fragments that list cheats later
 * read Section to build the database section key.
 */
package com.xxx.cheatstemplate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    //section
    public static String Section = "";
    /**
     * Built in addViews from the screen density and the layout's measured size. Every button
     * factory uses it, so it must exist before any add*Button call.
     */
    GetViews getViews;
    ConstraintLayout layout;
    Typeface type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //add values on sqllite
        addValueDatabase();
        layout = findViewById(R.id.layout);
        // The buttons are added in a posted runnable because GetViews is given layout.getWidth()
        // and layout.getHeight(). Read directly in onCreate, before the layout has been measured,
        // those would be 0.
        layout.post(new Runnable() {
            @Override
            public void run() {
                addViews();
            }
        });


    }


    public void addViews() {
        getViews = new GetViews(getResources().getDisplayMetrics().density, this, layout.getWidth(), layout.getHeight());
        type = Typeface.createFromAsset(getAssets(), "font/candara.ttf");
        // Button boxes are given as (x, y, w, h). Xbox (x 0, width 9) and PS (x 9, width 9) share
        // one row and together span 18, the width of the PC and Fav rows. The rows stack without
        // gaps: 0+10=10 where PC starts, and 10+12=22 where Fav starts.
        addXboxButton(0.0, 0.0, 9.0, 10.0);
        addPsButton(9.0, 0.0, 9.0, 10.0);
        addPcButton(0.0, 10.0, 18.0, 12.0);
        addFavButton(0.0, 22.0, 18.0, 10.0);
    }


    public void addXboxButton(Double x, Double y, Double w, Double h) {
        Button txt = getViews.getButton(x, y, w, h);
        txt.setBackgroundColor(getResources().getColor(R.color.xbox));
        txt.setText(R.string.xbox);
        txt.setTextSize(getViews.pxToDp(2.0).floatValue());
        txt.setTextColor(Color.parseColor("#FFFFFF"));
        txt.setTypeface(type, Typeface.BOLD);
        txt.setOnClickListener(this);
        // The ids 1 to 4 set on these buttons are the cases matched in onClick, so the two places
        // must change together.
        txt.setId(1);
        layout.addView(txt);
    }

    public void addPsButton(Double x, Double y, Double w, Double h) {
        Button txt = getViews.getButton(x, y, w, h);
        txt.setBackgroundColor(getResources().getColor(R.color.ps));
        txt.setText(R.string.ps);
        txt.setTextSize(getViews.pxToDp(2.0).floatValue());
        txt.setTextColor(Color.parseColor("#FFFFFF"));
        txt.setTypeface(type, Typeface.BOLD);
        txt.setOnClickListener(this);
        txt.setId(2);
        layout.addView(txt);
    }

    public void addPcButton(Double x, Double y, Double w, Double h) {
        Button txt = getViews.getButton(x, y, w, h);
        txt.setBackgroundColor(getResources().getColor(R.color.pc));
        txt.setText(R.string.pc);
        txt.setTextSize(getViews.pxToDp(6.0).floatValue());
        txt.setTextColor(Color.parseColor("#000000"));
        txt.setTypeface(type, Typeface.BOLD);
        txt.setOnClickListener(this);
        txt.setId(3);
        layout.addView(txt);
    }


    public void addFavButton(Double x, Double y, Double w, Double h) {
        Button txt = getViews.getButton(x, y, w, h);
        txt.setBackgroundColor(getResources().getColor(R.color.fav));
        txt.setText(R.string.fav);
        txt.setTextSize(getViews.pxToDp(2.0).floatValue());
        txt.setTextColor(Color.parseColor("#FFFFFF"));
        txt.setTypeface(type, Typeface.BOLD);
        txt.setOnClickListener(this);
        txt.setId(4);
        layout.addView(txt);
    }


    @Override
    public void onClick(View v) {
        // Only ids 1 to 3 set Section before opening CheatsActivity. The Fav button (4) leaves
        // Section as it was and opens FavActivity instead.
        switch (v.getId()) {
            case 1:
                Section = "xbox";
                intent();
                break;
            case 2:
                Section = "ps";
                intent();
                break;
            case 3:
                Section = "pc";
                intent();
                break;
            case 4:
                Intent intent = new Intent(MainActivity.this, FavActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void intent() {
        Intent intent = new Intent(MainActivity.this, CheatsActivity.class);
        startActivity(intent);
    }

    //add values on sqllite
    public void addValueDatabase() {
        // The "start" flag in the "data" preferences gates a one-time import. Each asset name, for
        // example "ps_p", becomes the section value of its rows, which is the same
        // "platform_letter" key the pages query. The flag is written only after all nine calls
        // return, and parse errors are caught inside parseJson, so a file that fails to parse is
        // not retried on later launches.
        SharedPreferences sharedPref = getSharedPreferences("data", MODE_PRIVATE);
        if (!sharedPref.getBoolean("start", false)) {
            Log.d("opss", "veriler ekleniyor");
            parseJson("pc_e");
            parseJson("pc_p");
            parseJson("pc_v");
            parseJson("ps_e");
            parseJson("ps_p");
            parseJson("ps_v");
            parseJson("xbox_e");
            parseJson("xbox_p");
            parseJson("xbox_v");


            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("start", true);
            editor.apply();
        }
    }


    /**
     * Every array element must carry string keys "name" and "value". Each becomes one row with fav
     * set to "false". A JSONException stops the rest of that file, but rows already inserted stay
     * in the table.
     */
    public void parseJson(String files) {
        SQLiteClass crud = new SQLiteClass(this);
        try {

            JSONArray jsonArray = new JSONArray(loadJSONFromAsset(files));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                crud.addValue(files,
                        obj.getString("name"),
                        obj.getString("value"),
                        "false");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String loadJSONFromAsset(String file) {
        String json = null;
        try {
            InputStream is = getAssets().open(file + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super finishes this activity, it starts the launcher's home screen in a new task,
        // so Back leaves the user on the device home screen.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
