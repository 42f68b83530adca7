/*
 * Question-and-answer entry; its parent class also lets it carry code, message and a list of
 * entries of its own type.
 */
package com.telrizo.starlove.model;

public class MyQuestionBean extends GenericsBaseBean<MyQuestionBean>{

    public String id;
    public String problem;          //问题
    public String createTime;
    public String time;
    public String timeName;
    public String nickName;
    public String typeId;
    public String typeName;
    public int membersCanWatch;
    public String membersCanWatchName;
    public String answer;           //回答
    public String readCount;
    public int likeCount;
    /**
     * Starts at 0 unless set; likeCount and membersCanWatch are ints too, while readCount and the
     * times are strings.
     */
    public int likeStatus=0;

}
