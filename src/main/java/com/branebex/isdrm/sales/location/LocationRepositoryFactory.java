/*
 * Supplies LocationRepository: get and create reach createFromProviders, which fetches the API and
 * the session from their providers and passes them to LocationModule.provideLocationRepository,
 * throwing with the given message if that returns null.
 */
package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
    private LocationModule module;

    private Provider<LocationApi> apiProvider;

    private Provider<SessionPrefs> sessionProvider;

    public LocationRepositoryFactory(LocationModule module, Provider<LocationApi> apiProvider, Provider<SessionPrefs> sessionProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public LocationRepository get() {
        return create();
    }


    public LocationRepository create() {
        return createFromProviders(module, apiProvider, sessionProvider);
    }

    public static LocationRepository createFromProviders(LocationModule module, Provider<LocationApi> apiProvider, Provider<SessionPrefs> sessionProvider) {
        // Both dependencies are requested on each call; the repository copies token, user id and
        // role from the session in its constructor, so a new get picks up the session's current
        // values while older repositories keep theirs.
        return provideInstance(module, apiProvider.get(), sessionProvider.get());
    }

    public static LocationRepository provideInstance(LocationModule module, LocationApi api, SessionPrefs session) {
        return Preconditions.checkNotNull(module.provideLocationRepository(api, session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
