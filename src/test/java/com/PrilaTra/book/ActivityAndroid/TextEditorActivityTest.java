/*
 * Exercises the text editor screen: saving the typed text as a picture, the storage permission
 * request and its refusals, the font, colour, opacity, style and align panels, and the back button
 * that closes them. open() builds and sets up the activity, then runs the main looper once so work
 * posted during start-up has run. Most taps go through Ui.tap, which also idles the looper.
 * highlighted() and Ui.shown together check that only the tapped panel is open, and the last test
 * drives ListFontAdapter directly with a callback that records each picked typeface.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Adapter.ListFontAdapter;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {

    private TextEditorActivity editor;

    private TextEditorActivity open() {
        editor = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private boolean highlighted(int tab) {
        // A tab counts as selected when its own bgSelectTabTextEditor child is visible.
        return editor.findViewById(tab).findViewById(R.id.bgSelectTabTextEditor).getVisibility() == View.VISIBLE;
    }

    @Test
    public void saveWritesTheTextAsAPictureAndEmptyTextIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File(Constants.TEMP_EDITOR_IMAGE_PATH);
        // Deleting any file from an earlier run means the exists check below shows whether this
        // test wrote one.
        saved.delete();
        open();
        // Text of only spaces and a newline counts as empty: the save shows the toast, writes no
        // file and keeps the screen open.
        editor.editText.setText("  \n ");
        Ui.tap(editor, R.id.btnSaveTopBarTextEditor);
        assertEquals(editor.getString(R.string.textMessageEmptyInputText), ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
        assertFalse(editor.isFinishing());

        editor.editText.setText("Hello");
        // Idling lets the new text be laid out before the save draws it.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(editor, R.id.btnSaveTopBarTextEditor);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The saved picture is as wide as the edit text, which shows the edit text itself is what
        // gets drawn.
        assertEquals(editor.editText.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void saveWithoutPermissionAsksAndARefusalOffersRetryOrSettings() {
        open();
        editor.editText.setText("Hello");
        // No permission was granted in this test, so the save asks for write storage instead of
        // saving.
        Ui.tap(editor, R.id.btnSaveTopBarTextEditor);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Both results pass the same empty arrays, and only the rationale answer differs. That
        // answer decides the message: with a rationale the plain denial, without one the message
        // for a remembered refusal.
        editor.onRequestPermissionsResult(1010, new String[0], new int[0]);
        assertEquals(editor.getString(R.string.message_permission_denied),
                Ui.alertMessage());

        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        editor.onRequestPermissionsResult(1010, new String[0], new int[0]);
        assertEquals(editor.getString(R.string.message_permission_denied_remember),
                Ui.alertMessage());
    }

    @Test
    public void fontTabListsTheAssetFontsAndATapPicksOrDropsOne() throws Exception {
        open();
        Ui.tap(editor, R.id.btnFontTextEditor);
        assertTrue(Ui.shown(editor, R.id.rootTabFont));
        assertTrue(highlighted(R.id.btnFontTextEditor));
        LinearLayout list = editor.findViewById(R.id.containerListFont);
        // The font list is filled in the background and added as one child, which holds one row
        // per file in the fonts asset folder.
        Ui.settle(() -> list.getChildCount() == 1);
        ViewGroup fonts = (ViewGroup) list.getChildAt(0);
        assertEquals(editor.getAssets().list("fonts").length, fonts.getChildCount());

        TextView sample = fonts.getChildAt(1).findViewById(R.id.txtFont);
        fonts.getChildAt(1).performClick();
        assertSame(sample.getTypeface(), editor.editText.getTypeface());
        // The tapped row's sample is drawn in a different colour from the first row, which marks
        // it as picked.
        assertNotSame(((TextView) fonts.getChildAt(0).findViewById(R.id.txtFont)).getCurrentTextColor(), sample.getCurrentTextColor());
        fonts.getChildAt(1).performClick();
        // A second tap on the same font drops it, and the text falls back to the default typeface.
        assertSame(Typeface.DEFAULT, editor.editText.getTypeface());

        // Tapping the open tab's button again closes its panel and clears its highlight.
        Ui.tap(editor, R.id.btnFontTextEditor);
        assertFalse(Ui.shown(editor, R.id.rootTabFont));
        assertFalse(highlighted(R.id.btnFontTextEditor));
    }

    @Test
    public void colourSwatchAndPickerSetTheTextColour() throws Exception {
        open();
        Ui.tap(editor, R.id.btnColorTextEditor);
        assertTrue(Ui.shown(editor, R.id.rootTabColor));
        LinearLayout swatches = editor.findViewById(R.id.containerListColor);
        Ui.settle(() -> swatches.getChildCount() == 1);
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(12).performClick();
        assertEquals(Color.parseColor("#" + Constants.COLOR_PALETTE[12]), editor.editText.getCurrentTextColor());

        Ui.tap(editor, R.id.btnChooseColorTextEditor);
        // The values go red, green, blue, alpha, so this picks half-transparent red, argb(128,
        // 255, 0, 0).
        Ui.pickColour(ShadowDialog.getLatestDialog(), 255, 0, 0, 128);
        assertEquals(Color.argb(128, 255, 0, 0), editor.editText.getCurrentTextColor());
    }

    @Test
    public void opacitySetsTheTextAlphaShowsThePercentAndIsSavedWithTheText() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        Ui.tap(editor, R.id.btnOpacityTextEditor);
        assertTrue(Ui.shown(editor, R.id.rootTabOpacity));
        ((SeekBar) editor.findViewById(R.id.seekBarOpacityTextEditor)).setProgress(65);
        // Progress 65 out of 100 becomes alpha 0.65, and the label shows the bare number.
        assertEquals(0.65f, editor.editText.getAlpha(), 0.001f);
        assertEquals("65", ((TextView) editor.findViewById(R.id.txtPercentOpacityTextEditor)).getText().toString());

        editor.editText.setText("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(editor, R.id.btnSaveTopBarTextEditor);
        Bitmap saved = BitmapFactory.decodeFile(Constants.TEMP_EDITOR_IMAGE_PATH);
        int opacity = 0;
        // Only glyph pixels carry the text colour, so the most opaque pixel in the whole picture
        // gives the text's alpha.
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) opacity = Math.max(opacity, Color.alpha(saved.getPixel(x, y)));
        }
        // 0.65 times 255 is 165.75, about 166. The tolerance of 2 covers rounding in drawing and
        // encoding.
        assertEquals(166, opacity, 2);
    }

    @Test
    public void styleTogglesFollowNormalsRules() {
        open();
        Ui.tap(editor, R.id.btnStyleTextEditor);
        ToggleButton normal = editor.findViewById(R.id.btnNormalTabStyle);
        ToggleButton bold = editor.findViewById(R.id.btnBoldTabStyle);
        ToggleButton italic = editor.findViewById(R.id.btnItalicTabStyle);
        ToggleButton underline = editor.findViewById(R.id.btnUnderlineTabStyle);
        ToggleButton strike = editor.findViewById(R.id.btnStrikeThroughTabStyle);

        // Bold, underline and strike-through are paint flags, while italic changes the typeface
        // style, so each is checked in its own way below.
        bold.performClick();
        underline.performClick();
        strike.performClick();
        italic.performClick();
        assertFalse(normal.isChecked());
        int flags = editor.editText.getPaintFlags();
        assertTrue((flags & Paint.FAKE_BOLD_TEXT_FLAG) != 0 && (flags & Paint.UNDERLINE_TEXT_FLAG) != 0
                && (flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(Typeface.ITALIC, editor.editText.getTypeface().getStyle() & Typeface.ITALIC);

        // Normal turns every other toggle off and clears all three paint flags.
        normal.performClick();
        assertFalse(bold.isChecked() || italic.isChecked() || underline.isChecked() || strike.isChecked());
        flags = editor.editText.getPaintFlags();
        assertEquals(0, flags & (Paint.FAKE_BOLD_TEXT_FLAG | Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));

        bold.performClick();
        bold.performClick();
        assertTrue("with no style on, Normal comes back", normal.isChecked());
    }

    @Test
    public void alignPanelShowsForSeveralLinesAndAlignsTheText() {
        open();
        editor.editText.setText("one\ntwo");
        // Two lines are enough to show the align panel without any tap.
        assertTrue(Ui.shown(editor, R.id.rootTabAlign));
        Ui.tap(editor, R.id.btnAlignRight);
        assertEquals(Gravity.RIGHT, editor.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        Ui.tap(editor, R.id.btnAlignLeft);
        assertEquals(Gravity.LEFT, editor.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Going back to one line hides the panel again.
        editor.editText.setText("one");
        assertFalse(Ui.shown(editor, R.id.rootTabAlign));
    }

    @Test
    public void backClosesAnOpenPanelBeforeLeaving() {
        open();
        Ui.tap(editor, R.id.btnStyleTextEditor);
        // Opening the colour tab closes the style tab, so only one panel and one highlight are on
        // at a time.
        Ui.tap(editor, R.id.btnColorTextEditor);
        assertFalse(Ui.shown(editor, R.id.rootTabStyle));
        assertTrue(Ui.shown(editor, R.id.rootTabColor));
        assertTrue(highlighted(R.id.btnColorTextEditor) && !highlighted(R.id.btnStyleTextEditor));
        // The first back only closes the open panel; the second, with no panel open, finishes the
        // screen.
        editor.onBackPressed();
        assertFalse(Ui.shown(editor, R.id.rootTabColor));
        assertFalse(highlighted(R.id.btnColorTextEditor));
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void listFontAdapterNumbersTheFontsAndAppliesTheTappedOne() throws Exception {
        open();
        List<Typeface> picked = new ArrayList<>();
        ListFontAdapter adapter = new ListFontAdapter(editor, editor.editText, picked::add);
        adapter.setPreviewText("Preview");
        ListView list = new ListView(editor);
        assertEquals(editor.getAssets().list("fonts").length, adapter.getCount());
        View row = adapter.getView(1, null, list);
        // Row numbers are one-based, so position 1 shows "2.".
        assertEquals("2.", ((TextView) row.findViewById(R.id.txtStt)).getText().toString());
        TextView sample = row.findViewById(R.id.txt_name);
        assertEquals("Preview", sample.getText().toString());
        // Clicking the row sets the typeface on the edit text and also passes that same typeface
        // to the callback.
        row.performClick();
        assertSame(sample.getTypeface(), editor.editText.getTypeface());
        assertSame(sample.getTypeface(), picked.get(0));
    }
}
