/*
 * Declares an empty GetWorldwidePlansUseCase class with no dependencies or members.
 */
package com.velrato.rep_plans.domain.usecases

class GetWorldwidePlansUseCase
