/*
 * Holds one question-time entry: id, title, remark and integer position.
 */
package com.telrizo.starlove.model;

public class QuestionTimeBean extends GenericsBaseBean<QuestionTimeBean> {
    public String id;
    public String title;
    public String remark;
    public int position;
}
