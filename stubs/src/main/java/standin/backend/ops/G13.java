/*
 * Stand-in for the app's backend, job group g13 (video, movies, player, live rooms, TV, downloads):
 * the operations the generic ones can't express.
 * Pay lives: a user may watch a paid live only with a paid order of it in "live_orders"
 * (userid, messageid, paid=1); the stand-in never marks an order paid.
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G13 {

    private G13() {
    }

    /** get_user_pay_live_status: ok=1 with the streams for a paid order or a free live, else ok=0. */
    public static Reply payLiveStatus(Request request, Route route, Store store) {
        String id = request.param("messageid", "");
        JsonObject live = store.find("lives", "_id", id);
        if (live == null) {
            return Reply.refuse(10120, "no such live");
        }
        boolean paid = "0".equals(Store.text(live, "is_pay"));
        if (!paid && request.userId != null) {
            for (JsonObject order : store.collection("live_orders")) {
                paid |= request.userId.equals(Store.text(order, "userid")) && id.equals(Store.text(order, "messageid"))
                        && "1".equals(Store.text(order, "paid"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", paid ? 1 : 0);
        if (paid) {
            answer.addProperty("live_stream", Store.text(live, "live_stream"));
            answer.addProperty("vod_url", Store.text(live, "vod_url"));
        }
        return Reply.json(answer);
    }

    /**
     * set_television_history: the signed-in user's last play of a collection (type 1: a TV
     * station of "tv_stations" by tvid, else a movie of "movies"), newest first in "play_records"
     * (play_time in ms, as the record list formats it).
     */
    public static Reply setHistory(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String id = request.param("collection_id", "");
        store.collection("play_records").removeIf(r -> request.userId.equals(Store.text(r, "userid")) && id.equals(Store.text(r, "collection_id")));
        JsonObject record = new JsonObject();
        record.addProperty("_id", store.newId());
        record.addProperty("userid", request.userId);
        record.addProperty("type", request.param("type", "2"));
        record.addProperty("collection_id", id);
        record.addProperty("video_id", request.param("video_id", ""));
        record.addProperty("play_time", String.valueOf(System.currentTimeMillis()));
        store.collection("play_records").add(0, record);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** get_television_history: the user's records with their station ("live") or movie ("collection"). */
    public static Reply history(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : store.collection("play_records")) {
            if (request.userId.equals(Store.text(r, "userid"))) {
                JsonObject item = r.deepCopy();
                boolean tv = "1".equals(Store.text(r, "type"));
                JsonObject target = tv ? store.find("tv_stations", "tvid", Store.text(r, "collection_id"))
                        : store.find("movies", "_id", Store.text(r, "collection_id"));
                if (target != null) {
                    item.add(tv ? "live" : "collection", target.deepCopy());
                }
                mine.add(item);
            }
        }
        int count = request.intParam("count", 20);
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(mine.size(), page * count); i++) {
            list.add(mine.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", mine.size());
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /**
     * A station's stream (the tv_stations item whose url_source is the URL asked for): a live HLS playlist as a
     * station's encoder keeps it, the last three 6-second segments by the clock (numbered on from the epoch), with no
     * #EXT-X-ENDLIST, as a live stream has none. No station streams there: 404.
     */
    public static Reply stationStream(Request request, Route route, Store store) {
        for (JsonObject station : store.collection("tv_stations")) {
            if (Store.text(station, "url_source").endsWith("//" + request.host + request.path)) {
                long sequence = System.currentTimeMillis() / 6000 - 2;
                StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:" + sequence + "\n");
                for (long n = sequence; n < sequence + 3; n++) {
                    playlist.append("#EXTINF:6.0,\n").append(Store.text(station, "tvid")).append('-').append(n).append(".ts\n");
                }
                return Reply.status(200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.error(404, 10120, "no such station");
    }

    /**
     * get_review_live_url (the TV room's replay and definition, the landscape live room's drag, definition and
     * translated sound): a recording of a stream from the time asked. The stream is a station's (tvid: its url_source),
     * else a live's that the station number names (the lives item whose station_list is tvid: its live_stream), or
     * the one whose URL is asked (url: a station's or a live's stream or translated sound, audio_translate_rtmp). The
     * time asked is begin_time (ms), or, with end_time (ms), the point (0-1) of the way from begin_time to end_time;
     * the recording runs to end_time, else to now, at least one segment. It is kept in "recordings" (stream, begin_time,
     * end_time) and answered as KoreaTvlive reads it: ok "1", url_source the recording's playlist (with an end),
     * review_time the time asked. One definition is kept, so hd asks the same. No such stream: 404.
     */
    public static Reply reviewUrl(Request request, Route route, Store store) {
        String url = request.param("url", "");
        String tvid = request.param("tvid", "");
        String stream = null;
        for (JsonObject station : store.collection("tv_stations")) {
            String name = Store.text(station, "tvid");
            stream = stream != null ? stream : streamAsked(station, name, url.isEmpty() && tvid.equals(name), url, "url_source");
        }
        for (JsonObject live : store.collection("lives")) {
            boolean byNumber = url.isEmpty() && !tvid.isEmpty() && tvid.equals(Store.text(live, "station_list"));
            stream = stream != null ? stream : streamAsked(live, Store.text(live, "_id"), byNumber, url, "live_stream");
        }
        if (stream == null) {
            return Reply.error(404, 10120, "no such stream");
        }
        long begin = Long.parseLong(request.param("begin_time", "0"));
        long from = begin;
        long to = System.currentTimeMillis();
        if (request.param("end_time", null) != null) {
            to = Long.parseLong(request.param("end_time"));
            from = begin + (long) (Double.parseDouble(request.param("point", "0")) * (to - begin));
        }
        JsonObject recording = new JsonObject();
        recording.addProperty("stream", stream);
        recording.addProperty("begin_time", from);
        recording.addProperty("end_time", Math.max(to, from + 6000));
        store.add("recordings", recording);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", "1");
        answer.addProperty("url_source", "http://tv.backend.example/record/" + Store.text(recording, "_id") + ".m3u8");
        answer.addProperty("review_time", from);
        return Reply.json(answer);
    }

    /**
     * The name of an item's (a station's or a live's) stream that is asked: the name for its stream (asked by number,
     * or by its URL in the field), name-sound for its translated sound (audio_translate_rtmp), else null.
     */
    private static String streamAsked(JsonObject item, String name, boolean byNumber, String url, String field) {
        if (byNumber || !url.isEmpty() && url.equals(Store.text(item, field))) {
            return name;
        }
        return !url.isEmpty() && url.equals(Store.text(item, "audio_translate_rtmp")) ? name + "-sound" : null;
    }

    /**
     * A recording that get_review_live_url keeps (tv.backend.example/record/{id}.m3u8): its stream from its begin_time
     * to its end_time as an ended HLS playlist (#EXT-X-ENDLIST), so a player knows its length, the segments' sum. It
     * is cut in at most 1000 segments of whole seconds, 6 or more (a live's recording may run for months), named by
     * the second each begins; the last holds the rest. None: 404.
     */
    public static Reply recording(Request request, Route route, Store store) {
        JsonObject recording = store.find("recordings", "_id", request.param("id", ""));
        if (recording == null) {
            return Reply.error(404, 10120, "no such recording");
        }
        long from = recording.get("begin_time").getAsLong() / 1000;
        long to = recording.get("end_time").getAsLong() / 1000;
        long length = Math.max(6, (to - from + 999) / 1000);
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + length
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long at = from; at < to; at += length) {
            playlist.append("#EXTINF:").append(Math.min(length, to - at)).append(".0,\n")
                    .append(Store.text(recording, "stream")).append('-').append(at).append(".ts\n");
        }
        playlist.append("#EXT-X-ENDLIST\n");
        return Reply.status(200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * now_playing_tips/tv_{tvid}.json: the station's programme on air by the clock, the one of "tv_programs" (day,
     * time_desc, in this machine's zone) that began last; it is on air until the next one begins, so the room asks
     * again by then, within a minute (time_span, s). begin_time and sys_time in ms, as the room counts the time played;
     * subtitle_go 0, as no subtitles are kept. Nothing begun yet: 404.
     */
    public static Reply playingTip(Request request, Route route, Store store) {
        long now = System.currentTimeMillis();
        JsonObject onAir = null;
        long begin = 0;
        long next = Long.MAX_VALUE;
        for (JsonObject programme : store.collection("tv_programs")) {
            if (request.param("tvid", "").equals(Store.text(programme, "tvid"))) {
                long start = java.time.LocalDateTime.parse(Store.text(programme, "day") + "T" + Store.text(programme, "time_desc"))
                        .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
                if (start > now) {
                    next = Math.min(next, start);
                } else if (onAir == null || start > begin) {
                    onAir = programme;
                    begin = start;
                }
            }
        }
        if (onAir == null) {
            return Reply.error(404, 10120, "nothing on air");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("title", Store.text(onAir, "title"));
        answer.addProperty("islving", 1);
        answer.addProperty("begin_time", begin);
        answer.addProperty("sys_time", now);
        answer.addProperty("subtitle_go", 0);
        answer.addProperty("time_span", Math.max(1, Math.min(60, (next - now + 999) / 1000)));
        return Reply.json(answer);
    }

    /**
     * get_sub_title: a station's (tvid) subtitles from begin_time (ms) for the next minute. The stand-in keeps no
     * subtitles (the rooms show a programme's name in the tip, not as a subtitle), so the list is empty; the answer
     * says the minute is covered (subtitle_endtime) and when to ask again (subtitle_next_get, ms; time_span, s).
     */
    public static Reply subtitles(Request request, Route route, Store store) {
        long end = Long.parseLong(request.param("begin_time", "0")) + 60000;
        JsonObject answer = new JsonObject();
        answer.add("list", new JsonArray());
        answer.addProperty("time_span", 60);
        answer.addProperty("subtitle_endtime", end);
        answer.addProperty("subtitle_next_get", end);
        return Reply.json(answer);
    }

    /**
     * has_subtitle (the TV room asks it in replay): whether a station (tvid) has subtitles at begin_time (ms); the
     * stand-in keeps none (as get_sub_title), so subtitle 0, and when to ask again (time_span, s).
     */
    public static Reply hasSubtitles(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        answer.addProperty("subtitle", 0);
        answer.addProperty("time_span", 60);
        return Reply.json(answer);
    }

    /** get_systime: the stand-in's clock in ms ({"sys_time":…}). */
    public static Reply systime(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /**
     * get_index_video_all: the home tab's video page, the newest videos as G11List.newest nests them
     * ("video_new") and the star's video collections ("video_collection") and their types ("type_list").
     */
    public static Reply videoIndex(Request request, Route route, Store store) {
        JsonObject answer = JsonParser.parseString(G11List.newest(request, route, store).text()).getAsJsonObject();
        String starid = request.param("starid", "");
        String[][] parts = {{"video_collection", "video_collections"}, {"type_list", "video_types"}};
        for (String[] part : parts) {
            JsonArray list = new JsonArray();
            for (JsonObject item : store.collection(part[1])) {
                if (starid.equals(Store.text(item, "starid"))) {
                    list.add(item.deepCopy());
                }
            }
            JsonObject wrapped = new JsonObject();
            wrapped.add("list", list);
            wrapped.addProperty("allcount", list.size());
            answer.add(part[0], wrapped);
        }
        return Reply.json(answer);
    }

    /** get_pay_live_author_diamond_list: the anchor's (userid) fans by their diamonds over all the anchor's lives. */
    public static Reply authorRank(Request request, Route route, Store store) {
        java.util.Map<String, JsonObject> fans = new java.util.LinkedHashMap<>();
        for (JsonObject r : store.collection("live_ranks")) {
            if (request.param("userid", "").equals(Store.text(r, "author"))) {
                JsonObject fan = fans.computeIfAbsent(Store.text(r, "userinfo._id"), k -> {
                    JsonObject f = r.deepCopy();
                    f.addProperty("magic_bean_num", 0);
                    return f;
                });
                fan.addProperty("magic_bean_num", fan.get("magic_bean_num").getAsLong() + r.get("magic_bean_num").getAsLong());
            }
        }
        List<JsonObject> list = new ArrayList<>(fans.values());
        list.sort((a, b) -> Long.compare(b.get("magic_bean_num").getAsLong(), a.get("magic_bean_num").getAsLong()));
        return standin.backend.Routes.wrap(route, request, list, list.size(), "list");
    }

    /** get_pay_live_diamond_total: the diamonds the fans gave in a live, or (id=, rank=) a video ({"magic_bean_num": n}). */
    public static Reply liveBeanTotal(Request request, Route route, Store store) {
        long total = 0;
        String idParam = route.option("id", "messageid");
        for (JsonObject r : store.collection(route.option("rank", "live_ranks"))) {
            if (request.param(idParam, "").equals(Store.text(r, idParam))) {
                total += r.get("magic_bean_num").getAsLong();
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("magic_bean_num", total);
        return Reply.json(answer);
    }

    /**
     * get_television_danmu_list: an episode's (vid) danmu of "movie_danmus" (or the route's from=, a short
     * video's "video_danmus") as the player's Bilibili XML ({@code <i><d p="seconds,1,25,color">text</d></i>});
     * video_time is the player's position in ms.
     */
    public static Reply danmuXml(Request request, Route route, Store store) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><i>");
        for (JsonObject d : store.collection(route.option("from", "movie_danmus"))) {
            if (request.param("vid", "").equals(Store.text(d, "vid"))) {
                String time = Store.text(d, "video_time");
                double seconds = time.isEmpty() ? 0 : Double.parseDouble(time) / 1000;
                String text = Store.text(d, "text").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                xml.append("<d p=\"").append(seconds).append(",1,25,16777215\">").append(text).append("</d>");
            }
        }
        return Reply.status(200, "text/xml; charset=utf-8", xml.append("</i>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** index/live_main.json: the lives by state, {"foreshow"|"living"|"finish": {"list":[…],"allcount":n}}. */
    public static Reply liveMain(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        String[][] groups = {{"foreshow", "2"}, {"living", "1"}, {"finish", "3"}};
        for (String[] group : groups) {
            JsonArray list = new JsonArray();
            for (JsonObject live : store.collection("lives")) {
                if (group[1].equals(Store.text(live, "live_status"))) {
                    list.add(live.deepCopy());
                }
            }
            JsonObject part = new JsonObject();
            part.add("list", list);
            part.addProperty("allcount", list.size());
            answer.add(group[0], part);
        }
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /**
     * get_television_index_v4: the movie library's home, one module for each item of
     * "movie_modules" (title, type, area) listing the movies of that type (and area, when given).
     */
    public static Reply movieHome(Request request, Route route, Store store) {
        JsonArray modules = new JsonArray();
        for (JsonObject module : store.collection("movie_modules")) {
            JsonObject copy = module.deepCopy();
            String area = Store.text(module, "area");
            JsonArray list = new JsonArray();
            for (JsonObject movie : store.collection("movies")) {
                if (Store.text(module, "type").equals(Store.text(movie, "type")) && (area.isEmpty() || area.equals(Store.text(movie, "area")))) {
                    list.add(movie.deepCopy());
                }
            }
            copy.add("list", list);
            copy.addProperty("allcount", list.size());
            modules.add(copy);
        }
        JsonObject answer = new JsonObject();
        answer.add("module", modules);
        answer.addProperty("allcount", modules.size());
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }

    /** get_television_sublist: a collection's episodes (its "sublist" in "movies"), newest first, by page and count. */
    public static Reply sublist(Request request, Route route, Store store) {
        JsonObject movie = store.find("movies", "_id", request.param("collection_id", ""));
        List<JsonObject> episodes = new ArrayList<>();
        if (movie != null && movie.has("sublist")) {
            for (JsonElement e : movie.getAsJsonArray("sublist")) {
                episodes.add(request.intParam("order", -1) == 1 ? episodes.size() : 0, e.getAsJsonObject());
            }
        }
        int count = Math.max(1, request.intParam("count", 20));
        int page = Math.max(1, request.intParam("page", 1));
        int from = Math.min(episodes.size(), (page - 1) * count);
        return standin.backend.Routes.wrap(route, request, episodes.subList(from, Math.min(episodes.size(), from + count)), episodes.size(), "list");
    }

    /**
     * get_star_video_stream_status: the stars the signed-in user follows ("follows": userid, starid)
     * that have videos in "videos", as {"list":[star…]}; with type=status only {"status":1|0}.
     */
    public static Reply videoStreamStars(Request request, Route route, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject follow : store.collection("follows")) {
            String starid = Store.text(follow, "starid");
            if (request.userId != null && request.userId.equals(Store.text(follow, "userid"))
                    && store.find("videos", "starid", starid) != null && store.find("stars", "sid", starid) != null) {
                list.add(store.find("stars", "sid", starid).deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        if ("status".equals(request.param("type", ""))) {
            answer.addProperty("status", list.size() > 0 ? 1 : 0);
        } else {
            answer.add("list", list);
            answer.addProperty("allcount", list.size());
        }
        return Reply.json(answer);
    }

    /**
     * like (feed videos): islike=1 adds the user's like of video id in "feed_video_likes", 0 removes it; likes counts
     * them. Options id=, flag=, items=, likes=, count= name the parameters, collections and counter for another target
     * (a short video's commit_user_video_attitude).
     */
    public static Reply likeFeedVideo(Request request, Route route, Store store) {
        String id = request.param(route.option("id", "id"), "");
        String user = request.userId != null ? request.userId : request.param("userid", "");
        JsonObject video = store.find(route.option("items", "feed_videos"), "_id", id);
        if (video == null) {
            return Reply.refuse(10120, "no such video");
        }
        List<JsonObject> likes = store.collection(route.option("likes", "feed_video_likes"));
        likes.removeIf(l -> id.equals(Store.text(l, "id")) && user.equals(Store.text(l, "userid")));
        if ("1".equals(request.param(route.option("flag", "islike"), "0"))) {
            JsonObject like = new JsonObject();
            like.addProperty("id", id);
            like.addProperty("userid", user);
            likes.add(like);
        }
        int n = 0;
        for (JsonObject l : likes) {
            n += id.equals(Store.text(l, "id")) ? 1 : 0;
        }
        video.addProperty(route.option("count", "likes"), n);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /**
     * add_pay_live_gift: the signed-in user sends giftnum of a gift of "live_gifts" (value in
     * diamonds) in live messageid; the price leaves the user's "diamond" and the send is kept in
     * "live_gift_sends" (messageid, from_user, gift, num) and counts in the fan's "live_ranks" item.
     * Not enough diamonds: error 10150. Options id=, sends=, rank= name the parameter and the
     * collections for another target (a video's add_video_gift).
     */
    public static Reply sendGift(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject gift = store.find("live_gifts", "_id", request.param("giftid", ""));
        if (gift == null) {
            return Reply.refuse(10120, "no such gift");
        }
        int num = Math.max(1, request.intParam("giftnum", 1));
        long price = (long) num * Long.parseLong(Store.text(gift, "value").isEmpty() ? "0" : Store.text(gift, "value"));
        String held = Store.text(user, "diamond");
        long diamonds = held.isEmpty() ? 0 : (long) Double.parseDouble(held);
        if (diamonds < price) {
            return Reply.refuse(10150, "not enough diamonds");
        }
        user.addProperty("diamond", diamonds - price);
        JsonObject send = new JsonObject();
        send.addProperty("_id", store.newId());
        String idParam = route.option("id", "messageid");
        send.addProperty(idParam, request.param(idParam, ""));
        send.addProperty("num", num);
        send.addProperty("hit", num);
        JsonObject from = new JsonObject();
        from.addProperty("_id", request.userId);
        from.addProperty("nickname", Store.text(user, "nickname").isEmpty() ? Store.text(user, "username") : Store.text(user, "nickname"));
        send.add("from_user", from);
        send.add("gift", gift.deepCopy());
        store.collection(route.option("sends", "live_gift_sends")).add(0, send);
        String messageid = request.param(idParam, "");
        JsonObject rank = null;
        for (JsonObject r : store.collection(route.option("rank", "live_ranks"))) {
            if (messageid.equals(Store.text(r, idParam)) && request.userId.equals(Store.text(r, "userinfo._id"))) {
                rank = r;
            }
        }
        if (rank == null) {
            rank = new JsonObject();
            rank.addProperty("_id", store.newId());
            rank.addProperty(idParam, messageid);
            JsonObject live = store.find("lives", "_id", messageid);
            rank.addProperty("author", live == null ? "" : Store.text(live, "author._id"));
            rank.add("userinfo", from.deepCopy());
            rank.addProperty("magic_bean_num", 0);
            store.collection(route.option("rank", "live_ranks")).add(rank);
        }
        rank.addProperty("magic_bean_num", rank.get("magic_bean_num").getAsLong() + price);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }

    /**
     * voting (live poll): one vote of the user for polls_id in live messageid; the poll item in the
     * live's "polls_count" gets polls_number + 1 and every item the new total_polls. Answers the item.
     */
    public static Reply vote(Request request, Route route, Store store) {
        JsonObject live = store.find("lives", "_id", request.param("messageid", ""));
        if (live == null || !live.has("polls_count")) {
            return Reply.refuse(10120, "no such poll");
        }
        JsonObject voted = null;
        long total = 0;
        for (JsonElement e : live.getAsJsonArray("polls_count")) {
            JsonObject item = e.getAsJsonObject();
            if (request.param("polls_id", "").equals(Store.text(item, "polls_id"))) {
                voted = item;
                item.addProperty("polls_number", String.valueOf(Long.parseLong(Store.text(item, "polls_number").isEmpty() ? "0" : Store.text(item, "polls_number")) + 1));
            }
            total += Store.text(item, "polls_number").isEmpty() ? 0 : Long.parseLong(Store.text(item, "polls_number"));
        }
        if (voted == null) {
            return Reply.refuse(10120, "no such poll item");
        }
        for (JsonElement e : live.getAsJsonArray("polls_count")) {
            e.getAsJsonObject().addProperty("total_polls", String.valueOf(total));
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("messageid", Store.text(live, "_id"));
        vote.addProperty("polls_id", Store.text(voted, "polls_id"));
        vote.addProperty("userid", request.userId == null ? "" : request.userId);
        store.collection("live_poll_votes").add(vote);
        return Reply.json(voted.deepCopy());
    }

    /** close_user_live_feature: the anchor turns a feature of live id on or off (live[feature] = close). */
    public static Reply liveFeature(Request request, Route route, Store store) {
        JsonObject live = store.find("lives", "_id", request.param("id", ""));
        if (live == null) {
            return Reply.refuse(10120, "no such live");
        }
        if (request.userId == null || live.getAsJsonObject("author") == null || !request.userId.equals(Store.text(live.getAsJsonObject("author"), "_id"))) {
            return Reply.refuse(10115, "not the live's author");
        }
        live.addProperty(request.param("feature", "feature"), request.param("close", "0"));
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }
    /**
     * A play-URL refresh (an episode's all_video_url entries and a short video's url_info point here, e.g.
     * parse.videoapp.example/play/e1.json): the episode {id} of a movie's sublist, or else the video {id},
     * answers its playable url and the link the player or downloader fetches (next). Neither: error 10120.
     */
    public static Reply playUrl(Request request, Route route, Store store) {
        String id = request.param("id", "");
        for (JsonObject movie : store.collection("movies")) {
            if (movie.has("sublist") && movie.get("sublist").isJsonArray()) {
                for (JsonElement e : movie.getAsJsonArray("sublist")) {
                    if (e.isJsonObject() && id.equals(Store.text(e.getAsJsonObject(), "_id"))) {
                        return playUrlOf(e.getAsJsonObject());
                    }
                }
            }
        }
        JsonObject video = store.find("videos", "_id", id);
        return video != null ? playUrlOf(video) : Reply.refuse(10120, "no such episode");
    }

    private static Reply playUrlOf(JsonObject item) {
        JsonObject data = new JsonObject();
        data.addProperty("url", Store.text(item, "url_source"));
        data.addProperty("next", Store.text(item, "url_source"));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return Reply.json(answer);
    }

    /**
     * The seed's video files (video.backend.example/{name}.mp4), as a stand-in for their video: an MP4 whose
     * header (ftyp, then moov with its mvhd) gives a 3-minute length, and whose data is a few bytes that name the file.
     */
    public static Reply videoFile(Request request, Route route, Store store) {
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(1024);
        mp4.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        // mvhd version 0: times, timescale 1000 a second, duration 180000, rate 1.0, volume 1.0, identity matrix, next track
        mp4.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(180000);
        mp4.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        for (int m : new int[] {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            mp4.putInt(m);
        }
        mp4.put(new byte[24]).putInt(2);
        byte[] name = ("stand-in video " + request.path).getBytes(StandardCharsets.UTF_8);
        mp4.putInt(8 + name.length).put("mdat".getBytes(StandardCharsets.US_ASCII)).put(name);
        return Reply.status(200, "video/mp4", java.util.Arrays.copyOf(mp4.array(), mp4.position()));
    }
}
