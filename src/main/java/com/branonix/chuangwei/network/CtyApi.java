/*
 * Declares the single GET calendar/day request, which sends date and key as query parameters and
 * returns an RxJava Observable of CalendarResult.
 */
package com.branonix.chuangwei.network;

import com.branonix.chuangwei.model.CalendarResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CtyApi {
    @GET("calendar/day")
    Observable<CalendarResult> getCalendarInfo(@Query("date") String date, @Query("key") String key);
}
