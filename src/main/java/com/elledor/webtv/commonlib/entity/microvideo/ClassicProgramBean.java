/*
 * A read-only program record that implements Serializable so it can travel between screens in a
 * Bundle; every field is a primitive or a String, which keeps it serializable.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;

/**
 * A classic program. status "0" means it is live now. isNotice, isQuestions and isDesc are 1 when
 * the program has a schedule, takes questions and has a guest introduction.
 */
public class ClassicProgramBean implements Serializable {
    private int id;
    private String name;
    private String desc;
    private String cover;
    /**
     * A String, so the live check compares against "0" and not against the number 0.
     */
    private String status;
    private int love;
    private int hits;
    /**
     * The three flags are ints rather than booleans, so compare them with 1; a flag absent from
     * the data reads as 0.
     */
    private int isNotice;
    private int isQuestions;
    private int isDesc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover() {
        return cover;
    }

    public String getStatus() {
        return status;
    }

    public int getLove() {
        return love;
    }

    public int getHits() {
        return hits;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public int getIsQuestions() {
        return isQuestions;
    }

    public int getIsDesc() {
        return isDesc;
    }
}
