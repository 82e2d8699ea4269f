/*
 * Wraps a ListAdapter and shows its items in rows of itemsPerRow equal-width cells. getCount turns
 * the inner count into a row count. getView builds a horizontal LinearLayout of FrameLayout cells,
 * or reuses a recycled one, and fills each cell from the inner adapter. The observer registered in
 * the constructor forwards the inner adapter's change and invalidation events, so the list lays
 * itself out again when the inner data changes.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows the items of another adapter several to a row. Cell k of row r is the inner adapter's
 * view for position r * itemsPerRow + k, so the inner views report their own positions.
 */
public class MultiItemRowListAdapter extends BaseAdapter {

    private final Context context;
    private final ListAdapter adapter;
    private final int itemsPerRow;
    private final int cellSpacing;

    public MultiItemRowListAdapter(Context context, ListAdapter adapter, int itemsPerRow, int cellSpacing) {
        this.context = context;
        this.adapter = adapter;
        this.itemsPerRow = itemsPerRow;
        this.cellSpacing = cellSpacing;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        // This is ceiling division: 7 items at 3 per row give (7 + 2) / 3 = 3 rows, and the last
        // row has one filled cell. itemsPerRow must be above zero.
        return (adapter.getCount() + itemsPerRow - 1) / itemsPerRow;
    }

    @Override
    public Object getItem(int position) {
        // Both the item and its id are the row index, not an inner item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // A recycled row always comes from this adapter, so it already has itemsPerRow cells and
        // is only refilled.
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Half the spacing goes above and half below each row, so two adjacent rows are a full
            // spacing apart.
            row.setPadding(0, cellSpacing / 2, 0, cellSpacing / 2);
            for (int k = 0; k < itemsPerRow; k++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                // With a spacing of 8 and 3 cells, the margins are 0/4, 4/4 and 4/0, which gives
                // gaps of 8 between cells and none at the row edges.
                params.setMargins(k == 0 ? 0 : cellSpacing / 2, 0, k == itemsPerRow - 1 ? 0 : cellSpacing / 2, 0);
                row.addView(new FrameLayout(context), params);
            }
        }
        for (int k = 0; k < itemsPerRow; k++) {
            FrameLayout cell = (FrameLayout) row.getChildAt(k);
            int inner = position * itemsPerRow + k;
            // The cell's old child is offered to the inner adapter as its convertView. It is
            // detached first because a view can have only one parent, and the adapter may return
            // that same view.
            View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
            cell.removeAllViews();
            // Cells past the end stay empty: with 7 items, cells 1 and 2 of row 2 have no view.
            if (inner < adapter.getCount()) {
                cell.addView(adapter.getView(inner, old, cell));
            }
        }
        return row;
    }
}
