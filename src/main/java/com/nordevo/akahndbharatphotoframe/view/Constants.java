package com.nordevo.akahndbharatphotoframe.view;

import java.util.ArrayList;

/**
 * Sticker selection shared by every sticker tab.
 */
public class Constants {

    public static ArrayList<StickerItem> stickerArrayList = new ArrayList<>();

    /** How many stickers of stickerArrayList are selected. */
    public static int stickerValue = 0;
}
