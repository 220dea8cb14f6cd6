package com.tortebex.framework.crop;

public final class R {
    public static final class styleable {
        public static final int[] PreviewCropAreaView;

        public static final int PreviewCropAreaView_lineColor = 0;

        public static final int PreviewCropAreaView_lineWidth = 1;

        static {
            PreviewCropAreaView = new int[]{
                    2130968927,
                    2130968932
            };
        }
    }
}
