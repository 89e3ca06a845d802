/*
 * Stand-in for GalleryFinal (not served by any registry): what the picker offers. The stand-in
 * picker has no edit, crop, rotate or preview step, so those settings have nothing to act on.
 */
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    final boolean enableCamera;
    final int mutiSelectMaxSize;

    private FunctionConfig(Builder builder) {
        enableCamera = builder.enableCamera;
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
    }

    public static class Builder {

        private boolean enableCamera;
        private int mutiSelectMaxSize = 9;

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean square) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            mutiSelectMaxSize = maxSize;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
