/*
 * Holds four corner sizes for a button, one per corner, plus a shared zero-size corner constant.
 */
package button;

import shape.AbsoluteCornerSize;
import shape.CornerSize;

public final class ButtonCorners {
    public static final AbsoluteCornerSize ZERO_CORNER = new AbsoluteCornerSize(0.0f);
    public final CornerSize bottomLeftCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;

    /**
     * Arguments arrive as top-left, top-right, bottom-left, bottom-right; the body assigns them in
     * a different order, but each lands on its matching field.
     */
    public ButtonCorners(CornerSize cornerSize, CornerSize cornerSize2, CornerSize cornerSize3, CornerSize cornerSize4) {
        this.topLeftCorner = cornerSize;
        this.bottomLeftCorner = cornerSize3;
        this.bottomRightCorner = cornerSize4;
        this.topRightCorner = cornerSize2;
    }
}
