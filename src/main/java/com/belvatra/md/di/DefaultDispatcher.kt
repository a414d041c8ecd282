package com.belvatra.md.di

import javax.inject.Qualifier

/**
 * Qualifier for Default CoroutineDispatcher.
 */
@Qualifier
@Retention
annotation class DefaultDispatcher
