/*
 * Exposes no navigation actions; the private constructor blocks outside instantiation.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

public class SPDetailsFragmentDirections private constructor() {
  public companion object
}
