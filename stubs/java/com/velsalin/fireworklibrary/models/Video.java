// Stands in for the Firework SDK's video model (a Java class: its callers take its fields as platform types); the fields getVideo() fills.
package com.velsalin.fireworklibrary.models;

import com.velsalin.fireworklibrary.data.Product;
import com.velsalin.fireworklibrary.livestream.data.model.Livestream;

import java.util.List;
import java.util.Map;

public class Video {
    public final String badge, fileUrl, playerUrl, encoded_id, videoType, caption, webShareUrl, thumbnailUrl, action_url, trackUrl;
    public final Creator creator;
    public final boolean autoPlay;
    public Map<String, Product> products;
    public Livestream stream;
    public String variant;

    public Video(String muxData, String badge, String fileUrl, String playerUrl, String engagementUrl, String previewUrl,
                 String encoded_id, String videoType, String caption, String hubUrl, Creator creator, String webShareUrl,
                 int width, int height, int likesCount, int viewsCount, String thumbnailUrl, int sharesCount,
                 List<String> hashtags, String revealType, String actionType, String actionTypeTranslation, String action_url,
                 String trackUrl, boolean autoPlay, List<Poster> posters, Map<String, Product> products, Livestream stream) {
        this.badge = badge; this.fileUrl = fileUrl; this.playerUrl = playerUrl; this.encoded_id = encoded_id;
        this.videoType = videoType; this.caption = caption; this.creator = creator; this.webShareUrl = webShareUrl;
        this.thumbnailUrl = thumbnailUrl; this.action_url = action_url; this.trackUrl = trackUrl; this.autoPlay = autoPlay;
        this.products = products; this.stream = stream;
    }

    public Video(String muxData, String badge, String fileUrl, String playerUrl, String engagementUrl, String previewUrl,
                 String encoded_id, String videoType, String caption, String hubUrl, Creator creator, String webShareUrl,
                 int width, int height, int likesCount, int viewsCount, String thumbnailUrl, int sharesCount,
                 List<String> hashtags, String revealType, String actionType, String actionTypeTranslation, String action_url,
                 String trackUrl, boolean autoPlay, List<Poster> posters, Map<String, Product> products) {
        this(muxData, badge, fileUrl, playerUrl, engagementUrl, previewUrl, encoded_id, videoType, caption, hubUrl, creator,
                webShareUrl, width, height, likesCount, viewsCount, thumbnailUrl, sharesCount, hashtags, revealType, actionType,
                actionTypeTranslation, action_url, trackUrl, autoPlay, posters, products, null);
    }
}
