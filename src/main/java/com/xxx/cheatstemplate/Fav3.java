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

/**
 * Shows the favourite cheats loaded for the "xbox" key, and a tap on a row removes it from
 * favourites. onCreateView fetches the rows through SQLiteClass and builds a CheatsAdapter over
 * them whose click callback runs clickedItem. clickedItem first stores the row with its flag set
 * to "false" and then drops it from the list the adapter displays. Every database call takes
 * FavActivity's static context, which is only set once FavActivity has been created.
 */
public class Fav3 extends Fragment {

    private List<ModelCheats> list = new ArrayList<>();
    private CheatsAdapter cheatsAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_page,container,false);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        //Fetch Values
        fetchValue();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);

        // The list field already holds the rows fetchValue loaded, because that call replaces the
        // field before this line.
        cheatsAdapter = new CheatsAdapter(list, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                clickedItem(position);
            }
        });

        recyclerView.setAdapter(cheatsAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return root;
    }

    private void clickedItem(int position) {
        SQLiteClass sqLiteClass = new SQLiteClass(FavActivity.getContext());
        // The flag changes before updateValue, so the saved row records "false".
        list.get(position).setFav("false");

        sqLiteClass.updateValue(list.get(position));
        list.remove(position);
        // remove shifts the later items down by one, and a full rebind keeps the displayed
        // positions aligned with the list.
        cheatsAdapter.notifyDataSetChanged();
    }

    private void fetchValue() {
        SQLiteClass sqLiteClass = new SQLiteClass(FavActivity.getContext());
        list = sqLiteClass.fetchValueFav("xbox");
    }
}
