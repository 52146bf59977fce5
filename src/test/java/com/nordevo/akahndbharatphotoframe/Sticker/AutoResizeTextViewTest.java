/*
 * Checks that AutoResizeTextView shrinks its text to fit its laid-out bounds. It runs with native
 * graphics so that text measurement is real. Each test starts from a 100 px maximum and a 10 px
 * minimum, fixes exact bounds with layOut, and then reads the size the view chose. layoutAtSize
 * rewraps the text at that size, so the fit is checked apart from the view's own result.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeTextViewTest {

    private static final String SHORT = "Frame";
    private static final String LONG = "A photo frame with stickers and text that has to fit in the box";

    private AutoResizeTextView view;

    @Before
    public void create() {
        view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 100);
        view.setMinTextSize(10);
    }

    private void layOut(int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * This uses a copy of the view's paint at the view's width, with spacing multiplier 1, extra
     * spacing 0 and padding included. The height and line count it gives are therefore those of
     * the chosen size.
     */
    private StaticLayout layoutAtSize() {
        TextPaint paint = new TextPaint(view.getPaint());
        return new StaticLayout(view.getText(), paint, view.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
    }

    @Test
    public void aLongerTextGetsASmallerSizeThatStillFitsButNeverBelowTheMinimum() {
        layOut(400, 200);
        view.setText(SHORT);
        float shortSize = view.getTextSize();
        view.setText(LONG);
        float longSize = view.getTextSize();
        assertTrue(longSize < shortSize && shortSize <= 100);
        assertTrue(layoutAtSize().getHeight() <= 200);

        // The assertion expects exactly 60, so the minimum overrides the fit.
        view.setMinTextSize(60);
        assertEquals(60, view.getTextSize(), 0);
    }

    @Test
    public void maxLinesAndSingleLineLimitTheSize() {
        // A height of 2000 leaves only the line limits and the 400 px width to constrain the size.
        layOut(400, 2000);
        view.setText(LONG);
        float unlimited = view.getTextSize();
        view.setMaxLines(2);
        float twoLines = view.getTextSize();
        assertTrue(twoLines < unlimited);
        assertTrue(layoutAtSize().getLineCount() <= 2);

        view.setSingleLine();
        assertTrue(view.getTextSize() < twoLines);
        // On a single line, the whole text measured at the chosen size must fit within 400 px.
        assertTrue(view.getPaint().measureText(LONG) <= 400);
    }

    @Test
    public void refitsWhenTheTextTheBoundsOrTheMaximumChange() {
        layOut(400, 200);
        view.setEnableSizeCache(false);
        // "iiiii" and "WWWWW" have the same length but different glyph widths, so only a fit that
        // measures the glyphs gives "WWWWW" the smaller size.
        view.setText("iiiii");
        float narrowText = view.getTextSize();
        view.setText("WWWWW");
        float wide = view.getTextSize();
        assertTrue(wide < narrowText);
        layOut(100, 200);
        assertTrue(view.getTextSize() < wide);

        // Lowering the maximum to 12 px caps the size below anything fitted before.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
        assertTrue(view.getTextSize() <= 12);
    }
}
