/*
 * Recognises YouTube links and turns them into thumbnail image URLs. Each stored pattern captures
 * an eleven-character video id made of characters other than double quote, ampersand, question
 * mark, slash and space. getYoutubeThumbnailUrl tries the youtu.be pattern only if isYoutubeUrl
 * accepts the string. It then tries the watch, embed and shorts patterns in that order, stopping
 * at the first non-empty id. Finally it puts that id into an hqdefault.jpg image URL.
 */
package com.mi.global.bbslib.commonbiz.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class YoutubeUtils {
    public static final Pattern youtubeEmbedPattern;
    public static final Pattern youtubeGeneralPattern;
    public static final Pattern youtubeShortsPattern;
    public static final Pattern youtubeWatchPattern;
    public static final Pattern youtuBePattern;

    static {
        Pattern.compile("youtube\\.com/embed/(.*)");
        // Accepts a youtube.com path with two leading segments, a /v/, /e/ or /embed/ path, or any
        // v= query parameter. It also accepts youtu.be/. In every case an id must follow.
        youtubeGeneralPattern = Pattern.compile("(?:youtube\\.com/(?:[^/]+/.+/|(?:v|e(?:mbed)?)/|.*[?&]v=)|youtu\\.be/)([^\"&?/ ]{11})");
        youtuBePattern = Pattern.compile("youtu\\.be/([^\"&?/ ]{11})");
        // The id must directly follow "watch?v=", so a URL whose v parameter is not the first
        // query parameter fails here.
        youtubeWatchPattern = Pattern.compile("youtube\\.com/watch\\?v=([^\"&?/ ]{11})");
        youtubeEmbedPattern = Pattern.compile("youtube\\.com/embed/([^\"&?/ ]{11})");
        youtubeShortsPattern = Pattern.compile("youtube\\.com/shorts/([^\"&?/ ]{11})");
    }

    public static String getYoutubeThumbnailUrl(String url) {
        String videoId;
        // Null or empty input leaves videoId null, and the final check turns that into an empty
        // string.
        if (TextUtils.isEmpty(url)) {
            videoId = null;
        } else {
            // Starting at "" rather than null makes each later isEmpty check mean "no id found
            // yet".
            videoId = "";
            if (isYoutubeUrl(url)) {
                Matcher matcher = youtuBePattern.matcher(String.valueOf(url));
                if (matcher.find()) {
                    videoId = matcher.group(1);
                }
            }
            // For "youtube.com/watch?v=abcdefghijk" the youtu.be pattern finds nothing and leaves
            // "". The watch pattern then runs and captures abcdefghijk.
            if (TextUtils.isEmpty(videoId)) {
                Matcher matcher = youtubeWatchPattern.matcher(String.valueOf(url));
                if (matcher.find()) {
                    videoId = matcher.group(1);
                }
            }
            if (TextUtils.isEmpty(videoId)) {
                Matcher matcher = youtubeEmbedPattern.matcher(String.valueOf(url));
                if (matcher.find()) {
                    videoId = matcher.group(1);
                }
            }
            if (TextUtils.isEmpty(videoId)) {
                Matcher matcher = youtubeShortsPattern.matcher(String.valueOf(url));
                if (matcher.find()) {
                    videoId = matcher.group(1);
                }
            }
        }
        // Arrays.copyOf only builds the one-element argument array for format. When no id was
        // found the method returns "" instead of a URL.
        return !TextUtils.isEmpty(videoId) ? String.format(Locale.getDefault(), "https://img.youtube.com/vi/%s/hqdefault.jpg", Arrays.copyOf(new Object[]{videoId}, 1)) : "";
    }

    /**
     * find() searches anywhere in the string, so a link inside other text, or one without a
     * scheme, still counts.
     */
    public static boolean isYoutubeUrl(String url) {
        return !TextUtils.isEmpty(url) && youtubeGeneralPattern.matcher(String.valueOf(url)).find();
    }
}
