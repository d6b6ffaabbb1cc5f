/*
 * Defines the three roles in the splash-time master-data load. A data source streams lookup
 * records and their status labels. A presenter collects each stream and pushes the result to a
 * view. In this package the view is called once per load with a success flag, a message and a
 * list, and on most failures the list is null.
 */
package com.branebex.isdrm.sales.cache;

import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SplashContract {

    /**
     * SplashPresenterImpl calls each show method on the main thread when a stream ends. On
     * success, the state, brand and category lists begin with a placeholder entry.
     */
    interface SplashView {

        void showStates(boolean isSuccess, String message, ArrayList<State> stateList);
        void showBrands(boolean isSuccess, String message, ArrayList<Brand> brandList);
        void showCategories(boolean isSuccess, String message, ArrayList<Category> categoryList);
        void showKitStatuses(boolean isSuccess, String message, ArrayList<KitStatus> kitStatusList);
        void showKitItemStatuses(boolean isSuccess, String message, ArrayList<KitItemStatus> kitItemStatuses);
        void showDeletedDetails(boolean isSuccess, String message, ArrayList<DeletedDetails> deletedDetails);

    }

    interface SplashPresenter {

        void attachView(SplashContract.SplashView splashView);
        void loadCategories();
        void loadBrands();
        void loadStates();
        void loadKitStatuses();
        void loadKitItemStatuses();
        void loadDeletedDetails();
        void dispose();

    }

    /**
     * Each stream emits records one at a time, and the presenter reads the matching label only
     * after that stream has ended.
     */
    interface SplashDataSource {

        Observable<State> getStates();
        Observable<Brand> getBrands();
        Observable<Category> getCategories();
        Observable<KitStatus> getKitStatuses();
        Observable<KitItemStatus> getKitItemStatuses();
        Observable<DeletedDetails> getDeletedDetails();

        String getCategoriesLabel();
        String getBrandsLabel();
        String getStatesLabel();
        String getKitItemStatusesLabel();
        String getKitStatusesLabel();

    }

}
