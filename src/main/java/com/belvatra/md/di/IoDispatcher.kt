package com.belvatra.md.di

import javax.inject.Qualifier

/**
 * Qualifier for IO CoroutineDispatcher.
 */
@Qualifier
@Retention
annotation class IoDispatcher
