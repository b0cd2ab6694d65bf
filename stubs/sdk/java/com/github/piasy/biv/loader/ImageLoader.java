// Stand-in for BigImageView (com.github.piasy:BigImageView), which no registry serves: the loader type, of which
// the app uses only the download callback.
package com.github.piasy.biv.loader;

import java.io.File;

public interface ImageLoader {
    interface Callback {
        void onCacheHit(int imageType, File image);

        void onCacheMiss(int imageType, File image);

        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onSuccess(File image);

        void onFail(Exception error);
    }
}
