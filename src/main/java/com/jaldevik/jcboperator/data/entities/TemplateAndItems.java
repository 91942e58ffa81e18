/*
 * Groups a Template with its list of TemplateItem rows.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.List;

public class TemplateAndItems {
    public Template template;

    public List<TemplateItem> templateItems;
}
