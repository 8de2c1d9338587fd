/*
 * Bundles everything one classic home screen needs into a single read-only object. Each list feeds
 * one block of the screen, and the nested beans give the category of an entry and the id and name
 * of a section. List and object fields stay null when the data omits them.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

/**
 * The classic home: a banner of programs, two entries into program lists, an advert banner, the
 * live program (with the category its "more" opens) and one tab per news section.
 */
public class ClassicHomeBean {
    private List<ClassicProgramBean> banners;
    private List<EntryBean> entries;
    private List<AdvHomeBean> advs;
    private ClassicProgramBean live;
    /**
     * Kept as text, like the category ids of the entries, so it can be passed on without
     * conversion.
     */
    private String liveCateId;
    private List<SectionBean> sections;

    public List<ClassicProgramBean> getBanners() {
        return banners;
    }

    public List<EntryBean> getEntries() {
        return entries;
    }

    public List<AdvHomeBean> getAdvs() {
        return advs;
    }

    public ClassicProgramBean getLive() {
        return live;
    }

    public String getLiveCateId() {
        return liveCateId;
    }

    public List<SectionBean> getSections() {
        return sections;
    }

    /** An entry into the program list of one category. */
    public static class EntryBean {
        /**
         * The title and cover show the entry, and cateId selects the program list it opens.
         */
        private String title;
        private String cover;
        private String cateId;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getCateId() {
            return cateId;
        }
    }

    /** A news section; ids of 1000000 and above page by page number, lower ones by last ID. */
    public static class SectionBean {
        /**
         * Held as text although paging depends on its numeric value: "1000000" pages by page
         * number and "999999" by last ID, so the id must be parsed before that comparison.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
