package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_City;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_State;

import io.reactivex.Single;

import java.util.ArrayList;

public interface LocationContract {

    /**
     * On failure success is false, the list is null and code holds the HTTP status, or 400 for
     * other errors.
     */
    interface LocationView {
        void showStates(boolean success, String message, int code, ArrayList<ISD_State> states);

        void showCities(boolean success, String message, int code, ArrayList<ISD_City> cities);
    }

    /**
     * Sources return reactive streams that the presenter subscribes to and moves onto the main
     * thread.
     */
    interface LocationDataSource {
        Single<ArrayList<ISD_State>> loadStates();

        Single<ArrayList<ISD_City>> loadCities(String stateId);
    }

    interface LocationPresenter {
        void attachView(LocationView view);

        void loadStates();

        void loadCities(String stateId);
    }
}
