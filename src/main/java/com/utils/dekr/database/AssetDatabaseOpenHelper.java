package com.utils.dekr.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens a read-only reference database, created from the SQL of the asset "<name>.sql": its
 * statements end with a semicolon at the end of a line.
 */
class AssetDatabaseOpenHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String name;

    AssetDatabaseOpenHelper(Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(name + ".sql")) {
            Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Missing asset " + name + ".sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
