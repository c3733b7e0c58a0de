/*
 * Declares one Retrofit POST to getLocationMsg that sends a json string as a query value and
 * parses a LocationMsg.
 */
package com.lt.wujishou.net.api;

import com.lt.wujishou.bean.LocationMsg;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LocationApiService {
    @POST("getLocationMsg")
    Observable<LocationMsg> getLocationMsg(@Query("json") String info);
}
