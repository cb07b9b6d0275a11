package com.synevik.library.repository.use_cases

/** Marks the classes that carry one action of the SDK for its screens. */
internal interface UseCase
