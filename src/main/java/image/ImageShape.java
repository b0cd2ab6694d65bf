package image;

/**
 * The shape an image is drawn in; CIRCULAR crops it to a circle (the Mine page's avatar).
 */
public enum ImageShape {
    CIRCULAR
}
