package com.beldero.plan.model;

/**
 * One spinner row: its text and an icon drawable id.
 */
public class ItemData {

    private String text;
    /**
     * Both values are fixed at construction; there are no setters.
     */
    private int icon;

    public ItemData(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
