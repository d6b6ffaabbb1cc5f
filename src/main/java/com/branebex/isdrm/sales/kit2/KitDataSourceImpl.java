/*
 * Forwards kit loading to KitRepository unchanged; getMessage and getStatus read the values the
 * repository stores while unwrapping a response, so they are null and 0 until a load has succeeded
 * and then reflect the latest one.
 */
package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.kit2.KitContracts.KitDataSource;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.KitItemForStorePriceRange;

import io.reactivex.Single;

import java.util.ArrayList;

public class KitDataSourceImpl implements KitDataSource {

    private KitRepository repository;

    public KitDataSourceImpl(KitRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<ArrayList<KitItemForStorePriceRange>> loadKitPriceRanges(int minPrice, int maxPrice, int storeId) {
        return repository.loadKitPriceRanges(minPrice, maxPrice, storeId);
    }

    @Override
    public String getMessage() {
        return repository.getMessage();
    }

    @Override
    public int getStatus() {
        return repository.getStatus();
    }


}
