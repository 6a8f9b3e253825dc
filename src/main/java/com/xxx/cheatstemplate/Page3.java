/*
 * Shows one platform's cheats of section letter "e" as a scrolling list and lets a tap toggle a
 * cheat's favourite mark. onCreateView loads rows from SQLiteClass using MainActivity.Section plus
 * "e" and gives that list to a CheatsAdapter. A click flips the tapped model's fav string,
 * refreshes the adapter and writes the row back by its id, so the screen and the database stay in
 * step.
 */
package com.xxx.cheatstemplate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Page3 extends Fragment {


    CheatsAdapter cheatsAdapter;
    private List<ModelCheats> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_page, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        //fetch data from local database
        fetchValue();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // fetchValue above has replaced the list field. The adapter is handed that object, so
        // fetching has to happen before the adapter is constructed.
        llm.scrollToPosition(0);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        //set adapter
        cheatsAdapter = new CheatsAdapter(list, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                clickedItem(position);
            }
        });
        recyclerView.setAdapter(cheatsAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return v;
    }


    public void clickedItem(int position) {
        SQLiteClass sqLiteClass = new SQLiteClass(CheatsActivity.getContext());
        // fav is the text "false" or "true". A value other than "false" is treated as set and
        // turns "false" on tap. The in-memory change is then persisted with updateValue.
        if (list.get(position).getFav().equals("false")) {
            list.get(position).setFav("true");
            cheatsAdapter.notifyDataSetChanged();
        } else {
            list.get(position).setFav("false");
            cheatsAdapter.notifyDataSetChanged();
        }
        //update fav on local database
        sqLiteClass.updateValue(list.get(position));
    }

    public void fetchValue() {
        SQLiteClass sqLiteClass = new SQLiteClass(CheatsActivity.getContext());
        // With Section "pc" this reads section "pc_e", the rows imported from the pc_e asset.
        list = sqLiteClass.fetchValue(MainActivity.Section, "e");
    }
}
