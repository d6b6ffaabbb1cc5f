/*
 * Supplies the presenter to Dagger: get() takes a repository from its provider on every call and
 * hands it to SummaryModule.providePresenter, so each get() yields a new SummaryPresenterImpl with
 * its own subscription state.
 */
package com.branebex.isdrm.sales.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryPresenterFactory implements Factory<SummaryContract.SummaryPresenter> {

    private Provider<SummaryContract.SummaryRepository> providerProvider;
    private SummaryModule module;

    public SummaryPresenterFactory(SummaryModule module, Provider<SummaryContract.SummaryRepository> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public SummaryContract.SummaryPresenter get() {
        return provideInstance();
    }

    public SummaryContract.SummaryPresenter provideInstance() {
        return provideInstance(module, providerProvider);
    }

    /**
     * The static overloads let a caller build a presenter from either a provider or a repository
     * it has already resolved.
     */
    public static SummaryContract.SummaryPresenter provideInstance(SummaryModule module, Provider<SummaryContract.SummaryRepository> repository) {
        return provideInstance(module, repository.get());
    }

    public static SummaryContract.SummaryPresenter provideInstance(SummaryModule module, SummaryContract.SummaryRepository repository) {
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
