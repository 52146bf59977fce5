/*
 * Checks that GridItemView shows the named sticker and colours its background by selection state.
 * The image is compared by its centre pixel against the decoded drawable resource, not by drawable
 * identity. The background is read as a ColorDrawable.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.nordevo.akahndbharatphotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridItemViewTest {

    /**
     * Draws the drawable at its intrinsic size into an ARGB bitmap and returns the middle pixel.
     */
    private static int centre(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int background(GridItemView view) {
        return ((ColorDrawable) view.imageView.getBackground()).getColor();
    }

    @Test
    public void showsTheNamedStickerOnTheBackgroundOfItsSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridItemView view = new GridItemView(activity);
        activity.setContentView(view);

        view.display("s5", true);
        // The image appears only after an asynchronous load, so the test pumps the main looper
        // until it does.
        Await.until(() -> view.imageView.getDrawable() != null);
        Drawable shown = view.imageView.getDrawable();
        Bitmap s5 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s5);
        assertEquals(s5.getPixel(s5.getWidth() / 2, s5.getHeight() / 2), centre(shown));
        assertEquals(activity.getColor(R.color.Sticker_Selected_Color), background(view));

        // The one-argument call must change only the background; assertSame checks that the loaded
        // image is kept.
        view.display(false);
        assertEquals(activity.getColor(R.color.Sticker_BG_Color), background(view));
        assertSame(shown, view.imageView.getDrawable());
    }
}
