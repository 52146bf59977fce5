/*
 * Opens the sticker picker and waits until the first tab's grid has cells and every visible cell
 * has a loaded image. It then draws the whole window into a bitmap and writes it as
 * target/sticker-picker.png. The file path is resolved against the working directory and printed.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.nordevo.akahndbharatphotoframe.R;
import com.nordevo.akahndbharatphotoframe.SelectedImageActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The start: opens the sticker picker, waits for the first tab's stickers and writes the window as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws IOException {
        SelectedImageActivity1 activity = Robolectric.buildActivity(SelectedImageActivity1.class).setup().get();
        // A null grid or an empty grid means the fragment or its adapter has not arrived yet. One
        // cell without a drawable means an image is still loading.
        Await.until(() -> {
            GridView grid = activity.findViewById(R.id.gridView);
            if (grid == null || grid.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.sticker_img)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/sticker-picker.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Sticker picker drawn to " + png);
    }
}
