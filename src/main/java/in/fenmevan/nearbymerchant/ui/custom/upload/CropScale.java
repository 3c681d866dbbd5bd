package in.fenmevan.nearbymerchant.ui.custom.upload;

/**
 * 裁剪宽高比, 如 new CropScale(5, 3) 为 5:3
 */
public class CropScale {

    private final int aspectX;
    private final int aspectY;

    public CropScale(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }
}
