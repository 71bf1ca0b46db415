package com.PrilaTra.book;

/**
 * The frames of assets/frame, as JSON read into a FrameModel: frame_1..frame_3 hold one photo,
 * frame_4..frame_6 hold two.
 */
public class FrameDataHolder {
    /**
     * totalImage is the last frame number. A frame number outside every run gets one cell in the
     * editor.
     */
    public static final String FRAMES_JSON = "{\"totalImage\":6,\"defines\":["
            + "{\"start\":1,\"end\":3,\"totalCollageItemContainer\":1},"
            + "{\"start\":4,\"end\":6,\"totalCollageItemContainer\":2}]}";
}
