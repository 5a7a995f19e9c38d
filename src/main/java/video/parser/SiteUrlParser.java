/*
 * Turns fetched page text or JSON into lists of CanDownloadModel download candidates, each
 * carrying the title, media URL, page URL, extension "mp4" and a quality level. Each parse method
 * looks for one page or response layout; all but parseHtml5Player catch any Throwable and return
 * null. The host checks test whether a string contains a host name after a noise substring is
 * removed. The three host lists start empty and are filled only by initHostLists, so the
 * list-based matchers return false until it has run.
 */
package video.parser;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

public class SiteUrlParser {
    /**
     * Kept with "downer" noise inserted; stripDownerNoise removes it, while stripDownNoise would
     * leave "er" pieces behind (e.g. "adownerb" becomes "ab" with stripDownerNoise but "aerb" with
     * stripDownNoise).
     */
    public static String primaryEncoded = "downerhttdownerpdowners:/downer/api.dodownerwnadowneri.downerxydownerz";
    public static String secondaryEncoded = "downerhttdownerps:/downer/apdowneri.dowdownernai.xydownerz/condownerfig/pdownerei.tdownerxt";
    /**
     * Entries keep their "down" noise; each matcher strips it before comparing.
     */
    public static ArrayList<String> supportedHosts = new ArrayList<>();
    public static ArrayList<String> ignoredHosts = new ArrayList<>();
    public static ArrayList<String> extraHosts = new ArrayList<>();

    public static ArrayList<CanDownloadModel> parseQualitiesJson(String webUrl, String title, String body) {
        try {
            // org.json's getJSONObject throws when "qualities" is missing or not an object, and
            // the catch below turns that into null.
            JSONObject qualityJson = new JSONObject(body).getJSONObject("qualities");
            if (qualityJson == null) {
                return null;
            }
            ArrayList<CanDownloadModel> mediaSources = new ArrayList<>();

            Iterator keys = qualityJson.keys();
            while (keys.hasNext()) {
                String label = (String) keys.next();

                JSONArray sourceArray = qualityJson.optJSONArray(label);
                if (sourceArray != null) {

                    // Takes at most one source per label: the first whose type contains "mp4" in
                    // any case. Labels without one add nothing, so the result may be an empty
                    // list. E.g. {"720":[{"type":"video/webm"},{"type":"Video/MP4","url":"u"}]}
                    // gives one model, level "720", URL "u".
                    for (int i = 0; i < sourceArray.length(); i++) {
                        JSONObject source = sourceArray.getJSONObject(i);
                        String type = source.optString("type");
                        if (!TextUtils.isEmpty(type) && type.toLowerCase().contains("mp4")) {
                            CanDownloadModel mediaSource = new CanDownloadModel();
                            mediaSource.setName(title);
                            mediaSource.setVideoUrl(source.optString("url"));
                            mediaSource.setWebUrl(webUrl);
                            mediaSource.setExt("mp4");
                            mediaSource.setLevel(label);
                            mediaSources.add(mediaSource);

                            break;
                        }

                    }
                }
            }

            return mediaSources;

        } catch (Throwable th) {
            return null;

        }

    }

