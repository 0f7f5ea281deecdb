/*
 * Carries the comment extension of a marketing tag: a score string and a nullable comment count,
 * with plain getters and setters.
 */
package com.mi.global.shop.model.label.marketing;

import java.io.Serializable;

public class CommentExtend implements Serializable {
    /**
     * score is kept as text, while comments is a boxed Integer that is null until set.
     */
    private String score;
    private Integer comments;

    @Override
    public String toString() {
        return "CommentExtend{" +
                "score='" + score + '\'' +
                "comments='" + comments + '\'' +
                '}';
    }

    public Integer getComments() {
        return comments;
    }

    public String getScore() {
        return score;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
