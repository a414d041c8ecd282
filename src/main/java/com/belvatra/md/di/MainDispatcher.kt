package com.belvatra.md.di

import javax.inject.Qualifier

/**
 * Qualifier for Main CoroutineDispatcher.
 */
@Qualifier
@Retention
annotation class MainDispatcher
