/*
 * Runs the photo editor's bottom tool bar. It binds its views from the activity's window, turns
 * raw touches on seven tool buttons into press and release events, and routes them by button id to
 * the EditorActions callback or to hiding the bar. Each touch flows from onTouch to onToolAction
 * to a callback method, and the button background switches between the pressed and released
 * colours on the way. Showing and hiding go through ImageManager's runOnUiThread and report the
 * new visibility to the callback, which is the activity unless setCallback replaces it.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.listener.EditorActions;
import com.PrilaTra.book.mode.EditMode;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;

public class ToolsBottom implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "ToolsBottom";
    @BindView(R.id.layoutToolsClick)
    LinearLayout layoutToolsClick;
    @BindView(R.id.layoutTools)
    RelativeLayout layoutTools;
    @BindView(R.id.btnChangePhoto)
    LinearLayout btnChangePhoto;
    @BindView(R.id.btnFlipV)
    LinearLayout btnFlipV;
    @BindView(R.id.btnFlipH)
    LinearLayout btnFlipH;
    @BindView(R.id.btnZoomIn)
    LinearLayout btnZoomIn;
    @BindView(R.id.btnZoomOut)
    LinearLayout btnZoomOut;
    @BindView(R.id.btnRotate360)
    LinearLayout btnRotate360;

    @BindView(R.id.iconChangePhoto)
    ImageView iconChangePhoto;
    @BindView(R.id.iconFlipV)
    ImageView iconFlipV;
    @BindView(R.id.iconFlipH)
    ImageView iconFlipH;
    @BindView(R.id.iconZoomIn)
    ImageView iconZoomIn;
    @BindView(R.id.iconZoomOut)
    ImageView iconZoomOut;
    @BindView(R.id.btnCloseTool)
    LinearLayout btnCloseTool;

    private EditorActions callback;
    private PhotoEditorActivity activity;
    private int pressedColor, releasedColor;

    public ToolsBottom(PhotoEditorActivity activity) {
        this.activity = activity;

        pressedColor = FileUtils.getColor(activity,R.color.color_press_down_tools_bottom);
        releasedColor = FileUtils.getColor(activity,R.color.color_press_up_tools_bottom);

        setUp();
    }

    private void setUp() {
        // Bound against the window's decor view, so every id must be in the activity's current
        // layout, and binding must come before the listener setup below.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // An empty listener still makes the click area clickable, so touches on it are consumed
        // instead of reaching views beneath it.
        layoutToolsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        bindTouchListeners();
        // Passing the activity requires PhotoEditorActivity to implement EditorActions; every
        // callback call below depends on this having run.
        setCallback(activity);
    }

    private void bindTouchListeners() {
        attachTouchListener(btnChangePhoto);
        attachTouchListener(btnFlipV);
        attachTouchListener(btnZoomIn);
        attachTouchListener(btnZoomOut);
        attachTouchListener(btnFlipH);
        attachTouchListener(btnRotate360);
        attachTouchListener(btnCloseTool);
    }

    /**
     * Per-button state. Each press sends at most one release, whichever comes first: ACTION_UP
     * when the finger leaves the button or on the real ACTION_UP, or ACTION_CANCEL.
     */
    private void attachTouchListener(final View toolView) {
        toolView.setOnTouchListener(new View.OnTouchListener() {
            // These flags live in one anonymous listener per button, so each button tracks its own
            // press; ACTION_DOWN resets both.
            boolean upSent = false;
            boolean downPending = false;
            private Rect touchRect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                final int id = v.getId();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Logger.log(TAG, "ACTION_DOWN");
                    result = true;
                    downPending = true;
                    upSent = false;
                    // The bounds are taken in parent coordinates at the moment of the press and
                    // reused for every later move in the same gesture.
                    touchRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    onToolAction(id, MotionEvent.ACTION_DOWN);
                    v.setBackgroundColor(pressedColor);
                    return result;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && touchRect != null && !touchRect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    if (!upSent && downPending) {
                        result = false;
                        downPending = false;
                        upSent = true;
                        onToolAction(id, MotionEvent.ACTION_UP);
                        v.setBackgroundColor(releasedColor);
                        Logger.log(TAG, "ACTION_UP 0");

                    }
                    return result;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (!upSent && downPending) {
                        downPending = false;
                        upSent = true;
                        // The real action is forwarded, so a cancelled press reaches onToolAction
                        // as ACTION_CANCEL. Only zoom, and rotate outside photo-editor mode, pass
                        // it on.
                        onToolAction(id, event.getAction());
                        Logger.log(TAG, "ACTION_UP 1");
                    }
                    // The released background is restored on every UP or CANCEL, even when the
                    // release was already sent on leaving the bounds.
                    v.setBackgroundColor(releasedColor);
                }
                // DOWN, UP, CANCEL and in-bounds MOVE are consumed; only the MOVE that leaves the
                // bounds returns false.
                return true;
            }
        });
    }


    /**
     * Called only with ACTION_DOWN, ACTION_UP or ACTION_CANCEL. Zoom and collage rotate get them
     * all, so the callback can start on down and stop on up or cancel; the other buttons act on up
     * only.
     */
    public void onToolAction(int viewId, int action) {

        switch (viewId) {


            case R.id.btnChangePhoto: {
                if (action == MotionEvent.ACTION_UP) {
                    callback.onChangePhoto();
                }
                break;
            }
            case R.id.btnFlipV: {
                if (action == MotionEvent.ACTION_UP) {
                    callback.onFlipVertical();
                }
                break;
            }
            case R.id.btnFlipH: {
                if (action == MotionEvent.ACTION_UP) {
                    callback.onFlipHorizontal();
                }
                break;
            }
            // The single-photo editor rotates once on release. Collage sends every action to
            // onRotate, frame sends every action to onRotateFrame, and any other mode ignores the
            // button.
            case R.id.btnRotate360: {
                if (activity.getPhotoEditorType() == EditMode.PHOTO_EDITOR) {
                    if (action == MotionEvent.ACTION_UP)
                        callback.onRotate(action);
                } else if (activity.getPhotoEditorType() == EditMode.PHOTO_COLLAGE) {
                    callback.onRotate(action);
                } else if (activity.getPhotoEditorType() == EditMode.PHOTO_FRAME) {
                    callback.onRotateFrame(action);
                }
                break;
            }
            case R.id.btnZoomIn:
                callback.onZoomIn(action);
                break;
            case R.id.btnZoomOut:
                callback.onZoomOut(action);
                break;

            case R.id.btnCloseTool: {
                if (action == MotionEvent.ACTION_UP) {
                    // Closing goes through hideTools, so the callback also hears about the
                    // visibility change.
                    hideTools();
                }
                break;
            }
        }

    }

    @Override
    public void onClick(View view) {


    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void showTools() {
        // The six tool buttons are reset to visible before the container appears, and then the
        // callback is told; the close button is not part of that reset.
        ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
            @Override
            public void onFinished() {
                showToolButtons();
                layoutTools.setVisibility(View.VISIBLE);
                callback.onToolsVisibilityChanged(View.VISIBLE);
            }
        });
    }

    public void hideTools() {
        ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
            @Override
            public void onFinished() {
                layoutTools.setVisibility(View.GONE);

                callback.onToolsVisibilityChanged(View.GONE);
            }
        });
    }

    private void showToolButtons() {
        btnChangePhoto.setVisibility(View.VISIBLE);
        btnRotate360.setVisibility(View.VISIBLE);
        btnFlipH.setVisibility(View.VISIBLE);
        btnFlipV.setVisibility(View.VISIBLE);
        btnZoomIn.setVisibility(View.VISIBLE);
        btnZoomOut.setVisibility(View.VISIBLE);
    }

    public void animateButtonsIn() {

        // Each button starts the same slide-in 20 ms after the previous one, from 100 ms for
        // rotate to 200 ms for change photo; the close button is not animated.
        animateIn(btnRotate360, 100);
        animateIn(btnFlipH, 120);
        animateIn(btnFlipV, 140);
        animateIn(btnZoomIn, 160);
        animateIn(btnZoomOut, 180);
        animateIn(btnChangePhoto, 200);
    }


    private void animateIn(LinearLayout layout, int delay) {
        // A fresh Animation is loaded per button because the start offset is stored on the
        // Animation object, and a shared instance could hold only one offset.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_show_bottom_to_top_for_tools_bottom);
        animation.setStartOffset(delay);

        layout.startAnimation(animation);
    }


    @SuppressWarnings("unused")
    void setImageSize(ImageView imageView, int width, int height) {
        imageView.getLayoutParams().height = height;
        imageView.getLayoutParams().width = width;
    }

    void setSquareImageSize(ImageView imageView, int size) {
        imageView.getLayoutParams().height = (size);
        imageView.getLayoutParams().width = (size);
    }

    /**
     * Returns true when it started hiding a visible bar and false otherwise, the opposite sense of
     * TabStyle.hideIfShown.
     */
    public boolean hideIfShown() {
        if (layoutTools.getVisibility() == View.VISIBLE) {
            hideTools();
            Logger.e("TAG", "5");
            return true;
        }
        return false;
    }

    public void setClickAreaHeight(int height) {
        // Ignored before binding has filled the field and for a height of zero; otherwise the new
        // height is applied with a fresh layout pass and redraw.
        if (layoutToolsClick == null) {
            return;
        }
        if (height == 0) {
            return;
        }
        layoutToolsClick.getLayoutParams().height = height;
        layoutToolsClick.requestLayout();
        layoutToolsClick.invalidate();
    }

    public EditorActions getCallback() {
        return callback;
    }

    public void setCallback(EditorActions callback) {
        this.callback = callback;
    }

    /**
     * isShown is true only when layoutTools and every ancestor are VISIBLE, a stricter test than
     * the getVisibility check in hideIfShown.
     */
    public boolean isShowing() {
        return layoutTools.isShown();
    }

}
