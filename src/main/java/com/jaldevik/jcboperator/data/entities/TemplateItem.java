/*
 * Holds one item of a check template: its title, category and position, linked to its template
 * through templateLocalId. CheckItem.newListFromTemplates copies title and category from these
 * into check items.
 */
package com.jaldevik.jcboperator.data.entities;

import com.jaldevik.jcboperator.data.api.dto.CheckDto;
import com.jaldevik.jcboperator.data.api.dto.TemplateItemDto;

import java.util.ArrayList;
import java.util.List;

public class TemplateItem extends BaseEntity {
    public String templateLocalId;
    public String category;
    public String title;
    public Integer ordinal;

    /**
     * Walks the DTO's checks list in order and stores each index as ordinal, so three entries get
     * ordinals 0, 1 and 2 and the DTO order can be rebuilt by sorting on ordinal. An empty list
     * gives no items.
     */
    public static List<TemplateItem> newInstanceFromCheckDto(
        CheckDto checkDto,
        String templateLocalId
    ) {
        List<TemplateItem> result = new ArrayList<>();
        for (int i = 0; i < checkDto.getChecks().size(); i++) {
            TemplateItemDto item = checkDto.getChecks().get(i);
            TemplateItem templateItem = new TemplateItem();
            templateItem.setTitle(item.getTitle());
            templateItem.setCategory(item.getCategory());
            templateItem.setOrdinal(i);
            templateItem.setTemplateLocalId(templateLocalId);
            result.add(templateItem);
        }
        return result;
    }

    /// Getters ///

    public String getCategory() {
        return category;
    }

    public Integer getOrdinal() {
        return ordinal;
    }

    public String getTemplateLocalId() {
        return templateLocalId;
    }

    public String getTitle() {
        return title;
    }

    /// Setters ///

    public void setCategory(String category) {
        this.category = category;
    }

    public void setOrdinal(Integer ordinal) {
        this.ordinal = ordinal;
    }

    public void setTemplateLocalId(String templateLocalId) {
        this.templateLocalId = templateLocalId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
