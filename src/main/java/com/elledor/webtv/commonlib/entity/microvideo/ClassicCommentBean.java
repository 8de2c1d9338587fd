/*
 * Carries one question and its optional answer as a read-only pair of beans, and each of the two
 * keeps its own createTime.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

/**
 * A viewer's question on a classic program and, once given, its answer.
 */
public class ClassicCommentBean {
    private String userName;
    private String question;
    private String createTime;
    /**
     * Left null when the data has no answer, so callers must check it before reading the answer's
     * text or time.
     */
    private AnswerBean answer;

    public String getUserName() {
        return userName;
    }

    public String getQuestion() {
        return question;
    }

    public String getCreateTime() {
        return createTime;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public static class AnswerBean {
        private String answer;
        private String createTime;

        public String getAnswer() {
            return answer;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
