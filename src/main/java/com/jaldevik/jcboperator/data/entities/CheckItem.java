/*
 * Holds one line of a check, created from a template item and tied to its check through
 * checkLocalId. Each item carries a result and an optional description that is trimmed on the way
 * in.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.ArrayList;
import java.util.List;

public class CheckItem extends BaseEntity {
    public String checkLocalId;
    public String category;
    public String title;
    public String description;
    public CheckItemResult result;

    /**
     * Builds one item per template item in list order, copying title and category, linking each to
     * check.getLocalId() and starting every result at NONE; description stays null. An empty
     * template list gives an empty list.
     */
    public static List<CheckItem> newListFromTemplates(
        List<TemplateItem> templateItems,
        Check check
    ) {
        List<CheckItem> checkItems = new ArrayList<>();
        for (TemplateItem templateItem : templateItems) {
            CheckItem item = new CheckItem();
            item.setTitle(templateItem.getTitle());
            item.setCategory(templateItem.getCategory());
            item.setCheckLocalId(check.getLocalId());
            item.setResult(CheckItemResult.NONE);
            checkItems.add(item);
        }
        return checkItems;
    }

    /**
     * NONE is the value every item gets from newListFromTemplates; FAIL, PASS and NA are the other
     * outcomes.
     */
    public enum CheckItemResult {
        FAIL,
        PASS,
        NONE,
        NA
    }

    /// Getters ///

    public String getCategory() {
        return category;
    }

    public String getCheckLocalId() {
        return checkLocalId;
    }

    public String getDescription() {
        return description;
    }

    public CheckItemResult getResult() {
        return result;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only for a non-empty description. Because setDescription trims, a description of spaces
     * alone passed through the setter counts as none.
     */
    public boolean hasAttachment() {
        return (description != null && description.length() > 0);
    }

    /// Setters ///

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCheckLocalId(String checkLocalId) {
        this.checkLocalId = checkLocalId;
    }

    public void setDescription(String description) {
        this.description = (description != null) ? description.trim() : description;
    }

    public void setResult(CheckItemResult result) {
        this.result = result;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
