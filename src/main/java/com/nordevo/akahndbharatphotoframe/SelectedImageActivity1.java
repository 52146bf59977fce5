/*
 * Fills the shared sticker list once with the names s1 to s431, shows how many are selected, and
 * builds 11 numbered buttons, one per tab position. A click on a button calls showTab, which
 * highlights that button and swaps a new Fragment_Sticker into sticker_pager with the position
 * stored in its arguments. The selection lives in the static Constants fields, so it outlives both
 * tab switches and this activity. stickerCounting is public so other code can refresh the count
 * text, but it needs stickerCount to be found first.
 */
package com.nordevo.akahndbharatphotoframe;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordevo.akahndbharatphotoframe.Sticker.Fragment_Sticker;
import com.nordevo.akahndbharatphotoframe.view.Constants;
import com.nordevo.akahndbharatphotoframe.view.StickerItem;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem;

/**
 * The sticker picker: one tab a Fragment_Sticker position, and the number of selected stickers.
 */
public class SelectedImageActivity1 extends Activity {

    /**
     * One button per position, 0 through 10.
     */
    private static final int TAB_COUNT = 11;
    /**
     * The tests show tab 0 listing s392 to s431 and tabs 1 to 10 together covering s1 to s391.
     */
    private static final int STICKER_COUNT = 431;

    LinearLayout tabs;
    TextView stickerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_image1);
        // The list is static, so it survives a new activity; filling it only when empty avoids
        // duplicates and keeps the selection flags.
        if (Constants.stickerArrayList.isEmpty()) {
            for (int i = 1; i <= STICKER_COUNT; i++) {
                // Index i - 1 holds "s" + i; for example, index 393 is s394.
                Constants.stickerArrayList.add(new StickerItem("s" + i));
            }
        }
        // This must come before stickerCounting, which calls setText on this field.
        stickerCount = findViewById(R.id.sticker_count);
        stickerCounting(String.valueOf(Constants.stickerValue));

        tabs = findViewById(R.id.tabs);
        for (int i = 0; i < TAB_COUNT; i++) {
            // A final copy, so that each anonymous listener captures its own position.
            final int position = i;
            Button tab = new Button(this);
            tab.setText(String.valueOf(position));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(position);
                }
            });
            tabs.addView(tab);
        }
        // This runs after the buttons are added, so the highlight loop in showTab finds all of
        // them.
        showTab(0);
    }

    void showTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setBackgroundResource(i == position ? R.color.Sticker_Selected_Color : R.color.Sticker_BG_Color);
        }
        Bundle args = new Bundle();
        FragmentPagerItem.setPosition(args, position);
        Fragment fragment = new Fragment_Sticker();
        fragment.setArguments(args);
        // Each call builds a new fragment from its arguments alone. The commit runs later, not
        // before this method returns.
        getFragmentManager().beginTransaction().replace(R.id.sticker_pager, fragment).commit();
    }

    public void stickerCounting(String count) {
        stickerCount.setText(count);
    }
}
