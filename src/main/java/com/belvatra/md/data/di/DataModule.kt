/*
 * Hilt module installed in the singleton component that maps two interfaces to implementations.
 * Injecting ManageCardsRepository yields ManageRepositoryImpl, and injecting NetworkMonitor yields
 * ConnectivityManagerNetworkMonitor.
 */
package com.belvatra.md.data.di

import com.belvatra.md.data.repository.ManageCardsRepository
import com.belvatra.md.data.repository.ManageRepositoryImpl
import com.belvatra.md.data.util.ConnectivityManagerNetworkMonitor
import com.belvatra.md.data.util.NetworkMonitor

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    @Binds
    internal abstract fun bindsManageCreditCardsRepository(
        manageRepository: ManageRepositoryImpl
    ): ManageCardsRepository

    @Binds
    internal abstract fun bindsNetworkMonitor(
        networkMonitor: ConnectivityManagerNetworkMonitor
    ): NetworkMonitor
}
