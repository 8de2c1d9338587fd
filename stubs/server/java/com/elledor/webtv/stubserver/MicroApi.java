// Backend stand-in: the micro-video module's endpoints (classic programs, questions, notices) on seed/micro.json, and its section news on seed/news.json.
package com.elledor.webtv.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * State "micro": {"home":{siteId, bannerIds, entries, advs, liveId, liveCateId, sections},
 * "programs":[ClassicProgramBean rows plus "cateId"], "notices":[ClassicProgramNoticeBean rows plus
 * "proId"], "questions":[ClassicCommentBean rows plus "id", "proId", "phone", newest first],
 * "themes", "videos"}.
 */
public class MicroApi {

    static void register(BackendServer s) {
        // The classic home of a site: siteId. Banner and live programs are read from the programs.
        s.route("micro/classic/home", r -> {
            JsonObject home = s.state("micro").getAsJsonObject("home");
            if (!r.param("siteId").equals(BackendServer.str(home, "siteId"))) {
                return BackendServer.nothing();
            }
            JsonObject shown = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonElement id : home.getAsJsonArray("bannerIds")) {
                JsonObject program = program(s, id.getAsString());
                if (program != null) {
                    banners.add(program);
                }
            }
            shown.add("banners", banners);
            shown.add("entries", home.get("entries"));
            shown.add("advs", home.get("advs"));
            shown.add("live", program(s, BackendServer.str(home, "liveId")));
            shown.add("liveCateId", home.get("liveCateId"));
            shown.add("sections", home.get("sections"));
            return BackendServer.ok(shown);
        });
        // Programs of a category, 10 a page: cateId, page.
        s.route("micro/classic/list", r -> BackendServer.page(BackendServer.where(programs(s), "cateId", r.param("cateId")), r.param("page")));
        // One program: proId. Each read counts one more viewer (hits).
        s.route("micro/classic/detail", r -> {
            JsonObject program = program(s, r.param("proId"));
            if (program == null) {
                return BackendServer.nothing();
            }
            program.addProperty("hits", program.get("hits").getAsInt() + 1);
            return BackendServer.ok(program);
        });
        // Likes a program: proId. Data is the new like count.
        s.route("micro/classic/like", r -> {
            JsonObject program = program(s, r.param("proId"));
            if (program == null) {
                return BackendServer.nothing();
            }
            program.addProperty("love", program.get("love").getAsInt() + 1);
            return BackendServer.ok(program.get("love"));
        });
        // Asks a question: siteId, name, phone, question, proId.
        s.route("micro/classic/question", r -> {
            JsonObject program = program(s, r.param("proId"));
            JsonArray questions = s.state("micro").getAsJsonArray("questions");
            int lastId = 0;
            for (JsonElement element : questions) {
                lastId = Math.max(lastId, element.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject question = new JsonObject();
            question.addProperty("id", lastId + 1);
            question.add("proId", program.get("id"));
            question.addProperty("userName", r.param("name"));
            question.addProperty("phone", r.param("phone"));
            question.addProperty("question", r.param("question"));
            question.addProperty("createTime", BackendServer.now());
            JsonArray newest = new JsonArray();
            newest.add(question);
            newest.addAll(questions);
            s.state("micro").add("questions", newest);
            return BackendServer.ok(question.get("id"));
        });
        // Questions on a program, newest first, 10 a page: proId, page.
        s.route("micro/classic/questions", r -> BackendServer.page(
                BackendServer.where(s.state("micro").getAsJsonArray("questions"), "proId", r.param("proId")), r.param("page")));
        // Notices (showings) of a program in schedule order: proId. 202 when it has none.
        s.route("micro/classic/notices", r -> {
            List<JsonObject> notices = BackendServer.where(s.state("micro").getAsJsonArray("notices"), "proId", r.param("proId"));
            return notices.isEmpty() ? BackendServer.nothing() : BackendServer.ok(BackendServer.toArray(notices));
        });
        // News of a section: siteId, InnerCode, ID, tagName. Sections from 1000000 up page by
        // page number in ID, lower ones by the last ID shown ("0" for the first rows).
        s.route("micro/news/list", r -> NewsApi.newsAfter(s, r.param("InnerCode"), r.param("ID")));
    }

    static JsonArray programs(BackendServer s) {
        return s.state("micro").getAsJsonArray("programs");
    }

    static JsonObject program(BackendServer s, String id) {
        return BackendServer.find(programs(s), "id", id);
    }
}
