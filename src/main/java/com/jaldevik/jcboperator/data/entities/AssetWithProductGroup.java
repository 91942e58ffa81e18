/*
 * Pairs an Asset with its ProductGroup, which stays null until set.
 */
package com.jaldevik.jcboperator.data.entities;

public class AssetWithProductGroup {
    public Asset asset;

    public ProductGroup productGroup = null;
}
