package adoverlay;

/** Size and paddings of an ad's close button, in dp. */
public final class CloseButtonLayout {
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;
    public final int size;

    public CloseButtonLayout(int paddingLeft, int paddingRight, int paddingBottom, int size) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.size = size;
    }
}
