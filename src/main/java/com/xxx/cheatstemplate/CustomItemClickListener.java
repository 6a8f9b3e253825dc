/*
 * Sends a tapped row's view and position from CheatsAdapter to the screen that owns the list.
 */
package com.xxx.cheatstemplate;

import android.view.View;

/**
 * Called by CheatsAdapter when a row is tapped, with the row's view and its position.
 */
public interface CustomItemClickListener {

    void onItemClick(View v, int position);
}
