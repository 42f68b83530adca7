package com.telrizo.starlove.model;

/**
 * Single-question response whose data is one MyQuestionBean, next to BaseBean's code and message.
 */
public class QuestionBean extends BaseBean{
    public MyQuestionBean data;
}
