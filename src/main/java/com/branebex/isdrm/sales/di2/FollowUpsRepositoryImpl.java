/*
 * Repository used by the follow-ups presenter. It keeps the data source passed to its constructor
 * and hands both the load and the message lookup to it, so the presenter's message comes from that
 * same data source.
 */
package com.branebex.isdrm.sales.di2;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_FollowUpsItem;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Forwards every call unchanged to the data source.
 */
public class FollowUpsRepositoryImpl implements FollowUpsContract.FollowUpsRepository {

    private FollowUpsDataSource dataSource;

    public FollowUpsRepositoryImpl(FollowUpsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<ArrayList<RM_FollowUpsItem>> loadFollowUps(String date) {
        return dataSource.loadFollowUps(date);
    }

    @Override
    public String getMessage() {
        return dataSource.getMessage();
    }
}
