/*
 * Gives each kind of feed a numeric code and a text name, with lookups from either one. Both
 * lookups fall back to DISCOVER when nothing matches.
 */
package com.velsalin.fireworklibrary

enum class FeedType(val type:Int, var feedType: String){
    TEST(0, "test"),
    DISCOVER(1, "discover"),
    CHANNEL(2, "channel"),
    PLAYLIST(3, "playlist"),
    PLAYLIST_GROUP(4, "playlist_group"),
    DYNAMIC_CONTENT(5, "dynamic_content"),
    HASHTAG(6, "hashtag_popular");

    companion object{
        /**
         * Any code outside 0 to 6, for example 7 or -1, gives DISCOVER.
         */
        fun getFeedType(type:Int):FeedType{
            return when(type){
                0 -> TEST
                1 -> DISCOVER
                2 -> CHANNEL
                3 -> PLAYLIST
                4 -> PLAYLIST_GROUP
                5 -> DYNAMIC_CONTENT
                6 -> HASHTAG
                else -> DISCOVER
            }
        }

        /**
         * No case matches HASHTAG's name "hashtag_popular", so that string gives DISCOVER, like
         * any other unknown name.
         */
        fun getFeedType(feedType:String):FeedType{
            return when(feedType){
                "test" -> TEST
                "discover" -> DISCOVER
                "channel" -> CHANNEL
                "playlist" -> PLAYLIST
                "playlist_group" -> PLAYLIST_GROUP
                "dynamic_content" -> DYNAMIC_CONTENT
                else -> DISCOVER
            }
        }
    }
}
