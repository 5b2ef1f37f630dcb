/*
 * Holds a list of word results, each exposing one words string.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;
import java.util.List;

public class RecognizeBean implements Serializable {
    /**
     * Null when never set, so callers iterating it must check first.
     */
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean implements Serializable {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
