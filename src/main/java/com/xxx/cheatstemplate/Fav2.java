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
 * Shows the favourite cheats that SQLiteClass returns for the "ps" key, and a tap takes the item
 * out of favourites. onCreateView calls fetchValue, then builds a CheatsAdapter over the loaded
 * list with a callback into clickedItem. clickedItem saves the cleared flag through updateValue
 * and then drops the row from the list the adapter shows. Both database calls rely on
 * FavActivity.getContext, which is null until FavActivity has run onCreate.
 */
public class Fav2 extends Fragment {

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

        // The adapter is built after fetchValue has replaced the list field, so it receives the
        // loaded rows.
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
        // Changing the flag first means updateValue stores "false" for this row.
        list.get(position).setFav("false");

        sqLiteClass.updateValue(list.get(position));
        // The row is removed only after it has been saved. Removing item 0 from three shifts the
        // other two to positions 0 and 1, and notifyDataSetChanged rebinds every row to match.
        list.remove(position);
        cheatsAdapter.notifyDataSetChanged();
    }

    private void fetchValue() {
        SQLiteClass sqLiteClass = new SQLiteClass(FavActivity.getContext());
        list = sqLiteClass.fetchValueFav("ps");
    }
}
