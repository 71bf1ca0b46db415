// Stand-in for the collage engine (not the original one): the photos are laid out in equal cells,
// in one of three arrangements, with an optional gap between cells. A tap selects a cell.
package com.MyCollage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.StickerView.ScaleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ManagerCollage extends FrameLayout implements View.OnClickListener {

    private int arrangement = 1;
    private boolean border = true;
    private int selectedIndex = -1;
    private View.OnClickListener cellClickListener;

    public ManagerCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes count cells, showing the given photos in order; cells past the list stay empty.
     */
    public void setPhotos(List<String> paths, int count) {
        removeAllViews();
        selectedIndex = -1;
        for (int i = 0; i < count; i++) {
            ScaleImageView cell = new ScaleImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setBackgroundColor(Color.LTGRAY);
            cell.setOnClickListener(this);
            addView(cell);
            if (paths != null && i < paths.size() && paths.get(i) != null) {
                setPhoto(i, paths.get(i));
            }
        }
    }

    public void setPhoto(int index, String path) {
        ImageView cell = (ImageView) getChildAt(index);
        cell.setScaleX(1);
        cell.setScaleY(1);
        cell.setRotation(0);
        Glide.with(getContext()).load(path).into(cell);
    }

    /**
     * Numbered as the pictures in assets/layout/N: 1: side-by-side columns; 2: stacked rows; 3: a
     * grid of two columns. Higher numbers cycle through these.
     */
    public void setArrangement(int arrangement) {
        this.arrangement = arrangement;
        requestLayout();
    }

    public int getArrangement() {
        return arrangement;
    }

    public void setBorder(boolean border) {
        this.border = border;
        requestLayout();
    }

    public boolean isBorder() {
        return border;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The selected cell, or null before any cell was tapped.
     */
    public ImageView getSelectedCell() {
        return selectedIndex < 0 ? null : (ImageView) getChildAt(selectedIndex);
    }

    public void setOnCellClickListener(View.OnClickListener listener) {
        cellClickListener = listener;
    }

    @Override
    public void onClick(View cell) {
        selectedIndex = indexOfChild(cell);
        if (cellClickListener != null) {
            cellClickListener.onClick(cell);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        layoutCells(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutCells(true);
    }

    private void layoutCells(boolean place) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns;
        int kind = (arrangement - 1) % 3;
        if (kind == 0) {
            columns = count;
        } else if (kind == 1) {
            columns = 1;
        } else {
            columns = 2;
        }
        int rows = (count + columns - 1) / columns;
        int gap = border ? Math.max(2, getMeasuredWidth() / 60) : 0;
        int cellWidth = (getMeasuredWidth() - gap * (columns + 1)) / columns;
        int cellHeight = (getMeasuredHeight() - gap * (rows + 1)) / rows;
        for (int i = 0; i < count; i++) {
            View cell = getChildAt(i);
            int left = gap + (i % columns) * (cellWidth + gap);
            int top = gap + (i / columns) * (cellHeight + gap);
            if (place) {
                cell.layout(left, top, left + cellWidth, top + cellHeight);
            } else {
                cell.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight), MeasureSpec.EXACTLY));
            }
        }
    }
}
