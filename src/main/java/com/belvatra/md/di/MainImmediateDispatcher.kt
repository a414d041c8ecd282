package com.belvatra.md.di

import javax.inject.Qualifier

/**
 * Qualifier for an immediate Main CoroutineDispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
