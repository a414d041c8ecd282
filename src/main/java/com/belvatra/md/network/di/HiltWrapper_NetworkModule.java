/*
 * Empty Dagger module whose only role is including NetworkModule's bindings.
 */
package com.belvatra.md.network.di;

@dagger.Module(includes = NetworkModule.class)
public final class HiltWrapper_NetworkModule {
}
