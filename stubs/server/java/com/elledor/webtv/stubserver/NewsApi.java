// Backend stand-in: the news module's endpoints (sections, sub-sections, news lists) on seed/news.json.
package com.elledor.webtv.stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * State "news": {"unions":[UnionBean rows plus their section's "sectionId"],
 * "news":[NewsBean rows, newest first, each in the catalog "catalogID"]}.
 */
public class NewsApi {

    /**
     * The catalog's news after the cursor: catalogs from 1000000 up page by page number, lower
     * ones by the last ID shown ("0" for the first rows).
     */
    static BackendServer.Reply newsAfter(BackendServer s, String catalog, String cursor) {
        boolean byPage;
        try {
            byPage = Long.parseLong(catalog) >= 1000000;
        } catch (NumberFormatException e) {
            return BackendServer.nothing();
        }
        return byPage ? BackendServer.page(news(s, catalog), cursor)
                : BackendServer.afterId(news(s, catalog), "ID", cursor);
    }

    static void register(BackendServer s) {
        // Sub-sections of a section: siteId, tagName, type, setions.
        s.route("news/subSection", r -> {
            List<JsonObject> unions = BackendServer.where(s.state("news").getAsJsonArray("unions"), "sectionId", r.param("setions"));
            return unions.isEmpty() ? BackendServer.nothing() : BackendServer.ok(BackendServer.toArray(unions));
        });
        // News of a catalog, 10 a page: siteId, catalogId, page.
        s.route("news/catalog/list", r -> BackendServer.page(news(s, r.param("catalogId")), r.param("page")));
        // News of a column, 10 at a time: siteId, tagName, columnId, ID. Columns from 1000000 up
        // page by page number in ID, lower ones by the last ID shown ("0" for the first rows).
        s.route("news/column/list", r -> newsAfter(s, r.param("columnId"), r.param("ID")));
    }

    /** The news of one catalog, newest first. */
    static List<JsonObject> news(BackendServer s, String catalogId) {
        return BackendServer.where(s.state("news").getAsJsonArray("news"), "catalogID", catalogId);
    }
}
