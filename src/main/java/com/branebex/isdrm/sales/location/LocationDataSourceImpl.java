/*
 * Hands state and city loading straight to LocationRepository, adding nothing; sorting and the
 * prompt entry are added later by the presenter, so lists from here keep the order the API
 * returned.
 */
package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_City;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_State;

import io.reactivex.Single;

import java.util.ArrayList;

public class LocationDataSourceImpl implements LocationContract.LocationDataSource {

    private LocationRepository repository;

    public LocationDataSourceImpl(LocationRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<ArrayList<ISD_State>> loadStates() {
        return repository.loadStates();
    }

    @Override
    public Single<ArrayList<ISD_City>> loadCities(String stateId) {
        return repository.loadCities(stateId);
    }
}
