/*
 * Builds int tables at class load for switch statements over the discount-type enums. Each table
 * is indexed by enum ordinal and holds case numbers starting at 1. In the public table,
 * PERCENTAGE, ABSOLUTE and NONE map to 1, 2 and 3. Any ordinal left unset reads 0.
 */
package com.velrato.core.data.datasource.dto;

import com.velrato.core_network.data.responses.data.CouponPreviewResponse;

public final class DiscountTypeSwitchMap {

    public static final int[] $SwitchMap$com$velrato$core_network$data$responses$data$CouponPreviewResponse$DiscountTypeJson;
    static {
        // Entries whose enum constant is missing at runtime are skipped.
        int[] jsonMapping = new int[CouponPreviewResponse.DiscountTypeJson.values().length];
        try {
            // Example: if PERCENTAGE has ordinal 0, jsonMapping[0] becomes 1, so a switch on
            // PERCENTAGE takes case 1.
            jsonMapping[CouponPreviewResponse.DiscountTypeJson.PERCENTAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            jsonMapping[CouponPreviewResponse.DiscountTypeJson.ABSOLUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            jsonMapping[CouponPreviewResponse.DiscountTypeJson.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velrato$core_network$data$responses$data$CouponPreviewResponse$DiscountTypeJson = jsonMapping;
        int[] dtoMapping = new int[CouponPreviewDto.DiscountTypeDto.values().length];
        try {
            dtoMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CouponPreviewDto.DiscountTypeDto dto = CouponPreviewDto.DiscountTypeDto.Percentage;
            dtoMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CouponPreviewDto.DiscountTypeDto dto = CouponPreviewDto.DiscountTypeDto.Percentage;
            dtoMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
    }

}
