/*
 * Groups a Check with its items, both plain and paired with images.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.List;

public class CheckAndItems {
    public Check check;

    public List<CheckItem> checkItems;

    public List<CheckItemAndImage> checkItemsWithImage;
}
