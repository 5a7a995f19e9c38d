/*
 * Retrofit declarations for the video calls.
 */
package app.common.lib.core.network.api;

import java.util.List;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import video.downloader.free.videodownloader.network.model.response.DownloadResponse;

/**
 * Video endpoints, all returned as Observables.
 */
public interface VideoService {
    @GET
    Observable<String> fetchPage(@Url String url);

    /**
     * Sends siteurl and s as query parameters on a POST and parses the reply into a list of
     * videos.
     */
    @POST("/api/video")
    Observable<List<DownloadResponse.Video>> fetchVideos(@Query("siteurl") String siteUrl, @Query("s") int s);

    @GET
    Observable<String> fetchStream(@Url String url);
}
