/*
 * Checks FontProvider against the app's resources. It expects 33 font names and "Helvetica" as the
 * default name. A named asset font must be a real typeface, not Typeface.DEFAULT, and the same
 * instance must come back on a second lookup. An empty name, null or the default name must each
 * give Typeface.DEFAULT itself.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontProviderTest {

    @Test
    public void loadsEachAssetFontOnceAndGivesTheDefaultForNoName() {
        FontProvider fonts = new FontProvider(RuntimeEnvironment.getApplication().getResources());
        assertEquals(33, fonts.getFontNames().size());
        assertEquals("Helvetica", fonts.getDefaultFontName());

        Typeface text40 = fonts.getTypeface("Text40");
        assertNotNull(text40);
        assertNotSame(Typeface.DEFAULT, text40);
        // assertSame proves that the second lookup returns the cached instance and does not load
        // the font again.
        assertSame(text40, fonts.getTypeface("Text40"));

        assertSame(Typeface.DEFAULT, fonts.getTypeface(""));
        assertSame(Typeface.DEFAULT, fonts.getTypeface(null));
        assertSame(Typeface.DEFAULT, fonts.getTypeface(fonts.getDefaultFontName()));
    }
}
