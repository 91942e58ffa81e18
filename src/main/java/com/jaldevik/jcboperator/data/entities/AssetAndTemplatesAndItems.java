/*
 * Groups one Asset with its templates, each a TemplateAndItems entry.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.List;

public class AssetAndTemplatesAndItems {
    public Asset asset;

    public List<TemplateAndItems> templateAndItems;
}
