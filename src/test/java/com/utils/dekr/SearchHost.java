package com.utils.dekr;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSearchManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The system search service's part: an activity's searchable, read from its
 * android.app.searchable meta-data as Android reads it, and the list of searchables included in
 * global search, where this app declares none.
 */
@Implements(SearchManager.class)
public class SearchHost extends ShadowSearchManager {

    @Implementation
    @Override
    protected SearchableInfo getSearchableInfo(ComponentName componentName) {
        Context context = RuntimeEnvironment.getApplication();
        try {
            return SearchableInfo.getActivityMetaData(context,
                    context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA), 0);
        } catch (PackageManager.NameNotFoundException notAnActivity) {
            return null;
        }
    }

    @Implementation
    protected List<SearchableInfo> getSearchablesInGlobalSearch() {
        return new ArrayList<>();
    }
}
