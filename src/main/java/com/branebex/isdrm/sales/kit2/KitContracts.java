package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.KitItemForStorePriceRange;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Groups the kit contracts: KitPresenter fetches kits for a price range and store from a
 * KitDataSource and reports to KitView, which gets a success flag, a message, a status code and,
 * on failure, a null list.
 */
public class KitContracts {


    public interface KitView {

        void showKits(boolean success, String message, int httpStatusCode, ArrayList<KitItemForStorePriceRange> kits);
    }

    public interface KitPresenter {

        void loadKits(int minPrice, int maxPrice, int storeId);

        void attachView(KitView view);

        void dispose();
    }

    public interface KitDataSource {

        Single<ArrayList<KitItemForStorePriceRange>> loadKitPriceRanges(int minPrice, int maxPrice, int storeId);

        String getMessage();

        int getStatus();
    }
}
