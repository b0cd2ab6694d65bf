/*
 * Factory that builds loaders from a multi-loader factory and supports teardown.
 */
package glide.model;

public interface ModelLoaderFactory {
    void teardown();

    ModelLoader build(MultiLoaderFactory multiFactory);
}
