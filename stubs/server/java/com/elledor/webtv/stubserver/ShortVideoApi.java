// Backend stand-in: the short-video endpoints (themes, videos, detail, share counts) on seed/micro.json.
package com.elledor.webtv.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * State "micro": "themes" [{id, actId, name}] and "videos" [ShortVideoBean rows plus "actId" and
 * "themeId", newest first].
 */
public class ShortVideoApi {

    static void register(BackendServer s) {
        // Themes of an activity: actId. 202 when it has none.
        s.route("micro/shortvideo/themes", r -> {
            List<JsonObject> themes = BackendServer.where(s.state("micro").getAsJsonArray("themes"), "actId", r.param("actId"));
            return themes.isEmpty() ? BackendServer.nothing() : BackendServer.ok(BackendServer.toArray(themes));
        });
        // Videos of a theme (tagId) or, without tagId, of an activity (actId), 10 a page: page.
        s.route("micro/shortvideo/list", r -> {
            List<JsonObject> videos = r.param("tagId").isEmpty()
                    ? BackendServer.where(videos(s), "actId", r.param("actId"))
                    : BackendServer.where(videos(s), "themeId", r.param("tagId"));
            return BackendServer.page(videos, r.param("page"));
        });
        // One video: id (userId is the viewer, "1" for a guest).
        s.route("micro/shortvideo/detail", r -> {
            JsonObject video = BackendServer.find(videos(s), "id", r.param("id"));
            return video == null ? BackendServer.nothing() : BackendServer.ok(video);
        });
        // Counts a share: id. Data is the new share count.
        s.route("micro/shortvideo/share", r -> {
            JsonObject video = BackendServer.find(videos(s), "id", r.param("id"));
            if (video == null) {
                return BackendServer.nothing();
            }
            video.addProperty("shareCount", video.get("shareCount").getAsInt() + 1);
            return BackendServer.ok(video.get("shareCount"));
        });
    }

    static JsonArray videos(BackendServer s) {
        return s.state("micro").getAsJsonArray("videos");
    }
}
