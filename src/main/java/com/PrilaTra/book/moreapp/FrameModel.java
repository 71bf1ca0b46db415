/*
 * Holds the frame list parsed from JSON plus the chosen frame number. It is Serializable, as are
 * its FrameDefine items, so it can travel in an Intent extra.
 */
package com.PrilaTra.book.moreapp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All frames (read from FrameDataHolder.FRAMES_JSON) and the one chosen by the user.
 */
public class FrameModel implements Serializable {
    private int totalImage;
    private ArrayList<FrameDefine> defines;
    /**
     * 1-based number of the chosen frame, matched against each define's start..end range.
     */
    private int photoFramePosition;

    public int getTotalImage() {
        return totalImage;
    }

    public ArrayList<FrameDefine> getDefines() {
        return defines;
    }

    public int getPhotoFramePosition() {
        return photoFramePosition;
    }

    public void setPhotoFramePosition(int photoFramePosition) {
        this.photoFramePosition = photoFramePosition;
    }
}
