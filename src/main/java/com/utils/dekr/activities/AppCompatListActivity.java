package com.utils.dekr.activities;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * An AppCompatActivity whose layout holds a list with the id android.R.id.list.
 */
public class AppCompatListActivity extends AppCompatActivity {

    /**
     * Sets the adapter of the android.R.id.list list of the current content view.
     */
    public void setListAdapter(ListAdapter adapter) {
        ((ListView) findViewById(android.R.id.list)).setAdapter(adapter);
    }
}
