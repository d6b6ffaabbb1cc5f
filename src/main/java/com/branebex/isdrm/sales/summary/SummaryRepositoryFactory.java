/*
 * Supplies the repository to Dagger: get() resolves a SummaryService from its provider and passes
 * it to SummaryModule.provideRepository, building a new SummaryRepositoryImpl on each call.
 */
package com.branebex.isdrm.sales.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryRepositoryFactory implements Factory<SummaryContract.SummaryRepository> {

    private Provider<SummaryService> serviceProvider;
    private SummaryModule module;

    public SummaryRepositoryFactory(SummaryModule module, Provider<SummaryService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SummaryContract.SummaryRepository get() {
        return provideInstance();
    }

    public SummaryContract.SummaryRepository provideInstance() {
        return provideInstance(module, serviceProvider);
    }

    /**
     * The provider is resolved here and not in the constructor, so the service is created only
     * when a repository is requested.
     */
    public static SummaryContract.SummaryRepository provideInstance(SummaryModule module, Provider<SummaryService> serviceProvider) {
        return provideInstance(module, serviceProvider.get());
    }

    public static SummaryContract.SummaryRepository provideInstance(SummaryModule module, SummaryService service) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideRepository(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
