/*
 * A grid cell that inflates the sticker layout into itself and shows a drawable found by name,
 * with a background color marking whether it is selected.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordevo.akahndbharatphotoframe.R;

/**
 * Easy grid item view, contains a {@link ImageView}
 */
public class GridItemView extends FrameLayout {
    ImageView imageView;
    Context context;

    public GridItemView( Context ctx) {
        super(ctx);
        LayoutInflater.from(ctx).inflate(R.layout.sticker, this);
        // look the image up only after the layout has been inflated
        imageView = this.getRootView().findViewById(R.id.sticker_img);
        context=ctx;
    }

    /**
     * Loads the image, then applies the selection color; display(boolean) alone updates the color
     * without reloading.
     */
    public void display(String sticker, boolean isSelected) {
        Glide.with(context).load(this.getResources().getIdentifier(sticker, "drawable", context.getPackageName())).into(imageView);
        display(isSelected);
    }

    public void display(boolean isSelected) {
        if(isSelected){
            imageView.setBackgroundResource(R.color.Sticker_Selected_Color);
        }
        else {
            imageView.setBackgroundResource(R.color.Sticker_BG_Color);
        }
    }
}
