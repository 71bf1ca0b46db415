package com.PrilaTra.book.moreapp;

import java.io.Serializable;

/**
 * A run of frames, frame_start.png to frame_end.png, that each hold the same number of photos.
 */
public class FrameDefine implements Serializable {
    /**
     * start and end are inclusive frame numbers; totalCollageItemContainer is the number of photo
     * cells for each of them.
     */
    private int start;
    private int end;
    private int totalCollageItemContainer;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }
}
