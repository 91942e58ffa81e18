package com.google.android.gms.vision.text;

/**
 * Stand-in for the Play-services vision TextBlock: a piece of recognized text.
 */
public class TextBlock {
    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
