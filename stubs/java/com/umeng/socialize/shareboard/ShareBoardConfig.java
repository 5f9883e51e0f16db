// Stand-in for Umeng share's ShareBoardConfig: the look of the share board.
package com.umeng.socialize.shareboard;

/**
 * Settings are only stored here; Umeng's share board draws itself with them.
 */
public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;

    private int backgroundColor;
    private int menuItemBackgroundShape;
    private int indicatorNormalColor;
    private int indicatorSelectedColor;
    private String titleText;

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setIndicatorColor(int normalColor, int selectedColor) {
        this.indicatorNormalColor = normalColor;
        this.indicatorSelectedColor = selectedColor;
        return this;
    }

    public ShareBoardConfig setTitleText(String title) {
        this.titleText = title;
        return this;
    }
}
