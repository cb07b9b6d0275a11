// Stand-in for Ecommpay msdk-ui's EcmpAdditionalField (not served here): one prefilled payer field.
package com.ecommpay.msdk.ui;

import androidx.annotation.Nullable;

public final class EcmpAdditionalField {
    @Nullable
    private EcmpAdditionalFieldType type;
    @Nullable
    private String value;

    @Nullable
    public EcmpAdditionalFieldType getType() {
        return type;
    }

    public void setType(@Nullable EcmpAdditionalFieldType type) {
        this.type = type;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
    }
}
