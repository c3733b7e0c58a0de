/*
 * Declares two Retrofit POSTs: a card check sending cardNo and a boolean cardBinCheck as query
 * values, and a Merservice call taking a json string.
 */
package com.lt.wujishou.net.api;

import com.lt.wujishou.bean.BackBean;
import com.lt.wujishou.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BackApiService {
    @POST("validateAndCacheCardInfo.json")
    Observable<BackBean> getBack(@Query("cardNo") String cardNo, @Query("cardBinCheck") boolean check);

    @POST("Merservice")
    Observable<BaseBean> getBaseBean(@Query("json") String id);
}
