package com.nordevo.akahndbharatphotoframe.view;

/**
 * A sticker drawable name and whether it is selected.
 */
public class StickerItem {

    private final String name;
    private boolean selected;

    public StickerItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