    /**
     * body is searched as page text. Only the first redirect link is taken, and its src value is
     * percent-decoded as UTF-8. No match returns null, not an empty list.
     */
    public static ArrayList<CanDownloadModel> parseRedirectPage(String webUrl, String title, String body) {

        try {
            ArrayList<CanDownloadModel> mediaSources = new ArrayList<>();

            Matcher matcher = Pattern.compile("href=\"/video_redirect/\\?src=(.*?)\"").matcher(body);
            if (matcher.find()) {
                String url = matcher.group(1);
                CanDownloadModel mediaSource = new CanDownloadModel();
                mediaSource.setName(title);
                // URLDecoder also turns '+' into a space, e.g. "a%3Ab+c" becomes "a:b c"; a
                // malformed escape throws and yields null.
                mediaSource.setVideoUrl(URLDecoder.decode(url, "UTF-8"));
                mediaSource.setWebUrl(webUrl);
                mediaSource.setExt("mp4");
                mediaSource.setLevel("mp4");
                mediaSources.add(mediaSource);
                return mediaSources;
            }
            return null;


        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The lazy (.*?) stops at the first `","video_view_count"`, so only the first entry's URL is
     * captured.
     */
    public static ArrayList<CanDownloadModel> parseEscapedVideoUrl(String webUrl, String title, String body) {

        try {
            ArrayList<CanDownloadModel> mediaSources = new ArrayList<>();

            Matcher matcher = Pattern.compile("\"video_url\":\"(.*?)\",\"video_view_count\"").matcher(body);
            if (matcher.find()) {
                String url = matcher.group(1);

                if (url != null) {
                    // Turn \\uXXXX escapes into characters
                    StringBuffer sb = new StringBuffer();
                    int count = url.length();
                    for (int i = 0; i < count; i++) {
                        if (url.charAt(i) == '\\') {
                            // An escape needs six characters starting at i, so a backslash within
                            // the last five has no room and is copied as is.
                            if (i >= count - 5) {
                                sb.append(url.charAt(i));

                            } else if (url.charAt(i + 1) == 'u' || url.charAt(i + 1) == 'U') {
                                try {
                                    int iValue = Integer.parseInt(url.substring(i + 2, i + 6), 16);
                                    sb.append((char) iValue);
                                    // Together with the loop's i++ this skips all six characters
                                    // of the escape.
                                    i += 5;
                                } catch (NumberFormatException e) {
                                    // Non-hex digits keep the backslash; the 'u' and following
                                    // characters are then copied on later passes.
                                    sb.append(url.charAt(i));

                                }
                            } else {
                                sb.append(url.charAt(i));

                            }
                        } else {
                            sb.append(url.charAt(i));

                        }
                    }

                    CanDownloadModel mediaSource = new CanDownloadModel();
                    mediaSource.setName(title);
                    mediaSource.setVideoUrl(sb.toString());
                    mediaSource.setWebUrl(webUrl);
                    mediaSource.setExt("mp4");
                    mediaSource.setLevel("mp4");
                    mediaSources.add(mediaSource);
                    return mediaSources;

                }

            }
            return null;


        } catch (Throwable th) {
            return null;

        }
    }

    public static ArrayList<CanDownloadModel> parseProgressiveJson(String webUrl, String title, String body) {
        ArrayList<CanDownloadModel> mediaSources = null;
        try {
            mediaSources = new ArrayList<>();

            // optJSONObject and optJSONArray return null for a missing key, so any missing level
            // causes a NullPointerException, which the catch turns into null. An empty array gives
            // an empty list.
            JSONArray progressive = new JSONObject(body).optJSONObject("request").optJSONObject("files").optJSONArray("progressive");
            for (int i = 0; i < progressive.length(); i++) {
                JSONObject singleProgressive = progressive.optJSONObject(i);
                CanDownloadModel mediaSource = new CanDownloadModel();
                mediaSource.setName(title);
                mediaSource.setVideoUrl(singleProgressive.optString("url"));
                mediaSource.setWebUrl(webUrl);
                mediaSource.setExt("mp4");
                mediaSource.setLevel(singleProgressive.optString("quality"));
                mediaSources.add(mediaSource);

            }

            return mediaSources;


        } catch (Throwable th) {
            return null;
        }
    }

    public static ArrayList<CanDownloadModel> parseMediaDefinitionJson(String webUrl, String title, String body) {
        try {
            ArrayList<CanDownloadModel> models = new ArrayList<>();

            // The unescaped dots match any character, and the lazy group stops at the first "];".
            // The captured text is wrapped in brackets again below so it can be parsed as a JSON
            // array. Unlike the other parsers, no match returns an empty list, not null; invalid
            // JSON returns null.
            Matcher matcher = Pattern.compile("page_params.video.mediaDefinition\\s+=\\s+\\[(.*?)\\];").matcher(body);
            if (matcher.find()) {
                String definition = matcher.group(1);

                JSONArray mediaDefinitionJson = new JSONArray("[" + definition + "]");
                for (int i = 0; i < mediaDefinitionJson.length(); i++) {
                    JSONObject singleMediaDefinition = mediaDefinitionJson.getJSONObject(i);
                    CanDownloadModel model = new CanDownloadModel();
                    model.setName(title);
                    model.setVideoUrl(singleMediaDefinition.optString("videoUrl"));
                    model.setWebUrl(webUrl);
                    model.setExt("mp4");
                    model.setLevel(singleMediaDefinition.optString("quality"));
                    models.add(model);
                }
            }
            return models;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The regex must contain a capturing group, or group(1) throws; no match returns null.
     */
    public static String findFirstGroup(String regex, String input) {
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(input);
        return matcher.find() ? matcher.group(1) : null;
    }

    public static ArrayList<CanDownloadModel> parseHtml5Player(String webUrl, String body) {
        // Without DOTALL the greedy (.*) runs to the last matching ") on the same line only.
        String title = removeQuotes(findFirstGroup("html5player.setVideoTitle\\('(.*)'\\)", body));
        String low = removeQuotes(findFirstGroup("html5player.setVideoUrlLow\\('(.*)'\\)", body));
        String high = removeQuotes(findFirstGroup("html5player.setVideoUrlHigh\\('(.*)\\)", body));

        String cover = removeQuotes(findFirstGroup("html5player.setThumbSlide\\('(.*)\\)", body));
        // Always returns two models, low first and then high; if a call is missing from the page,
        // that model's URL or title is null rather than the model being left out.
        ArrayList<CanDownloadModel> mediaSources = new ArrayList<>();

        CanDownloadModel lowSource = new CanDownloadModel();
        lowSource.setCover(cover);
        lowSource.setName(title);
        lowSource.setVideoUrl(low);
        lowSource.setWebUrl(webUrl);
        lowSource.setExt("mp4");
        // Labelled "3gp" although the extension is still "mp4".
        lowSource.setLevel("3gp");
        mediaSources.add(lowSource);

        CanDownloadModel highSource = new CanDownloadModel();
        highSource.setCover(cover);
        highSource.setName(title);
        highSource.setVideoUrl(high);
        highSource.setWebUrl(webUrl);
        highSource.setExt("mp4");
        highSource.setLevel("mp4");
        mediaSources.add(highSource);

        return mediaSources;

    }

    /**
     * Appends without clearing, so a second call duplicates every entry; contains checks give the
     * same results with duplicates.
     */
    public static void initHostLists() {
        supportedHosts.add("downxdownndownxdownxdown.downcdownom");
        supportedHosts.add("xdownviddowneodowns.downcdownom");
        supportedHosts.add("facebook.codownm");
        supportedHosts.add("instadowngram.com");
        supportedHosts.add("dadownilymotidownon.com");
        supportedHosts.add("vimdowneo.com");
        supportedHosts.add("downyodownupdownodownrn.com");
        ignoredHosts.add("badownidu.com");
        ignoredHosts.add("9downgag.com");
        ignoredHosts.add("pdownornhdownub.com");
        ignoredHosts.add("google.com");
        extraHosts.add("youtudownbe.com");
        extraHosts.add("soundcloudownd.com");
    }

    /**
     * These single-host checks strip the "down" noise from a fixed literal and then look for it
     * anywhere in str, so a match in a path or query counts too; a null str throws.
     */
    public static boolean matchesFirstHost(String str) {
        return str.contains(stripDownNoise("ddownaildownymodowntion.com"));
    }

    public static boolean matchesSecondHost(String str) {
        return str.contains(stripDownNoise("fdownacdownebook.com"));
    }

    public static boolean matchesThirdHost(String str) {
        return str.contains(stripDownNoise("downinstdownagradownm.com"));
    }

    public static boolean matchesFourthHost(String str) {
        return str.contains(stripDownNoise("vdownimdowneo.com"));
    }

    public static boolean matchesFifthHost(String str) {
        return str.contains(stripDownNoise("vdownimdowneo.com"));
    }

    public static boolean matchesSixthHost(String str) {
        return str.contains(stripDownNoise("downyodownupdownordownn.com"));
    }

    /**
     * Removes every "down", e.g. "adownbdownc" becomes "abc"; replaceAll reads the argument as a
     * regex, which here has no special characters.
     */
    public static String stripDownNoise(String source) {
        return source.replaceAll("down", "");
    }

    public static String stripDownerNoise(String source) {
        return source.replaceAll("downer", "");
    }

    public static String removeQuotes(String source) {
        // null and "" are returned unchanged, which lets the null results of findFirstGroup pass
        // through.
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        // Removes every single quote, not only those at the ends.
        return source.replaceAll("'", "");
    }

    /**
     * True if str contains either stripped host.
     */
    public static boolean matchesHostPair(String str) {
        return str.contains(stripDownNoise("xvdownideodowns.com")) || str.contains(stripDownNoise("downxdownndownxdownx.com"));
    }

    public static boolean matchesExtraHost(String str) {
        // An empty or null str, or a null list, gives false without a search; otherwise any entry
        // found as a substring gives true.
        if (!(TextUtils.isEmpty(str) || extraHosts == null)) {
            Iterator it = extraHosts.iterator();
            while (it.hasNext()) {
                if (str.contains(stripDownNoise((String) it.next()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean matchesIgnoredHost(String str) {
        // Same search as matchesExtraHost, but over ignoredHosts.
        if (!(TextUtils.isEmpty(str) || ignoredHosts == null)) {
            Iterator it = ignoredHosts.iterator();
            while (it.hasNext()) {
                if (str.contains(stripDownNoise((String) it.next()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean matchesSupportedHost(String str) {
        // Same search as matchesExtraHost, but over supportedHosts.
        if (!(TextUtils.isEmpty(str) || supportedHosts == null)) {
            Iterator it = supportedHosts.iterator();
            while (it.hasNext()) {
                if (str.contains(stripDownNoise((String) it.next()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
