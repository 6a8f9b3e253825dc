/*
 * Turns grid coordinates into Buttons placed by pixel margins in a ConstraintLayout, and grid
 * sizes into dp for text. Both methods scale by the width and height given at construction, so
 * these must be the layout's measured size in pixels. A width or height of zero gives zero-size
 * buttons and a text size of zero.
 */
package com.xxx.cheatstemplate;

import android.content.Context;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Places views on a grid over the home layout: 18 units across its width and 32 down its height.
 */
public class GetViews {

    private static final double COLUMNS = 18.0;
    private static final double ROWS = 32.0;

    /**
     * The divisor that turns pixels into dp in pxToDp; getButton does not use it.
     */
    private float density;
    private Context context;
    private int width;
    private int height;

    public GetViews(float density, Context context, int width, int height) {
        this.density = density;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /**
     * A new Button at grid position (x, y), w units wide and h units tall. Edges are rounded to
     * pixels on their own, so buttons that share an edge meet with no gap or overlap.
     */
    public Button getButton(Double x, Double y, Double w, Double h) {
        // Example: width 1001 and x 0, w 9 give right = round(500.5) = 501. The next button, at x
        // 9, starts at left 501, so the shared edge lands on one pixel. A null Double argument
        // throws NullPointerException when unboxed.
        int left = (int) Math.round(x * width / COLUMNS);
        int top = (int) Math.round(y * height / ROWS);
        int right = (int) Math.round((x + w) * width / COLUMNS);
        int bottom = (int) Math.round((y + h) * height / ROWS);

        // The size is the difference of two rounded edges, not a rounded w * width / 18, so two
        // buttons of equal grid width can differ by one pixel (501 and 500 above).
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(right - left, bottom - top);
        // The margins act only against a constraint, so both anchors are to the parent's left and
        // top; the margins then measure from its top-left corner.
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftMargin = left;
        params.topMargin = top;

        Button button = new Button(context);
        button.setLayoutParams(params);
        return button;
    }

    /**
     * value grid units in dp, for setTextSize. A unit is the smaller of a column's width and a
     * row's height, so text keeps to its button whatever the screen's shape.
     */
    public Double pxToDp(Double value) {
        // Example: 1080 by 1920 pixels gives min(60, 60) = 60 px per unit, and with density 3,
        // value 2 gives 40 dp. At 1920 by 1080 the unit is min(106.7, 33.75) = 33.75, set by the
        // rows.
        double unit = Math.min(width / COLUMNS, height / ROWS);
        return value * unit / density;
    }
}
