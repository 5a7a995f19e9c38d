/*
 * Checks SiteUrlParser's static parsers one at a time on small hand-made bodies. Each parser takes
 * a page address, a title where it has one, and the body, and returns CanDownloadModel entries.
 * The asserts record which parsers give null and which give an empty list when nothing matches.
 * The last test rebuilds the static host lists and matches addresses against them.
 */
package video.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

/**
 * The plain framework Application replaces the app's own here, so none of the app's start-up work
 * runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SiteUrlParserTest {
  private static final String PAGE = "http://127.0.0.1/page";

  @Test
  public void qualitiesKeepFirstMp4PerLabel() {
    ArrayList<CanDownloadModel> list = SiteUrlParser.parseQualitiesJson(PAGE, "t",
        "{\"qualities\":{\"720\":[{\"type\":\"application/x-mpegURL\",\"url\":\"h\"},"
            + "{\"type\":\"video/MP4\",\"url\":\"a\"},{\"type\":\"video/mp4\",\"url\":\"b\"}],"
            + "\"auto\":[{\"type\":\"hls\",\"url\":\"c\"}]}}");
    // Of the 720 entries the mpegURL one is skipped, and of the two mp4 entries only the first is
    // kept; its type "video/MP4" matches regardless of case. The auto label has no mp4, so it adds
    // nothing.
    assertEquals(1, list.size());
    assertEquals("a", list.get(0).getVideoUrl());
    assertEquals("720", list.get(0).getLevel());
    // A body without qualities gives null, not an empty list.
    assertNull(SiteUrlParser.parseQualitiesJson(PAGE, "t", "{}"));
  }

  @Test
  public void redirectLinkIsDecoded() {
    ArrayList<CanDownloadModel> list = SiteUrlParser.parseRedirectPage(PAGE, "t",
        "<a href=\"/video_redirect/?src=http%3A%2F%2F127.0.0.1%2Fv.mp4\">x</a>");
    // The src value of a video_redirect link is url-decoded; a page with no such link gives null.
    assertEquals("http://127.0.0.1/v.mp4", list.get(0).getVideoUrl());
    assertNull(SiteUrlParser.parseRedirectPage(PAGE, "t", "<a href=\"/other\">"));
  }

  @Test
  public void escapedVideoUrlIsUnescaped() {
    ArrayList<CanDownloadModel> list = SiteUrlParser.parseEscapedVideoUrl(PAGE, "t",
        "{\"video_url\":\"http://127.0.0.1/v.mp4?a=1\\u0026b=2\",\"video_view_count\":3}");
    assertEquals("http://127.0.0.1/v.mp4?a=1&b=2", list.get(0).getVideoUrl());
    list = SiteUrlParser.parseEscapedVideoUrl(PAGE, "t", "{\"video_url\":\"http://127.0.0.1/a.mp4\",\"video_view_count\":3},"
        + "{\"video_url\":\"http://127.0.0.1/b.mp4\",\"video_view_count\":5}");
    // With two entries, a.mp4 still comes first, even though b.mp4 has the higher view count.
    assertEquals("http://127.0.0.1/a.mp4", list.get(0).getVideoUrl());
  }

  @Test
  public void progressiveEntriesAllKeptAndMissingLevelGivesNull() {
    ArrayList<CanDownloadModel> list = SiteUrlParser.parseProgressiveJson(PAGE, "t",
        "{\"request\":{\"files\":{\"progressive\":[{\"url\":\"a\",\"quality\":\"360p\"},"
            + "{\"url\":\"b\",\"quality\":\"720p\"}]}}}");
    // Every progressive entry becomes a model, in order, with its quality as the level; a request
    // without files gives null.
    assertEquals(2, list.size());
    assertEquals("720p", list.get(1).getLevel());
    assertNull(SiteUrlParser.parseProgressiveJson(PAGE, "t", "{\"request\":{}}"));
  }

  @Test
  public void mediaDefinitionParsedAndAbsentGivesEmpty() {
    ArrayList<CanDownloadModel> list = SiteUrlParser.parseMediaDefinitionJson(PAGE, "t",
        "var x; page_params.video.mediaDefinition = [{\"videoUrl\":\"a\",\"quality\":\"480\"}];");
    // The array assigned to mediaDefinition is read out of script text. Without it the result is
    // an empty list, not null.
    assertEquals("a", list.get(0).getVideoUrl());
    assertEquals("480", list.get(0).getLevel());
    assertTrue(SiteUrlParser.parseMediaDefinitionJson(PAGE, "t", "nothing").isEmpty());
  }

  @Test
  public void html5PlayerGivesLowAndHighWithoutQuotes() {
    String body = "html5player.setVideoTitle('My clip');\n"
        + "html5player.setVideoUrlLow('http://127.0.0.1/low.3gp');\n"
        + "html5player.setVideoUrlHigh('http://127.0.0.1/high.mp4');\n"
        + "html5player.setThumbSlide('http://127.0.0.1/t.jpg');\n";
    ArrayList<CanDownloadModel> list = SiteUrlParser.parseHtml5Player(PAGE, body);
    // The title comes from setVideoTitle without its quotes. The low and high urls give two models
    // in that order, and the thumb slide is the high model's cover.
    assertEquals("My clip", list.get(0).getName());
    assertEquals("http://127.0.0.1/low.3gp", list.get(0).getVideoUrl());
    assertEquals("http://127.0.0.1/high.mp4", list.get(1).getVideoUrl());
    assertEquals("http://127.0.0.1/t.jpg", list.get(1).getCover());
  }

  @Test
  public void hostListsMatchAfterNoiseIsStripped() {
    // The host lists are static, so they are emptied before initHostLists to avoid duplicates left
    // by earlier tests.
    SiteUrlParser.supportedHosts.clear();
    SiteUrlParser.extraHosts.clear();
    SiteUrlParser.ignoredHosts.clear();
    SiteUrlParser.initHostLists();
    String extra = SiteUrlParser.stripDownNoise(SiteUrlParser.extraHosts.get(0));
    assertTrue(SiteUrlParser.matchesExtraHost("https://www." + extra + "/watch"));
    assertFalse(SiteUrlParser.matchesExtraHost(""));
    assertFalse(SiteUrlParser.matchesSupportedHost("http://127.0.0.1/page"));
  }
}
