/*
 * Groups one Asset with its checks, each a CheckAndItems held in the templateAndItems list.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.List;

public class AssetAndChecksAndItems {
    public Asset asset;

    public List<CheckAndItems> templateAndItems;
}
