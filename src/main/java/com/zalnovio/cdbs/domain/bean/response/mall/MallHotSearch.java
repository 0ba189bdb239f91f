/*
 * Wraps one hot search word as a single string field that is null until set.
 */
package com.zalnovio.cdbs.domain.bean.response.mall;

/**
 * A hot search word.
 */
public class MallHotSearch {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
