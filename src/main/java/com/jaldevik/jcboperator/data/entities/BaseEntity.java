/*
 * Gives every entity a local id: a random UUID string for each new instance, which setLocalId can
 * replace.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.UUID;

public abstract class BaseEntity {
    public String localId;

    public BaseEntity() {
        this.localId = UUID.randomUUID().toString();
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }
}
