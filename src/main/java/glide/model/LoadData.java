/*
 * Bundles what is needed to fetch one model's data: the source key, the fetcher that loads it, and
 * an empty list of alternate keys.
 */
package glide.model;

import load.Key;
import app.api.AppHelper;

import java.util.Collections;
import java.util.List;

public final class LoadData {
    public final Key sourceKey;
    public final com.bumptech.glide.load.data.e_2 fetcher;
    public final List alternateKeys;

    public LoadData(Key sourceKey, com.bumptech.glide.load.data.e_2 fetcher) {
        List emptyList = Collections.emptyList();
        // A null source key fails here before any field is set; the fetcher is stored as given.
        AppHelper.requireNonNull(sourceKey);
        this.sourceKey = sourceKey;
        AppHelper.requireNonNull(emptyList);
        this.alternateKeys = emptyList;
        this.fetcher = fetcher;
    }
}
