/*
 * Pairs one CheckItem with the list of its images.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.List;

public class CheckItemAndImage {
    public CheckItem checkItem;

    public List<CheckItemImage> checkItemImage;
}
