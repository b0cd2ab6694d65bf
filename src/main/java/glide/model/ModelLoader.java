/*
 * Declares a loader that accepts models and builds their load data at a size.
 */
package glide.model;

import load.Options;

public interface ModelLoader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
