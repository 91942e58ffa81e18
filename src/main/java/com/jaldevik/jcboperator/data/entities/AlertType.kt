/*
 * Alert categories; DTO type strings must match these names exactly.
 */
package com.jaldevik.jcboperator.data.entities

enum class AlertType {
    any,
    safety,
    health,
    operator,
    operational
}
