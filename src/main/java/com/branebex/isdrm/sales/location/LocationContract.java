package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_City;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_State;

import io.reactivex.n;

import java.util.ArrayList;

public interface LocationContract {

    /**
     * Callbacks always report success as true; a failure shows only as a null list and the code
     * value.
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
        n<ArrayList<ISD_State>> loadStates();

        n<ArrayList<ISD_City>> loadCities(String storeId);
    }

    interface LocationPresenter {
        void attachView(LocationView view);

        void loadStates();

        void loadCities(String stateId);
    }
}
