/*
 * Checks the LoganSquare JSON mapping of the app's models as plain JUnit tests, without
 * Robolectric. A CanDownloadModel list must survive serializing and parsing with every field it
 * sets, and a HistoryModel parse must step over unknown nested fields. A JSON array where an
 * object is expected must give null, and entries of the API's video list must parse with their
 * title, address and size.
 */
package video.downloader.free.videodownloader.ui.download.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import video.downloader.free.videodownloader.network.model.response.DownloadResponse;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

public class ModelMapperTest {
  @Test
  public void subclassModelRoundTripsThroughParentMapper() throws Exception {
    CanDownloadModel model = new CanDownloadModel();
    model.setName("clip");
    model.setVideoUrl("http://127.0.0.1/a.mp4");
    model.setCheck(true);
    model.setLevel("720p");
    model.setSize(42);
    // The round trip through the list form must keep name, videoUrl, check, level and size,
    // wherever each field is declared.
    String json = LoganSquare.serialize(Arrays.asList(model), CanDownloadModel.class);
    List<CanDownloadModel> back = LoganSquare.parseList(json, CanDownloadModel.class);
    assertEquals(1, back.size());
    assertEquals("clip", back.get(0).getName());
    assertEquals("http://127.0.0.1/a.mp4", back.get(0).getVideoUrl());
    assertTrue(back.get(0).isCheck());
    assertEquals("720p", back.get(0).getLevel());
    assertEquals(42, back.get(0).getSize());
  }

  @Test
  public void unknownFieldsAreSkippedAndNonObjectsGiveNull() throws Exception {
    // x holds an object containing an array; skipping it whole must still leave title and url read
    // from the fields after it.
    HistoryModel model = LoganSquare.parse("{\"x\":{\"y\":[1,2]},\"title\":\"t\",\"url\":\"u\"}", HistoryModel.class);
    assertEquals("t", model.getTitle());
    assertEquals("u", model.getUrl());
    // A JSON array where an object is expected yields null rather than a model.
    assertNull(LoganSquare.parse("[1]", HistoryModel.class));
  }

  @Test
  public void apiVideoListParses() throws Exception {
    // The JSON keys title, address and size map to getTitle, getAddress and getSize, so 7 comes
    // back as 7.
    List<DownloadResponse.Video> videos = LoganSquare.parseList(
        "[{\"title\":\"a\",\"address\":\"http://127.0.0.1/v.mp4\",\"size\":7}]", DownloadResponse.Video.class);
    assertEquals("a", videos.get(0).getTitle());
    assertEquals("http://127.0.0.1/v.mp4", videos.get(0).getAddress());
    assertEquals(7, videos.get(0).getSize());
  }
}
