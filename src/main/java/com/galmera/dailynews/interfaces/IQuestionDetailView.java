/*
 * View contract for a question page: it receives the question detail and pages of answers, each
 * tagged with its question id and page number.
 */
package com.galmera.dailynews.interfaces;

import com.galmera.dailynews.content.NewDetail;

import java.util.List;

public interface IQuestionDetailView {

    void loadDetailSuccess(NewDetail data);

    void loadDetailFail();

    void loadQuestionAnswerSuccess(int questionId, int page, List<NewDetail.Data> data);

    void loadQuestionAnswerFail();

}
