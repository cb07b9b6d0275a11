/*
 * Sorts field names into customer, billing or identity groups, letting a name be mapped to its
 * group.
 */
package com.renbero.msdk.core.domain.entities.field

/**
 * Field type object enum
 */
enum class FieldTypeObject(val values: List<String>) {
    CUSTOMER(emptyList()),
    BILLING(
        listOf(
            "billing_postal",
            "billing_country",
            "billing_region",
            "billing_city",
            "billing_address"
        )
    ),
    IDENTIFY(
        listOf(
            "identify_doc_number",
            "identify_doc_type",
            "identify_doc_issue_date",
            "identify_doc_issue_by"
        )
    );

    companion object {
        fun from(value: String?): FieldTypeObject {
            // Any unlisted or null name, such as "email", falls back to CUSTOMER, whose own list
            // is empty.
            return entries.find { value in it.values } ?: CUSTOMER
        }
    }
}
