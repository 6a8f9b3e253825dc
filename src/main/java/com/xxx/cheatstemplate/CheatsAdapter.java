/*
 * Binds a list of ModelCheats to RecyclerView rows inflated from row_cheat. Each row shows the
 * cheat's name and value, and an image chosen from the fav text. A tap on a row goes to the
 * listener with the holder's position read at tap time, so the index still fits after rows move or
 * are removed.
 */
package com.xxx.cheatstemplate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each cheat's name, value and favourite state. It keeps the list it is given, not a copy,
 * so the pages' changes to that list show after notifyDataSetChanged.
 */
public class CheatsAdapter extends RecyclerView.Adapter<CheatsAdapter.ViewHolder> {

    private List<ModelCheats> list;
    private CustomItemClickListener listener;

    public CheatsAdapter(List<ModelCheats> list, CustomItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; passing parent
        // still lets the row's layout params be built for that parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cheat, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound. It can be
                // RecyclerView.NO_POSITION (-1) while a removed row is still on screen, and the
                // listener receives that value unchanged.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelCheats modelCheats = list.get(position);
        holder.name.setText(modelCheats.getName());
        holder.value.setText(modelCheats.getValue());
        // Only the exact text "true" picks fav_true. "false", "TRUE" or any other text shows
        // fav_false, and a null fav throws NullPointerException here.
        holder.fav.setImageResource(modelCheats.getFav().equals("true") ? R.drawable.fav_true : R.drawable.fav_false);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so a page that changes the list must notify the
        // adapter before the next layout.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView value;
        ImageView fav;

        ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.cheatName);
            value = v.findViewById(R.id.cheatValue);
            fav = v.findViewById(R.id.favImage);
        }
    }
}
