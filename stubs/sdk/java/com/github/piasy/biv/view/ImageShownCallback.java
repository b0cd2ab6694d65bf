// Stand-in for BigImageView (com.github.piasy:BigImageView), which no registry serves: told when an image is shown.
package com.github.piasy.biv.view;

public interface ImageShownCallback {
    void onThumbnailShown();

    void onMainImageShown();
}
