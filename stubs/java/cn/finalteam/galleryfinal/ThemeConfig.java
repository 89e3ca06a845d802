/*
 * Stand-in for GalleryFinal (not served by any registry): the picker's colours and back icon.
 */
package cn.finalteam.galleryfinal;

import android.graphics.Color;

/**
 * Only these five settings exist here; GalleryFinal's ThemeConfig also offers ready-made themes
 * such as ThemeConfig.DEFAULT and ThemeConfig.DARK, and many more colours and icons.
 */
public class ThemeConfig {

    final int titleBarBgColor;
    final int titleBarTextColor;
    final int fabNornalColor;
    final int fabPressedColor;
    final int iconBack;

    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
        titleBarTextColor = builder.titleBarTextColor;
        fabNornalColor = builder.fabNornalColor;
        fabPressedColor = builder.fabPressedColor;
        iconBack = builder.iconBack;
    }

    public static class Builder {

        private int titleBarBgColor = Color.rgb(0x3F, 0x51, 0xB5);
        private int titleBarTextColor = Color.WHITE;
        private int fabNornalColor = Color.rgb(0x3F, 0x51, 0xB5);
        private int fabPressedColor = Color.rgb(0x30, 0x3F, 0x9F);
        private int iconBack;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            titleBarTextColor = color;
            return this;
        }

        public Builder setFabNornalColor(int color) {
            fabNornalColor = color;
            return this;
        }

        public Builder setFabPressedColor(int color) {
            fabPressedColor = color;
            return this;
        }

        public Builder setIconBack(int drawableRes) {
            iconBack = drawableRes;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
